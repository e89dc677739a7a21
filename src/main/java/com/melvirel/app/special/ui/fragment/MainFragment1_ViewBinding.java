/*
 * Binds MainFragment1's views and clicks in the ButterKnife style. The constructor looks up each
 * required view in source and stores it in the fragment's fields. It also attaches a
 * DebouncingOnClickListener to each clickable view that forwards to onViewClicked. Views that
 * carry a listener are kept in this object's own fields so unbind can detach them. unbind must be
 * called once; afterwards the fragment's view fields are null and none of these views reach
 * onViewClicked.
 */
package com.melvirel.app.special.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.tablayout.SlidingTabLayout;
import com.melvirel.app.special.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it first and treats a null value as a sign of a second
     * call.
     */
    private MainFragment1 target;
    /**
     * These references are kept only so unbind can remove the click listeners from these views.
     */
    private View tab1View;
    private View tab2View;
    private View tab3View;
    private View tab4View;
    private View subjectSelectView;
    private View consultView;
    private View personalSignUpView;
    private View personalSignUpView2;
    private View teacherSignUpView;
    private View institutionSignUpView;
    private View onlineConsultView;

    /**
     * Must run on the UI thread after the fragment's layout has been inflated into source; any
     * missing required view makes the lookup throw.
     */
    @UiThread
    public MainFragment1_ViewBinding(MainFragment1 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or not of the given class; the quoted
        // text names the field in that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMainBaomingLocation = Utils.findRequiredViewAsType(source, R.id.tv_main_baomingLocation, "field 'tvMainBaomingLocation'", TextView.class);
        target.bannerMainBaoming1 = Utils.findRequiredViewAsType(source, R.id.banner_main_baoming_1, "field 'bannerMainBaoming1'", Banner.class);
        target.bannerMainBaoming2 = Utils.findRequiredViewAsType(source, R.id.banner_main_baoming_2, "field 'bannerMainBaoming2'", Banner.class);
        target.llMainBaomingChangkao = Utils.findRequiredViewAsType(source, R.id.ll_main_baoming_changkao, "field 'llMainBaomingChangkao'", LinearLayout.class);

        // The tab views need both a field and a click handler. The found view is therefore cast
        // separately for the field and also kept here for unbind.
        View tab1 = Utils.findRequiredView(source, R.id.tv_main_baoming_changkao_1, "field 'tvMainBaomingChangkao1' and method 'onViewClicked'");
        target.tvMainBaomingChangkao1 = Utils.castView(tab1, R.id.tv_main_baoming_changkao_1, "field 'tvMainBaomingChangkao1'", TextView.class);
        this.tab1View = tab1;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a fast double tap does not run onViewClicked twice.
        tab1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tab2 = Utils.findRequiredView(source, R.id.tv_main_baoming_changkao_2, "field 'tvMainBaomingChangkao2' and method 'onViewClicked'");
        target.tvMainBaomingChangkao2 = Utils.castView(tab2, R.id.tv_main_baoming_changkao_2, "field 'tvMainBaomingChangkao2'", TextView.class);
        this.tab2View = tab2;
        tab2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tab3 = Utils.findRequiredView(source, R.id.tv_main_baoming_changkao_3, "field 'tvMainBaomingChangkao3' and method 'onViewClicked'");
        target.tvMainBaomingChangkao3 = Utils.castView(tab3, R.id.tv_main_baoming_changkao_3, "field 'tvMainBaomingChangkao3'", TextView.class);
        this.tab3View = tab3;
        tab3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tab4 = Utils.findRequiredView(source, R.id.tv_main_baoming_changkao_4, "field 'tvMainBaomingChangkao4' and method 'onViewClicked'");
        target.tvMainBaomingChangkao4 = Utils.castView(tab4, R.id.tv_main_baoming_changkao_4, "field 'tvMainBaomingChangkao4'", TextView.class);
        this.tab4View = tab4;
        tab4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These two views are plain fields with no click handling.
        target.tablayoutMainBaoming = Utils.findRequiredViewAsType(source, R.id.tablayout_main_baoming, "field 'tablayoutMainBaoming'", SlidingTabLayout.class);
        target.viewpagerMainBaoming = Utils.findRequiredViewAsType(source, R.id.viewpager_main_baoming, "field 'viewpagerMainBaoming'", SlideViewPager.class);

        // Views from here on are bound only for clicks; the fragment has no field for them.
        this.subjectSelectView = Utils.findRequiredView(source, R.id.ll_main_baoming_xuankemr, "method 'onViewClicked'");
        this.subjectSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.consultView = Utils.findRequiredView(source, R.id.tv_main_examination, "method 'onViewClicked'");
        this.consultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.personalSignUpView = Utils.findRequiredView(source, R.id.ll_baoming_gaodengjiuy, "method 'onViewClicked'");
        this.personalSignUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.personalSignUpView2 = Utils.findRequiredView(source, R.id.ll_baoming_chaoshengzhuanban, "method 'onViewClicked'");
        this.personalSignUpView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.teacherSignUpView = Utils.findRequiredView(source, R.id.ll_baoming_centerteacher, "method 'onViewClicked'");
        this.teacherSignUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.institutionSignUpView = Utils.findRequiredView(source, R.id.ll_baoming_qizhongkao, "method 'onViewClicked'");
        this.institutionSignUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.onlineConsultView = Utils.findRequiredView(source, R.id.iv_baoming_main_consult, "method 'onViewClicked'");
        this.onlineConsultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above.
        this.target = null;

        // Nulling the view fields stops the fragment from holding views after its layout is gone.
        target.refreshLayout = null;
        target.tvMainBaomingLocation = null;
        target.bannerMainBaoming1 = null;
        target.bannerMainBaoming2 = null;
        target.llMainBaomingChangkao = null;
        target.tvMainBaomingChangkao1 = null;
        target.tvMainBaomingChangkao2 = null;
        target.tvMainBaomingChangkao3 = null;
        target.tvMainBaomingChangkao4 = null;
        target.tablayoutMainBaoming = null;
        target.viewpagerMainBaoming = null;

        // Each listener captures target, so removing it stops these views from reaching the
        // fragment.
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;
        tab4View.setOnClickListener(null);
        tab4View = null;
        subjectSelectView.setOnClickListener(null);
        subjectSelectView = null;
        consultView.setOnClickListener(null);
        consultView = null;
        personalSignUpView.setOnClickListener(null);
        personalSignUpView = null;
        personalSignUpView2.setOnClickListener(null);
        personalSignUpView2 = null;
        teacherSignUpView.setOnClickListener(null);
        teacherSignUpView = null;
        institutionSignUpView.setOnClickListener(null);
        institutionSignUpView = null;
        onlineConsultView.setOnClickListener(null);
        onlineConsultView = null;
    }
}
