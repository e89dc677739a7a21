/*
 * Fills AddressManageActivity's view fields from the inflated layout and routes clicks on the back
 * area and the bottom add button to onViewClicked through debouncing listeners; unbind undoes all
 * of it. Each findRequired lookup throws with its quoted description when the id is not in the
 * layout, so every id used here must exist there. The two clickable views are stored in fields
 * only so unbind can detach their listeners. A second unbind throws because target is already
 * null.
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

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View viewAddressBottomBtn;

  private View viewBack;

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'llAddressEmpty'", LinearLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    // The add button is both a bound field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_address_bottom_btn, "field 'tvAddressBottomBtn' and method 'onViewClicked'");
    target.tvAddressBottomBtn = Utils.castView(view, R.id.tv_address_bottom_btn, "field 'tvAddressBottomBtn'", TextView.class);
    viewAddressBottomBtn = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // The back area is click-only: no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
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
    AddressManageActivity target = this.target;
    // target doubles as the bound flag; clearing it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.llAddressEmpty = null;
    target.rvAddress = null;
    target.tvAddressBottomBtn = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Detaching the listeners drops their references to the activity.
    viewAddressBottomBtn.setOnClickListener(null);
    viewAddressBottomBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
