/*
 * Looks up twenty-three views of the list screen by id and stores them into ShowListActivity's
 * fields, throwing if any view is missing or of the wrong type. Nine views get a debounced click
 * listener that passes the tapped view to the single onViewClicked(View). That method must
 * therefore tell the views apart by the view it receives. Each clickable view is also kept in a
 * field here, so unbind can remove its listener after nulling the bound fields; unbind may run
 * only once.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ShowListActivity_ViewBinding implements Unbinder {
  private ShowListActivity target;

  private View view2131230946;

  private View view2131230941;

  private View view2131230857;

  private View view2131230905;

  private View view2131230864;

  private View view2131230958;

  private View view2131230959;

  private View view2131230960;

  private View view2131229600;

  /**
   * Uses the window's decor view as the root, so it needs the activity's content view to be set
   * before it runs.
   */
  public ShowListActivity_ViewBinding(ShowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowListActivity_ViewBinding(final ShowListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // then given the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onViewClicked'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    view2131230946 = view;
    // The listener forwards p0, the clicked view, so all nine targets share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onViewClicked'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener.
    target.rlHearder1 = Utils.findRequiredViewAsType(source, R.id.rl_hearder1, "field 'rlHearder1'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.show_collect, "field 'showCollect' and method 'onViewClicked'");
    target.showCollect = Utils.castView(view, R.id.show_collect, "field 'showCollect'", TextView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhengqueNum = Utils.findRequiredViewAsType(source, R.id.tv_zhengque_num, "field 'tvZhengqueNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tvShowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvType is bound to the view with id type, not tv_type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left1, "field 'rlLeft1' and method 'onViewClicked'");
    target.rlLeft1 = Utils.castView(view, R.id.rl_left1, "field 'rlLeft1'", RelativeLayout.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlLeft1 and rlLeft are cast to RelativeLayout, so their layout elements must be a
    // RelativeLayout or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.sAll = Utils.findRequiredViewAsType(source, R.id.s_all, "field 'sAll'", LinearLayout.class);
    target.llNotWork = Utils.findRequiredViewAsType(source, R.id.ll_not_work, "field 'llNotWork'", LinearLayout.class);
    target.llNullTimu = Utils.findRequiredViewAsType(source, R.id.ll_null_timu, "field 'llNullTimu'", LinearLayout.class);
    // The last three views get only a click listener; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.rl_right1, "method 'onViewClicked'");
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_car, "method 'onViewClicked'");
    view2131229600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before clearing, so a second call throws
    // IllegalStateException.
    ShowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity keeps no view references after
    // unbind.
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.rlHearder1 = null;
    target.tvTitle = null;
    target.rlHearder = null;
    target.myViewPage = null;
    target.showCollect = null;
    target.tvZhengqueNum = null;
    target.tvErrorNum = null;
    target.tvShowNum = null;
    target.join = null;
    target.tvType = null;
    target.tvGo = null;
    target.llNull = null;
    target.rlLeft1 = null;
    target.rlLeft = null;
    target.rlType = null;
    target.llBottom = null;
    target.ivLeft1 = null;
    target.ivLeft = null;
    target.sAll = null;
    target.llNotWork = null;
    target.llNullTimu = null;

    // Each stored clickable view drops its listener, which refers to the activity, and then the
    // stored reference is cleared.
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131229600.setOnClickListener(null);
    view2131229600 = null;
  }
}
