/*
 * Connects one plan cell's ViewHolder fields to the six views inside that cell's item layout, and
 * clears them again on unbind. The constructor looks up each id under the given root with
 * findRequiredViewAsType, which fails at bind time if a view is missing or is of another type.
 * unbind nulls every field, and it may run only once per binding.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class PayActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on the first unbind, which is how a second call is
   * detected.
   */
  private PayActivity.ViewHolder target;

  /**
   * source must be the cell's own root view, because the grid holds several cells that use the
   * same ids and each one needs its own views.
   */
  public PayActivity$ViewHolder_ViewBinding(PayActivity.ViewHolder target, View source) {
    this.target = target;

    target.imgChooseLgy = Utils.findRequiredViewAsType(source, R.id.img_choose_lgy, "field 'imgChooseLgy'", TextView.class);
    target.ivTj = Utils.findRequiredViewAsType(source, R.id.iv_tj, "field 'ivTj'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvLgyyj = Utils.findRequiredViewAsType(source, R.id.tv_lgyyj, "field 'tvLgyyj'", TextView.class);
    target.llLgy = Utils.findRequiredViewAsType(source, R.id.ll_lgy, "field 'llLgy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChooseLgy = null;
    target.ivTj = null;
    target.tvMoney = null;
    target.tvTimeDate = null;
    target.tvLgyyj = null;
    target.llLgy = null;
  }
}
