/*
 * Lists four pre-exam paper items under a banner and a title that can be overridden by an intent
 * extra. Each resume recomputes access from permission levels 1 and 2. That access sets the label
 * on all four items and decides what a click does. With access, a click opens the exercise screen
 * with typeExam 13 and the item's number. Without it, the click goes to the VIP page when logged
 * in and to login otherwise.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.youth.banner.Banner;

import app.util.BannerHelper;
import app.util.ResourceUtils;

/**
 * 考前秘卷
 */
public class KaoqianMijuanActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvKaoqianMiquanItem1Study)
    TextView tvKaoqianMiquanItem1Study;
    @BindView(R.id.tvKaoqianMiquanItem2Study)
    TextView tvKaoqianMiquanItem2Study;
    @BindView(R.id.tvKaoqianMiquanItem3Study)
    TextView tvKaoqianMiquanItem3Study;
    @BindView(R.id.tvKaoqianMiquanItem4Study)
    TextView tvKaoqianMiquanItem4Study;
    @BindView(R.id.ivKaoqianMiquanTop)
    Banner ivKaoqianMiquanTop;

    /**
     * Written only in onResume and read in onViewClicked. Clicks therefore always use the value
     * from the latest resume.
     */
    private boolean hasAccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqian_miquan;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A null or empty "title" extra falls back to the default title string.
        tvTitle.setText(TextUtils.isEmpty(title) ? ResourceUtils.getString(R.string.exercise_homel_label_title) : title);
        // Loads this screen's banner content for the placement key given.
        BannerHelper.loadActivityBanner(this, ivKaoqianMiquanTop, "SECRET_TOP");
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so a purchase or login on another screen is reflected on
        // return.
        hasAccess = hasVipPermission(1) || hasVipPermission(2);
        // All four item labels switch together, because access is one flag for the whole screen.
        if (hasAccess) {
            tvKaoqianMiquanItem1Study.setText("去练习");
            tvKaoqianMiquanItem2Study.setText("去练习");
            tvKaoqianMiquanItem3Study.setText("去练习");
            tvKaoqianMiquanItem4Study.setText("去练习");
        } else {
            tvKaoqianMiquanItem1Study.setText("去解锁");
            tvKaoqianMiquanItem2Study.setText("去解锁");
            tvKaoqianMiquanItem3Study.setText("去解锁");
            tvKaoqianMiquanItem4Study.setText("去解锁");
        }
    }

    
    @OnClick({R.id.ivBack, R.id.llKaoqianMiquanItem1, R.id.llKaoqianMiquanItem2,
            R.id.llKaoqianMiquanItem3, R.id.llKaoqianMiquanItem4})
    public void onViewClicked(View view) {
        // The bundle is filled only on the access branches. The other branches start activities
        // without it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // The four item cases differ only in secretNum. For example, item 3 with access sends
            // typeExam 13 and secretNum 3.
            case R.id.llKaoqianMiquanItem1:
                if (hasAccess) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 1);
                    // Unlike the condensed bank screen, this screen is not finished, so back
                    // returns to the list.
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else if (isLoggedIn()) {
                    startActivity(VipMemberActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.llKaoqianMiquanItem2:
                if (hasAccess) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 2);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else if (isLoggedIn()) {
                    startActivity(VipMemberActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.llKaoqianMiquanItem3:
                if (hasAccess) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 3);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else if (isLoggedIn()) {
                    startActivity(VipMemberActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.llKaoqianMiquanItem4:
                if (hasAccess) {
                    bundle.putInt("typeExam", 13);
                    bundle.putInt("secretNum", 4);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else if (isLoggedIn()) {
                    startActivity(VipMemberActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
        }
    }

}
