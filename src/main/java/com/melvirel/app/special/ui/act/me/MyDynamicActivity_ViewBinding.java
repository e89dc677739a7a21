/*
 * Binds MyDynamicActivity's views and click handlers and later releases them. The constructor
 * looks up each view by id under source and writes six view fields plus btnNoData into the
 * activity. It also routes clicks on btn_no_data and back to onViewClicked. unbind() nulls those
 * fields, removes both listeners and may run only once.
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

import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDynamicActivity_ViewBinding implements Unbinder {
  private MyDynamicActivity target;

  /**
   * Views that received click listeners are kept here so unbind can detach them. The back view has
   * no field of its own in the activity.
   */
  private View viewBtnNoData;

  private View viewBack;

  @UiThread
  public MyDynamicActivity_ViewBinding(final MyDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // btn_no_data is looked up once and used both for the btnNoData field, after a type check, and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.btn_no_data, "field 'btnNoData' and method 'onViewClicked'");
    target.btnNoData = Utils.castView(view, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    viewBtnNoData = view;
    // Clicks go through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is needed only for its click, yet a missing id still makes binding fail.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    MyDynamicActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    target.communityRefresh = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    viewBtnNoData.setOnClickListener(null);
    viewBtnNoData = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
