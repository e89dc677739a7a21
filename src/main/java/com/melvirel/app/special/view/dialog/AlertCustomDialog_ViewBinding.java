/*
 * Connects an AlertCustomDialog to its inflated layout. The constructor fills all seven view
 * fields, throwing if an id is missing or a view has the wrong type. It attaches debounced click
 * listeners to the cancel button and both confirm buttons, each calling onViewClicked. It keeps
 * those three clickable views so that unbind, which may run only once, can clear the fields and
 * remove the listeners.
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

public class AlertCustomDialog_ViewBinding implements Unbinder {
  private AlertCustomDialog target;

  private View cancelView;

  private View confirmView;

  private View confirm2View;

  @UiThread
  public AlertCustomDialog_ViewBinding(AlertCustomDialog target, View source) {
    this.target = target;

    // Title, content and the first row are looked up and cast in one step, since they need fields
    // but no click handling.
    target.tvCuotikuReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_title, "field 'tvCuotikuReturnTitle'", TextView.class);
    target.tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_content, "field 'tvCuotikuReturnContent'", TextView.class);
    target.llCustomBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_custom_bottom_1, "field 'llCustomBottom1'", LinearLayout.class);
    View view;
    // Clickable views are found first and then cast, so one lookup gives both the field and the
    // listener target.
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuReturnCancel = Utils.castView(view, R.id.tv_cuotiku_return_cancel, "field 'tvCuotikuReturnCancel'", TextView.class);
    cancelView = view;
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
    // The second row is bound even when hidden. The dialog sets visibility later, so both rows
    // exist as fields.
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
    AlertCustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled here, so the dialog must not touch its views after unbind.
    target.tvCuotikuReturnTitle = null;
    target.tvCuotikuReturnContent = null;
    target.llCustomBottom1 = null;
    target.tvCuotikuReturnCancel = null;
    target.tvCuotikuReturnConfirm = null;
    target.llCustomBottom2 = null;
    target.tvCuotikuReturnConfirm2 = null;

    // The three listeners are removed in the same order they were added.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirm2View.setOnClickListener(null);
    confirm2View = null;
  }
}
