package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds the order screen's views. Every listener calls target.onViewClicked, whose switch
 * dispatches on the same ids used here.
 */
public class GoodsOrderActivity_ViewBinding implements Unbinder {
  private GoodsOrderActivity target;

  private View llAddressEmptyView;

  private View btnPayView;

  private View btnBack;

  private View btnSelectAddress;

  private View btnEditAddress;

  private View btnDeleteAddress;

  private View ivPayWechatView;

  private View ivPayAlipayView;

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131363398, "field 'tvTitle'", TextView.class);
    // The empty-address view is both a field and clickable. It is stored as a plain View with no
    // cast, which matches the target field's type.
    view = ViewFinder.findRequiredView(source, 2131362478, "field 'llAddressEmpty' and method 'onViewClicked'");
    target.llAddressEmpty = view;
    this.llAddressEmptyView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddressInfo = ViewFinder.findRequiredViewAsType(source, 2131362479, "field 'llAddressInfo'", LinearLayout.class);
    target.tvOrderAddressName = ViewFinder.findRequiredViewAsType(source, 2131363302, "field 'tvOrderAddressName'", TextView.class);
    target.tvOrderAddressPhone = ViewFinder.findRequiredViewAsType(source, 2131363303, "field 'tvOrderAddressPhone'", TextView.class);
    target.tvOrderAddressDetail = ViewFinder.findRequiredViewAsType(source, 2131363300, "field 'tvOrderAddressDetail'", TextView.class);
    target.ivGoodsCover = ViewFinder.findRequiredViewAsType(source, 2131362317, "field 'ivGoodsCover'", ImageView.class);
    target.tvGoodsTitle = ViewFinder.findRequiredViewAsType(source, 2131363103, "field 'tvGoodsTitle'", TextView.class);
    target.tvHandPrice = ViewFinder.findRequiredViewAsType(source, 2131363105, "field 'tvHandPrice'", TextView.class);
    target.tvGoodsAmount = ViewFinder.findRequiredViewAsType(source, 2131363101, "field 'tvGoodsAmount'", TextView.class);
    target.tvGoodsTotal = ViewFinder.findRequiredViewAsType(source, 2131363104, "field 'tvGoodsTotal'", TextView.class);
    // These icon fields use different ids from the clickable pay-type views bound further down, so
    // the icons themselves get no listener.
    target.ivPayWechat = ViewFinder.findRequiredViewAsType(source, 2131362375, "field 'ivPayWechat'", ImageView.class);
    target.ivPayAlipay = ViewFinder.findRequiredViewAsType(source, 2131362374, "field 'ivPayAlipay'", ImageView.class);
    view = ViewFinder.findRequiredView(source, 2131361952, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = ViewFinder.castView(view, 2131361952, "field 'btnPay'", TextView.class);
    this.btnPayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, select, edit, delete and the two pay-type views have no field on the target. They are
    // held here only so unbind can detach their listeners.
    view = ViewFinder.findRequiredView(source, 2131362183, "method 'onViewClicked'");
    this.btnBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362550, "method 'onViewClicked'");
    this.btnSelectAddress = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363301, "method 'onViewClicked'");
    this.btnEditAddress = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363299, "method 'onViewClicked'");
    this.btnDeleteAddress = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362561, "method 'onViewClicked'");
    this.ivPayWechatView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362560, "method 'onViewClicked'");
    this.ivPayAlipayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures the activity. Detaching it stops the views from keeping the
    // activity reachable after unbind.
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
