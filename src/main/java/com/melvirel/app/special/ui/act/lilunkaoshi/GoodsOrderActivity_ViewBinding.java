/*
 * Attaches the order screen's views to GoodsOrderActivity's fields and gives eight views a
 * listener that forwards to its onViewClicked(View); these are the same eight ids listed in that
 * method's @OnClick. Views the activity only reads or updates are looked up and cast. Views that
 * are clicked are also kept in this object's own fields, so unbind() can remove their listeners.
 * unbind() clears the target's view fields, then the listeners, and throws if it is called a
 * second time.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melvirel.app.special.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind(); that null marks the bindings as already cleared.
   */
  private GoodsOrderActivity target;

  /**
   * Holds the same view as target.llAddressEmpty, kept here so its listener can still be removed
   * after the target field is cleared.
   */
  private View llAddressEmptyView;

  private View btnPayView;

  private View btnBack;

  private View btnSelectAddress;

  private View btnEditAddress;

  private View btnDeleteAddress;

  /**
   * Holds the ll_pay_wechat row, which receives the clicks, not the iv_pay_wechat image that the
   * activity updates.
   */
  private View ivPayWechatView;

  /**
   * Likewise holds the ll_pay_alipay row.
   */
  private View ivPayAlipayView;

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_empty, "field 'llAddressEmpty' and method 'onViewClicked'");
    // No cast is needed because the target field is a plain View.
    target.llAddressEmpty = view;
    this.llAddressEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.tvOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_address_name, "field 'tvOrderAddressName'", TextView.class);
    target.tvOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_address_phone, "field 'tvOrderAddressPhone'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.ivGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'ivGoodsCover'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvHandPrice = Utils.findRequiredViewAsType(source, R.id.tv_hand_price, "field 'tvHandPrice'", TextView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.ivPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'ivPayWechat'", ImageView.class);
    target.ivPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'ivPayAlipay'", ImageView.class);
    // btn_pay gets both a TextView field, so the activity can set its price text, and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    this.btnPayView = view;
    // Debouncing cuts down double taps on pay, on top of the submitting flag that submitOrder
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only clickable; the activity keeps no field for them, so this
    // object's reference is the only one unbind() can use.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    this.btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_address_select, "method 'onViewClicked'");
    this.btnSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_address_edit, "method 'onViewClicked'");
    this.btnEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_address_delete, "method 'onViewClicked'");
    this.btnDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wechat, "method 'onViewClicked'");
    this.ivPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_alipay, "method 'onViewClicked'");
    this.ivPayAlipayView = view;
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
    GoodsOrderActivity target = this.target;
    // A second call fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields first releases the activity's hold on the views; the listener
    // removals below break the link from each view back to the target.
    target.tvTitle = null;
    target.llAddressEmpty = null;
    target.llAddressInfo = null;
    target.tvOrderAddressName = null;
    target.tvOrderAddressPhone = null;
    target.tvOrderAddressDetail = null;
    target.ivGoodsCover = null;
    target.tvGoodsTitle = null;
    target.tvHandPrice = null;
    target.tvGoodsAmount = null;
    target.tvGoodsTotal = null;
    target.ivPayWechat = null;
    target.ivPayAlipay = null;
    target.btnPay = null;

    this.llAddressEmptyView.setOnClickListener(null);
    this.llAddressEmptyView = null;
    this.btnPayView.setOnClickListener(null);
    this.btnPayView = null;
    this.btnBack.setOnClickListener(null);
    this.btnBack = null;
    this.btnSelectAddress.setOnClickListener(null);
    this.btnSelectAddress = null;
    this.btnEditAddress.setOnClickListener(null);
    this.btnEditAddress = null;
    this.btnDeleteAddress.setOnClickListener(null);
    this.btnDeleteAddress = null;
    this.ivPayWechatView.setOnClickListener(null);
    this.ivPayWechatView = null;
    this.ivPayAlipayView.setOnClickListener(null);
    this.ivPayAlipayView = null;
  }
}
