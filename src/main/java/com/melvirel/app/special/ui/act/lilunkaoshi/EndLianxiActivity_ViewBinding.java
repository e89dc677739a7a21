/*
 * Binds EndLianxiActivity's view fields to views found in the given root and routes clicks on
 * three views to onViewClicked. The constructor looks up every view once, stores the clickable
 * ones in its own fields, and unbind later reverses that work by clearing the activity's fields
 * and detaching the listeners. unbind may be called once; a second call throws.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.PercentProgressView;
import com.melvirel.app.special.view.SemiCircleScoreView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndLianxiActivity_ViewBinding implements Unbinder {
    private EndLianxiActivity target;

    /**
     * Kept only so unbind can remove the listeners from these views.
     */
    private View viewTishenzhengquelv;

    private View viewBack;

    private View viewLianxiContinue;

    @UiThread
    public EndLianxiActivity_ViewBinding(final EndLianxiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEndlianxiResultPercent = Utils.findRequiredViewAsType(source, R.id.tv_endlianxi_result_percent, "field 'tvEndlianxiResultPercent'", TextView.class);
        target.viewEndLianxiSemiCircle = Utils.findRequiredViewAsType(source, R.id.view_end_lianxi_semi_circle, "field 'viewEndLianxiSemiCircle'", SemiCircleScoreView.class);
        target.tvEndLianxiUseTime = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_use_time, "field 'tvEndLianxiUseTime'", TextView.class);
        target.tvEndLianxiMyCuoti = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_my_cuoti, "field 'tvEndLianxiMyCuoti'", TextView.class);
        target.tvEndLianxiCurrentDatishu = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_current_datishu, "field 'tvEndLianxiCurrentDatishu'", TextView.class);
        target.tvEndLianxiLeijidati = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_leijidati, "field 'tvEndLianxiLeijidati'", TextView.class);
        target.tvEndLianxiWeizhuoti = Utils.findRequiredViewAsType(source, R.id.tv_end_lianxi_weizhuoti, "field 'tvEndLianxiWeizhuoti'", TextView.class);
        target.progressEndLianxi = Utils.findRequiredViewAsType(source, R.id.progress_end_lianxi, "field 'progressEndLianxi'", PercentProgressView.class);
        // This view is both a bound field and a click target, so it is found once, cast for the
        // field and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_end_lianxi_tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv' and method 'onViewClicked'");
        target.tvEndLianxiTishenzhengquelv = Utils.castView(view, R.id.tv_end_lianxi_tishenzhengquelv, "field 'tvEndLianxiTishenzhengquelv'", TextView.class);
        viewTishenzhengquelv = view;
        // Each listener captures target and forwards the clicked view to onViewClicked, which
        // tells the views apart by id; DebouncingOnClickListener ignores clicks that arrive before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and continue have no field on the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lianxi_continue, "method 'onViewClicked'");
        viewLianxiContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EndLianxiActivity target = this.target;
        // Clearing target first marks the binding as spent, so a second unbind fails here instead
        // of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEndlianxiResultPercent = null;
        target.viewEndLianxiSemiCircle = null;
        target.tvEndLianxiUseTime = null;
        target.tvEndLianxiMyCuoti = null;
        target.tvEndLianxiCurrentDatishu = null;
        target.tvEndLianxiLeijidati = null;
        target.tvEndLianxiWeizhuoti = null;
        target.progressEndLianxi = null;
        target.tvEndLianxiTishenzhengquelv = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        viewTishenzhengquelv.setOnClickListener(null);
        viewTishenzhengquelv = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLianxiContinue.setOnClickListener(null);
        viewLianxiContinue = null;

    }
}
