/*
 * Drives a mock-exam start page. It reads the stored province and exam level, shows the user's
 * avatar, name and score summary when logged in, and routes taps to the login, membership,
 * error-book, grades or exam screens. initView loads the level-dependent buttons and banners.
 * onResume and onRefresh re-count wrong questions in the local greenDAO table and, only when
 * logged in, ask the server for exam counts. Network results come back on the main thread through
 * RxJava and are written into the bound views by setHighlightText or setNameTipCount, which
 * enlarge and bold the number in each label. Several entry points check login and a non-empty
 * local question table before navigating.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.ExamRule;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.grades.MyGradesBean;
import com.melvirel.app.special.bean.grades.ScoreAndNumBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public class StartMoniKaoshiActivity extends BaseActivity {

    /**
     * Used when startPracticeExam gets type 1. Integer division means an odd count such as 25
     * becomes 12.
     */
    private static final int LILUN_PRACTICE_DIVISOR = 2;
    /**
     * These values are passed to hasVipPermission. Value 2 also picks the full-count branch of
     * startPracticeExam, and value 1 is reused as the IsError match in loadWrongCount.
     */
    private static final int REQUEST_TYPE_PRACTICE = 2;
    private static final int REQUEST_TYPE_STUDY = 1;
    /**
     * isSpecialLevel is true only for these four levels. For them the pre-exam paper button is
     * shown and the banner leads to the course screen instead of the condensed question bank.
     */
    private static final int SPECIAL_EXAM_LEVEL_231 = 231;
    private static final int SPECIAL_EXAM_LEVEL_232 = 232;
    private static final int SPECIAL_EXAM_LEVEL_241 = 241;
    private static final int SPECIAL_EXAM_LEVEL_252 = 252;
    /**
     * Each suffix is appended after the highlighted number in setHighlightText and keeps the
     * view's normal style.
     */
    private static final String TEXT_SUFFIX_AVERAGE = "分";
    private static final String TEXT_SUFFIX_CARD = "道";
    private static final String TEXT_SUFFIX_COUNT = "次";
    /**
     * Bundle key for NewErrorAndCollectActivity. Its boolean is true when the stored video switch
     * is 0 or below.
     */
    private static final String JUMP_FLAG_SHOW_FENBU = "hideFenbu";


    @BindView(R.id.iv_start_monikaoshi_header)
    CircleImageView ivStartMonikaoshiHeader;
    /**
     * The binding class looks up these text views with findOptionalViewAsType, so they may be
     * null. That is why the code that writes to them checks first.
     */
    @BindView(R.id.tv_start_monikaoshi_name)
    TextView tvStartMonikaoshiName;
    @BindView(R.id.tv_start_monikaoshi_name_tip)
    TextView tvStartMonikaoshiNameTip;
    @BindView(R.id.tv_start_monikaoshi_refresh_rate)
    TextView tvStartMonikaoshiRefreshRate;
    @BindView(R.id.ll_start_monikaoshi_average)
    LinearLayout llStartMonikaoshiAverage;
    @BindView(R.id.tv_start_monikaoshi_kaoshicishu)
    TextView tvStartMonikaoshiKaoshicishu;
    @BindView(R.id.tv_start_monikaoshi_hegecishu)
    TextView tvStartMonikaoshiHegecishu;
    @BindView(R.id.tv_start_monikaoshi_pinjunfen)
    TextView tvStartMonikaoshiPinjunfen;
    @BindView(R.id.tv_start_monikaoshi_cuoti_num)
    TextView tvStartMonikaoshiCuotiNum;
    @BindView(R.id.btn_start_monikaoshi_start)
    LinearLayout btnStartMonikaoshiStart;
    @BindView(R.id.btn_start_monikaoshi_kaoqianmijuan)
    LinearLayout btnStartMonikaoshiKaoqianmijuan;
    /**
     * Taps on this banner's items call startExam.
     */
    @BindView(R.id.iv_start_monikaoshi_go)
    Banner ivStartMonikaoshiGo;
    @BindView(R.id.iv_start_monikaoshi_desc2)
    ImageView ivStartMonikaoshiDesc2;
    @BindView(R.id.btn_start_monikaoshi_real)
    LinearLayout btnStartMonikaoshiReal;
    @BindView(R.id.tv_start_monikaoshi_jingjian_title)
    TextView tvStartMonikaoshiJingjianTitle;


    /**
     * Read from KvStore in initView and -1 when nothing is stored. Level -1 matches no special
     * level.
     */
    private int provinceId;
    private int examLevel;
    private QuestionBeanDao questionDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_monikaoshi;
    }

    @Override
    protected void initView() {
        provinceId = KvStore.getInt("join_exam_provice", -1);
        examLevel = KvStore.getInt("join_exam_level", -1);
        // loadWrongCount returns early while this is null, so it must be set before the counts can
        // show.
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        // Runs after examLevel is read, because the visible buttons and the title depend on it.
        updateButtons();
        BannerHelper.loadActivityBannerWithCallback(this, ivStartMonikaoshiGo, "EXAM_MID", this::startExam);
        BannerHelper.loadSingleImageBanner(this, ivStartMonikaoshiDesc2, "EXAM_TOP");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders the login state on every resume, so returning from the login screen updates
        // the header and name.
        onLoginSuccess();
        loadWrongCount();
        // When logged out, no request is made and the three counters show zero with their
        // suffixes, for example "0次".
        if (isLoggedIn()) {
            loadExamCount();
        } else {
            setHighlightText(tvStartMonikaoshiKaoshicishu, "0", TEXT_SUFFIX_COUNT);
            setHighlightText(tvStartMonikaoshiHegecishu, "0", TEXT_SUFFIX_COUNT);
            setHighlightText(tvStartMonikaoshiPinjunfen, "0", TEXT_SUFFIX_AVERAGE);
        }
    }


    @OnClick({R.id.back_i, R.id.btn_start_monikaoshi_start, R.id.btn_start_monikaoshi_kaoqianmijuan, R.id.btn_start_monikaoshi_real, R.id.iv_start_monikaoshi_header, R.id.ll_login, R.id.ll_lianxicishu, R.id.ll_generaltime, R.id.ll_moni, R.id.ll_errorandcollect})
    public void onViewClicked(View view) {
        // One bundle is shared by the branches that need extras; the other branches ignore it.
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.back_i) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_start_monikaoshi_header || view.getId() == R.id.ll_login) {
            // When already logged in, a tap on the header or login row does nothing.
            if (!isLoggedIn()) {
                startActivity(LoginHomeActivity.class);

            }
        } else if (view.getId() == R.id.ll_errorandcollect) {
            // 错题本
            openErrorBook();

        } else if (view.getId() == R.id.btn_start_monikaoshi_start) {
            // 模拟考试需登录并开通会员
            if (!isLoggedIn()) {
                startActivity(LoginHomeActivity.class);
                return;
            }
            // Access needs either permission type. With neither, the membership screen opens with
            // way 1; otherwise the full-length exam starts through startPracticeExam(2).
            if (!hasVipPermission(REQUEST_TYPE_STUDY) && !hasVipPermission(REQUEST_TYPE_PRACTICE)) {
                bundle.putInt("way", 1);
                startActivityWithBundle(VipMemberActivity.class, bundle);
            } else {
                startPracticeExam(REQUEST_TYPE_PRACTICE);
            }
        } else if (view.getId() == R.id.ll_lianxicishu || view.getId() == R.id.ll_generaltime || view.getId() == R.id.ll_moni) {
            // All three statistics rows lead to the same grades screen.
            openGrades();
        } else if (view.getId() == R.id.btn_start_monikaoshi_kaoqianmijuan) {
            // 考前密卷
            bundle.putInt("way", 1);
            // Opens with no login or local-question check.
            startActivityWithBundle(StudyWayActivity.class, bundle);
        } else if (view.getId() == R.id.btn_start_monikaoshi_real) {
            startActivity(JingjianTikuActivity.class);
        }
    }


    @Override
    public void onLoginSuccess() {
        String userInfo = KvStore.getString("user_info", "");
        // User info is stored as JSON. A null parse result is handled like a logged-out user, even
        // when isLoggedIn is true.
        OneKeyLoginBean.UserBean userBean = GsonUtils.fromJson(userInfo, OneKeyLoginBean.UserBean.class);

        if (isLoggedIn() && userBean != null) {
            Glide.with(this)
                    .load(userBean.getUserImg())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_gray_me_header_default)
                    .error(R.mipmap.icon_gray_me_header_default)
                    .into(ivStartMonikaoshiHeader);

            if (tvStartMonikaoshiName != null) {
                tvStartMonikaoshiName.setText(userBean.getName());
            }
            // The tip and rate start at zero and are replaced once loadScoreSummary's response
            // arrives.
            setNameTipCount("0");
            if (tvStartMonikaoshiRefreshRate != null) {
                tvStartMonikaoshiRefreshRate.setText("0");
            }
            llStartMonikaoshiAverage.setVisibility(View.VISIBLE);
            // Runs on every resume while logged in, because onResume calls this method.
            loadScoreSummary();
        } else {
            Glide.with(this)
                    .load(R.mipmap.icon_gray_me_header_default)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_gray_me_header_default)
                    .error(R.mipmap.icon_gray_me_header_default)
                    .into(ivStartMonikaoshiHeader);
            if (tvStartMonikaoshiName != null) {
                tvStartMonikaoshiName.setText("去登录！");
            }
            if (tvStartMonikaoshiNameTip != null) {
                tvStartMonikaoshiNameTip.setText("登录后开启更多功能");
            }

            // The average row is visible only in the logged-in branch.
            llStartMonikaoshiAverage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExitLogin() {
        // Logout re-renders through the same method, which picks its branch from the current
        // isLoggedIn and parsed user.
        onLoginSuccess();
    }


    private void openErrorBook() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (!hasLocalQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
            return;
        }

        // Defaults to 0. Any value of 0 or below sets the flag to true; for example, 1 sets it to
        // false.
        int videoSwitch = KvStore.getInt("is_show_lilun_video", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("isError", 1);
        bundle.putBoolean(JUMP_FLAG_SHOW_FENBU, videoSwitch <= 0);
        startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
    }

    private void openGrades() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (!hasLocalQuestions()){
            ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
            return;
        }
        startActivity(GradesActivity.class);
    }

    /**
     * 按考试等级进入押题课程或精简题库
     */
    private void startExam() {
        // Unlike openErrorBook and openGrades, this checks for questions before checking login.
        if (!hasLocalQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
            return;
        }
        if (isSpecialLevel()) {
            if (!isLoggedIn()) {
                startActivity(LoginHomeActivity.class);
            } else {
                Bundle bundle = new Bundle();
                // Same permission rule as the start button, but way is 2 here instead of 1.
                if (!hasVipPermission(REQUEST_TYPE_STUDY) && !hasVipPermission(REQUEST_TYPE_PRACTICE)) {
                    bundle.putInt("way", REQUEST_TYPE_PRACTICE);
                    startActivityWithBundle(VipMemberActivity.class, bundle);
                } else {
                    bundle.putInt("type", 1);
                    startActivityWithBundle(YatiCourseActivity.class, bundle);
                }
            }
        } else {
            // Non-special levels open the condensed bank with no login check.
            startActivity(JingjianTikuActivity.class);
        }
    }

    private boolean isSpecialLevel() {
        return examLevel == SPECIAL_EXAM_LEVEL_231 || examLevel == SPECIAL_EXAM_LEVEL_232 || examLevel == SPECIAL_EXAM_LEVEL_241 || examLevel == SPECIAL_EXAM_LEVEL_252;
    }



    /**
     * Only examCount from the response is used. The login check inside onNext covers a logout that
     * happens while the request is in flight.
     */
    private void loadExamCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", examLevel);
        params.put("proviceId", provinceId);
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestQuestionBankGetMyScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MyGradesBean>>() {
                    @Override
                    public void onNext(BaseBean<MyGradesBean> comprehensiveTestsBaseBean) {
                        super.onNext(comprehensiveTestsBaseBean);
                        dismissLoading();
                        MyGradesBean myGradesBean = comprehensiveTestsBaseBean.getData();
                        // A null payload leaves the counter with its earlier text.
                        if (myGradesBean == null) {
                            return;
                        }
                        if (isLoggedIn()) {
                            setHighlightText(tvStartMonikaoshiKaoshicishu, String.valueOf(myGradesBean.getExamCount()), TEXT_SUFFIX_COUNT);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fills the pass count and the average score. Each falls back to "0" when the response or its
     * data is null.
     */
    private void loadScoreSummary() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", examLevel);
        params.put("proviceId", provinceId);
        NetWorkManager.getInstance().getOneApiService().requestScoreAndNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ScoreAndNumBean>>() {
                    @Override
                    public void onNext(BaseBean<ScoreAndNumBean> scoreAndNumBean) {
                        super.onNext(scoreAndNumBean);
                        // Drops the result if the user has logged out or the page is finishing
                        // before the response arrives.
                        if (!isLoggedIn() || isFinishing()) {
                            return;
                        }
                        ScoreAndNumBean bean = scoreAndNumBean == null ? null : scoreAndNumBean.getData();
                        String goodCount = bean == null ? "0" : bean.getGoodCountText();
                        String averageScore = bean == null ? "0" : bean.getScoreText();
                        setNameTipCount(goodCount);
                        if (tvStartMonikaoshiRefreshRate != null) {
                            tvStartMonikaoshiRefreshRate.setText(averageScore);
                        }
                        setHighlightText(tvStartMonikaoshiHegecishu, goodCount, TEXT_SUFFIX_COUNT);
                        setHighlightText(tvStartMonikaoshiPinjunfen, averageScore, TEXT_SUFFIX_AVERAGE);
                    }
                });
    }

    /**
     * Only the value part gets 20sp, color333333 and bold. For "12" plus "次", the spans cover
     * characters 0 to 2 and the suffix is left unstyled.
     */
    private void setHighlightText(TextView targetView, String value, String suffix) {
        if (targetView == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(value + suffix);
        int valueLength = value.length();
        int highlightTextSize = getResources().getDimensionPixelSize(R.dimen._20sp);
        spannableString.setSpan(new AbsoluteSizeSpan(highlightTextSize), 0, valueLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color333333)), 0, valueLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, valueLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setText(spannableString);
    }

    /**
     * For countText "3" the text is "模拟考试及格次数3次". The prefix is 8 characters long, so the red bold
     * span covers index 8 up to 9.
     */
    private void setNameTipCount(String countText) {
        if (tvStartMonikaoshiNameTip == null) {
            return;
        }
        String fullText = "模拟考试及格次数" + countText + "次";
        SpannableString spannableString = new SpannableString(fullText);
        int highlightStart = "模拟考试及格次数".length();
        int highlightEnd = highlightStart + countText.length();
        int highlightTextSize = getResources().getDimensionPixelSize(R.dimen._20sp);
        spannableString.setSpan(new AbsoluteSizeSpan(highlightTextSize), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorED3030)), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStartMonikaoshiNameTip.setText(spannableString);
    }

    private void updateButtons() {
        // Levels 888 and 889 set the title to 1000 questions; any other non-special level shows
        // 500.
        boolean largeExam = examLevel == 888 || examLevel == 889;
        // Special levels show the pre-exam paper button and hide the condensed-bank button; the
        // title is left unchanged.
        if (isSpecialLevel()) {
            btnStartMonikaoshiKaoqianmijuan.setVisibility(View.VISIBLE);
            btnStartMonikaoshiReal.setVisibility(View.GONE);
        } else {
            btnStartMonikaoshiKaoqianmijuan.setVisibility(View.GONE);
            btnStartMonikaoshiReal.setVisibility(View.VISIBLE);
            tvStartMonikaoshiJingjianTitle.setText(largeExam ? "精简1000题" : "精简500题");
        }
    }

    private void loadWrongCount() {
        if (tvStartMonikaoshiCuotiNum == null || questionDao == null) {
            return;
        }
        // Matches rows on province, level and IsError equal to 1. The whole list is loaded only to
        // take its size; for example, 7 rows display "7道".
        List<?> mDate = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(examLevel))
                .where(QuestionBeanDao.Properties.IsError.eq(REQUEST_TYPE_STUDY)).build().list();
        setHighlightText(tvStartMonikaoshiCuotiNum, String.valueOf(mDate.size()), TEXT_SUFFIX_CARD);
    }


    /**
     * Fetches the per-type question counts for the province stored under select_city_data, not the
     * provinceId field. It then opens SequentialExercisesActivity: type 1 halves each count and
     * sets typeExam 2, while other types keep the full counts with typeExam 3. For example, 50
     * single-choice questions become 25 with type 1.
     */
    public void startPracticeExam(int type) {
        Map<String, Object> mKaoShiCount = new HashMap();
        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        mKaoShiCount.put("proviceId", cityBean.getProvinceId());
        mKaoShiCount.put("level", examLevel);
        NetWorkManager.getInstance().getOneApiService().getIsHaveDuoxuan(mKaoShiCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ExamRule>>() {
                    @Override
                    public void onNext(BaseBean<ExamRule> comprehensiveTestsBaseBean) {
                        super.onNext(comprehensiveTestsBaseBean);
                        ExamRule examRule = comprehensiveTestsBaseBean.getData();
                        // A null rule opens no screen and shows no message.
                        if (examRule != null) {
                            Bundle bundle = new Bundle();
                            if (type == 1) {
                                bundle.putInt("singleNum", examRule.getSingleNum() / LILUN_PRACTICE_DIVISOR);
                                bundle.putInt("judgeNum", examRule.getJudgeNum() / LILUN_PRACTICE_DIVISOR);
                                bundle.putInt("multipleNum", examRule.getMultipleNum() / LILUN_PRACTICE_DIVISOR);
                                bundle.putInt("typeExam", 2);
                            } else {
                                bundle.putInt("singleNum", examRule.getSingleNum());
                                bundle.putInt("judgeNum", examRule.getJudgeNum());
                                bundle.putInt("multipleNum", examRule.getMultipleNum());
                                bundle.putInt("typeExam", 3);
                            }
                            startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only this request's failure shows the retry toast; the two load methods
                        // show nothing.
                        ToastUtils.show("网络开小差，请稍后重试");
                    }
                });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshData();
    }

    /** Reloads the counts shown on this page, as onResume does. */
    private void refreshData() {
        loadWrongCount();
        // Unlike onResume, this does not re-render the login header or zero the counters when
        // logged out.
        if (isLoggedIn()) {
            loadExamCount();
        }
    }

}
