/*
 * Binds VipReturnDialog's views. The constructor looks up five fields by id, failing on a missing
 * or mistyped view. It attaches debounced click listeners to the confirm text, the two payment
 * rows and the cancel view, and each one forwards to target.onViewClicked. The clicked views are
 * also kept here so unbind can remove their listeners. unbind clears the dialog's fields and those
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipReturnDialog_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and doubles as the guard against unbinding twice.
     */
    private VipReturnDialog target;

    /**
     * The rows and the cancel view have no fields on the dialog, so this class keeps them to
     * detach their listeners later.
     */
    private View viewWechat;

    private View viewZhifubao;

    private View viewCancel;

    private View viewConfirm;

    @UiThread
    public VipReturnDialog_ViewBinding(final VipReturnDialog target, View source) {
        this.target = target;

        View view;
        target.ivVipReturnWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_wechat_select, "field 'ivVipReturnWechatSelect'", ImageView.class);
        target.ivVipReturnZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.iv_vip_return_zhifubao_select, "field 'ivVipReturnZhifubaoSelect'", ImageView.class);
        // Confirm is both a field and a click source, so it is found once and then cast. The
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm' and method 'onViewClicked'");
        target.tvVipReturnConfirm = Utils.castView(view, R.id.tv_vip_return_confirm, "field 'tvVipReturnConfirm'", TextView.class);
        viewConfirm = view;
        // DebouncingOnClickListener limits rapid repeated clicks so they do not each reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, whose id onViewClicked switches on.
                target.onViewClicked(v);
            }
        });
        target.tvVipReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_return_title, "field 'tvVipReturnTitle'", TextView.class);
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
        // The payment rows are bound only for clicks; their selection icons are separate fields.
        view = Utils.findRequiredView(source, R.id.ll_vip_return_wechat, "method 'onViewClicked'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_return_zhifubao, "method 'onViewClicked'");
        viewZhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_return_cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        VipReturnDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the guard above.
        this.target = null;

        target.ivVipReturnWechatSelect = null;
        target.ivVipReturnZhifubaoSelect = null;
        target.tvVipReturnConfirm = null;
        target.tvVipReturnTitle = null;
        target.tvHuiyuan = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, and
        // through them the dialog, reachable.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewZhifubao.setOnClickListener(null);
        viewZhifubao = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
