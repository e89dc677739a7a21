/*
 * Builds the practice-result screen from the local question table. initView reads the session's
 * start and end times from the intent and the selected province and level from KvStore. It then
 * runs five queries through questionDao and fills the score gauge, elapsed time, wrong and
 * answered counts, overall progress bar and the cumulative and remaining counts. onResume caches
 * the membership state in isVip, which onViewClicked reads to route the upgrade link, while the
 * banner callback either opens another question screen or shows a toast.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MyVipMemberActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.view.PercentProgressView;
import com.melvirel.app.special.view.SemiCircleScoreView;
import com.youth.banner.Banner;

import app.util.BannerHelper;
import app.util.KvStore;
import app.util.ResourceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import toast.ToastUtils;

/**
 * 练习结束界面
 */
public class EndLianxiActivity extends BaseActivity {


    @BindView(R.id.view_end_lianxi_semi_circle)
    SemiCircleScoreView viewEndLianxiSemiCircle;
    @BindView(R.id.tv_endlianxi_result_percent)
    TextView tvEndlianxiResultPercent;
    @BindView(R.id.tv_end_lianxi_use_time)
    TextView tvEndLianxiUseTime;
    @BindView(R.id.tv_end_lianxi_my_cuoti)
    TextView tvEndLianxiMyCuoti;
    @BindView(R.id.tv_end_lianxi_current_datishu)
    TextView tvEndLianxiCurrentDatishu;
    @BindView(R.id.tv_end_lianxi_leijidati)
    TextView tvEndLianxiLeijidati;
    @BindView(R.id.tv_end_lianxi_weizhuoti)
    TextView tvEndLianxiWeizhuoti;
    /**
     * Receives the share of all questions for the province and level that have ever been finished,
     * from 0 to 100.
     */
    @BindView(R.id.progress_end_lianxi)
    PercentProgressView progressEndLianxi;
    /**
     * Clickable text that leads to a membership or login screen.
     */
    @BindView(R.id.tv_end_lianxi_tishenzhengquelv)
    TextView tvEndLianxiTishenzhengquelv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Session window in epoch milliseconds, taken from the intent; a missing extra falls back to
     * the moment initView runs, so that end of the window sits at screen creation.
     */
    private long examStartTime;
    private long examEndTime;
    /**
     * Both come from KvStore and are -1 when unset; every query filters on both, so with -1 only
     * rows stored with -1 match.
     */
    private int provinceId;
    private int level;
    /**
     * Refreshed in each onResume and read only by the upgrade-link branch of onViewClicked.
     */
    private boolean isVip = false;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /*设置分数*/
    private void showScore(int score) {
        // 确保 score 在 0~100 范围内
        score = Math.max(0, Math.min(100, score));
        // The text shows the clamped value, so the number always matches the gauge.
        tvEndlianxiResultPercent.setText(String.valueOf(score));

        // 直接设置目标进度
        viewEndLianxiSemiCircle.setProgress(score);
    }

    /*设置进度*/
    private void showProgress(int progress) {
        // No clamp here because the caller's ratio stays within 0 to 100: allFinished uses the
        // same filters as allQuestions plus one more, so it is never larger. For example, 30
        // finished of 120 gives 0.25 and a progress of 25; with no questions 0 is passed.
        progressEndLianxi.setProgress(progress);
    }

