/*
 * Shows the result of a mock exam from a score passed in the intent. initView rounds and clamps
 * that score for the number and the gauge, picks a pass mark from the stored subject level, and
 * sets up a banner whose callback opens the membership or login screen. onViewClicked starts the
 * exercise screen with an exam type; for a retry it passes the stored examType and a repeat flag.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MyVipMemberActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.view.SemiCircleScoreView;
import com.youth.banner.Banner;

import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

/**
 * 模拟考试结束界面
 */
public class EndMoniKaoshiActivity extends BaseActivity {

    @BindView(R.id.tv_end_monikaoshi_grades)
    TextView tvEndMonikaoshiGrades;
    @BindView(R.id.tv_end_monikaoshi_pass)
    TextView tvEndMonikaoshiPass;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_end_monikaoshi_semi_circle)
    SemiCircleScoreView viewEndMonikaoshiSemiCircle;
    /**
     * The exam type from the intent, 2 when absent; only the retry button reuses it.
     */
    private int examType;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_monikaoshi;
    }

    @Override
    protected void initView() {
        examType = getIntent().getIntExtra("typeExam", 2);
        double rawScoreDouble = getIntent().getDoubleExtra("score", 0);
        // Math.round returns a long that is cast back to int; 79.5 becomes 80.
        int rawScore = (int) Math.round(rawScoreDouble); // 第一步：round四舍五入
        int finalScore = Math.max(0, Math.min(100, rawScore)); // 第二步：限制在 0~100 范围内



        tvTitle.setText(ResourceUtils.getString(R.string.moni_result_title));
        // The text and the gauge both show the clamped score.
        tvEndMonikaoshiGrades.setText(String.valueOf(finalScore));
        viewEndMonikaoshiSemiCircle.setProgress(finalScore);


        String level = "";
        // The subject selection is parsed from the JSON under this KvStore key; when parsing
        // yields null, level stays "" and the 80 mark applies.
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        if (selectSubjectBean != null) {
            level = selectSubjectBean.getLevel();
        }


        if ("888".equals(level) || "889".equals(level)) {
            // The pass checks compare the unrounded score, so 79.6 shows as 80 but counts as
            // failed against the 80 mark.
            if (rawScoreDouble >= 60) {
                tvEndMonikaoshiPass.setText(ResourceUtils.getString(R.string.tgg));
            } else {
                tvEndMonikaoshiPass.setText(ResourceUtils.getString(R.string.wtg));
            }
        } else {
            if (rawScoreDouble >= 80) {
                tvEndMonikaoshiPass.setText(ResourceUtils.getString(R.string.tgg));
            } else {
                tvEndMonikaoshiPass.setText(ResourceUtils.getString(R.string.wtg));
            }
        }


        BannerHelper.loadActivityBannerWithCallback(
                this,
                (Banner) findViewById(R.id.exam_banner),
                "EXAM_RESULT",
                () -> {
                    // Membership is checked when the callback runs, with either permission level 1
                    // or 2; a logged-out user gets the login screen and this one stays open.
                    if (isLoggedIn()) {
                        if (hasVipPermission(1) || hasVipPermission(2)) {
                            startActivityAndFinish(MyVipMemberActivity.class);

                        } else {
                            startActivityAndFinish(VipMemberActivity.class);

                        }

                    } else {
                        startActivity(LoginHomeActivity.class);
                    }
                }
        );
    }

    @OnClick({R.id.iv_back, R.id.btn_monikaoshi_continue, R.id.btn_daa_continue, R.id.btn_cuoti_continue})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_monikaoshi_continue:
//                继续顺序做题
                bundle.putInt("typeExam", 55);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_daa_continue:
//                再次模拟
                bundle.putInt("typeExam", examType);
                bundle.putBoolean("isRepeat", true);
                startActivityWithBundleAndFinish(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_cuoti_continue:
//                继续做错题
                bundle.putInt("typeExam", 44);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
