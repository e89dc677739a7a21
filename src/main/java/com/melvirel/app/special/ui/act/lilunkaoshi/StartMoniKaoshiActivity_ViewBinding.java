/*
 * Connects the activity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view in source: required lookups fail when the id is missing, and
 * optional ones leave the field null. Ten clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind then nulls the fields, detaches the listeners and can run only
 * once.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartMoniKaoshiActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value later marks the binding as already released.
   */
  private StartMoniKaoshiActivity target;

  /**
   * Every clickable view is kept here so unbind() can remove its listener.
   */
  private View viewHeader;

  private View viewStart;

  private View viewKaoqianmijuan;

  private View viewReal;

  private View viewBack;

  private View viewLogin;

  private View viewLianxicishu;

  private View viewGeneraltime;

  private View viewMoni;

  private View viewErrorandcollect;

  @UiThread
  public StartMoniKaoshiActivity_ViewBinding(StartMoniKaoshiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_monikaoshi_header, "field 'ivStartMonikaoshiHeader' and method 'onViewClicked'");
    target.ivStartMonikaoshiHeader = Utils.findRequiredViewAsType(view, R.id.iv_start_monikaoshi_header, "field 'ivStartMonikaoshiHeader'", CircleImageView.class);
    viewHeader = view;
    // Each click goes through DebouncingOnClickListener before reaching onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An optional lookup returns null when the layout lacks the id. The field then stays null,
    // which is why the activity guards several of these views.
    target.tvStartMonikaoshiName = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_name, "field 'tvStartMonikaoshiName'", TextView.class);
    target.tvStartMonikaoshiNameTip = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_name_tip, "field 'tvStartMonikaoshiNameTip'", TextView.class);
    target.tvStartMonikaoshiRefreshRate = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_refresh_rate, "field 'tvStartMonikaoshiRefreshRate'", TextView.class);
    target.llStartMonikaoshiAverage = Utils.findOptionalViewAsType(source, R.id.ll_start_monikaoshi_average, "field 'llStartMonikaoshiAverage'", LinearLayout.class);
    target.tvStartMonikaoshiKaoshicishu = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_kaoshicishu, "field 'tvStartMonikaoshiKaoshicishu'", TextView.class);
    target.tvStartMonikaoshiHegecishu = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_hegecishu, "field 'tvStartMonikaoshiHegecishu'", TextView.class);
    target.tvStartMonikaoshiPinjunfen = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_pinjunfen, "field 'tvStartMonikaoshiPinjunfen'", TextView.class);
    target.tvStartMonikaoshiCuotiNum = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_cuoti_num, "field 'tvStartMonikaoshiCuotiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_monikaoshi_start, "field 'btnStartMonikaoshiStart' and method 'onViewClicked'");
    target.btnStartMonikaoshiStart = Utils.findRequiredViewAsType(view, R.id.btn_start_monikaoshi_start, "field 'btnStartMonikaoshiStart'", LinearLayout.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_monikaoshi_kaoqianmijuan, "field 'btnStartMonikaoshiKaoqianmijuan' and method 'onViewClicked'");
    target.btnStartMonikaoshiKaoqianmijuan = Utils.findRequiredViewAsType(view, R.id.btn_start_monikaoshi_kaoqianmijuan, "field 'btnStartMonikaoshiKaoqianmijuan'", LinearLayout.class);
    viewKaoqianmijuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both images are optional, so the banner or top image can be absent from the layout.
    target.ivStartMonikaoshiGo = Utils.findOptionalViewAsType(source, R.id.iv_start_monikaoshi_go, "field 'ivStartMonikaoshiGo'", Banner.class);
    target.ivStartMonikaoshiDesc2 = Utils.findOptionalViewAsType(source, R.id.iv_start_monikaoshi_desc2, "field 'ivStartMonikaoshiDesc2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_monikaoshi_real, "field 'btnStartMonikaoshiReal' and method 'onViewClicked'");
    target.btnStartMonikaoshiReal = Utils.findRequiredViewAsType(view, R.id.btn_start_monikaoshi_real, "field 'btnStartMonikaoshiReal'", LinearLayout.class);
    viewReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartMonikaoshiJingjianTitle = Utils.findOptionalViewAsType(source, R.id.tv_start_monikaoshi_jingjian_title, "field 'tvStartMonikaoshiJingjianTitle'", TextView.class);
    // The only field set from this lookup is the one kept for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.back_i, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxicishu, "method 'onViewClicked'");
    viewLianxicishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_generaltime, "method 'onViewClicked'");
    viewGeneraltime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moni, "method 'onViewClicked'");
    viewMoni = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_errorandcollect, "method 'onViewClicked'");
    viewErrorandcollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the member field can be cleared before the activity's
    // fields are nulled.
    StartMoniKaoshiActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the released views.
    target.ivStartMonikaoshiHeader = null;
    target.tvStartMonikaoshiName = null;
    target.tvStartMonikaoshiNameTip = null;
    target.tvStartMonikaoshiRefreshRate = null;
    target.llStartMonikaoshiAverage = null;
    target.tvStartMonikaoshiKaoshicishu = null;
    target.tvStartMonikaoshiHegecishu = null;
    target.tvStartMonikaoshiPinjunfen = null;
    target.tvStartMonikaoshiCuotiNum = null;
    target.btnStartMonikaoshiStart = null;
    target.btnStartMonikaoshiKaoqianmijuan = null;
    target.ivStartMonikaoshiGo = null;
    target.ivStartMonikaoshiDesc2 = null;
    target.btnStartMonikaoshiReal = null;
    target.tvStartMonikaoshiJingjianTitle = null;

    // Every listener view came from a required lookup, so each one is non-null here and can have
    // its listener removed.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewKaoqianmijuan.setOnClickListener(null);
    viewKaoqianmijuan = null;
    viewReal.setOnClickListener(null);
    viewReal = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLianxicishu.setOnClickListener(null);
    viewLianxicishu = null;
    viewGeneraltime.setOnClickListener(null);
    viewGeneraltime = null;
    viewMoni.setOnClickListener(null);
    viewMoni = null;
    viewErrorandcollect.setOnClickListener(null);
    viewErrorandcollect = null;
  }
}
