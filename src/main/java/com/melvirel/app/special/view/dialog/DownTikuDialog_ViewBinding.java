/*
 * Binds the size TextView of a DownTikuDialog and attaches debounced click listeners to its cancel
 * and confirm views. Both listeners call onViewClicked with the tapped view. unbind may run only
 * once; it nulls the text field and detaches both listeners.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class DownTikuDialog_ViewBinding implements Unbinder {
  private DownTikuDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DownTikuDialog_ViewBinding(DownTikuDialog target, View source) {
    this.target = target;

    View view;
    target.tvDownTikuSize = Utils.findRequiredViewAsType(source, R.id.tv_down_tiku_size, "field 'tvDownTikuSize'", TextView.class);
    // The cancel and confirm views are not stored on the dialog. The references kept here exist
    // only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_down_tiku_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_tiku_confirm, "method 'onViewClicked'");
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
    DownTikuDialog target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownTikuSize = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
