/*
 * Connects a DetailViewHolder's fields to the views of one skill_course_detail row and later
 * detaches them. The constructor looks up each id in the row view and stores the view in the
 * matching field. unbind drops the holder reference first and then nulls each field, so a second
 * unbind call throws instead of running twice.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SkillCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private SkillCourseActivity.DetailViewHolder target;

  @UiThread
  public SkillCourseActivity$DetailViewHolder_ViewBinding(SkillCourseActivity.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the row layout or has another
    // view type, so each id here must exist in that layout with the stated class.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progress_skill, "field 'progressSkill'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llprocess = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llprocess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseActivity.DetailViewHolder target = this.target;
    // A cleared target marks an unbind that already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.tvNum = null;
    target.tvMinute = null;
    target.tvLianxi = null;
    target.tvVideo = null;
    target.tvSkill = null;
    target.progressSkill = null;
    target.tvProgress = null;
    target.llprocess = null;
  }
}
