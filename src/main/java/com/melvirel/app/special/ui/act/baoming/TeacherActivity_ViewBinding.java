/*
 * Connects TeacherActivity's annotated view fields and its back handler to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each required view by id,
 * casts it to the field's type, and puts a click listener on ll_back that forwards to
 * onViewClicked. unbind undoes both steps, leaving the activity's view fields null.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws IllegalStateException.
     */
    private TeacherActivity target;

    /**
     * Held only so unbind can remove the listener set on the back view.
     */
    private View view2131362183;

    @UiThread
    public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the quoted field when the id is missing or
        // the view has another type, so the layout must contain all seven views.
        target.layoutTuijianJigouDetailDataContainer = Utils.findRequiredViewAsType(source, R.id.layout_tuijian_jigou_detail_data_container, "field 'layoutTuijianJigouDetailDataContainer'", ConstraintLayout.class);
        target.listTuijianjigouDetail = Utils.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131362183 = view;
        // Taps pass through DebouncingOnClickListener before they reach onViewClicked.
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
        TeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTuijianJigouDetailDataContainer = null;
        target.listTuijianjigouDetail = null;
        target.tvTitle = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;

        view2131362183.setOnClickListener(null);
        view2131362183 = null;
    }
}
