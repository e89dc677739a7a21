/*
 * Connects the VIP membership screen's fields to views in its layout and routes clicks on seven of
 * them to the activity's single onViewClicked handler. The constructor looks up every view as
 * required, so a missing id or wrong type fails right away instead of leaving a null field. Views
 * that take clicks are also kept in this object's own fields, so unbind can both null the
 * activity's fields and remove each listener. After unbind, the binding cannot be reused.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipMemberActivity_ViewBinding implements Unbinder {
    private VipMemberActivity target;

    /**
     * The click-bound views are held here only so unbind can detach their listeners. icon_back and
     * ll_close get no field on the target, so these references are the only handles to them.
     */
    private View viewBtnVipMemberMiddle;

    private View viewBtnVipMemberSubmit;

    private View viewContainerSelect1;

    private View viewContainerSelect2;

    private View viewContainerSelect3;

    private View viewIconBack;

    private View viewLlClose;


    /**
     * Runs on the UI thread with the activity's inflated root as source; each lookup throws if its
     * id is absent or the view has the wrong type.
     */
    @UiThread
    public VipMemberActivity_ViewBinding(VipMemberActivity target, View source) {
        this.target = target;

        // Reused for each clickable view because that view is needed three ways: as a typed field,
        // as the listener host, and as the reference kept for unbind.
        View view;
        // Plain display views are found and cast in one call, since they need no listener.
        target.layoutChangkaokemuDetailDataContainer = Utils.findRequiredViewAsType(source, R.id.layoutChangkaokemuDetailDataContainer, "field 'layoutChangkaokemuDetailDataContainer'", ConstraintLayout.class);
        target.ivVipmemberTop1 = Utils.findRequiredViewAsType(source, R.id.ivVipmemberTop1, "field 'ivVipmemberTop1'", ImageView.class);
        target.ivVipmemberTop2 = Utils.findRequiredViewAsType(source, R.id.ivVipmemberTop2, "field 'ivVipmemberTop2'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.mTvTag, "field 'mTvTag'", TextView.class);
        target.llVipmemberMiddle = Utils.findRequiredViewAsType(source, R.id.llVipmemberMiddle, "field 'llVipmemberMiddle'", LinearLayout.class);
        // The lookup description names both the field and the click method, so a failure message
        // shows which binding broke.
        view = Utils.findRequiredView(source, R.id.btnVipMemberMiddle, "field 'btnVipMemberMiddle' and method 'onViewClicked'");
        // castView checks the found view against TextView before it is stored on the target.
        target.btnVipMemberMiddle = Utils.castView(view, R.id.btnVipMemberMiddle, "field 'btnVipMemberMiddle'", TextView.class);
        this.viewBtnVipMemberMiddle = view;
        // The debouncing listener ignores rapid repeat taps, so one quick double tap does not
        // start the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The constructor parameter captured here stays reachable after this.target is
                // nulled, which is why unbind must remove the listener itself.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnVipMemberSubmit, "field 'btnVipMemberSubmit' and method 'onViewClicked'");
        target.btnVipMemberSubmit = Utils.castView(view, R.id.btnVipMemberSubmit, "field 'btnVipMemberSubmit'", TextView.class);
        this.viewBtnVipMemberSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three plan containers are clickable and share onViewClicked with the buttons, so the
        // handler tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.llVipmemberContainerSelect1, "field 'llVipmemberContainerSelect1' and method 'onViewClicked'");
        target.llVipmemberContainerSelect1 = Utils.castView(view, R.id.llVipmemberContainerSelect1, "field 'llVipmemberContainerSelect1'", LinearLayout.class);
        this.viewContainerSelect1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Title, price, time and description views for the first plan; the second and third plans
        // repeat the same four-view pattern.
        target.tvVipmemberTitleSelect1 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTitleSelect1, "field 'tvVipmemberTitleSelect1'", TextView.class);
        target.tvVipmemberPriceSelect1 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberPriceSelect1, "field 'tvVipmemberPriceSelect1'", TextView.class);
        target.tvVipmemberTimeSelect1 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTimeSelect1, "field 'tvVipmemberTimeSelect1'", TextView.class);
        target.tvVipmemberDescSelect1 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberDescSelect1, "field 'tvVipmemberDescSelect1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llVipmemberContainerSelect2, "field 'llVipmemberContainerSelect2' and method 'onViewClicked'");
        target.llVipmemberContainerSelect2 = Utils.castView(view, R.id.llVipmemberContainerSelect2, "field 'llVipmemberContainerSelect2'", LinearLayout.class);
        this.viewContainerSelect2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvVipmemberTitleSelect2 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTitleSelect2, "field 'tvVipmemberTitleSelect2'", TextView.class);
        target.tvVipmemberPriceSelect2 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberPriceSelect2, "field 'tvVipmemberPriceSelect2'", TextView.class);
        target.tvVipmemberTimeSelect2 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTimeSelect2, "field 'tvVipmemberTimeSelect2'", TextView.class);
        target.tvVipmemberDescSelect2 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberDescSelect2, "field 'tvVipmemberDescSelect2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llVipmemberContainerSelect3, "field 'llVipmemberContainerSelect3' and method 'onViewClicked'");
        target.llVipmemberContainerSelect3 = Utils.castView(view, R.id.llVipmemberContainerSelect3, "field 'llVipmemberContainerSelect3'", LinearLayout.class);
        this.viewContainerSelect3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvVipmemberTitleSelect3 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTitleSelect3, "field 'tvVipmemberTitleSelect3'", TextView.class);
        target.tvVipmemberPriceSelect3 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberPriceSelect3, "field 'tvVipmemberPriceSelect3'", TextView.class);
        target.tvVipmemberTimeSelect3 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberTimeSelect3, "field 'tvVipmemberTimeSelect3'", TextView.class);
        target.tvVipmemberDescSelect3 = Utils.findRequiredViewAsType(source, R.id.tvVipmemberDescSelect3, "field 'tvVipmemberDescSelect3'", TextView.class);
        // Display-only views from here on: the step row, the empty-state group and the tag and
        // label texts.
        target.llVipmemberStep4 = Utils.findRequiredViewAsType(source, R.id.llVipmemberStep4, "field 'llVipmemberStep4'", LinearLayout.class);
        // The empty-state ids use underscores, unlike the camelCase ids above, so the id and field
        // names differ here.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'tvTag3'", TextView.class);
        target.llTag4 = Utils.findRequiredViewAsType(source, R.id.llTag4, "field 'llTag4'", LinearLayout.class);
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tvHuiyuan, "field 'tvHuiyuan'", TextView.class);
        target.tvMonikao = Utils.findRequiredViewAsType(source, R.id.tvMonikao, "field 'tvMonikao'", TextView.class);
        target.tvShou1 = Utils.findRequiredViewAsType(source, R.id.tvShou1, "field 'tvShou1'", TextView.class);
        target.tvShou2 = Utils.findRequiredViewAsType(source, R.id.tvShou2, "field 'tvShou2'", TextView.class);
        target.tvShou3 = Utils.findRequiredViewAsType(source, R.id.tvShou3, "field 'tvShou3'", TextView.class);
        target.tvShou4 = Utils.findRequiredViewAsType(source, R.id.tvShou4, "field 'tvShou4'", TextView.class);
        target.tvShou5 = Utils.findRequiredViewAsType(source, R.id.tvShou5, "field 'tvShou5'", TextView.class);
        // Found only to attach the click handler; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
        this.viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the back icon: a listener with no field, kept only in viewLlClose.
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
        this.viewLlClose = view;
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
        // Copied locally so the null check and the field clearing act on one reference while
        // this.target is being reset.
        VipMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first means any later unbind call fails at the check above.
        this.target = null;

        // Every field the constructor set is nulled so the activity no longer points at views of a
        // torn-down layout.
        target.layoutChangkaokemuDetailDataContainer = null;
        target.ivVipmemberTop1 = null;
        target.ivVipmemberTop2 = null;
        target.mTvTag = null;
        target.llVipmemberMiddle = null;
        target.btnVipMemberMiddle = null;
        target.btnVipMemberSubmit = null;
        target.llVipmemberContainerSelect1 = null;
        target.tvVipmemberTitleSelect1 = null;
        target.tvVipmemberPriceSelect1 = null;
        target.tvVipmemberTimeSelect1 = null;
        target.tvVipmemberDescSelect1 = null;
        target.llVipmemberContainerSelect2 = null;
        target.tvVipmemberTitleSelect2 = null;
        target.tvVipmemberPriceSelect2 = null;
        target.tvVipmemberTimeSelect2 = null;
        target.tvVipmemberDescSelect2 = null;
        target.llVipmemberContainerSelect3 = null;
        target.tvVipmemberTitleSelect3 = null;
        target.tvVipmemberPriceSelect3 = null;
        target.tvVipmemberTimeSelect3 = null;
        target.tvVipmemberDescSelect3 = null;
        target.llVipmemberStep4 = null;
        target.llNoData = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.btnNoData = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.llTag4 = null;
        target.tvHuiyuan = null;
        target.tvMonikao = null;
        target.tvShou1 = null;
        target.tvShou2 = null;
        target.tvShou3 = null;
        target.tvShou4 = null;
        target.tvShou5 = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target, then the held reference is dropped.
        this.viewBtnVipMemberMiddle.setOnClickListener(null);
        this.viewBtnVipMemberMiddle = null;
        this.viewContainerSelect1.setOnClickListener(null);
        this.viewContainerSelect1 = null;
        this.viewContainerSelect2.setOnClickListener(null);
        this.viewContainerSelect2 = null;
        this.viewContainerSelect3.setOnClickListener(null);
        this.viewContainerSelect3 = null;
        this.viewBtnVipMemberSubmit.setOnClickListener(null);
        this.viewBtnVipMemberSubmit = null;
        // The back and close views are cleared like the rest, even though the activity never held
        // them.
        this.viewIconBack.setOnClickListener(null);
        this.viewIconBack = null;
        this.viewLlClose.setOnClickListener(null);
        this.viewLlClose = null;
    }
}
