/*
 * Binds the transcript screen's display fields and progress ring, and routes clicks on tv_go and
 * cjd_back to the single onViewClicked handler, passing on the clicked view. unbind clears every
 * field, detaches both click listeners and drops the views it holds.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.view.CircleProgressBar;

public class TranscriptActivity_ViewBinding implements Unbinder {
    private TranscriptActivity target;
    private View view2131296359;
    private View view2131296769;

    /**
     * The one-argument form binds against the window's decor view, so the content view must
     * already be set.
     */
    public TranscriptActivity_ViewBinding(TranscriptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TranscriptActivity_ViewBinding(TranscriptActivity  target, View source) {
        this.target = target;
        View view;

        // Each lookup fails at bind time if the source holds no view with that id or the view has
        // another type.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
        target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
        target.tvAverageNum = Utils.findRequiredViewAsType(source, R.id.tv_average_num, "field 'tvAverageNum'", TextView.class);
        target.tvExamHistroy = Utils.findRequiredViewAsType(source, R.id.tv_exam_histroy, "field 'tvExamHistroy'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        // tv_go is both a field and a click target, so one lookup serves both: the view is cast to
        // TextView for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        this.view2131296769 = view;
        // The debouncing listener forwards the clicked view so that onViewClicked can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.circleProgressbar = Utils.findRequiredViewAsType(source, R.id.circle_progressbar, "field 'circleProgressbar'", CircleProgressBar.class);

        // cjd_back is bound for its click only and has no field.
        view = Utils.findRequiredView(source, R.id.cjd_back, "method 'onViewClicked'");
        this.view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TranscriptActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a second unbind throw.
            this.target = null;
            target.tvNum = null;
            target.tvD = null;
            target.tvExamNum = null;
            target.tvAverageNum = null;
            target.tvExamHistroy = null;
            target.recyview = null;
            target.llNull = null;
            target.tvGo = null;
            target.circleProgressbar = null;
            // Both click views lose their listeners before their references are dropped, so the
            // activity no longer receives their clicks.
            this.view2131296769.setOnClickListener(null);
            this.view2131296769 = null;
            this.view2131296359.setOnClickListener(null);
            this.view2131296359 = null;
            return;
        }
    }
}
