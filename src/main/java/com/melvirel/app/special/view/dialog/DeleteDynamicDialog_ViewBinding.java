/*
 * Wires the confirm view of a DeleteDynamicDialog's layout to its no-argument onViewClicked
 * through a debounced listener. It keeps that view so unbind can remove the listener, and unbind
 * throws if it is repeated.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class DeleteDynamicDialog_ViewBinding implements Unbinder {
  private DeleteDynamicDialog target;

  private View view;

  @UiThread
  public DeleteDynamicDialog_ViewBinding(DeleteDynamicDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The view is not stored on the dialog and serves only for
    // the click.
    view = Utils.findRequiredView(source, R.id.tv_dialog_delete_dyanmic_confirm, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDynamicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
