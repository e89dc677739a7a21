/*
 * Binds LoginPhoneActivity's view fields to the views in the given layout by ID. It sends clicks
 * on four views to onViewClicked through debouncing listeners. unbind reverses both steps, can run
 * only once, and nulls the activity's fields and detaches every listener.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * References to the clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewGetCode;

  private View viewBack;

  private View viewSelect;

  private View viewBind;

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // expected type.
    target.etBindPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_phone, "field 'etBindPhonePhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
    // The get-code view is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_get_code, "field 'tvBindPhoneGetCode' and method 'onViewClicked'");
    target.tvBindPhoneGetCode = Utils.castView(view, R.id.tv_bind_phone_get_code, "field 'tvBindPhoneGetCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener ignores a second click that arrives straight after the first, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_home_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_phone_bind, "method 'onViewClicked'");
    viewBind = view;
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
    LoginPhoneActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhonePhone = null;
    target.etBindPhoneCode = null;
    target.tvBindPhoneGetCode = null;
    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Removing the listeners ends the link from each view back to the activity through the
    // anonymous listener.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
