/*
 * Wires PayActivity's annotated fields and click handlers to the views in its content layout, and
 * undoes this on unbind. Each field is looked up with findRequiredViewAsType, which fails if the
 * id is missing or the view is of another type. rl_back and tv_pay get debounced listeners that
 * call the activity's handlers, and both views are kept so that unbind can detach those listeners.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View rlBackView;

  private View tvPayView;

  /**
   * Searches the window's decor view, so setContentView must already have run; PayActivity calls
   * ButterKnife.bind right after it.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvPc1 = Utils.findRequiredViewAsType(source, R.id.tv_pc1, "field 'tvPc1'", TextView.class);
    target.tvAlter1 = Utils.findRequiredViewAsType(source, R.id.tv_alter1, "field 'tvAlter1'", TextView.class);
    target.tvOutofdate = Utils.findRequiredViewAsType(source, R.id.tv_outofdate, "field 'tvOutofdate'", TextView.class);
    target.llQusTime = Utils.findRequiredViewAsType(source, R.id.ll_qus_time, "field 'llQusTime'", LinearLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", ScrollView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvPayBook = Utils.findRequiredViewAsType(source, R.id.tv_pay_book, "field 'tvPayBook'", TextView.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    target.payRecycle = Utils.findRequiredViewAsType(source, R.id.pay_recycle, "field 'payRecycle'", RecyclerView.class);
    target.llKecheng = Utils.findRequiredViewAsType(source, R.id.ll_kecheng, "field 'llKecheng'", LinearLayout.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    target.ivIsWeixin = Utils.findRequiredViewAsType(source, R.id.iv_is_weixin, "field 'ivIsWeixin'", CheckedTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", ScrollView.class);
    // Both handlers are bound to rl_back. The one taking a View runs first and ignores rl_back,
    // then the no-argument one finishes the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked' and method 'onViewClicked'");
    rlBackView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap does not trigger the handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // tv_pay goes only to the handler that takes a View, which switches on the id and starts
    // creatOrder.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVip = null;
    target.tvPc1 = null;
    target.tvAlter1 = null;
    target.tvOutofdate = null;
    target.llQusTime = null;
    target.rlVip = null;
    target.tvZhifu = null;
    target.tvMoney = null;
    target.tvBook = null;
    target.tvPayBook = null;
    target.tvKecheng = null;
    target.payRecycle = null;
    target.llKecheng = null;
    target.tvAlert = null;
    target.ivWxpay = null;
    target.ivIsWeixin = null;
    target.llContent = null;
    target.rlPay = null;

    // Detaching the listeners stops the views from still calling into the activity after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
