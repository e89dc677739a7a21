/*
 * Connects JigouRuzhuSignUpActivity's annotated fields to views in the inflated layout and sends
 * clicks on eight views to its onViewClicked; unbind undoes both. The constructor looks up each id
 * in source and assigns the typed field. For clickable ids it also keeps the view in a private
 * field, so unbind can remove that view's listener later. unbind may run only once after
 * construction.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouRuzhuSignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private JigouRuzhuSignUpActivity target;

  /**
   * These references are kept only so unbind can detach their listeners; the activity also has
   * fields for five of these views.
   */
  private View agreeView;

  private View clearJigouView;

  private View clearNameView;

  private View clearPhoneView;

  private View sendCodeView;

  private View backView;

  private View pickCityView;

  private View submitView;

  @UiThread
  public JigouRuzhuSignUpActivity_ViewBinding(JigouRuzhuSignUpActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws, naming the field and method, if source has no view with this id, so
    // a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
    // castView checks that the found view is the declared type before assigning it to the activity
    // field.
    target.ivGerenbaomingAgreen = Utils.castView(view, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen'", ImageView.class);
    agreeView = view;
    // DebouncingOnClickListener sits between the tap and onViewClicked, so rapid repeat taps on any
    // of these views go through its debounce.
    agreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are assigned to fields only and get no click handling.
    target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, R.id.tv_gereng_baoming_agreen, "field 'tvGerenBaomingAgreen'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etJigou = Utils.findRequiredViewAsType(source, R.id.et_jigou, "field 'etJigou'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_1, "field 'tvClick1' and method 'onViewClicked'");
    target.tvClick1 = Utils.castView(view, R.id.tv_click_1, "field 'tvClick1'", TextView.class);
    clearJigouView = view;
    clearJigouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_2, "field 'tvClick2' and method 'onViewClicked'");
    target.tvClick2 = Utils.castView(view, R.id.tv_click_2, "field 'tvClick2'", TextView.class);
    clearNameView = view;
    clearNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_3, "field 'tvClick3' and method 'onViewClicked'");
    target.tvClick3 = Utils.castView(view, R.id.tv_click_3, "field 'tvClick3'", TextView.class);
    clearPhoneView = view;
    clearPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_yanzhengma, "field 'tvClickYanzhengma' and method 'onViewClicked'");
    target.tvClickYanzhengma = Utils.castView(view, R.id.tv_click_yanzhengma, "field 'tvClickYanzhengma'", TextView.class);
    sendCodeView = view;
    sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button, region row and submit button are bound for clicks only, so the activity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onViewClicked'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    pickCityView = view;
    pickCityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    submitView = view;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JigouRuzhuSignUpActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here instead of working on
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which the countdown callbacks check before
    // touching the code button.
    target.tvTitle = null;
    target.ivGerenbaomingAgreen = null;
    target.tvGerenBaomingAgreen = null;
    target.etCity = null;
    target.etJigou = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.tvClick3 = null;
    target.tvClickYanzhengma = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
    clearJigouView.setOnClickListener(null);
    clearJigouView = null;
    clearNameView.setOnClickListener(null);
    clearNameView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    pickCityView.setOnClickListener(null);
    pickCityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
