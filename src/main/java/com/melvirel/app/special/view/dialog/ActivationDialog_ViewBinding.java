/*
 * Connects an ActivationDialog to its inflated layout. The constructor looks up the code field and
 * both buttons, throwing if one is missing or has the wrong type, and routes their clicks to
 * onViewClicked. unbind reverses this once, nulling the field and detaching the listeners.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ActivationDialog_ViewBinding implements Unbinder {
  private ActivationDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ActivationDialog_ViewBinding(ActivationDialog target, View source) {
    this.target = target;

    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etActivationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_activation_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops clicks that come in quick succession, which keeps a fast
    // double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activation_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ActivationDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActivationCode = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
