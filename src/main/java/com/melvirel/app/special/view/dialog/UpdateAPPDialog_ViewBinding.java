/*
 * Connects UpdateAPPDialog's fields to views in the inflated layout. The constructor finds each id
 * and assigns the result to a field, failing if a view is absent or of the wrong class. unbind
 * nulls those fields and works only once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class UpdateAPPDialog_ViewBinding implements Unbinder {
    private UpdateAPPDialog target;

    @UiThread
    public UpdateAPPDialog_ViewBinding(UpdateAPPDialog target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the id is missing or the
        // cast fails.
        target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'mTvVersionCode'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.tvMustUpdate = Utils.findRequiredViewAsType(source, R.id.tv_must_update, "field 'tvMustUpdate'", TextView.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
        target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        target.llKexuanUpdate = Utils.findRequiredViewAsType(source, R.id.ll_kexuan_update, "field 'llKexuanUpdate'", LinearLayout.class);
        // Uses a plain View lookup with no cast, because the field is declared as View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAPPDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersionCode = null;
        target.mTvDesc = null;
        target.tvMustUpdate = null;
        target.textLeft = null;
        target.textRight = null;
        target.llKexuanUpdate = null;
        target.viewLine = null;
    }
}
