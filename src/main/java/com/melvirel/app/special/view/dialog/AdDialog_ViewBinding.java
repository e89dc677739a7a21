/*
 * Binds an AdDialog to its layout. The constructor finds the close button and the image, throwing
 * if either is missing or is not an ImageView. It stores both in the dialog's fields and sends
 * their clicks to onViewClicked. unbind clears those fields and listeners, and it can run only
 * once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  private View closeView;

  private View clickView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    // The same view serves as both the field and the click source, so one lookup covers both.
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click, "field 'ivClick' and method 'onViewClicked'");
    target.ivClick = Utils.castView(view, R.id.iv_click, "field 'ivClick'", ImageView.class);
    clickView = view;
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
    AdDialog target = this.target;
    // Copying target to a local first lets the field be nulled here while the rest of the method
    // still clears the dialog's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.ivClick = null;

    closeView.setOnClickListener(null);
    closeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
