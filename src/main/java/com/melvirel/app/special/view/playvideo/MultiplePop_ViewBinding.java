/*
 * Fills the five speed-option fields of a MultiplePop from its content view and sets them back to
 * null on unbind. The target reference is kept until unbind so it can be cleared there.
 */
package com.melvirel.app.special.view.playvideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class MultiplePop_ViewBinding implements Unbinder {
    private MultiplePop target;

    @UiThread
    public MultiplePop_ViewBinding(MultiplePop target, View view) {
        this.target = target;

        // Each view is looked up by id and typed as TextView. The quoted field name labels the
        // error raised when a view is missing or has the wrong type.
        target.tvMultipleFun1 = Utils.findRequiredViewAsType(view, R.id.tv_multiple_fun1, "field 'tvMultipleFun1'", TextView.class);
        target.tvMultipleFun2 = Utils.findRequiredViewAsType(view, R.id.tv_multiple_fun2, "field 'tvMultipleFun2'", TextView.class);
        target.tvMultipleFun3 = Utils.findRequiredViewAsType(view, R.id.tv_multiple_fun3, "field 'tvMultipleFun3'", TextView.class);
        target.tvMultipleFun4 = Utils.findRequiredViewAsType(view, R.id.tv_multiple_fun4, "field 'tvMultipleFun4'", TextView.class);
        target.tvMultipleFun5 = Utils.findRequiredViewAsType(view, R.id.tv_multiple_fun5, "field 'tvMultipleFun5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiplePop temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a second unbind throws IllegalStateException
        // instead of running twice.
        target = null;

        temp.tvMultipleFun1 = null;
        temp.tvMultipleFun2 = null;
        temp.tvMultipleFun3 = null;
        temp.tvMultipleFun4 = null;
        temp.tvMultipleFun5 = null;
    }
}
