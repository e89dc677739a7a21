/*
 * Binds JigouEnvironmentActivity's title, refresh layout, grid and four empty-state views from the
 * inflated layout, and sends backIv clicks to onViewClicked. The constructor needs every listed id
 * to exist with the matching type, or it throws. unbind clears the fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouEnvironmentActivity_ViewBinding implements Unbinder {
  private JigouEnvironmentActivity target;

  /**
   * backIv has no activity field, so it is kept here only for unbind to remove its listener.
   */
  private View viewBackIv;

  @UiThread
  public JigouEnvironmentActivity_ViewBinding(final JigouEnvironmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The empty-state container, image, text and button are all required, so the layout must
    // include every one of them even though the activity never changes them.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    viewBackIv = view;
    // Debouncing drops a back tap that arrives before the previous one is handled, so a double tap
    // cannot call onBackPressed twice.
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
    JigouEnvironmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check.
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listener releases the activity that the anonymous listener holds on to.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
