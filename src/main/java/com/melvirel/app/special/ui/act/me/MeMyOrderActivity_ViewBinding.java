/*
 * Binds MeMyOrderActivity's title, list, refresh layout and four parts of the no-data panel, and
 * routes `ll_back` clicks to its `onViewClicked`. `unbind()` nulls those seven fields, detaches
 * the one listener, and throws if called a second time.
 */
package com.melvirel.app.special.ui.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvirel.app.special.R;

public class MeMyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag. It becomes null in `unbind()`.
   */
  private MeMyOrderActivity target;

  /**
   * Kept only so `unbind()` can remove the back button's listener.
   */
  private View view2131362183;

  @UiThread
  public MeMyOrderActivity_ViewBinding(final MeMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // contain all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    // The anonymous listener captures `target`. ButterKnife's debouncing drops a second tap that
    // arrives before the listener re-enables.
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
    MeMyOrderActivity target = this.target;
    // A repeated `unbind()` fails here, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Detaching the listener releases its hold on the activity.
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
  }
}
