/*
 * Ties a SubjectDetailWritePingjiaDialog to its layout. It stores the required text box and
 * RatingBars in the dialog's fields and sends debounced taps on the cancel and submit views to
 * onViewClicked. The two clickable views are referenced only here so unbind can remove their
 * listeners. unbind clears everything once, and a later call throws IllegalStateException.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.RatingBars;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectDetailWritePingjiaDialog_ViewBinding implements Unbinder {
  private SubjectDetailWritePingjiaDialog target;

  private View viewCancel;

  private View viewSubmit;

  @UiThread
  public SubjectDetailWritePingjiaDialog_ViewBinding(final SubjectDetailWritePingjiaDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with IllegalStateException, before
    // initView goes on to attach the rating listener.
    target.etWritePingjiaContent = Utils.findRequiredViewAsType(source, R.id.et_write_pingjia_content, "field 'etWritePingjiaContent'", EditText.class);
    target.rateBarWritePingjia = Utils.findRequiredViewAsType(source, R.id.rate_bar_write_pingjia, "field 'rateBarWritePingjia'", RatingBars.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    SubjectDetailWritePingjiaDialog target = this.target;
    // target doubles as the bound flag; nulling it lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWritePingjiaContent = null;
    target.rateBarWritePingjia = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
