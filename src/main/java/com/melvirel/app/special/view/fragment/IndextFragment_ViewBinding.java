/*
 * Binds views from a source hierarchy into the fields of an IndextFragment and attaches click
 * listeners to three of them, using the Butter Knife Unbinder contract. The constructor looks up
 * each required view by resource id, casts it to the field's type and assigns it. The three
 * clickable views are also kept in this object so unbind can detach their listeners. unbind nulls
 * every bound field and listener, and calling it a second time throws.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.view.DonutProgress;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndextFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IndextFragment target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View view7f09022c;

  private View view7f0900d0;

  private View view7f0901e4;

  public IndextFragment_ViewBinding(final IndextFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id bound here.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f09022c = view;
    // The debouncing wrapper drops clicks that arrive while an earlier click is still being
    // handled, so a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_title and tv_buy pass the clicked view to onViewClicked(View), so the fragment can
        // tell them apart by id; iv_basic_video calls the no-argument overload instead.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.tvAllExam = Utils.findRequiredViewAsType(source, R.id.tv_all_exam, "field 'tvAllExam'", TextView.class);
    target.tvYzExam = Utils.findRequiredViewAsType(source, R.id.tv_yz_exam, "field 'tvYzExam'", TextView.class);
    target.recycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'recycleVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_basic_video, "field 'ivBasicVideo' and method 'onViewClicked'");
    target.ivBasicVideo = Utils.castView(view, R.id.iv_basic_video, "field 'ivBasicVideo'", ImageView.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llJsj = Utils.findRequiredViewAsType(source, R.id.ll_jsj, "field 'llJsj'", LinearLayout.class);
    target.elseTitle = Utils.findRequiredViewAsType(source, R.id.else_title, "field 'elseTitle'", TextView.class);
    target.recycleDgjs = Utils.findRequiredViewAsType(source, R.id.recycle_dgjs, "field 'recycleDgjs'", RecyclerView.class);
    target.llDg = Utils.findRequiredViewAsType(source, R.id.ll_dg, "field 'llDg'", LinearLayout.class);
    target.tipRecycle = Utils.findRequiredViewAsType(source, R.id.tip_recycle, "field 'tipRecycle'", RecyclerView.class);
    // tv_buy gets a listener but no field, so the field-nulling block in unbind does not touch it.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object stops referencing the fragment even though the listeners are
    // removed afterwards.
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvOrderDesc = null;
    target.tvBuyTime = null;
    target.rlOrder = null;
    target.donutProgress = null;
    target.tvAllExam = null;
    target.tvYzExam = null;
    target.recycleVideo = null;
    target.ivBasicVideo = null;
    target.llJsj = null;
    target.elseTitle = null;
    target.recycleDgjs = null;
    target.llDg = null;
    target.tipRecycle = null;

    // Each anonymous listener captures the fragment, so removing it keeps the views from
    // referencing the fragment after unbind.
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
  }
}
