/*
 * Binds the mock exam activity's title and image views from the source view. It sends clicks on
 * the back icon and the start button to the activity's onViewClicked. unbind nulls those fields
 * and detaches both listeners, and may run only once.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class MoniKaoshiActivity_ViewBinding implements Unbinder {
  private MoniKaoshiActivity target;

  private View backButtonView;

  /**
   * Kept only so unbind can remove the start button's listener.
   */
  private View infoTipButtonView;

  @UiThread
  public MoniKaoshiActivity_ViewBinding(final MoniKaoshiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMoniKaoshiAgreen = Utils.findRequiredViewAsType(source, R.id.ivMoniKaoshiAgreen, "field 'ivMoniKaoshiAgreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click targets share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnMoniKaoshiInfoTip, "method 'onViewClicked'");
    infoTipButtonView = view;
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
    MoniKaoshiActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMoniKaoshiAgreen = null;

    // Listeners are cleared before the view references are released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    infoTipButtonView.setOnClickListener(null);
    infoTipButtonView = null;
  }
}
