/*
 * Connects a MineFragment to its inflated layout. The constructor looks up five views into the
 * fragment's fields and wires five clickable views to the fragment's single onViewClicked(View)
 * handler. unbind() reverses both steps. The binding keeps the fragment and each clickable view
 * only so that unbind() can detach them, and unbind() may succeed just once per binding.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * These views are kept only so unbind() can remove their click listeners later.
     */
    private View view7f090220;
    private View view7f090174;
    private View view7f0901f7;
    private View view7f0901ec;
    private View view7f090203;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type, so a layout change fails here at bind time rather than
        // as a later null.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userTag = Utils.findRequiredViewAsType(source, R.id.user_tag, "field 'userTag'", TextView.class);
        target.recycleMine = Utils.findRequiredViewAsType(source, R.id.recycle_mine, "field 'recycleMine'", RecyclerView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        View view;
        // All five clickable views share one handler and pass along the clicked view, so
        // onViewClicked has to tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view7f090220 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hytj, "method 'onViewClicked'");
        view7f090203 = view;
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
        MineFragment target = this.target;
        // Clearing target before anything else makes any repeat call fail at this check instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userImg = null;
        target.userName = null;
        target.userTag = null;
        target.recycleMine = null;
        target.tvVipDate = null;

        // The views can outlive the binding, so each listener is removed to drop the anonymous
        // listener's reference to the fragment.
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
    }
}
