/*
 * Sets TeacherSignUpActivity's title field from the inflated layout and forwards debounced taps on
 * the back view to its onViewClicked. unbind clears the field and removes that listener, and a
 * second call throws.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherSignUpActivity_ViewBinding implements Unbinder {
    private TeacherSignUpActivity target;

    private View view2131362183;

    @UiThread
    public TeacherSignUpActivity_ViewBinding(final TeacherSignUpActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131362183 = view;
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
        // The target is read into a local and the field is nulled first, so a repeat call sees
        // null and fails at once instead of clearing the views twice.
        TeacherSignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        view2131362183.setOnClickListener(null);
        view2131362183 = null;
    }
}
