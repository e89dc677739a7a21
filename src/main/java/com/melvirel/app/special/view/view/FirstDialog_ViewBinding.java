/*
 * Binds four required views from the source view and sends each one's clicks to the dialog's
 * single onViewClicked, which tells them apart by the clicked view. The constructor keeps the
 * views so unbind can detach their listeners. unbind may run only once: it clears the target
 * first, then each view's listener and reference.
 */
package com.melvirel.app.special.view.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

/**
 * Binds the views of FirstDialog and routes its clicks to it (ids from its annotations).).
 */
public class FirstDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private FirstDialog target;

  private View viewtv_liulan;

  private View viewtv_agree;

  private View viewtv_xieyi;

  private View viewtv_yinsi;

  @UiThread
  public FirstDialog_ViewBinding(final FirstDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source. The text names the method that
    // needed the view and goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onViewClicked'");
    viewtv_liulan = view;
    // A debouncing listener drops a click that follows an accepted one before the main thread next
    // runs its queue, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    viewtv_agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    viewtv_xieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewtv_yinsi = view;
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
    FirstDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so views that outlive this binding
    // stop calling into the dialog.
    viewtv_liulan.setOnClickListener(null);
    viewtv_liulan = null;
    viewtv_agree.setOnClickListener(null);
    viewtv_agree = null;
    viewtv_xieyi.setOnClickListener(null);
    viewtv_xieyi = null;
    viewtv_yinsi.setOnClickListener(null);
    viewtv_yinsi = null;
  }
}
