/*
 * Binds EndMoniKaoshiActivity's four view fields and sends clicks on four buttons to its
 * onViewClicked. The constructor finds each required view in the given root, and unbind, which may
 * be called once, nulls the activity's fields and removes the listeners it set.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.SemiCircleScoreView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EndMoniKaoshiActivity_ViewBinding implements Unbinder {
    private EndMoniKaoshiActivity target;

    /**
     * Kept only so unbind can detach the click listeners; none of these buttons has a field on the
     * activity.
     */
    private View viewBack;

    private View viewMonikaoshiContinue;

    private View viewCuotiContinue;

    private View viewDaaContinue;

    @UiThread
    public EndMoniKaoshiActivity_ViewBinding(final EndMoniKaoshiActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not the requested
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEndMonikaoshiGrades = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_grades, "field 'tvEndMonikaoshiGrades'", TextView.class);
        target.tvEndMonikaoshiPass = Utils.findRequiredViewAsType(source, R.id.tv_end_monikaoshi_pass, "field 'tvEndMonikaoshiPass'", TextView.class);
        target.viewEndMonikaoshiSemiCircle = Utils.findRequiredViewAsType(source, R.id.view_end_monikaoshi_semi_circle, "field 'viewEndMonikaoshiSemiCircle'", SemiCircleScoreView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // The listener forwards the clicked view, so onViewClicked picks the action by id; the
        // debouncing base class ignores clicks that arrive before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_monikaoshi_continue, "method 'onViewClicked'");
        viewMonikaoshiContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cuoti_continue, "method 'onViewClicked'");
        viewCuotiContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_daa_continue, "method 'onViewClicked'");
        viewDaaContinue = view;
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
        EndMoniKaoshiActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEndMonikaoshiGrades = null;
        target.tvEndMonikaoshiPass = null;
        target.viewEndMonikaoshiSemiCircle = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMonikaoshiContinue.setOnClickListener(null);
        viewMonikaoshiContinue = null;
        viewCuotiContinue.setOnClickListener(null);
        viewCuotiContinue = null;
        viewDaaContinue.setOnClickListener(null);
        viewDaaContinue = null;
    }
}
