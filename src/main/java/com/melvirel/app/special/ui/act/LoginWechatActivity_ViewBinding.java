/*
 * Binds LoginWechatActivity's image and text fields to layout views by ID. It routes clicks on
 * three views to onViewClicked through debouncing listeners. unbind, which can run once, nulls
 * those fields and detaches the listeners.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class LoginWechatActivity_ViewBinding implements Unbinder {
  private LoginWechatActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewSelect;

  private View viewWechatLogin;

  @UiThread
  public LoginWechatActivity_ViewBinding(final LoginWechatActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent or the view is not of the requested type.
    target.ivLoginHomeSelect = Utils.findRequiredViewAsType(source, R.id.iv_login_home_select, "field 'ivLoginHomeSelect'", ImageView.class);
    target.tvLoginHomeXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_home_xieyi, "field 'tvLoginHomeXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // Clicks that come in quick succession after the first are dropped before they reach
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    viewWechatLogin = view;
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
    LoginWechatActivity target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHomeSelect = null;
    target.tvLoginHomeXieyi = null;

    // Detaching the listeners removes the views' references to the activity held in each anonymous
    // listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
