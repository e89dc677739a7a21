/*
 * Wires TuijianJigouDetailActivity's view fields and click handler to an inflated layout. The
 * constructor fills eight fields through required lookups and attaches five debounced click
 * listeners, all forwarding to the same onViewClicked, so that one method receives taps from all
 * five views. unbind nulls the eight fields and removes and drops all five listeners, and calling
 * it twice throws.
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
import com.melvirel.app.special.view.DrawableTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TuijianJigouDetailActivity_ViewBinding implements Unbinder {
    private TuijianJigouDetailActivity target;

    /**
     * Each field holds one clicked view so unbind can clear its listener; tv_free_zixun is held
     * here and also stored as a field on the target.
     */
    private View view2131363455;
    private View view2131362183;
    private View view2131363098;
    private View view2131363008;
    private View view2131363148;

    @UiThread
    public TuijianJigouDetailActivity_ViewBinding(final TuijianJigouDetailActivity target, View source) {
        this.target = target;

        View view;
        target.layoutTuijianJigouDetailDataContainer = Utils.findRequiredViewAsType(source, R.id.layout_tuijian_jigou_detail_data_container, "field 'layoutTuijianJigouDetailDataContainer'", ConstraintLayout.class);
        target.listTuijianjigouDetail = Utils.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
        target.llVipLianxi = Utils.findRequiredViewAsType(source, R.id.ll_vip_lianxi, "field 'llVipLianxi'", LinearLayout.class);
        // tv_free_zixun is both a field and a click source. It is found once as a plain View for
        // the listener and then cast to DrawableTextView for the field, and the description names
        // both uses for the error raised if it is missing.
        view = Utils.findRequiredView(source, R.id.tv_free_zixun, "field 'tvFreeZixun' and method 'onViewClicked'");
        target.tvFreeZixun = Utils.castView(view, R.id.tv_free_zixun, "field 'tvFreeZixun'", DrawableTextView.class);
        view2131363455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        // The back, WeChat and two sign-up views get click handling only, with no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131362183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tuijian_jigou_detail_header_btn_wechat, "method 'onViewClicked'");
        view2131363098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tuijian_jigou_detail_header_it_sign_up, "method 'onViewClicked'");
        view2131363008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_sign_up, "method 'onViewClicked'");
        view2131363148 = view;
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
        // The target is read into a local and the field is nulled before any cleanup, so a second
        // unbind throws instead of touching the views again.
        TuijianJigouDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTuijianJigouDetailDataContainer = null;
        target.listTuijianjigouDetail = null;
        target.llVipLianxi = null;
        target.tvFreeZixun = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the target after unbind. These references are used without null checks, which relies on
        // the constructor having found every view.
        view2131363455.setOnClickListener(null);
        view2131363455 = null;
        view2131362183.setOnClickListener(null);
        view2131362183 = null;
        view2131363098.setOnClickListener(null);
        view2131363098 = null;
        view2131363008.setOnClickListener(null);
        view2131363008 = null;
        view2131363148.setOnClickListener(null);
        view2131363148 = null;
    }
}