    /**
     * Set in initView and used only there.
     */
    private QuestionBeanDao questionDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_lianxi;
    }

    @Override
    protected void initView() {

        tvTitle.setText(ResourceUtils.getString(R.string.t299));
        examStartTime = getIntent().getLongExtra("startTime", System.currentTimeMillis());
        examEndTime = getIntent().getLongExtra("endTime", System.currentTimeMillis());
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);


        // The DAO comes from the shared session of the GreenDaoUtils singleton; each list() below
        // runs its query at once and returns every matching row.
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();

        // 筛选指定省份ID和级别的题目
        List<QuestionBean> allQuestions = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();

        // Counts questions finished at any time, with no time filter; this list drives the
        // progress bar and the cumulative and remaining counts.
        List<QuestionBean> allFinished = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))

                .where(QuestionBeanDao.Properties.IsFinish.eq(1))

                .build().list();

        //获取已做题
        List<QuestionBean> sessionFinished = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))

                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(examStartTime, examEndTime))
                .build().list();

        // Right and wrong answers for this session are matched by IsError (2 and 1) and by
        // FinishTime inside the window, without the IsFinish filter that sessionFinished uses, so
        // the score's numerator and denominator come from separate queries; between includes both
        // ends.
        List<QuestionBean> sessionRight = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsError.eq(2))
                .where(QuestionBeanDao.Properties.FinishTime.between(examStartTime, examEndTime))
                .build().list();


        List<QuestionBean> sessionWrong = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))

                .where(QuestionBeanDao.Properties.IsError.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(examStartTime, examEndTime))
                .build().list();


        // The score is sessionRight over the questions finished in this session, rounded half up to
        // two places, then multiplied by 100. For example, 3 of 4 gives 0.75 and a score of 75. With
        // no finished questions the division is skipped and 0 is shown.
        if (sessionFinished.size() > 0) {
            //存放分数
            showScore(new BigDecimal((float) sessionRight.size() / sessionFinished.size()).setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue());

        } else {
            //存放分数
            showScore(0);

        }
        //用时
        BigDecimal endTime = BigDecimal.valueOf(examEndTime);
        BigDecimal startTime = BigDecimal.valueOf(examStartTime);
        // Elapsed milliseconds; for example 125000 gives minute 2 and second 5, shown as "02:05".
        // Minutes are not capped, so 100 minutes or more shows three digits.
        long useTime = endTime.subtract(startTime).longValue();
        long minute = useTime / (60 * 1000);
        // Removes the whole minutes first, so for a non-negative duration second stays between 0
        // and 59.
        long second = (useTime - minute * 60 * 1000) / 1000;
        String minute2 = String.valueOf(minute);
        String second2 = String.valueOf(second);

        // Pads each part to two digits.
        if (minute < 10) {
            minute2 = "0" + minute2;
        }
        if (second < 10) {
            second2 = "0" + second2;
        }
        tvEndLianxiUseTime.setText(minute2 + ":" + second2);
//        我的错题
        tvEndLianxiMyCuoti.setText(String.valueOf(sessionWrong.size()));
//      练习题数
        tvEndLianxiCurrentDatishu.setText(String.valueOf(sessionFinished.size()));

        //进度条显示
        if (allQuestions.size() > 0) {
            //存放进度
            showProgress(new BigDecimal((float) allFinished.size() / allQuestions.size()).setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue());

        } else {
            //存放进度
            showProgress(0);
        }


        // The template's "##" placeholder is replaced, at every occurrence, with the cumulative
        // finished count.
        String t304 = ResourceUtils.getString(R.string.t304);
        tvEndLianxiLeijidati.setText(t304.replace("##", String.valueOf(allFinished.size())));

        // Questions not yet finished are all minus finished, which is never negative because
        // finished is a subset of all.
        long notDone = BigDecimal.valueOf(allQuestions.size()).subtract(BigDecimal.valueOf(allFinished.size())).longValue();
        String t310 = ResourceUtils.getString(R.string.t310);
        tvEndLianxiWeizhuoti.setText(t310.replace("##", String.valueOf(notDone)));

        // BannerHelper receives this screen, the banner view, the slot key and a callback; when
        // that callback runs is decided inside BannerHelper.
        BannerHelper.loadActivityBannerWithCallback(
                this,
                (Banner) findViewById(R.id.banner),
                "PRACTICE_RESULT_MID",
                () -> {
                    // If hasLocalQuestions reports questions, the question screen opens and this
                    // one finishes; otherwise the screen stays and a toast is shown.
                    if (hasLocalQuestions()) {
                        // 有题，正常启动答题
                        startActivityAndFinish(JingjianTikuActivity.class);
                    } else {
                        // 无题，Toast 提示
                        ToastUtils.show(ResourceUtils.getString(R.string.no_more_datishua));
                    }
                }
        );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新会员状态
        this.isVip = hasVipPermission(1)
                || hasVipPermission(2);

    }

    @OnClick({R.id.tv_end_lianxi_tishenzhengquelv, R.id.iv_back, R.id.btn_lianxi_continue})
    public void onViewClicked(View view) {
        // A fresh bundle is made for each click, but only the continue branch fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_end_lianxi_tishenzhengquelv:
                // A logged-out user gets the login screen through startActivity, which keeps this
                // screen to return to, while both membership routes finish it.
                if (isLoggedIn()) {
                    if (isVip) {
                        startActivityAndFinish(MyVipMemberActivity.class);
                    } else {
                        startActivityAndFinish(VipMemberActivity.class);
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }


                break;
            case R.id.btn_lianxi_continue:
//                继续做题
                bundle.putInt("typeExam", 44);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                break;
        }
    }
}
