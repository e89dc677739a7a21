/*
 * The constructor checks that the layout holds the select ImageView, failing if it is absent or
 * mistyped, and then throws a NullPointerException. The constructor therefore never completes, and
 * unbind always throws IllegalStateException.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class VipShicaoDialog_ViewBinding implements Unbinder {

    @UiThread
    public VipShicaoDialog_ViewBinding(final VipShicaoDialog target, View source) {
        Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
