/*
 * Binds SubjectDetailActivity's annotated view fields by ID and sends clicks on the buy, back and
 * write views to its onViewClicked method. unbind undoes all of this. The constructor runs on the
 * UI thread once the layout exists, because every lookup is required. unbind clears the fields and
 * listeners and may run only once.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.tablayout.SlidingTabLayout;
import com.melvirel.app.special.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
   */
  private SubjectDetailActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View tvBuyClickView;

  private View backClickView;

  private View writeClickView;

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout, so a layout that drops one
    // of these views fails at bind time rather than later through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llSubjectDetailBottomWrite = Utils.findRequiredViewAsType(source, R.id.llSubjectDetailBottomWrite, "field 'llSubjectDetailBottomWrite'", LinearLayout.class);
    target.refreshSubjectDetail = Utils.findRequiredViewAsType(source, R.id.refreshSubjectDetail, "field 'refreshSubjectDetail'", SmartRefreshLayout.class);
    target.bannerSubjectDetail = Utils.findRequiredViewAsType(source, R.id.bannerSubjectDetail, "field 'bannerSubjectDetail'", Banner.class);
    target.tablayoutSubjectDetail = Utils.findRequiredViewAsType(source, R.id.tablayoutSubjectDetail, "field 'tablayoutSubjectDetail'", SlidingTabLayout.class);
    // lineSubjectDetail is a plain View field, so no type cast is needed.
    target.lineSubjectDetail = Utils.findRequiredView(source, R.id.lineSubjectDetail, "field 'lineSubjectDetail'");
    target.viewpagerSubjectDetail = Utils.findRequiredViewAsType(source, R.id.viewpagerSubjectDetail, "field 'viewpagerSubjectDetail'", SlideViewPager.class);
    // tvBuy is both a bound field and a click target, so the view is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWrite, "method 'onViewClicked'");
    writeClickView = view;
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
    SubjectDetailActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSubjectDetailBottomWrite = null;
    target.refreshSubjectDetail = null;
    target.bannerSubjectDetail = null;
    target.tablayoutSubjectDetail = null;
    target.lineSubjectDetail = null;
    target.viewpagerSubjectDetail = null;
    target.tvBuy = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    writeClickView.setOnClickListener(null);
    writeClickView = null;
  }
}
