/*
 * Wires the info screen's views into MeGerenInfoActivity. The constructor looks up five fields and
 * five clickable views in `source`, and stores each clickable view in its own field. The `target`
 * reference is captured by every click listener and is also the marker that binding is still
 * active. `unbind()` undoes the constructor in the same order and must run at most once.
 */
package com.melvirel.app.special.ui.act.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MeGerenInfoActivity's five view fields and five clickable views to a view hierarchy;
 * unbind() reverses this once.
 */
public class MeGerenInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`. Its null state is how a repeated `unbind()` is
   * detected.
   */
  private MeGerenInfoActivity target;

  /**
   * Each clickable view is kept only so `unbind()` can detach its listener later.
   */
  private View view2131362183;

  private View view2131362803;

  private View viewRBtn;

  private View viewLlUserName;

  private View viewLlRemark;

  @UiThread
  public MeGerenInfoActivity_ViewBinding(final MeGerenInfoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if `source` lacks the id or the view is not of the given
    // class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.ivMeGerenInfoHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_geren_info_header, "field 'ivMeGerenInfoHeader'", CircleImageView.class);
    target.tvMeGerenInfoNickName = Utils.findRequiredViewAsType(source, R.id.tv_me_geren_info_nick_name, "field 'tvMeGerenInfoNickName'", TextView.class);
    target.tvMeGerenInfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_me_geren_info_remark, "field 'tvMeGerenInfoRemark'", TextView.class);
    // `findRequiredView` only checks that the view exists. The quoted method name is used in its
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    // All clickable views call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_gerenxinxi_header, "method 'onViewClicked'");
    view2131362803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the views above. Only `onViewClicked` decides what each id does.
    view = Utils.findRequiredView(source, R.id.r_btn, "method 'onViewClicked'");
    viewRBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userName, "method 'onViewClicked'");
    viewLlUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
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
    MeGerenInfoActivity target = this.target;
    // Throws on a second call, because the first call already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later repeat call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.id = null;
    target.ivMeGerenInfoHeader = null;
    target.tvMeGerenInfoNickName = null;
    target.tvMeGerenInfoRemark = null;

    // Each anonymous listener captures `target`, so removing it stops the views from keeping the
    // activity reachable.
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131362803.setOnClickListener(null);
    view2131362803 = null;
    viewRBtn.setOnClickListener(null);
    viewRBtn = null;
    viewLlUserName.setOnClickListener(null);
    viewLlUserName = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
  }
}
