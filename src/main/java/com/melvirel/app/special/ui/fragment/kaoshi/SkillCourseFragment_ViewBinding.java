/*
 * Attaches the fragment's refresh layout and outer list to its fields from the inflated view, and
 * clears them on unbind. Each lookup throws when the id is missing or the view has another class.
 * unbind works once; a second call throws because the target is already null.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SkillCourseFragment_ViewBinding implements Unbinder {
    private SkillCourseFragment target;

    @UiThread
    public SkillCourseFragment_ViewBinding(SkillCourseFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.listZhuanxiangLianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.listZhuanxiangLianxi = null;
    }
}
