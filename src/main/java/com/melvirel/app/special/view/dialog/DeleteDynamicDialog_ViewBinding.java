package com.melvirel.app.special.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

import com.melvirel.app.special.R;

/**
 * Routes the confirm button to onViewClicked(). The dialog has no bound fields, so unbind only
 * detaches the listener.
 */
public class DeleteDynamicDialog_ViewBinding implements Unbinder {
  private DeleteDynamicDialog target;

  private View view;

  @UiThread
  public DeleteDynamicDialog_ViewBinding(DeleteDynamicDialog target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_dialog_delete_dyanmic_confirm, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDynamicDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
