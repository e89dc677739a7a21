/*
 * Wires the pre-exam paper activity's title, four item labels and banner to views in the source
 * view. It sends clicks on the back icon and the four item rows to the activity's onViewClicked,
 * which tells them apart by view id. The clicked views are held in fields so that unbind, called
 * once after construction, can remove their listeners and null every bound field.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.youth.banner.Banner;

public class KaoqianMijuanActivity_ViewBinding implements Unbinder {
  private KaoqianMijuanActivity target;

  /**
   * These five views are kept only to remove their click listeners in unbind. The activity holds
   * no fields for them.
   */
  private View backButtonView;

  private View secret1View;

  private View secret2View;

  private View secret3View;

  private View secret4View;

  @UiThread
  public KaoqianMijuanActivity_ViewBinding(final KaoqianMijuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvKaoqianMiquanItem1Study = Utils.findRequiredViewAsType(source, R.id.tvKaoqianMiquanItem1Study, "field 'tvKaoqianMiquanItem1Study'", TextView.class);
    target.tvKaoqianMiquanItem2Study = Utils.findRequiredViewAsType(source, R.id.tvKaoqianMiquanItem2Study, "field 'tvKaoqianMiquanItem2Study'", TextView.class);
    target.tvKaoqianMiquanItem3Study = Utils.findRequiredViewAsType(source, R.id.tvKaoqianMiquanItem3Study, "field 'tvKaoqianMiquanItem3Study'", TextView.class);
    target.tvKaoqianMiquanItem4Study = Utils.findRequiredViewAsType(source, R.id.tvKaoqianMiquanItem4Study, "field 'tvKaoqianMiquanItem4Study'", TextView.class);
    // The banner view is bound by type to the banner library's widget class.
    target.ivKaoqianMiquanTop = Utils.findRequiredViewAsType(source, R.id.ivKaoqianMiquanTop, "field 'ivKaoqianMiquanTop'", Banner.class);
    // The back icon and the item rows are bound for clicks only, so the description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click target is the whole item row, not its label, so a tap anywhere on the row is
    // handled.
    view = Utils.findRequiredView(source, R.id.llKaoqianMiquanItem1, "method 'onViewClicked'");
    secret1View = view;
    // Each row gets its own debouncing listener, and all of them forward the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKaoqianMiquanItem2, "method 'onViewClicked'");
    secret2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKaoqianMiquanItem3, "method 'onViewClicked'");
    secret3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKaoqianMiquanItem4, "method 'onViewClicked'");
    secret4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaoqianMijuanActivity target = this.target;
    // The target is read and cleared first, so a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvKaoqianMiquanItem1Study = null;
    target.tvKaoqianMiquanItem2Study = null;
    target.tvKaoqianMiquanItem3Study = null;
    target.tvKaoqianMiquanItem4Study = null;
    target.ivKaoqianMiquanTop = null;

    // Every listener is set to null before its reference is dropped, so no row keeps calling into
    // the released activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    secret1View.setOnClickListener(null);
    secret1View = null;
    secret2View.setOnClickListener(null);
    secret2View = null;
    secret3View.setOnClickListener(null);
    secret3View = null;
    secret4View.setOnClickListener(null);
    secret4View = null;
  }
}
