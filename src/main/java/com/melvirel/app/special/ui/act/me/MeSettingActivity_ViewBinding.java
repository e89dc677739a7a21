/*
 * Binds three fields of MeSettingActivity and routes clicks from eight views to its
 * `onViewClicked`, one view per id in its @OnClick list. Each clickable view is kept in its own
 * field only so `unbind()` can detach its listener. `unbind()` nulls the fields, removes every
 * listener, and throws if it runs again.
 */
package com.melvirel.app.special.ui.act.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melvirel.app.special.R;

public class MeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. `unbind()` nulls it and uses that state to reject a second call.
   */
  private MeSettingActivity target;

  /**
   * One field per clickable view, filled in the constructor and cleared in `unbind()`.
   */
  private View view2131362183;

  private View view2131363249;

  private View view2131363255;

  private View view2131363256;

  private View view2131363254;

  private View view2131362541;

  private View view2131363251;

  private View view2131363252;

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // The container must be in the layout even when logged out, because the activity only toggles
    // its visibility. A missing view or wrong class throws here.
    target.llMesettingLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_mesetting_login_container, "field 'llMesettingLoginContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    // `findRequiredView` checks only that the view exists. The quoted method name appears in its
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    // Every listener is an anonymous class that captures `target`, so the activity stays reachable
    // from these views until `unbind()` detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mesetting_aboutus, "method 'onViewClicked'");
    view2131363249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mesetting_user_agreement, "method 'onViewClicked'");
    view2131363255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mesetting_user_privacy, "method 'onViewClicked'");
    view2131363256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mesetting_rate, "method 'onViewClicked'");
    view2131363254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Leads to the cache-size check and clearing in `onViewClicked`. ButterKnife's debounce flag
    // is shared by all these listeners, so a second tap on any of them before it re-enables is
    // dropped.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    view2131362541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mesetting_logout, "method 'onViewClicked'");
    view2131363251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Leads to the server-side account deletion request in `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.btn_mesetting_destoryaccount, "method 'onViewClicked'");
    view2131363252 = view;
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
    MeSettingActivity target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails at the check above before touching any view.
    this.target = null;

    // Dropping these references stops the activity from holding views past `unbind()`.
    target.llMesettingLoginContainer = null;
    target.tvTitle = null;
    target.cacheSize = null;

    // Each listener is removed before its view reference is dropped. The pairs follow the
    // constructor's order.
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131363249.setOnClickListener(null);
    view2131363249 = null;
    view2131363255.setOnClickListener(null);
    view2131363255 = null;
    view2131363256.setOnClickListener(null);
    view2131363256 = null;
    view2131363254.setOnClickListener(null);
    view2131363254 = null;
    view2131362541.setOnClickListener(null);
    view2131362541 = null;
    view2131363251.setOnClickListener(null);
    view2131363251 = null;
    view2131363252.setOnClickListener(null);
    view2131363252 = null;
  }
}
