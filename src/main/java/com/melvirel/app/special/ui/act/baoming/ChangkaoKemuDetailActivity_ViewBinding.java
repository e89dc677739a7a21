package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melvirel.app.special.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views and click handlers. unbind reverses this and may run only once.
 */
public class ChangkaoKemuDetailActivity_ViewBinding implements Unbinder {
  private ChangkaoKemuDetailActivity target;

  private View backView;

  private View signUpView;

  @UiThread
  public ChangkaoKemuDetailActivity_ViewBinding(final ChangkaoKemuDetailActivity target,
          View source) {
    this.target = target;

    View view;
    target.bannerChangkaokemu = Utils.findRequiredViewAsType(source, R.id.banner_changkaokemu, "field 'bannerChangkaokemu'", Banner.class);
    target.tvChangkaokemuName = Utils.findRequiredViewAsType(source, R.id.tv_changkaokemu_name, "field 'tvChangkaokemuName'", TextView.class);
    target.tvChangkaokemuLocation = Utils.findRequiredViewAsType(source, R.id.tv_changkaokemu_location, "field 'tvChangkaokemuLocation'", TextView.class);
    target.tvChangkaokemuPrice = Utils.findRequiredViewAsType(source, R.id.tv_changkaokemu_price, "field 'tvChangkaokemuPrice'", TextView.class);
    target.tvChangkaokemuPerson = Utils.findRequiredViewAsType(source, R.id.tv_changkaokemu_person, "field 'tvChangkaokemuPerson'", TextView.class);
    target.ivChangkaokemuLongImg = Utils.findRequiredViewAsType(source, R.id.iv_changkaokemu_long_img, "field 'ivChangkaokemuLongImg'", SubsamplingScaleImageView.class);
    target.layoutChangkaokemuDetailDataContainer = Utils.findRequiredViewAsType(source, R.id.layout_changkaokemu_detail_data_container, "field 'layoutChangkaokemuDetailDataContainer'", ConstraintLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // The back and sign-up views are kept in fields so unbind can detach their listeners. Both
    // route to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changkaokemu_sign_up, "method 'onViewClicked'");
    signUpView = view;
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
    ChangkaoKemuDetailActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbind.
    target.bannerChangkaokemu = null;
    target.tvChangkaokemuName = null;
    target.tvChangkaokemuLocation = null;
    target.tvChangkaokemuPrice = null;
    target.tvChangkaokemuPerson = null;
    target.ivChangkaokemuLongImg = null;
    target.layoutChangkaokemuDetailDataContainer = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Listeners are removed so the views no longer reference the cleared target.
    backView.setOnClickListener(null);
    backView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
