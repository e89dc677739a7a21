/*
 * Entry screen for the condensed question bank. Its button label and click action depend on
 * whether the user holds permission level 1 or 2. onResume recomputes that access and picks a
 * background image from the stored subject selection. A click then opens the exercise screen with
 * typeExam 12 and finishes this screen, or sends the user to the VIP page or to login.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

/**
 * 精简题库
 */
public class JingjianTikuActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnJingjianTiku)
    TextView btnJingjianTiku;
    @BindView(R.id.ivJingjianTikuImg)
    ImageView ivJingjianTikuImg;

    private int examLevel;
    private boolean hasAccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingjian_tiku;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.study_frame_exercise_tip_simple));
        examLevel = KvStore.getInt("join_exam_level", -1);
        // Access means either permission level 1 or level 2.
        hasAccess = hasVipPermission(1) || hasVipPermission(2);
        ivJingjianTikuImg.setBackgroundResource(R.mipmap.jianjing_bg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so coming back from the VIP or login page updates both the
        // label and what the button does.
        hasAccess = hasVipPermission(1) || hasVipPermission(2);
        if (hasAccess) {
            btnJingjianTiku.setText("立即练习");
        } else {
            btnJingjianTiku.setText("立即解锁");
        }

        // The selected subject is read from the key-value store as JSON, using the stored key
        // spelling as written.
        SelectSubjectBean bean = GsonUtils.fromJson(
                KvStore.getString("select_subjcet_data", ""),
                SelectSubjectBean.class);
        String levelId = bean.getLevel();
        // Only the level ids "888" and "889" get the new background. Any other level, including
        // null, gets the default one.
        if ("888".equals(levelId) || "889".equals(levelId)) {
            ivJingjianTikuImg.setImageResource(R.mipmap.jianjing_bg_new);
        } else {
            ivJingjianTikuImg.setImageResource(R.mipmap.jianjing_bg);
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    
    @OnClick({R.id.ivBack, R.id.btnJingjianTiku})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnJingjianTiku:
                // Three-way routing: access opens practice, a logged-in user without access goes
                // to the VIP page, and anyone else goes to login.
                if (hasAccess) {
                    // typeExam 12 tells the exercise screen which set to load, and this screen is
                    // finished so back does not return here.
                    bundle.putInt("typeExam", 12);
                    startActivityWithBundleAndFinish(SequentialExercisesActivity.class, bundle);
                } else if (isLoggedIn()) {
                    startActivity(VipMemberActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
        }
    }

}
