/*
 * Ties a SignUpDialog to its inflated layout: four views are stored in the dialog's fields, and
 * five views get a debounced click listener that calls the dialog's onViewClicked. Only the
 * agreement image is both stored and clickable. The subject and location selectors, the submit
 * button and the cancel icon are looked up just to receive clicks, and their references are kept
 * here so unbind can detach the listeners. unbind clears everything once and throws
 * IllegalStateException on any later call.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpDialog_ViewBinding implements Unbinder {
  private SignUpDialog target;

  private View viewSelectSubject;

  private View viewSelectLocation;

  private View viewAgree;

  private View viewSubmit;

  private View viewCancel;

  @UiThread
  public SignUpDialog_ViewBinding(final SignUpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the id to exist and checks the view's class, throwing
    // IllegalStateException with the quoted description on either failure.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
    target.ivGerenbaomingAgreen = Utils.castView(view, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen'", ImageView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, R.id.tv_geren_baoming_agreen, "field 'tvGerenBaomingAgreen'", TextView.class);
    // Click-only view: the dialog has no field for it, so viewSelectSubject is the only reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_subject_select, "method 'onViewClicked'");
    viewSelectSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_select, "method 'onViewClicked'");
    viewSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    SignUpDialog target = this.target;
    // Clearing target first makes the binding work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvLocation = null;
    target.ivGerenbaomingAgreen = null;
    target.tvGerenBaomingAgreen = null;

    // Removing each listener drops its hold on the dialog before the view reference is released.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewSelectSubject.setOnClickListener(null);
    viewSelectSubject = null;
    viewSelectLocation.setOnClickListener(null);
    viewSelectLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
