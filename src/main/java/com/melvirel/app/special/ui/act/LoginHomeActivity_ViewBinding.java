/*
 * Binds LoginHomeActivity's two views and routes taps on the back button, the agreement row and
 * the WeChat button to onViewClicked through debouncing listeners. The three clickable views are
 * kept so unbind can detach their listeners. unbind also nulls the bound fields and throws if
 * called again.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginHomeActivity_ViewBinding implements Unbinder {
  private LoginHomeActivity target;

  private View viewBack;

  private View viewSelect;

  private View viewWechat;

  @UiThread
  public LoginHomeActivity_ViewBinding(final LoginHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the quoted text names the field
    // or method in that error.
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_home_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement row is a click target with no field; the image inside it is bound separately
    // above so onViewClicked can swap its icon.
    view = Utils.findRequiredView(source, R.id.cl_login_home_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_home_wechat, "method 'onViewClicked'");
    viewWechat = view;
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
    LoginHomeActivity target = this.target;
    // target is nulled on the first call, so this guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
  }
}
