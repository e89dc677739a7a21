/*
 * Wires the condensed question bank activity's fields to views found in the source view. It routes
 * clicks on the practice button and the back icon to the activity's single onViewClicked handler.
 * unbind later nulls those fields and removes both listeners.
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

public class JingjianTikuActivity_ViewBinding implements Unbinder {
  private JingjianTikuActivity target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners after the target
   * reference is gone.
   */
  private View btnJingjianTikuView;

  private View backButtonView;

  @UiThread
  public JingjianTikuActivity_ViewBinding(final JingjianTikuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler. The description string names both in
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnJingjianTiku, "field 'btnJingjianTiku' and method 'onViewClicked'");
    target.btnJingjianTiku = Utils.castView(view, R.id.btnJingjianTiku, "field 'btnJingjianTiku'", TextView.class);
    btnJingjianTikuView = view;
    // A debouncing listener drops repeat clicks that arrive too close together, so a double tap
    // cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJingjianTikuImg = Utils.findRequiredViewAsType(source, R.id.ivJingjianTikuImg, "field 'ivJingjianTikuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backButtonView = view;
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
    JingjianTikuActivity target = this.target;
    // Throws on a second call, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnJingjianTiku = null;
    target.ivJingjianTikuImg = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    btnJingjianTikuView.setOnClickListener(null);
    btnJingjianTikuView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
