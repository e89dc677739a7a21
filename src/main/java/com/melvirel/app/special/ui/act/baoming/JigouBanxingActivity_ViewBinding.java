/*
 * Binds JigouBanxingActivity's title, refresh layout and list views from the inflated layout, and
 * routes backIv clicks to onViewClicked through a debouncing listener. unbind nulls those fields
 * and removes the listener, and a second call throws IllegalStateException.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouBanxingActivity_ViewBinding implements Unbinder {
  private JigouBanxingActivity target;

  /**
   * backIv has no activity field, so it is kept here only for unbind to remove its listener.
   */
  private View viewBackIv;

  @UiThread
  public JigouBanxingActivity_ViewBinding(final JigouBanxingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // findRequiredView throws if backIv is missing, so every layout used by this activity must
    // contain that id.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    viewBackIv = view;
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
    JigouBanxingActivity target = this.target;
    // The target is cleared before views are touched, so a repeated unbind fails fast instead of
    // acting on fields it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
