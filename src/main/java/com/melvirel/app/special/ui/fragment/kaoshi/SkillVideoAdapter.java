/*
 * Fills each row of the nested skill video list and wires its three taps. For each video it shows
 * the row number, title, length, whether images exist, and practice progress from the fragment's
 * local queries. Taps open the image preview, the practice screen or the video. The image and
 * video taps are gated by login and the fragment's usage check. The adapter holds the fragment so
 * rows can reach its queries and activity launchers.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;

import java.util.List;

class SkillVideoAdapter extends CommonRecyAdapter<SkillVideoUrlMode> {
    final SkillCourseFragment fragment;

    SkillVideoAdapter(SkillCourseFragment skillCourseFragment, Context context, List<SkillVideoUrlMode> data, int globalLayoutId) {
        super(context, data, globalLayoutId);
        this.fragment = skillCourseFragment;
    }

    @Override
    protected ComViewHolder createViewHolder(View itemView, int viewType) {
        // Every view type uses the same holder, which binds all nine row widgets.
        return new SkillCourseFragment.DetailViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int i, SkillVideoUrlMode skillVideoUrlMode) {
        SkillCourseFragment.DetailViewHolder viewHolder = (SkillCourseFragment.DetailViewHolder) holder;
        String title = skillVideoUrlMode.getTitle();
        viewHolder.detailTitle.setText(title);

        viewHolder.tvMinute.setText(skillVideoUrlMode.getTime()+"分钟");

        // Rows are numbered from 1; for example, index 0 shows "1".
        viewHolder.tvNum.setText((i + 1) + "");
        if (StringUtils.isNullOrEmpty(skillVideoUrlMode.getSkillImgUrl())) {
            viewHolder.tvSkill.setVisibility(View.GONE);
        } else {
            viewHolder.tvSkill.setVisibility(View.VISIBLE);

        }

        // isCommon 2 hides the practice button but keeps its space (INVISIBLE) and removes the
        // progress row entirely (GONE).
        if (skillVideoUrlMode.getIsCommon() == 2) {
            viewHolder.tvLianxi.setVisibility(View.INVISIBLE);
            viewHolder.llprocess.setVisibility(View.GONE);
        } else {
            viewHolder.tvLianxi.setVisibility(View.VISIBLE);
            viewHolder.llprocess.setVisibility(View.VISIBLE);
        }
        /*****************************读取技能的内容*************/
        int totalNum = fragment.countQuestions(skillVideoUrlMode.getSubSkills(),skillVideoUrlMode.getIsCommon());
        // Both values come from local queries run on every bind; for example, 20 matching
        // questions and a stored position of 5 show "5/20".
        int currentNum = fragment.getSkillProgress(skillVideoUrlMode.getId());

        // 先设置最大值，避免进度被旧的最大值截断
        viewHolder.progressSkill.setMax(totalNum);
        viewHolder.progressSkill.setProgress(currentNum);
        String progress = "" + currentNum + "/" + totalNum;
        viewHolder.tvProgress.setText(progress);
        /**********************end*****************************/
        viewHolder.tvSkill.setOnClickListener(new SkillImageClickListener(this,skillVideoUrlMode));

        // The practice screen gets the stored position plus one, so 5 gives progressIndex 6; the
        // value is the one read when the row was bound.
        viewHolder.tvLianxi.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("typeExam", 9);
            bundle.putString("subSkills", skillVideoUrlMode.getSubSkills());
            bundle.putInt("isCommon", skillVideoUrlMode.getIsCommon());
            bundle.putInt("skillId",skillVideoUrlMode.getId());
            bundle.putInt("progressIndex", currentNum + 1);
            fragment.openActivityWithExtras(SequentialExercisesActivity.class, bundle);
        });

        viewHolder.tvVideo.setOnClickListener(v -> {
            if(!fragment.isLoggedIn()){
                fragment.openActivity(LoginHomeActivity.class);
                return;
            }
            // VIP users play directly with "isAsc" fixed at 1; others go through checkLimitAndOpen
            // with type 2, which may block playback.
            if(!fragment.checkVipAccess(1)  && !fragment.checkVipAccess(2)){
                fragment.checkLimitAndOpen(skillVideoUrlMode,2);
            }else{
                //技能视频播放
                Bundle bundle = new Bundle();
                bundle.putString("title", skillVideoUrlMode.getTitle());
                bundle.putString("url", skillVideoUrlMode.getVideoUrl());
                bundle.putInt("isAsc", 1);
                fragment.openActivityWithExtras(PlayVideoActivity.class, bundle);
            }
        });
    }
}
