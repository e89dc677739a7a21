/*
 * Runs the practice home screen for one province and level read from KvStore. It shows counts of
 * unfinished, wrong and collected questions from the local greenDAO question table, the user's
 * avatar and name, and a mock-exam pass count and score fetched from the server. initView fixes
 * proviceId, level and the DAO, and onResume then refreshes the counts and the login state each
 * time the screen comes back, so the counts reflect work done in the screens it launches. Clicks
 * go through onViewClicked into startPractice, startYatiCourse or direct launches, gated by login,
 * local question data and VIP checks. resetProgress is reached only through the confirm dialog; it
 * rewrites stored progress and then refreshes the counters.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.grades.ScoreAndNumBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import app.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class StartSequentialExercisesActivity extends BaseActivity {


    @BindView(R.id.iv_start_sequential_exercise_header)
    CircleImageView ivStartSequentialExerciseHeader;
    @BindView(R.id.tv_start_sequential_exercises_name)
    TextView tvStartSequentialExercisesName;
    @BindView(R.id.tv_start_sequential_exercises_name_tip)
    TextView tvStartSequentialExercisesNameTip;
    @BindView(R.id.tv_start_sequential_exercises_refresh_rate)
    TextView tvStartSequentialExercisesRefreshRate;
    @BindView(R.id.ll_start_sequential_exercises_average)
    LinearLayout llStartSequentialExercisesAverage;
    @BindView(R.id.tv_start_sequential_exercises_weizuoti)
    TextView tvStartSequentialExercisesWeizuoti;
    @BindView(R.id.tv_start_sequential_exercises_cuoti)
    TextView tvStartSequentialExercisesCuoti;
    @BindView(R.id.tv_start_sequential_exercises_collect)
    TextView tvStartSequentialExercisesCollect;

    @BindView(R.id.btn_start_sequential_exercieseStart)
    TextView btnStartSequentialExercieseStart;
    @BindView(R.id.tv_start_sequential_exercises_jingjian200)
    TextView tvStartSequentialExercisesJingjian200;
    @BindView(R.id.tv_start_sequential_exercises_zhuantilianxi)
    TextView tvStartSequentialExercisesZhuantilianxi;

    @BindView(R.id.iv_start_sequential_exercise_go)
    Banner ivStartSequentialExerciseGo;
    @BindView(R.id.iv_start_sequential_desc2)
    ImageView ivStartSequentialDesc2;
    /**
     * Province and level that filter every question and exam-config query; both are -1 when
     * KvStore holds no stored choice, so queries then match only rows stored with -1.
     */
    private int proviceId;
    private int level;
    /**
     * Shared by buildQuestionQuery and resetProgress; assigned once in initView.
     */
    private QuestionBeanDao questionBeanDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_sequential_exercises;
    }


    @Override
    protected void initView() {

        // Both values are read once here, so a province or level changed elsewhere shows up only
        // when this screen is recreated, not on resume.
        proviceId = KvStore.getInt("join_exam_provice",-1);
        level = KvStore.getInt("join_exam_level",-1);
        // refreshQuestionCounts in onResume dereferences this DAO, so it must be assigned here
        // before any query runs.
        questionBeanDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();

        // For levels 888 and 889 only the first label is replaced; the topic-practice label keeps
        // whatever text the layout gives it.
        if (level == 888 || level == 889) {
            tvStartSequentialExercisesJingjian200.setText("精简1000题");
        } else {
            if (isSpecialLevel()) {
                tvStartSequentialExercisesJingjian200.setText("时间紧迫-只练小题库");
                tvStartSequentialExercisesZhuantilianxi.setText("考前押题");
            } else {
                tvStartSequentialExercisesJingjian200.setText("精简500题");
                tvStartSequentialExercisesZhuantilianxi.setText("专题练习");
            }
        }

        // ── 中部横幅，点击开始练习 ──
        BannerHelper.loadActivityBannerWithCallback(this, ivStartSequentialExerciseGo, "PRACTICE_MID", this::startPractice);
        // ── 顶部横幅 ──
        BannerHelper.loadSingleImageBanner(this, ivStartSequentialDesc2, "PRACTICE_TOP");
    }

    /** 使用押题课程的级别（231,232,241,252） */
    private boolean isSpecialLevel() {
        // Levels 231, 232, 241 and 252 send both the topic button and startPractice to
        // startYatiCourse instead of the normal practice flow.
        return level == 231 || level == 232 || level == 241 || level == 252;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded before the login state so the local counters update even when the
        // network score request is slow or fails.
        refreshQuestionCounts();
        onLoginSuccess();
    }

    /** 根据登录状态刷新头像、用户名、统计数据 */
    @Override
    public void onLoginSuccess() {
        // Defaults to an empty string when nothing is stored; a missing or unparsable value leaves
        // user null and falls into the logged-out branch.
        String userInfoJson = KvStore.getString("user_info", "");
        OneKeyLoginBean.UserBean user = GsonUtils.fromJson(userInfoJson, OneKeyLoginBean.UserBean.class);
        // Both a logged-in flag and a parsed user are required; either one missing restores the
        // default avatar, login prompt and hidden stats row.
        if (!isLoggedIn() || user == null) {
            // 未登录：恢复默认状态
            Glide.with(this)
                    .load(R.mipmap.icon_gray_me_header_default)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_gray_me_header_default)
                    .error(R.mipmap.icon_gray_me_header_default)
                    .into(ivStartSequentialExerciseHeader);
            tvStartSequentialExercisesName.setText("去登录！");
            tvStartSequentialExercisesNameTip.setText("登录后开启更多功能");
            // Hiding the stats row keeps the previous user's pass count and score from staying
            // visible after logout.
            llStartSequentialExercisesAverage.setVisibility(View.GONE);
            return;
        }
        Glide.with(this)
                .load(user.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.icon_gray_me_header_default)
                .error(R.mipmap.icon_gray_me_header_default)
                .into(ivStartSequentialExerciseHeader);
        tvStartSequentialExercisesName.setText(user.getName());
        // Zeros are shown at once and then overwritten by loadScoreAndNum when the response
        // arrives, so the row never shows stale numbers from another account.
        setPassCountText("0");
        tvStartSequentialExercisesRefreshRate.setText("0");
        llStartSequentialExercisesAverage.setVisibility(View.VISIBLE);

        loadScoreAndNum();
    }

    @Override
    public void onExitLogin() {
        // Logout reuses onLoginSuccess, whose logged-out branch resets the header, text and stats
        // row.
        onLoginSuccess();
    }

    @OnClick({R.id.iv_start_sequential_exercise_header, R.id.btn_start_sequential_exercieseStart, R.id.tv_start_sequential_exercises_zhuantilianxi, R.id.ll_back, R.id.btn_reset, R.id.btn_login, R.id.btn_study_way, R.id.btn_mock_exam, R.id.btn_sequential, R.id.btn_collect, R.id.btn_all_questions, R.id.btn_wrong_collect, R.id.btn_wrong})
    public void onViewClicked(View view) {
        // A fresh Bundle per click; only the branches that launch with extras fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_start_sequential_exercises_zhuantilianxi:
                // Topic practice needs questions stored locally for this province and level;
                // without them only a toast is shown.
                if (hasLocalQuestions()) {
                    if (isSpecialLevel()) {
                        startYatiCourse();
                    } else {
                        startActivity(ZhuanxianglianxiActivity.class);
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
                }
                break;
            case R.id.btn_study_way:
                if (isSpecialLevel()) {
                    bundle.putInt("way", 1);
                    startActivityWithBundle(StudyWayActivity.class, bundle);
                } else {
                    startPractice();
                }
                break;
            case R.id.iv_start_sequential_exercise_header:
                // 未登录时进入登录页
                if (!isLoggedIn()) {
                    startActivity(LoginHomeActivity.class);
                }
                break;

            case R.id.btn_start_sequential_exercieseStart:
                // typeExam 1 opens sequential practice, and onBackPressed then closes this screen
                // so returning from practice skips it.
                bundle.putInt("typeExam", 1);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                onBackPressed();
                break;
            case R.id.btn_mock_exam:
                startActivity(KaoqianMijuanActivity.class);
                break;
            case R.id.btn_sequential:
                // The sequential and all-questions buttons launch the same screen with identical
                // extras: typeExam 15 and isFinish 0.
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_all_questions:
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                break;
            case R.id.btn_collect:
                if (!isLoggedIn()) { startActivity(LoginHomeActivity.class); break; }
                // hideFenbu is true whenever the stored flag is 0 or below, including the default
                // 0 when the key was never written.
                int showLilunVideo = KvStore.getInt("is_show_lilun_video", 0);
                // isError 2 opens the error-and-collect screen in its collection mode; the two
                // wrong-question buttons pass 1.
                bundle.putInt("isError", 2);
                bundle.putBoolean("hideFenbu", showLilunVideo <= 0);
                startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                break;
            case R.id.btn_wrong:
                if (!isLoggedIn()) { startActivity(LoginHomeActivity.class); break; }
                if (hasLocalQuestions()) {
                    int showLilunVideo2 = KvStore.getInt("is_show_lilun_video", 0);
                    // Unlike the collection button, this one also requires local questions before
                    // opening the error view.
                    bundle.putInt("isError", 1);
                    bundle.putBoolean("hideFenbu", showLilunVideo2 <= 0);
                    startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.btn_wrong_collect:
                if (!isLoggedIn()) { startActivity(LoginHomeActivity.class); break; }
                if (hasLocalQuestions()) {
                    int showLilunVideo3 = KvStore.getInt("is_show_lilun_video", 0);
                    bundle.putInt("isError", 1);
                    bundle.putBoolean("hideFenbu", showLilunVideo3 <= 0);
                    startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
                } else {
                    ToastUtils.show("暂无数据");
                }
                break;
            case R.id.btn_reset:
                showResetDialog();
                break;
            case R.id.btn_login:
                // Only a logged-out user is sent to the login page; when logged in this button
                // does nothing.
                if (!isLoggedIn()) { startActivity(LoginHomeActivity.class); break; }
                break;
        }
    }

    /** 加载模拟考试及格次数与分数 */
    private void loadScoreAndNum() {
        // The server filters scores by the same level and province keys that the local question
        // queries use.
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("proviceId", proviceId);
        NetWorkManager.getInstance().getOneApiService()
                .requestScoreAndNum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ScoreAndNumBean>>() {
                    @Override
                    public void onNext(BaseBean<ScoreAndNumBean> scoreAndNumBeanBaseBean) {
                        super.onNext(scoreAndNumBeanBaseBean);
                        // The response arrives on the main thread after an async call, so it is
                        // dropped if the user logged out or the screen is closing in the meantime.
                        if (!isLoggedIn() || isFinishing()) return;
                        ScoreAndNumBean bean = scoreAndNumBeanBaseBean == null ? null : scoreAndNumBeanBaseBean.getData();
                        // A null wrapper or null data shows "0" for both the pass count and the
                        // score instead of leaving the placeholders unexplained.
                        String goodCount = bean == null ? "0" : bean.getGoodCountText();
                        String scoreText = bean == null ? "0" : bean.getScoreText();
                        setPassCountText(goodCount);
                        tvStartSequentialExercisesRefreshRate.setText(scoreText);
                    }
                });
    }

    /** 重置学习进度：清空练习记录但保留题目内容 */
    private void resetProgress() {
        // 清空考试配置的顺序记录
        ExamConfigBeanDao configDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        // With no config row for this province and level, unique returns null and the sequence
        // reset is skipped.
        ExamConfigBean config = configDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(proviceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(level))
                .build().unique();
        if (config != null) {
            config.setSequence(0);
            configDao.update(config);
        }
        // 清空所有题目的完成状态、完成时间和作答记录
        List<QuestionBean> all = buildQuestionQuery().build().list();
        // Only the progress fields are cleared; question content, error flags and collect flags
        // are left as they are.
        if (all != null && !all.isEmpty()) {
            for (QuestionBean q : all) {
                q.setIsFinish(0);
                q.setFinishTime(0L);
                q.setMyAnswer("");
            }
            // updateInTx writes every changed question in a single transaction, so a partial reset
            // is not left behind if the write fails midway.
            questionBeanDao.updateInTx(all);
        }
        // After the reset every question has isFinish 0, so the done list is empty and the start
        // button shows start_practice again.
        refreshQuestionCounts();
        ToastUtils.showRes(R.string.reset_record_success);
    }

    /** 设置"模拟考试及格次数X次" */
    private void setPassCountText(String count) {
        // Guards against a call after the view fields have been cleared by unbind, for example
        // from a late network response.
        if (tvStartSequentialExercisesNameTip == null) return;
        String full = "模拟考试及格次数" + count + "次";
        android.text.SpannableString spannable = new android.text.SpannableString(full);
        // "模拟考试及格次数" = 8 个字符，数字从索引 8 开始
        int numStart = 8;
        int numEnd = numStart + count.length();
        // The size is converted to pixels because AbsoluteSizeSpan with a single argument treats
        // its value as pixels.
        int size = getResources().getDimensionPixelSize(R.dimen._20sp);
        spannable.setSpan(new android.text.style.AbsoluteSizeSpan(size), numStart, numEnd,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(ResourceUtils.getColor(R.color.colorED3030)), numStart, numEnd,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStartSequentialExercisesNameTip.setText(spannable);
    }

    private void showResetDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.reset_record_title),
                getString(R.string.reset_record_message),
                getString(R.string.common_dialog_cancel),
                getString(R.string.common_dialog_confirm));
        dialog.show();
        // Confirm runs resetProgress; cancel only closes the dialog and changes nothing.
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override public void onConfirm() {
                resetProgress();
            }
            @Override public void onCancel() {}
        });
    }

    // ── 刷新未做题/错题/收藏数量 ──

    private void refreshQuestionCounts() {
        // notEq(1) counts every question whose isFinish is anything other than 1 as not done,
        // matching the value 0 that resetProgress writes.
        List<QuestionBean> uncompleted = buildQuestionQuery()
                .where(QuestionBeanDao.Properties.IsFinish.notEq(1))
                .build().list();
        List<QuestionBean> errors = buildQuestionQuery()
                .where(QuestionBeanDao.Properties.IsError.eq(1))
                .build().list();
        List<QuestionBean> collects = buildQuestionQuery()
                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                .build().list();

        // Each count is the size of a fully loaded list, so every query reads all matching rows
        // into memory.
        tvStartSequentialExercisesWeizuoti.setText(String.valueOf(uncompleted.size()));
        tvStartSequentialExercisesCuoti.setText(String.valueOf(errors.size()));
        tvStartSequentialExercisesCollect.setText(String.valueOf(collects.size()));

        // 根据已做题数量更新"开始刷题"按钮文字
        List<QuestionBean> done = buildQuestionQuery()
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();
        // Example: with 500 questions and 120 finished, the first counter shows 380 and the button
        // reads continue_practice; with 0 finished it reads start_practice.
        if (done.size() > 0) {
            btnStartSequentialExercieseStart.setText(ResourceUtils.getString(R.string.continue_practice));
        } else {
            btnStartSequentialExercieseStart.setText(ResourceUtils.getString(R.string.start_practice));
        }
    }

    private QueryBuilder<QuestionBean> buildQuestionQuery() {
        // Each caller gets a new builder already scoped to this province and level, to which it
        // adds its own conditions.
        return questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));
    }

    private void startPractice() {
        // Without local questions nothing is launched, whatever the level or VIP state.
        if (!hasLocalQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
            return;
        }
        if (isSpecialLevel()) {
            startYatiCourse();
        } else {
            Bundle bundle = new Bundle();
            // Either VIP permission 1 or 2 unlocks practice; typeExam 12 is passed, and this
            // screen finishes as practice starts.
            if (hasVipPermission(1) || hasVipPermission(2)) {
                bundle.putInt("typeExam", 12);
                startActivityWithBundleAndFinish(SequentialExercisesActivity.class, bundle);
            } else if (isLoggedIn()) {
                startActivity(VipMemberActivity.class);
            } else {
                startActivity(LoginHomeActivity.class);
            }
        }
    }

    private void startYatiCourse() {
        // Login is checked before VIP here, so a logged-out user never reaches the VIP page from
        // this path.
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        if (hasVipPermission(1) || hasVipPermission(2)) {
            bundle.putInt("type", 1);
            startActivityWithBundle(YatiCourseActivity.class, bundle);
        } else {
            // way 2 is passed to the VIP page on this path, while the study-way button passes way
            // 1 to StudyWayActivity.
            bundle.putInt("way", 2);
            startActivityWithBundle(VipMemberActivity.class, bundle);
        }
    }
}
