/*
 * Connects a CustomDialog to its inflated layout. The constructor looks up two LinearLayouts and
 * four TextViews by id and stores them in the dialog's fields. It also attaches debounced click
 * listeners to the cancel, confirm and confirm-2 views, and all three call the dialog's single
 * onViewClicked(View). Those three views are also kept here so unbind can detach their listeners.
 * unbind clears the dialog's fields and the listeners, and it may run only once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class CustomDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to detect a repeat
   * call.
   */
  private CustomDialog target;

  private View cancelView;

  private View confirmView;

  private View confirm2View;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    View view;
    target.tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_content, "field 'tvCuotikuReturnContent'", TextView.class);
    target.llCustomBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom_1, "field 'llCustomBottom1'", LinearLayout.class);
    // findRequiredView throws IllegalStateException, naming the quoted description, if source has
    // no view with this id. A layout missing any of these views therefore fails here, not later at
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuReturnCancel = Utils.castView(view, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel'", TextView.class);
    cancelView = view;
    // Each listener passes the tapped view through, so the single onViewClicked receives it as its
    // argument; repeated rapid taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_confirm, "field 'tvCuotikuReturnConfirm' and method 'onViewClicked'");
    target.tvCuotikuReturnConfirm = Utils.castView(view, R.id.tv_cuotiku_return_confirm, "field 'tvCuotikuReturnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCustomBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom_2, "field 'llCustomBottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_confirm_2, "field 'tvCuotikuReturnConfirm2' and method 'onViewClicked'");
    target.tvCuotikuReturnConfirm2 = Utils.castView(view, R.id.tv_cuotiku_return_confirm_2, "field 'tvCuotikuReturnConfirm2'", TextView.class);
    confirm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // The field is copied to a local and nulled before anything else, so a second unbind fails
    // this check instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuotikuReturnContent = null;
    target.llCustomBottom1 = null;
    target.tvCuotikuReturnCancel = null;
    target.tvCuotikuReturnConfirm = null;
    target.llCustomBottom2 = null;
    target.tvCuotikuReturnConfirm2 = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirm2View.setOnClickListener(null);
    confirm2View = null;
  }
}
