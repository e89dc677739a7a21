/*
 * Fills each row of the nested skill list from one SkillVideoUrlMode and wires its three buttons.
 * Question totals and progress come from the activity's database helpers on every bind, so each
 * rebind shows current counts. The practice button opens sequential exercises at the next
 * question. The image and video buttons first check login and VIP permission 1 or 2, and otherwise
 * defer to the activity's server-checked checkLimitAndOpen.
 */
package com.melvirel.app.special.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

class SkillVideoAdapter extends CommonRecyAdapter<SkillVideoUrlMode> {
    final SkillCourseActivity activity;

    SkillVideoAdapter(SkillCourseActivity activity, Context context, List<SkillVideoUrlMode> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    protected ComViewHolder createViewHolder(View view, int viewType) {
        // Every row uses the same holder type, whose constructor binds the views through
        // ButterKnife; bindItem relies on this for its cast.
        return new SkillCourseActivity.DetailViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final SkillVideoUrlMode mode) {
        SkillCourseActivity.DetailViewHolder detailViewHolder = (SkillCourseActivity.DetailViewHolder) holder;
        String title = mode.getTitle();
        detailViewHolder.detailTitle.setText(title);
        detailViewHolder.tvMinute.setText(mode.getTime() + "分钟");
        // 设置序号
        detailViewHolder.tvNum.setText(position + 1 + "");
        if (StringUtils.isNullOrEmpty(mode.getSkillImgUrl())) {
            detailViewHolder.tvSkill.setVisibility(View.GONE);
        } else {
            detailViewHolder.tvSkill.setVisibility(View.VISIBLE);
        }
        // An isCommon of 2 hides both practice and progress; tvLianxi uses INVISIBLE so it still
        // takes its space, while the progress block collapses with GONE.
        if (mode.getIsCommon() == 2) {
            detailViewHolder.tvLianxi.setVisibility(View.INVISIBLE);
            detailViewHolder.llprocess.setVisibility(View.GONE);
        } else {
            detailViewHolder.tvLianxi.setVisibility(View.VISIBLE);
            detailViewHolder.llprocess.setVisibility(View.VISIBLE);
        }
        // 设置进度
        String subSkills = mode.getSubSkills();
        int isCommon = mode.getIsCommon();
        // Both calls run database queries during the bind. total uses the row's comma-separated
        // sub-skill ids, or all common questions when isCommon is 1.
        final int total = activity.countQuestions(subSkills, isCommon);
        final int progress = activity.getSkillProgress(mode.getId());
        // the maximum goes first so the progress is not clamped to the previous maximum
        detailViewHolder.progressSkill.setMax(total);
        detailViewHolder.progressSkill.setProgress(progress);
        detailViewHolder.tvProgress.setText(progress + "/" + total);
        detailViewHolder.tvSkill.setOnClickListener(new SkillImageClickListener(this,mode));
        detailViewHolder.tvLianxi.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("typeExam", 9);
            bundle.putString("subSkills", mode.getSubSkills());
            bundle.putInt("isCommon", mode.getIsCommon());
            bundle.putInt("skillId", mode.getId());
            // The exercise screen gets the next question number: a stored progress of 5 sends 6,
            // and no progress sends 1.
            bundle.putInt("progressIndex", progress + 1);
            activity.startActivityWithBundle(SequentialExercisesActivity.class, bundle);
        });
        detailViewHolder.tvVideo.setOnClickListener((view) -> {
            if (!activity.isLoggedIn()) {
                activity.startActivity(LoginHomeActivity.class);
            } else {
                if (activity.hasVipPermission(1) || activity.hasVipPermission(2)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mode.getTitle());
                    bundle.putString("url", mode.getVideoUrl());
                    bundle.putInt("isAsc",mode.getDirection());
                    activity.startActivityWithBundle(PlayVideoActivity.class, bundle);
                } else {
                    // Type 2 makes checkLimitAndOpen take its video branch, since any type other
                    // than 1 plays the video.
                    activity.checkLimitAndOpen(mode, 2);
                }
            }
        });
    }
}
