/*
 * Wires each widget of one skill row in the nested video list into the matching field of a
 * DetailViewHolder, and later clears them. The constructor runs when the holder calls
 * ButterKnife.bind and looks up every view by its id under the row's root view. unbind drops the
 * holder reference and then each field.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

public class SkillCourseFragment$DetailViewHolder_ViewBinding implements Unbinder {
    private SkillCourseFragment.DetailViewHolder target;

    @UiThread
    public SkillCourseFragment$DetailViewHolder_ViewBinding(SkillCourseFragment.DetailViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the row layout or the view is not of the
        // stated class, so the row layout must hold all nine views.
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detailTitle, "field 'detailTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
        target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
        target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progress_skill, "field 'progressSkill'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llprocess = Utils.findRequiredViewAsType(source, R.id.llprocess, "field 'llprocess'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillCourseFragment.DetailViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of doing nothing.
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
