/*
 * Runs question practice and timed mock exams over the local greenDAO question bank, one ViewPager
 * page per question, with the mode taken from examType. Logged-in users first push local error
 * records and pull collected and wrong ids, which syncRecordsThenLoad merges before loadQuestions
 * queries the mode's questions, builds fragments and restores the saved page; guests load at once.
 * Page changes save the position in the shared ExamConfigBean row, and fragments report answers
 * through onExamFinished. Server-side collect and delete calls finish locally as pendingAction
 * says. Every exit runs handleBack, showReturnDialog, then saveRecordsAndFinish.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ExercisesFragmentPagerAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.ExamCollectAndErrorInfo;
import com.melvirel.app.special.bean.MusicMode;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.greendao.CurrentAnswerRecordBean;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.kaoshi.QuestionStatsItemBean;
import com.melvirel.app.special.bean.kaoshi.QuestionStatsUploadBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.greendao.CurrentAnswerRecordBeanDao;
import com.melvirel.app.special.greendao.ErrorRecordBeanDao;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.request.SchedulersHelper;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises.ExercisesChirldFragment;
import com.melvirel.app.special.view.CustomVideoPlayer;
import com.melvirel.app.special.view.dialog.ExcercisesDatikaDialog;
import com.melvirel.app.special.view.dialog.ExcercisesSetDialog;
import com.melvirel.app.special.view.dialog.MonikaoshiReturnDialog;
import com.melvirel.app.special.view.downtime.NoStyleCountDownTime;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;
import com.qiniu.android.utils.StringUtils;

import app.util.GsonUtils;
import app.util.ResourceUtils;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.KvStore;

import app.dialog.ConfirmDialog;
import app.dialog.OkDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import event.EventMessage;
import event.EventType;

import toast.ToastUtils;

/**
 * Screen state lives in fields shared by the ViewPager listener, the network callbacks and the
 * dialogs. questionList, fragments and the page index must stay aligned, since the removal and
 * refresh code indexes all three by the current page. BaseActivity calls onExamFinished and
 * onActivityResultReceived back into this class.
 */
public class SequentialExercisesActivity extends BaseActivity {

    /**
     * Countdown shown in the top bar in the timed modes, examType 2 and 3; loadQuestions starts
     * it, and its finish listener opens the time-up dialog.
     */
    @BindView(R.id.downTime_monikaoshi_return)
    NoStyleCountDownTime downTimeMonikaoshiReturn;
    @BindView(R.id.tv_exercises_top_title)
    TextView tvExercisesTopTitle;
    @BindView(R.id.tv_exercises_submit_exam)
    TextView tvExercisesSubmitExam;
    @BindView(R.id.ll_exercises_collect)
    LinearLayout llExercisesCollect;
    @BindView(R.id.ll_exercises_delete)
    LinearLayout llExercisesDelete;
    /**
     * Segment tabs shown in most practice modes: tab 0 selects answering, tab 1 selects reciting,
     * and tab 2 opens the listening screen instead of switching mode.
     */
    @BindView(R.id.tablayout_exercises)
    SegmentTabLayout tablayoutExercises;
    @BindView(R.id.viewpager_exercises)
    ViewPager viewpagerExercises;

    @BindView(R.id.line_exercises_title_container)
    View lineExercisesTitleContainer;
    @BindView(R.id.rl_exercises_bottom_container)
    RelativeLayout rlExercisesBottomContainer;
    @BindView(R.id.line_exercises_bottom_container)
    View lineExercisesBottomContainer;
    @BindView(R.id.iv_exercises_return)
    ImageView ivExercisesReturn;
    @BindView(R.id.iv_exercises_setting)
    ImageView ivExercisesSetting;
    @BindView(R.id.tv_exercises_delete)
    TextView tvExercisesDelete;
    @BindView(R.id.iv_exercises_collect)
    ImageView ivExercisesCollect;
    @BindView(R.id.tv_exercises_collect)
    TextView tvExercisesCollect;
    @BindView(R.id.tv_exercises_correct)
    TextView tvExercisesCorrect;
    @BindView(R.id.tv_exercises_incorrect)
    TextView tvExercisesIncorrect;
    @BindView(R.id.tv_exercises_all_had)
    TextView tvExercisesAllHad;
    @BindView(R.id.divide_tv_exercises_all_all)
    TextView dividetvExercisesAllAll;
    @BindView(R.id.tv_exercises_all_all)
    TextView tvExercisesAllAll;
    @BindView(R.id.iv_exercises_top_downtime)
    ImageView ivExercisesTopDowntime;
    @BindView(R.id.ll_exercises_top_downtime)
    LinearLayout llExercisesTopDowntime;
    @BindView(R.id.rl_exercises_title_container)
    RelativeLayout rlExercisesTitleContainer;
    /**
     * Hidden on every path in initView, whatever the selected level.
     */
    @BindView(R.id.ll_dao)
    LinearLayout llDao;
    /**
     * Row for the current province and level that keeps the last page per practice mode;
     * loadQuestions reads it once, and each page change writes one of its fields back through
     * examConfigDao.
     */
    private ExamConfigBean examConfig;
    private ExamConfigBeanDao examConfigDao;

    private OkDialog freeLimitDialog;

    /**
     * Created lazily by showReturnDialog, one per dialog type (time up, back pressed, submit),
     * reused on later calls with refreshed numbers, and dismissed in onDestroy.
     */
    private MonikaoshiReturnDialog pauseDialog;
    private MonikaoshiReturnDialog timeUpDialog;
    private MonikaoshiReturnDialog exitDialog;
    private ExcercisesSetDialog settingDialog;
    private ExcercisesDatikaDialog answerSheetDialog;

    private int provinceId;
    private int level;
    private QuestionBeanDao questionBeanDao;
    private ErrorRecordBeanDao errorRecordDao;
    private CurrentAnswerRecordBeanDao currentAnswerRecordDao;
    /**
     * Read from the "isCommon" extra; in the subSkills branches of modes 6, 7 and 9 a value of 1
     * filters on the IsCommon column instead of the skill list.
     */
    private int isCommon = 0;
    /**
     * Mode selector from the "typeExam" extra, default 1; it decides the query in queryQuestions,
     * the visible controls, where the page position is saved and which exit path runs.
     */
    private int examType;
    private int questionType;
    /**
     * Running totals shown in the bottom bar. loadQuestions seeds them only in modes 44 and 55
     * from stored isError values, where 2 counts as correct and 1 as incorrect; onExamFinished
     * adds to them and afterSubmitAdvance subtracts when a page is removed.
     */
    private int correctCount;
    private int incorrectCount;
    /**
     * Filled by showReturnDialog in the timed modes just before a result dialog opens; score is
     * later sent by uploadScore and passed to the end page.
     */
    private int unfinishedCount = 0;
    private int wrongCount = 0;
    private double score = 0.0;
    /**
     * When true in modes 2 and 3, the previous session's answer records are replayed instead of
     * drawing new random questions, and initView keeps those records instead of deleting them.
     */
    private boolean isRepeat;
    private boolean isToday;
    /**
     * Filters from the intent, each used in one mode only: secretNum for 13, finishFilter for 15,
     * answerFilter for 16 and titleType for 8. They default to -1 when the extra is missing.
     */
    private int secretNum;
    private int finishFilter;
    private int answerFilter;
    private int titleType;
    /**
     * Comma-separated skill ids, split into a list for SQL IN filters in modes 6, 7, 9, 10, 21 and
     * 22.
     */
    private String subSkills;
    /**
     * Key under which modes 9, 10, 21 and 22 store their page in ExamConfigBean JSON maps, also
     * sent as chapterId in the stats upload; defaults to 0.
     */
    private int skillId;
    /**
     * One-based page to open in modes 9, 10, 21 and 22; loadQuestions subtracts one, so 0 or 1
     * both leave the first page.
     */
    private int progressIndex;
    /**
     * True while the stats upload runs; handleBack, showReturnDialog, confirmExit and
     * uploadStatsThen return early while it is set, so a second back press cannot start another
     * upload.
     */
    private boolean uploading;
    /**
     * Chooses which server call submitCollectOrError makes and how the reply is applied: 1 toggles
     * the collect flag, 2 removes the page from the collected list, 3 deletes the wrong-answer
     * entry and removes the page. The callbacks read this field when the reply arrives, not when
     * the request was sent.
     */
    private int pendingAction;

    /**
     * 试卷倒计时时间（秒）
     */
    private long countdownSeconds = 90 * 60L;
    /**
     * 倒计时结束时间戳
     */
    private long countdownEndTime;
    /**
     * Bounds of this session in wall-clock milliseconds: startTime is set in initView and endTime
     * each time showReturnDialog runs; openLianxiEnd looks for questions finished between them.
     */
    private long startTime = 0;
    private long endTime = 0;
    private ExercisesFragmentPagerAdapter pagerAdapter;
    /**
     * Limits for a new timed exam from the "singleNum", "multipleNum" and "judgeNum" extras:
     * singleCount caps the random type 1 query, multipleCount type 2 and judgeCount type 3.
     */
    private Integer singleCount;
    private Integer multipleCount;
    private Integer judgeCount;

    /**
     * One entry per startup request, "1" for success and "0" for failure; syncRecordsThenLoad
     * waits for three entries.
     */
    private ArrayList<String> loadResults = new ArrayList<>();
    /**
     * Handle for the local merge started by syncRecordsThenLoad, disposed in onDestroy so its
     * consumers are not called after the screen is gone.
     */
    private Disposable loadSubscription;
    /**
     * Server lists gathered by fetchCollects and fetchWrongs, read only by the merge in
     * syncRecordsThenLoad.
     */
    private List<ExamCollectAndErrorInfo> collectList = new ArrayList<>();
    private List<ExamCollectAndErrorInfo> errorList = new ArrayList<>();
    /**
     * Study time in milliseconds as read back from KvStore by uploadStudyTime; the stored totals,
     * not these fields, are what onPause adds to and a successful reply resets.
     */
    private long questionStudyTime = 0;
    private long videoStudyTime = 0;
    /**
     * SystemClock.elapsedRealtime at the last onResume, so the span measured in onPause does not
     * jump when the wall clock is changed.
     */
    private long resumeTime = 0;
    /**
     * Set by onPageSelected; together with isPageDragging it lets onPageScrolled warn when the
     * user drags past the last page.
     */
    private boolean isLastPage = false;

    /**
     * 是否正在拖动
     */
    private boolean isPageDragging = false;

    private String cachedText = null;
    /**
     * Set by playAudio when it stops a player that was playing, and consumed in the same call so
     * that call stops the audio instead of restarting it.
     */
    private boolean skipNextPlay = false;

    private SelectSubjectBean selectSubject;

    private String[] tabTitles = new String[]{
            ResourceUtils.getString(R.string.exercises_tab_intensive),
            ResourceUtils.getString(R.string.exercises_tab_question),
            ResourceUtils.getString(R.string.exercises_tab_finish_list)
    };

    /**
     * Parallel lists indexed by page: questionList.get(i) is the question shown by
     * fragments.get(i). afterSubmitAdvance removes the same index from both before notifying the
     * adapter.
     */
    private List<QuestionBean> questionList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Video players of the child pages keyed by page position; onPageSelected pauses the one on
     * the page being left.
     */
    public HashMap<Integer, CustomVideoPlayer> videoPlayers = new HashMap<>();
    // 是否背题（1:答题,2:背题）
    public int tabMode = 1;
    /**
     * Index of the page on screen, set by onPageSelected; submitCollectOrError, toggleCollect,
     * onExamFinished and the refresh methods all act on this index.
     */
    private int currentPos = 0;

    /**
     * At most one player exists: playAudio releases the old one before creating another, and page
     * scrolls, onPause and onDestroy release it.
     */
    private MediaPlayer audioPlayer;

    /**
     * From the "queryBySkillChapterId" extra; in mode 9 it matches skillId against the comma list
     * in the skillChapterId column instead of using subSkills.
     */
    private boolean queryBySkillChapter;

    /**
     * Builds the session: starts the countdown in the timed modes, reads the ExamConfigBean row,
     * fetches questions with queryQuestions, resets or counts their answer state, creates one
     * fragment per question and wires the pager and tabs. It must run after applyThemeColors,
     * because refreshCollectIcon reads nightMode, and only once, because it appends to
     * questionList and fragments.
     */
    private void loadQuestions() {
        // Mode 2 runs 100 minutes for levels 888 and 889 and 45 minutes otherwise, mode 3 runs 90
        // minutes; countdownSeconds later serves as the full allowance in uploadScore.
        if (examType == 2 || examType == 3) {
            if (examType == 2) {
                if (level == 888 || level == 889) {
                    countdownSeconds = 100 * 60L;
                } else {
                    countdownSeconds = 45 * 60L;
                }
            } else {
                countdownSeconds = 90 * 60L;
            }
            // The end time is fixed now, so a 45-minute exam started at t ms ends at t + 2,700,000
            // ms, and remaining is exactly countdownSeconds in milliseconds at this point.
            long now = System.currentTimeMillis();
            countdownEndTime = now + countdownSeconds * 1000L;
            long remaining = countdownEndTime - now;
            if (downTimeMonikaoshiReturn != null) {
                downTimeMonikaoshiReturn.displayTime(remaining);
            }
            downTimeMonikaoshiReturn.setAllTime(remaining);
            downTimeMonikaoshiReturn.attachAndStart(downTimeMonikaoshiReturn);
            // When the countdown reaches zero the time-up dialog, type 1, opens with the current
            // result.
            downTimeMonikaoshiReturn.setOnFinishListener(() -> showReturnDialog(1));
        }

        // unique() gives the single row for this province and level; the page listener and the
        // restore code below read and update this object.
        examConfig = examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(level)).build().unique();
        List<QuestionBean> questions = queryQuestions();
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionBean q = questions.get(i);
                // 44/55：保留答题状态并统计对错
                if (examType == 44 || examType == 55) {
                    if (q.getIsError() == 2) {
                        correctCount++;
                    } else if (q.getIsError() == 1) {
                        incorrectCount++;
                    }
                } else {
                    // Every other mode, including replayed timed exams, starts from blank answers
                    // in memory; the table is only written when onExamFinished saves an answer.
                    q.setIsFinish(0);
                    q.setFinishTime(0);
                    q.setMyAnswer("");
                    q.setIsError(0);
                }
                questionList.add(q);
            }

            // Clearing the greenDAO session drops its cached entities, so later queries load rows
            // from the database instead of handing back these objects with their blanked answers.
            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
            for (int i = 0; i < questionList.size(); i++) {
                // Each page gets its index, the mode and the question as JSON in its arguments;
                // answers given on the page are applied to questionList through onExamFinished.
                ExercisesChirldFragment fragment = new ExercisesChirldFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", i);
                bundle.putInt("typeExam", examType);
                bundle.putString("data", GsonUtils.toJson(questionList.get(i)));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter = new ExercisesFragmentPagerAdapter(getSupportFragmentManager(),
                    SequentialExercisesActivity.this, fragments);
            if (viewpagerExercises != null) {
                // The listener is added before the saved page is restored below, so that restore
                // jump also fires onPageSelected, bumping the usage counters and writing the same
                // position back.
                viewpagerExercises.setAdapter(pagerAdapter);
                // 监听翻页
                viewpagerExercises.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // 0 1 2
                        // 空闲状态（0）-》开始滑动(1)-》释放(2)
                        if (state == 1) {
                            isPageDragging = true;
                        } else {
                            isPageDragging = false;
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // With the pager on the last page, a drag that leaves the offset at 0
                        // means the user pulled past the end, so a last-question toast appears; it
                        // can fire on several scroll callbacks of the same drag.
                        if (isLastPage && isPageDragging && positionOffsetPixels == 0) {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.kaoshi_last_question));
                        }

                        // Any scroll releases the audio so one question's sound does not carry
                        // over to the next; skipNextPlay is cleared so the next playAudio call
                        // starts playback.
                        if (audioPlayer != null) {
                            skipNextPlay = false;
                            audioPlayer.release();
                            audioPlayer = null;
                        }

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // currentPos still holds the page being left at this point, because it is
                        // reassigned only further down.
                        CustomVideoPlayer lastPlayer = videoPlayers.get(currentPos);
                        // 2：播放中
                        if (lastPlayer != null && lastPlayer.getCurrentState() == 2) {
                            lastPlayer.clickStartIcon(); // 触发暂停
                        }


                        // 刷新最后一页的状态
                        isLastPage = position == questionList.size() - 1;
                        //刷新当前页
                        currentPos = position;

                        // Both per-level counters rise by one on every page change; syncLimitNum
                        // reports and zeroes them, and initView checks them for guests.
                        int numJ = KvStore.getInt("jingjianjiexi_num" + level, 0);
                        KvStore.putInt(numJ + 1, "jingjianjiexi_num" + level);

                        int numQ = KvStore.getInt("exercise_num" + level, 0);
                        KvStore.putInt(numQ + 1, "exercise_num" + level);

                        // Saves the position so loadQuestions can return to it: modes 1, 12, 13,
                        // 14, 15 and 16 store the zero-based index in a field picked by their
                        // filter value.
                        if (examType == 1) {
                            examConfig.setSequence(position);
                            examConfigDao.update(examConfig);
                        } else if (examType == 12) {
                            // 记录上一次进度
                            examConfig.setJingjianIndex(position);
                            examConfigDao.update(examConfig);
                        } else if (examType == 9 || examType == 10) {
                            // Modes 9 and 10 keep a JSON map from skillId to zero-based page, e.g.
                            // {"37":"5"} after reaching the sixth page of skill 37; a null map
                            // starts empty.
                            HashMap<String, String> data = GsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
                            if (data == null) {
                                data = new HashMap<>();
                            }
                            data.put(String.valueOf(skillId), String.valueOf(position));
                            examConfig.setSkillIndex(GsonUtils.toJson(data));
                            examConfigDao.update(examConfig);
                        } else if (examType == 13) {
                            // Mode 13 has one index field per secretNum 1 to 4; other secretNum
                            // values leave the row unchanged but still call update.
                            if (secretNum == 1) {
                                examConfig.setSecurityOneIndex(position);
                            } else if (secretNum == 2) {
                                examConfig.setSecurityTwoIndex(position);
                            } else if (secretNum == 3) {
                                examConfig.setSecurityThreeIndex(position);
                            } else if (secretNum == 4) {
                                examConfig.setSecurityFourIndex(position);
                            }
                            examConfigDao.update(examConfig);
                        } else if (examType == 14) {
                            if (questionType == 1) {
                                examConfig.setSingleType(position);
                            } else if (questionType == 2) {
                                examConfig.setMultipleType(position);
                            } else if (questionType == 3) {
                                examConfig.setJugeType(position);
                            }
                            examConfigDao.update(examConfig);
                        } else if (examType == 15) {
                            // Mode 15 stores into FinishType when finishFilter is 1 and into
                            // NotFinishType for any other value.
                            if (finishFilter == 1) {
                                examConfig.setFinishType(position);
                            } else {
                                examConfig.setNotFinishType(position);
                            }
                            examConfigDao.update(examConfig);
                        } else if (examType == 16) {
                            // Mode 16 has one field per answerFilter 1 to 6, matching the six
                            // answer queries in queryQuestions.
                            if (answerFilter == 1) {
                                examConfig.setRightType(position);
                            } else if (answerFilter == 2) {
                                examConfig.setErrorType(position);
                            } else if (answerFilter == 3) {
                                examConfig.setArightType(position);
                            } else if (answerFilter == 4) {
                                examConfig.setBrightType(position);
                            } else if (answerFilter == 5) {
                                examConfig.setCrightType(position);
                            } else if (answerFilter == 6) {
                                examConfig.setDrightType(position);
                            }
                            examConfigDao.update(examConfig);
                        } else if (examType == 21) {
                            // Modes 21 and 22 store the page plus one, so the sixth page is saved
                            // as "6"; afterSubmitAdvance subtracts one when it jumps back.
                            HashMap<String, String> data = GsonUtils.fromJson(examConfig.getPyatiIndex(), HashMap.class);
                            if (data == null) {
                                data = new HashMap<>();
                            }
                            data.put(String.valueOf(skillId), String.valueOf(position + 1));
                            examConfig.setPyatiIndex(GsonUtils.toJson(data));
                            examConfigDao.update(examConfig);
                        } else if (examType == 22) {
                            HashMap<String, String> data = GsonUtils.fromJson(examConfig.getXyatiIndex(), HashMap.class);
                            if (data == null) {
                                data = new HashMap<>();
                            }
                            data.put(String.valueOf(skillId), String.valueOf(position + 1));
                            examConfig.setXyatiIndex(GsonUtils.toJson(data));
                            examConfigDao.update(examConfig);
                        }
                        // The bottom bar and the answer sheet follow the new page.
                        refreshCollectIcon();
                        refreshCounts();
                        refreshProgressText();
                        if (answerSheetDialog != null) {
                            answerSheetDialog.showQuestion(currentPos);
                        }

                    }
                });
            }

            tablayoutExercises.setTabData(tabTitles);
            tablayoutExercises.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int pos) {
                }

                @Override
                public void onTabSelect(int pos) {
                    // Tabs 0 and 1 only change tabMode and notify the fragments by EventBus; they
                    // do not reload any questions.
                    if (pos == 0 || pos == 1) {
                        tabMode = pos == 0 ? 1 : 2;
                        // 通知切换答题/背题
                        EventBus.getDefault().post(new EventMessage(EventType.SWITCH_DATI_AND_BEITI));
                    } else {
                        // This local String level hides the int field inside this block; the check
                        // uses the subject stored in KvStore under "select_subjcet_data", not the
                        // exam level.
                        SelectSubjectBean select = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                        String level = select.getLevel();

                        // For these levels the listening screen needs "is_show_lilun_video" above
                        // 0; otherwise a toast is shown and nothing is opened.
                        if (level.equals("231") || level.equals("232") || level.equals("241") || level.equals("252") || level.equals("251") || level.equals("888") || level.equals("889")) {
                            int is_show_lilun_video = KvStore.getInt("is_show_lilun_video", 0);
                            if (is_show_lilun_video <= 0) {
                                ToastUtils.showToast("由于题库更新，听题功能正在更新中....");
                                return;
                            }
                        }

                        // The question list is handed over through MyApp, not the bundle;
                        // onActivityResultReceived later reads the page and tab from a result with
                        // request code 100.
                        MyApp.getInstance().replaceQuestionBeans(questionList);
                        Bundle bundle = new Bundle();
                        bundle.putInt("typePlayExcercises", 2);
                        bundle.putInt("postion", currentPos);
                        startActivityForResultWithBundle(PlaySequentialExercisesActivity.class, bundle);
                    }
                }
            });

            // First paint of the bottom bar for page 0, before any saved page is restored.
            refreshCollectIcon();
            refreshCounts();
            refreshProgressText();

            tvExercisesAllHad.setText(String.valueOf(1));
            // Restores the saved page per mode. An index of 0 is skipped since the pager is
            // already there; modes 9, 10, 16, 21 and 22 also require the index to be below the
            // question count.
            if (examType == 1 && examConfig.getSequence() > 0) {
                viewpagerExercises.setCurrentItem(examConfig.getSequence(), false);
            } else if (examType == 13) {
                int index = 0;
                if (secretNum == 1) {
                    index = examConfig.getSecurityOneIndex();
                } else if (secretNum == 2) {
                    index = examConfig.getSecurityTwoIndex();
                } else if (secretNum == 3) {
                    index = examConfig.getSecurityThreeIndex();
                } else if (secretNum == 4) {
                    index = examConfig.getSecurityFourIndex();
                }
                if (index > 0) {
                    viewpagerExercises.setCurrentItem(index, false);
                }
            } else if (examType == 12 && examConfig.getJingjianIndex() > 0) {
                viewpagerExercises.setCurrentItem(examConfig.getJingjianIndex(), false);
            } else if (examType == 9 || examType == 10 || examType == 21 || examType == 22) {
                // progressIndex is one-based, so progressIndex 6 opens page index 5, while 0, 1 or
                // a value past the list leave page 0.
                int index = progressIndex - 1;
                if (index > 0 && index < questionList.size()) {
                    viewpagerExercises.setCurrentItem(index, false);
                }
            } else if (examType == 14) {
                int index = 0;
                if (questionType == 1) {
                    index = examConfig.getSingleType();
                } else if (questionType == 2) {
                    index = examConfig.getMultipleType();
                } else if (questionType == 3) {
                    index = examConfig.getJugeType();
                }
                if (index > 0) {
                    viewpagerExercises.setCurrentItem(index, false);
                }
            } else if (examType == 15) {
                int index = 0;
                if (finishFilter == 1) {
                    index = examConfig.getFinishType();
                } else {
                    index = examConfig.getNotFinishType();
                }
                if (index > 0) {
                    viewpagerExercises.setCurrentItem(index, false);
                }
            } else if (examType == 16) {
                int index = 0;
                if (answerFilter == 1) {
                    index = examConfig.getRightType();
                } else if (answerFilter == 2) {
                    index = examConfig.getErrorType();
                } else if (answerFilter == 3) {
                    index = examConfig.getArightType();
                } else if (answerFilter == 4) {
                    index = examConfig.getBrightType();
                } else if (answerFilter == 5) {
                    index = examConfig.getCrightType();
                } else if (answerFilter == 6) {
                    index = examConfig.getDrightType();
                }
                if (index > 0 && index < questionList.size()) {
                    viewpagerExercises.setCurrentItem(index, false);
                }
            }
        } else {
            // With no questions the exit flow starts; onBackPressed goes through handleBack, so
            // the user sees the exit dialog or confirmation instead of an immediate close.
            ToastUtils.showToast(ResourceUtils.getString(R.string.kaoshi_load_question_fail));
            onBackPressed();
        }
    }

    /**
     * 打开结果页
     */
    private void openEndPage() {
        // Hides the loading view left by saveRecordsAndFinish and uploadScore, then replaces this
        // screen with the mock-exam result, passing score and mode.
        dismissLoading();

        Bundle bundle = new Bundle();
        bundle.putDouble("score", score);
        bundle.putInt("typeExam", examType);
        startActivityWithBundleAndFinish(EndMoniKaoshiActivity.class, bundle);
    }

    /**
     * 等三个接口都返回后再同步记录并加载题目
     */
    private void syncRecordsThenLoad() {
        // Gate for the three startup requests started in initView: uploadErrors, fetchCollects and
        // fetchWrongs. Each adds one entry to loadResults ("1" on success, "0" on failure) and
        // calls this method. The load runs once the third entry is present, whether the requests
        // succeeded or not, unless the screen has been destroyed by then. When there are no local
        // error records, uploadErrors adds its entry at once without calling here, so the later of
        // the two fetch callbacks starts the load. A failed request skips the merge, so the local
        // flags stay as they were.
        if (loadResults.size() < 3 || isDestroyed()) return;
        if (loadResults.contains("0")) {
            cancelLoading();
            loadQuestions();
            return;
        }
        // The merge runs in a Flowable composed with SchedulersHelper.io2MainFlowable; the success
        // and the error consumer both hide the loading view and call loadQuestions, so a failed
        // merge still opens the questions.
        loadSubscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // 先清空本地题库的收藏和错题状态
                List<QuestionBean> questions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .build().list();
                // Only the collect and error flags and their times are blanked; isFinish and
                // myAnswer keep their stored values.
                for (int i = 0; i < questions.size(); i++) {
                    QuestionBean needUpdate = questions.get(i);
                    needUpdate.setIsError(0);
                    needUpdate.setIsCollect(0);
                    needUpdate.setCollectTime(0);
                    needUpdate.setFinishTime(0);
                }
                GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                questionBeanDao.updateInTx(questions);
                // 服务器收藏记录同步到本地，按ID匹配
                if (collectList != null && collectList.size() != 0) {
                    // Server collects are matched by question id alone, with no province or level
                    // filter, and ids missing from the local bank are skipped. createTime becomes
                    // collectTime in milliseconds, which the "today" filter and the ordering of
                    // mode 6 use.
                    for (int i = 0; i < collectList.size(); ++i) {
                        ExamCollectAndErrorInfo info = collectList.get(i);
                        int serverId = info.getId();
                        String collectTime = info.getCreateTime();

                        QuestionBean needUpdate = questionBeanDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.Id.eq(serverId))
                                .build().unique();
                        if (needUpdate != null) {
                            needUpdate.setIsCollect(1);
                            needUpdate.setCollectTime(AppUtils.parseDateToMillis(collectTime));
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionBeanDao.update(needUpdate);
                        }
                    }
                }

                // Server wrong answers set isError to 1 and put their createTime into finishTime,
                // which mode 7 filters and sorts on.
                if (errorList != null && errorList.size() != 0) {
                    for (int i = 0; i < errorList.size(); ++i) {
                        ExamCollectAndErrorInfo info = errorList.get(i);
                        int serverId = info.getId();
                        String wrongTime = info.getCreateTime();

                        QuestionBean needUpdate = questionBeanDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.Id.eq(serverId))
                                .build().unique();
                        if (needUpdate != null) {
                            needUpdate.setIsError(1);
                            needUpdate.setFinishTime(AppUtils.parseDateToMillis(wrongTime));
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionBeanDao.update(needUpdate);
                        }
                    }
                }

                // A single value signals that the merge is done; the consumer ignores the value
                // itself.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST).compose(SchedulersHelper.io2MainFlowable()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                cancelLoading();
                loadQuestions();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                cancelLoading();
                loadQuestions();
            }
        });

    }

    /**
     * 从数据库中获取题目列表
     */
    private List<QuestionBean> queryQuestions() {
        // Picks the question source for examType; every query is restricted to the current
        // provinceId and level. Modes 6 and 7 with skillId -100 and empty subSkills, mode 9
        // without the chapter flag and with empty subSkills, modes 10, 21 and 22 with empty
        // subSkills, and unknown modes all fall through to the final query for the whole bank of
        // the level.
        if (examType == 1) {
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
        } else if (examType == 12) {
            // Mode 12 has no order clause, so pages come in whatever order the database returns
            // the rows.
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SimplifyTitle.eq(1))
                    .build().list();
        } else if (examType == 13) {
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SecretNum.eq(secretNum))
                    .build().list();
        } else if (examType == 14) {
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Type.eq(questionType))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
        } else if (examType == 15) {
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsFinish.eq(finishFilter))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
        } else if (examType == 16) {
            // answerFilter 1 and 2 pick type 3 questions with answer A or B; 3 to 6 pick type 1
            // questions with answer A, B, C or D; any other value returns the whole bank for the
            // level.
            if (answerFilter == 1) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .where(QuestionBeanDao.Properties.Answer.eq("A"))
                        .build().list();
            } else if (answerFilter == 2) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .where(QuestionBeanDao.Properties.Answer.eq("B"))
                        .build().list();
            } else if (answerFilter == 3) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("A"))
                        .build().list();
            } else if (answerFilter == 4) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("B"))
                        .build().list();
            } else if (answerFilter == 5) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("C"))
                        .build().list();
            } else if (answerFilter == 6) {
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("D"))
                        .build().list();
            }
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .build().list();
        } else if (examType == 2) {
            // Modes 2 and 3 build their question set the same way; they differ only in timing and
            // scoring elsewhere.
            List<QuestionBean> questionBeans = new ArrayList<>();
            // A repeat rebuilds the previous exam from the stored answer records, one question per
            // record in the order the records come back; loadQuestions then blanks their answers.
            if (isRepeat) {
                List<CurrentAnswerRecordBean> records = currentAnswerRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build().list();
                // A blank QuestionBean is cloned for each record and filled from it; if clone
                // throws, a new empty bean is used instead.
                QuestionBean template = new QuestionBean();
                for (CurrentAnswerRecordBean r : records) {
                    QuestionBean questionBean;
                    try {
                        questionBean = (QuestionBean) template.clone();
                    } catch (Exception e) {
                        questionBean = new QuestionBean();
                    }
                    questionBean.setCurrentAnswerRecordBeanRepeatStates(r);
                    questionBeans.add(questionBean);
                }
            } else {
                // A new exam draws random questions of each type with RANDOM() and the counts from
                // the intent; a type with fewer rows than its count contributes only the rows that
                // exist.
                List<QuestionBean> judgeQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .orderRaw("RANDOM()")
                        .limit(judgeCount)
                        .build().list();

                List<QuestionBean> singleQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .orderRaw("RANDOM()")
                        .limit(singleCount)
                        .build().list();

                List<QuestionBean> multipleQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(2))
                        .orderRaw("RANDOM()")
                        .limit(multipleCount)
                        .build().list();

                // Pages follow this concatenation: all type 3 questions first, then type 1, then
                // type 2.
                if (judgeQuestions != null && judgeQuestions.size() != 0) {
                    questionBeans.addAll(judgeQuestions);
                }
                if (singleQuestions != null && singleQuestions.size() != 0) {
                    questionBeans.addAll(singleQuestions);
                }
                if (multipleQuestions != null && multipleQuestions.size() != 0) {
                    questionBeans.addAll(multipleQuestions);
                }
            }
            return questionBeans;
        } else if (examType == 3) {
            List<QuestionBean> questionBeans = new ArrayList<>();
            if (isRepeat) {
                List<CurrentAnswerRecordBean> records = currentAnswerRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build().list();
                QuestionBean template = new QuestionBean();
                for (CurrentAnswerRecordBean r : records) {
                    QuestionBean questionBean;
                    try {
                        questionBean = (QuestionBean) template.clone();
                    } catch (Exception e) {
                        questionBean = new QuestionBean();
                    }
                    questionBean.setCurrentAnswerRecordBeanRepeatStates(r);
                    questionBeans.add(questionBean);
                }
            } else {
                List<QuestionBean> judgeQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .orderRaw("RANDOM()")
                        .limit(judgeCount)
                        .build().list();

                List<QuestionBean> singleQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .orderRaw("RANDOM()")
                        .limit(singleCount)
                        .build().list();

                List<QuestionBean> multipleQuestions = questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(2))
                        .orderRaw("RANDOM()")
                        .limit(multipleCount)
                        .build().list();

                if (judgeQuestions != null && judgeQuestions.size() != 0) {
                    questionBeans.addAll(judgeQuestions);
                }
                if (singleQuestions != null && singleQuestions.size() != 0) {
                    questionBeans.addAll(singleQuestions);
                }
                if (multipleQuestions != null && multipleQuestions.size() != 0) {
                    questionBeans.addAll(multipleQuestions);
                }
            }
            return questionBeans;
        } else if (examType == 44) {
            // Mode 44 replays only the stored records marked wrong; loadQuestions keeps their
            // answer state and counts them.
            List<CurrentAnswerRecordBean> mistakeRecords = currentAnswerRecordDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .where(CurrentAnswerRecordBeanDao.Properties.IsError.eq(1))
                    .build().list();

            List<QuestionBean> mistakeQuestions = new ArrayList<>();
            QuestionBean template = new QuestionBean();
            for (CurrentAnswerRecordBean r : mistakeRecords) {
                QuestionBean questionBean;
                try {
                    questionBean = (QuestionBean) template.clone();
                } catch (Exception e) {
                    questionBean = new QuestionBean();
                }
                questionBean.setCurrentAnswerRecordBean(r);
                mistakeQuestions.add(questionBean);
            }
            return mistakeQuestions;
        } else if (examType == 55) {

            // Mode 55 replays every stored record together with its answer state.
            List<CurrentAnswerRecordBean> items = currentAnswerRecordDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .build().list();

            List<QuestionBean> questions = new ArrayList<>();
            QuestionBean template = new QuestionBean();
            for (CurrentAnswerRecordBean r : items) {
                QuestionBean questionBean;
                try {
                    questionBean = (QuestionBean) template.clone();
                } catch (Exception e) {
                    questionBean = new QuestionBean();
                }
                questionBean.setCurrentAnswerRecordBean(r);
                questions.add(questionBean);
            }
            return questions;
        } else if (examType == 6) { // isCollect
            // Any skillId other than -100 lists every collected question, newest collect first, or
            // with isToday only those whose collectTime lies between the day's start and end
            // millis.
            if (skillId != -100) {
                if (isToday) {
                    return questionBeanDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                }
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                        .orderDesc(QuestionBeanDao.Properties.CollectTime)
                        .build().list();
            }
            if (!StringUtils.isNullOrEmpty(subSkills)) {
                List<String> skills = Arrays.asList(subSkills.split(","));

                // With isCommon 1 the skill list is ignored and collected questions with IsCommon
                // 1 are returned in Sort order.
                if (isCommon == 1) {
                    return questionBeanDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();
                }
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                        .where(QuestionBeanDao.Properties.SkillId.in(skills))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
            }
        } else if (examType == 7) { // isError
            // Same split as mode 6 but on isError and finishTime: newest wrong answer first,
            // optionally limited to today.
            if (skillId != -100) {
                if (isToday) {
                    return questionBeanDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build().list();

                }
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.IsError.eq(1))
                        .orderDesc(QuestionBeanDao.Properties.FinishTime)
                        .build().list();
            }
            if (!StringUtils.isNullOrEmpty(subSkills)) {
                List<String> skills = Arrays.asList(subSkills.split(","));
                if (isCommon == 1) {
                    return questionBeanDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();
                }
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.IsError.eq(1))
                        .where(QuestionBeanDao.Properties.SkillId.in(skills))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
            }
        } else if (examType == 8) {
            // Mode 8 filters on the TitleType column with titleType from the intent.
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.TitleType.eq(titleType))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
        } else if (examType == 10 && !StringUtils.isNullOrEmpty(subSkills)) {
            List<String> skills = Arrays.asList(subSkills.split(","));
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SkillId.in(skills))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();

        } else if (examType == 9) {
            if (queryBySkillChapter) {
                String chapterId = String.valueOf(skillId);
                // Wrapping the column in commas makes LIKE match whole ids: for chapter 12, the
                // value "3,12,40" becomes ",3,12,40," and matches "%,12,%", while "112" becomes
                // ",112," and does not. IFNULL turns a null column into an empty string, which
                // never matches.
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(new WhereCondition.StringCondition(
                                "(',' || IFNULL(\"skillChapterId\",'') || ',') LIKE ?", "%," + chapterId + ",%"))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
            }
            if (!StringUtils.isNullOrEmpty(subSkills)) {
                List<String> skills = Arrays.asList(subSkills.split(","));
                // As in mode 6, isCommon 1 replaces the skill filter with IsCommon = 1.
                if (isCommon == 1) {
                    return questionBeanDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();
                }
                return questionBeanDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.SkillId.in(skills))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
            }
        } else if (examType == 21 && !StringUtils.isNullOrEmpty(subSkills)) {
            // Mode 21 takes type 3 questions with answer B within the given skills.
            List<String> skills = Arrays.asList(subSkills.split(","));
            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SkillId.in(skills))
                    .where(QuestionBeanDao.Properties.Type.eq(3))
                    .where(QuestionBeanDao.Properties.Answer.eq("B"))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();

        } else if (examType == 22 && !StringUtils.isNullOrEmpty(subSkills)) {
            List<String> skills = Arrays.asList(subSkills.split(","));

            // Mode 22 takes type 1 questions within the given skills whose answer depends on the
            // level: C for 232 and 252, A for every other level.
            String answer = "A";
            if (level == 231) {
                answer = "A";
            } else if (level == 232) {
                answer = "C";
            } else if (level == 241) {
                answer = "A";
            } else if (level == 252) {
                answer = "C";
            }

            return questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SkillId.in(skills))
                    .where(QuestionBeanDao.Properties.Type.eq(1))
                    .where(QuestionBeanDao.Properties.Answer.eq(answer))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
        }

        // Fallback for every case above that returns nothing of its own: all questions for the
        // province and level, in the order the database returns them.
        return questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();
    }

    private void handleBack() {
        // Both back paths, the onBackPressed override and the Android 13 callback, end here; while
        // the stats upload runs back presses are ignored, otherwise the back-pressed dialog or the
        // exit confirmation opens.
        if (uploading) return;
        showReturnDialog(2);
        return;
    }

    private OnBackInvokedCallback backCallback;

    private void registerBackCallback() {
        // From Android 13 (API 33) back gestures are delivered through OnBackInvokedDispatcher,
        // while earlier versions rely on the onBackPressed override. The callback is kept in a
        // field so onDestroy can unregister the same instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        backCallback = this::handleBack;
        getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
    }

    /**
     * 提交收藏/错题到后台
     */
    private void submitCollectOrError() {
        // Acts on the question at currentPos. For actions 1 and 2 the current collect flag picks
        // the call: a collected question is cancelled, any other is added; action 3 deletes the
        // wrong-answer entry on the server. Nothing local changes until the server replies, and a
        // failed call only hides the loading view.
        if (questionList.size() > 0) {
            if (isLoggedIn()) {
                showLoadingMessage(ResourceUtils.getString(R.string.common_request_loading));
                QuestionBean q = questionList.get(currentPos);

                JSONArray jsonArray = new JSONArray();
                if (pendingAction == 1 || pendingAction == 2) {
                    if (q.getIsCollect() == 1) {
                        try {
                            // Cancel and delete send a JSON array holding just the question id.
                            jsonArray.put(0, q.getId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        NetWorkManager.getInstance().getOneApiService().requestQuestionBankCollectCancel(NetWorkManager.toJson(jsonArray.toString())).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                                    @Override
                                    public void onNext(BaseBean<String> baseBean) {
                                        super.onNext(baseBean);
                                        dismissLoading();
                                        // Action 1 flips the flag locally; action 2, used on the
                                        // collected-list screen, removes the page instead.
                                        if (pendingAction == 1) {
                                            toggleCollect();
                                        } else {
                                            afterSubmitAdvance();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }
                                });
                    } else {
                        // Adding sends one object with the id, the current time as "yyyy-MM-dd
                        // HH:mm:ss", the province and the level.
                        try {
                            JSONObject json = new JSONObject();
                            json.put("id", q.getId());
                            json.put("createTime", AppUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
                            json.put("proviceId", q.getProviceId());
                            json.put("level", q.getLevel());
                            jsonArray.put(0, json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        NetWorkManager.getInstance().getOneApiService().requestQuestionBankCollectAdd(NetWorkManager.toJson(jsonArray.toString())).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                                    @Override
                                    public void onNext(BaseBean<String> baseBean) {
                                        super.onNext(baseBean);
                                        dismissLoading();
                                        if (pendingAction == 1) {
                                            toggleCollect();
                                        } else {
                                            afterSubmitAdvance();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }
                                });
                    }
                } else {
                    try {
                        jsonArray.put(0, q.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NetWorkManager.getInstance().getOneApiService().requestQuestionBankErrorDelete(NetWorkManager.toJson(jsonArray.toString())).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean<String> baseBean) {
                                    super.onNext(baseBean);
                                    dismissLoading();
                                    afterSubmitAdvance();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissLoading();
                                }
                            });
                }
            } else {
                // Guests can still remove a wrong question locally, while any collect action sends
                // them to the login screen.
                if (pendingAction == 3) {
                    afterSubmitAdvance();
                } else {
                    startActivity(LoginHomeActivity.class);
                }
            }
        }
    }

    private void uploadErrors() {
        // One of the three startup requests: sends every stored error record for this province and
        // level in one {"questions": [...]} body, each entry carrying id, createTime, proviceId
        // and level.
        List<ErrorRecordBean> errorRecords = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                .build().list();
        if (errorRecords.size() > 0) {
            JSONObject bdata = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < errorRecords.size(); ++i) {
                    ErrorRecordBean e = errorRecords.get(i);
                    JSONObject josn = new JSONObject();
                    josn.put("id", e.getId());
                    josn.put("createTime", e.getCreateTime());
                    josn.put("proviceId", e.getProviceId());
                    josn.put("level", e.getLevel());
                    jsonArray.put(i, josn);
                }
                bdata.put("questions", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetWorkManager.getInstance().getOneApiService().requestQuestionBankErrorAdd(NetWorkManager.toJson(bdata.toString())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> baseBean) {
                            super.onNext(baseBean);
                            loadResults.add("1");
                            // The records sent are dropped only after the server has accepted
                            // them. On failure they stay for the next upload.
                            errorRecordDao.deleteInTx(errorRecords);
                            syncRecordsThenLoad();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadResults.add("0");
                            syncRecordsThenLoad();
                        }
                    });
        } else {
            loadResults.add("1");
        }
    }

    private void fetchCollects() {
        // Asks for the first page of up to 1000 collected questions for this province and level;
        // the data is appended to collectList before the gate is checked, so the merge sees it.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageNo", 1);
        maps.put("pageSize", 1000);
        maps.put("level", level);
        maps.put("proviceId", provinceId);
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGetIdCollects(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> info) {
                        super.onNext(info);
                        loadResults.add("1");
                        if (info.getData() != null && info.getData().size() > 0) {
                            collectList.addAll(info.getData());
                        }
                        syncRecordsThenLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadResults.add("0");
                        syncRecordsThenLoad();
                    }
                });
    }

    private void fetchWrongs() {
        // Same request shape as fetchCollects for the wrong-answer list, filling errorList.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageNo", 1);
        maps.put("pageSize", 1000);
        maps.put("proviceId", provinceId);
        maps.put("level", level);
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGetIdWrongs(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> baseBean) {
                        super.onNext(baseBean);
                        loadResults.add("1");
                        if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                            errorList.addAll(baseBean.getData());
                        }
                        syncRecordsThenLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadResults.add("0");
                        syncRecordsThenLoad();
                    }
                });
    }

    /**
     * 上传模考成绩
     */
    private void uploadScore() {
        // Reports the score and time used, then opens the result page whether the call succeeds or
        // fails.
        showLoadingMessage(ResourceUtils.getString(R.string.common_request_loading));
        long remaining = countdownEndTime - System.currentTimeMillis();
        // Time used in seconds is the allowance minus what is left, rounded half up: a 45-minute
        // exam with 2,099,400 ms left gives (2,700,000 - 2,099,400) / 1000 = 600.6, sent as 601.
        // Once the countdown has run out, the full allowance is sent.
        long time = (remaining > 0) ? BigDecimal.valueOf(countdownSeconds * 1000L)
                .subtract(BigDecimal.valueOf(remaining))
                .divide(BigDecimal.valueOf(1000L), 0, BigDecimal.ROUND_HALF_UP)
                .longValue() : countdownSeconds;
        if (time > countdownSeconds) time = countdownSeconds;
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("level", level);
        maps.put("proviceId", provinceId);
        maps.put("score", score);
        maps.put("time", time);
        NetWorkManager.getInstance().getOneApiService()
                .requestQuestionBankUploadScore(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        openEndPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        openEndPage();
                    }
                });

    }

    /**
     * 上报本次答题统计数据到后台
     */
    private void uploadStatsThen(final int exitType) {
        // Sends the stats from buildStatsBean before leaving; guests skip the upload and save at
        // once. The screen only moves on when the reply has status 1.
        if (uploading) return;
        if (!isLoggedIn()) {
            saveRecordsAndFinish(exitType);
            return;
        }

        // Set before the request so handleBack and showReturnDialog ignore further presses until a
        // reply arrives; both callbacks clear it.
        uploading = true;
        showLoadingMessage(ResourceUtils.getString(R.string.common_request_loading));
        NetWorkManager.getInstance().getOneApiService()
                .uploadQuestionStats(buildStatsBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        uploading = false;
                        dismissLoading();
                        // A null body or any status other than 1 counts as failure: the toast
                        // appears, nothing is saved and the screen stays open, so the exit flow
                        // can be started again.
                        if (baseBean == null || baseBean.getStatus() != 1) {
                            ToastUtils.showToastRes(R.string.kaoshi_upload_record_fail);
                            return;
                        }
                        saveRecordsAndFinish(exitType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error ends the same way as a rejected upload; uploading is
                        // cleared so back works again.
                        uploading = false;
                        dismissLoading();
                        ToastUtils.showToastRes(R.string.kaoshi_upload_record_fail);
                    }
                });
    }

    /**
     * 确认退出后再上报本次统计
     */
    private void confirmExit(final int exitType) {
        // Used by the untimed modes: asks for confirmation before uploading, and cancelling leaves
        // everything as it is. It does nothing while the activity is finishing or an upload is
        // running.
        if (isFinishing() || uploading) return;
        ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.common_tip),
                getString(R.string.kaoshi_upload_record_confirm),
                getString(R.string.common_cancel),
                getString(R.string.common_confirm));
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                uploadStatsThen(exitType);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showReturnDialog(int tutpe) {
        // Entry point for every exit: tutpe 1 comes from the countdown, 2 from back, 3 from the
        // submit button. The timed modes tally the result and show the matching dialog; the other
        // modes go to confirmExit with 5 for the listed practice modes and 6 for the rest, such as
        // 44 and 55.
        if (uploading) return;
        // Closes the practice window used by openLianxiEnd; each call moves it, so a later exit
        // also counts answers given after a dismissed dialog.
        endTime = System.currentTimeMillis();
        if (examType == 2 || examType == 3) {
            unfinishedCount = 0;
            wrongCount = 0;
            score = 0;

            // Tallies every question: unanswered ones have isFinish 0, wrong ones isError 1, and
            // each isError 2 adds to the score. In mode 2 a correct answer is worth 0.5 for levels
            // 888 and 889 and 2 otherwise, in mode 3 it is worth 1, so 40 correct in mode 2 at
            // another level gives 80.0.
            for (QuestionBean q : questionList) {
                if (q.getIsFinish() == 0) {
                    unfinishedCount += 1;
                }
                if (q.getIsError() == 1) {
                    wrongCount += 1;
                }
                if (q.getIsError() == 2) {
                    if (examType == 2) {
                        if (level == 888 || level == 889) {
                            score = score + 0.5;
                        } else {
                            score = score + 2;
                        }
                    } else if (examType == 3) {
                        score = score + 1;
                    }
                }
            }

            if (tutpe == 1) {
                // The dialog is built once with the first numbers, and updateResult refreshes them
                // on each call; its exit action saves records with the same type, which leads on
                // to uploadScore.
                if (timeUpDialog == null) {
                    timeUpDialog = new MonikaoshiReturnDialog(this, tutpe,
                            countdownEndTime, unfinishedCount, wrongCount, score,
                            new MonikaoshiReturnDialog.ResultActionListener() {
                                @Override
                                public void onRetryClicked() {
                                }

                                @Override
                                public void onExitClicked() {
                                    saveRecordsAndFinish(1);
                                }
                            });
                }
                timeUpDialog.updateResult(unfinishedCount, wrongCount, score);
                if (!timeUpDialog.isShowing() && !isFinishing()) {
                    timeUpDialog.show();
                }
            } else if (tutpe == 2) {
                if (pauseDialog == null) {
                    pauseDialog = new MonikaoshiReturnDialog(this, tutpe,
                            countdownEndTime, unfinishedCount, wrongCount, score,
                            new MonikaoshiReturnDialog.ResultActionListener() {
                                @Override
                                public void onRetryClicked() {
                                }

                                @Override
                                public void onExitClicked() {
                                    saveRecordsAndFinish(2);
                                }
                            });
                }
                pauseDialog.updateResult(unfinishedCount, wrongCount, score);
                if (!pauseDialog.isShowing()) {
                    pauseDialog.show();
                }
            } else if (tutpe == 3) {
                if (exitDialog == null) {
                    exitDialog = new MonikaoshiReturnDialog(this, tutpe,
                            countdownEndTime, unfinishedCount, wrongCount, score,
                            new MonikaoshiReturnDialog.ResultActionListener() {
                                @Override
                                public void onRetryClicked() {
                                }

                                @Override
                                public void onExitClicked() {
                                    saveRecordsAndFinish(3);
                                }
                            });
                }
                exitDialog.updateResult(unfinishedCount, wrongCount, score);
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        } else {
            // Exit type 5 leads saveRecordsAndFinish to the practice summary; type 6 just
            // finishes.
            if (examType == 1 || examType == 12 || examType == 13
                    || examType == 14 || examType == 15 || examType == 16
                    || examType == 6 || examType == 7 || examType == 8
                    || examType == 9 || examType == 10 || examType == 21
                    || examType == 22) {
                confirmExit(5);
            } else {
                confirmExit(6);
            }
        }
    }

    private void unregisterBackCallback() {
        // Mirrors registerBackCallback: nothing to do below Android 13, and the field is cleared
        // so a second call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (backCallback != null) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
        }
    }

    private void syncLimitNum() {
        // Reports the per-level usage counters and stores the totals the server returns, then
        // zeroes the counters. A failed call shows a toast and closes the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("simpleNum", KvStore.getInt("jingjianjiexi_num" + level, 0));
        // With permission 4 the exercise counter is reported as 0 instead of its stored value.
        if (hasVipPermission(4)) {
            map.put("questionNum", 0);
        } else {
            map.put("questionNum", KvStore.getInt("exercise_num" + level, 0));
        }

        map.put("lazyNum", KvStore.getInt("LANREN_video_num" + level, 0));
        map.put("specialNum", KvStore.getInt("zhuanti_video_num" + level, 0));
        NetWorkManager.getInstance().getOneApiService().updateLimitNum(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> baseBean) {
                        super.onNext(baseBean);
                        LimitBean data = baseBean.getData();
                        if (data != null) {
                            // 更新不同练习模式的次数
                            KvStore.putInt(data.getSimpleTotal(), "jingjianjiexi_limit_num" + level);
                            KvStore.putInt(0, "jingjianjiexi_num" + level);
                            KvStore.putInt(0, "exercise_num" + level);
                            KvStore.putInt(0, "LANREN_video_num" + level);
                            KvStore.putInt(0, "zhuanti_video_num" + level);
                            int isOpenFree = KvStore.getInt("isOpenFree", 0);
                            int limitNum = data.getQuestionTotal();
                            KvStore.putInt(limitNum, "exercise_limit_num" + level);


                            // For example, a returned questionTotal of 0 for a user without
                            // permission 4 while "isOpenFree" is 0 opens the dialog, whose button
                            // goes to the membership page and closes this screen.
                            if (limitNum <= 0 && !hasVipPermission(4) && isOpenFree == 0) {
                                freeLimitDialog = new OkDialog(SequentialExercisesActivity.this);
                                freeLimitDialog.show();
                                freeLimitDialog.setListener(new OkDialog.OnOkListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(VipMemberActivity.class);
                                        freeLimitDialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(getString(R.string.vip_limit_failed));
                        finish();
                    }
                });
    }

    private QuestionStatsUploadBean buildStatsBean() {
        // Collects the answered questions of this session into the stats body sent by
        // uploadStatsThen.
        QuestionStatsUploadBean bean = new QuestionStatsUploadBean();
        bean.setLevel(level);
        // currentIndex is one-based, so being on the fifth page sends 5; an empty list sends 0.
        bean.setCurrentIndex(questionList == null || questionList.isEmpty() ? 0 : currentPos + 1);

        // Stats type is 1 for mode 9, 2 for mode 10, 3 for modes 21 and 22 and 0 otherwise;
        // chapterId is added only for a non-zero type and skillId, so mode 21 with skillId 37
        // sends type 3 and chapterId "37".
        int statsType = 0;
        if (examType == 9) {
            statsType = 1;
        } else if (examType == 10) {
            statsType = 2;
        } else if (examType == 21 || examType == 22) {
            statsType = 3;
        }
        bean.setType(statsType);
        if (statsType != 0 && skillId != 0) {
            bean.setChapterId(String.valueOf(skillId));
        }

        List<QuestionStatsItemBean> statsList = new ArrayList<>();
        if (questionList != null) {
            for (QuestionBean question : questionList) {
                // Only answered questions, isFinish 1, are sent; isCorrect is 1 for isError 2 and
                // 0 otherwise, and a null id becomes an empty string.
                if (question == null || question.getIsFinish() != 1) continue;

                QuestionStatsItemBean item = new QuestionStatsItemBean();
                item.setId(question.getId() == null ? "" : String.valueOf(question.getId()));
                item.setLevel(question.getLevel());
                item.setProviceId(question.getProviceId());
                item.setIsCorrect(question.getIsError() == 2 ? 1 : 0);
                // A question without a finish time is stamped with the current time, formatted as
                // "yyyy-MM-dd HH:mm:ss".
                long finishTime = question.getFinishTime() > 0
                        ? question.getFinishTime() : System.currentTimeMillis();
                item.setCreateTime(AppUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(finishTime)));
                statsList.add(item);
            }
        }
        bean.setStats(statsList);
        return bean;
    }

    private void refreshCounts() {
        tvExercisesIncorrect.setText(String.valueOf(incorrectCount));
        tvExercisesCorrect.setText(String.valueOf(correctCount));
    }

    private void refreshProgressText() {
        // Shows the page as one-based over the total, e.g. 3 of 120 on page index 2; after a
        // removal the total shrinks at once.
        tvExercisesAllHad.setText(String.valueOf(currentPos + 1));
        tvExercisesAllAll.setText(String.valueOf(questionList.size()));
    }

    private void refreshCollectIcon() {
        // Shows the collect state of the question at currentPos in the day or night icon set
        // chosen by nightMode, which applyThemeColors must have set first. An empty list shows the
        // not-collected state.
        if (questionList.size() > 0) {
            QuestionBean q = questionList.get(currentPos);
            boolean collected = q.getIsCollect() == 1;

            if (nightMode) {
                if (collected) {
                    ivExercisesCollect.setImageResource(R.mipmap.icon_collect_fill_night);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_done));
                } else {
                    ivExercisesCollect.setImageResource(R.mipmap.icon_collect_night);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_me));
                }
            } else {
                if (collected) {
                    ivExercisesCollect.setImageResource(R.mipmap.icon_collect_fill);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_done));
                } else {
                    ivExercisesCollect.setImageResource(R.mipmap.icon_collect);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_me));
                }
            }
        } else {
            if (nightMode) {
                ivExercisesCollect.setImageResource(R.mipmap.icon_collect_night);
                tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_me));
            } else {
                ivExercisesCollect.setImageResource(R.mipmap.icon_collect);
                tvExercisesCollect.setText(ResourceUtils.getString(R.string.exercises_collect_me));
            }
        }
    }

    private void applyModeVisibility() {
        // The timed modes show the countdown instead of the tabs, mode 3 also hides collect and
        // settings, modes 44 and 55 show a title, mode 6 hides the collect button and mode 7 the
        // delete label. Modes not listed keep the layout defaults, and the bottom bar is always
        // shown.
        if (examType == 1 || examType == 12 || examType == 14 || examType == 15
                || examType == 16 || examType == 13 || examType == 8 || examType == 9 ||
                examType == 10 || examType == 21 || examType == 22) {
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);

        } else if (examType == 2) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            tvExercisesCollect.setVisibility(View.GONE);
        } else if (examType == 3) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.GONE);
            ivExercisesSetting.setVisibility(View.GONE);
        } else if (examType == 44) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResourceUtils.getString(R.string.kaoshi_stat_mistake_ex));

            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
        } else if (examType == 55) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResourceUtils.getString(R.string.kaoshi_stat_practice_all));

            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
        } else if (examType == 6) {
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        } else if (examType == 7) {
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            tvExercisesDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        }
        rlExercisesBottomContainer.setVisibility(View.VISIBLE);
    }

    private void toggleCollect() {
        // Runs after the server accepted a collect change, or never if the row is missing. It
        // re-reads the row by id, flips isCollect and sets collectTime to now or 0, and in modes
        // 44 and 55 flips the stored answer record from its own value too. The new flag is copied
        // into questionList so the next tap picks the opposite server call.
        QuestionBean q = questionList.get(currentPos);
        QuestionBean needUpdate = questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.Id.eq(q.getId()))
                .build().unique();
        if (needUpdate != null) {
            if (needUpdate.getIsCollect() == 1) {
                needUpdate.setIsCollect(0);
                needUpdate.setCollectTime(0);
            } else {
                needUpdate.setIsCollect(1);
                needUpdate.setCollectTime(System.currentTimeMillis());
            }
            questionBeanDao.update(needUpdate);

            if (examType == 44 || examType == 55) {
                CurrentAnswerRecordBean target = currentAnswerRecordDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .where(CurrentAnswerRecordBeanDao.Properties.Id.eq(q.getId()))
                        .build().unique();
                if (target != null) {
                    if (target.getIsCollect() == 1) {
                        target.setIsCollect(0);
                        target.setCollectTime(0);
                    } else {
                        target.setIsCollect(1);
                        target.setCollectTime(System.currentTimeMillis());
                    }
                    currentAnswerRecordDao.update(target);
                }

            }
            questionList.get(currentPos).setIsCollect(needUpdate.getIsCollect());

            refreshCollectIcon();
            if (answerSheetDialog != null) {
                answerSheetDialog.updateCollect(currentPos, needUpdate);
            }
        }
    }

    private void afterSubmitAdvance() {
        // Finishes action 2 or 3 after the server reply, or directly for guests in action 3,
        // depending on examType; modes other than 6, 7, 21 and 22 change nothing here.
        if (examType == 7) {
            QuestionBean q = questionList.get(currentPos);
            QuestionBean needUpdate = questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(q.getId()))
                    .build().unique();
            if (needUpdate != null) {
                // Clearing isError and myAnswer in the table takes the question out of mode 7's
                // wrong list.
                needUpdate.setIsError(0);

                needUpdate.setMyAnswer("");
                questionBeanDao.update(needUpdate);
            }
            List<ErrorRecordBean> records = errorRecordDao.queryBuilder().build().list();
            // Error records use the question id as their key, as onExamFinished writes them, so
            // this drops any pending upload for this question.
            errorRecordDao.deleteByKey(q.getId());
            records = errorRecordDao.queryBuilder().build().list();

            // The counter this question added to is reduced so the bottom bar matches the
            // remaining pages.
            if (q.getIsError() == 2) {
                correctCount = correctCount - 1;
            } else if (q.getIsError() == 1) {
                incorrectCount = incorrectCount - 1;
            }

            // The same index is removed from questionList and fragments, keeping them aligned;
            // after notifyDataSetChanged the following question takes this position.
            questionList.remove(viewpagerExercises.getCurrentItem());
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();

            refreshCollectIcon();
            refreshProgressText();
            refreshCounts();
            // 同步删除答题卡中的卡片
            if (answerSheetDialog != null) {
                answerSheetDialog.removeCurrent();
            }

            // When the last question goes, the exit flow starts through onBackPressed.
            if (questionList.size() <= 0) {
                onBackPressed();
            }

        } else if (examType == 6) {
            // Mode 6 flips the collect flag in the table, so a collected question becomes
            // uncollected, then removes the page as mode 7 does.
            QuestionBean q = questionList.get(currentPos);
            QuestionBean needUpdate = questionBeanDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(q.getId()))
                    .build().unique();
            if (needUpdate != null) {
                if (needUpdate.getIsCollect() == 1) {
                    needUpdate.setIsCollect(0);
                    needUpdate.setCollectTime(0);
                } else {
                    needUpdate.setIsCollect(1);
                    needUpdate.setCollectTime(System.currentTimeMillis());
                }
                questionBeanDao.update(needUpdate);
            }

            if (q.getIsError() == 2) {
                correctCount = correctCount - 1;
            } else if (q.getIsError() == 1) {
                incorrectCount = incorrectCount - 1;
            }

            questionList.remove(viewpagerExercises.getCurrentItem());
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();

            refreshProgressText();
            refreshCounts();
            // 同步删除答题卡中的卡片
            if (answerSheetDialog != null) {
                answerSheetDialog.removeCurrent();
            }

            if (questionList.size() <= 0) {
                onBackPressed();
            }
        } else if (examType == 21) {
            // Modes 21 and 22 keep their pages and jump to the stored one-based position minus
            // one: a stored "6" goes to page index 5, while a missing or zero entry leaves the
            // pager where it is.
            HashMap<String, String> data = GsonUtils.fromJson(examConfig.getPyatiIndex(), HashMap.class);
            if (data != null && !TextUtils.isEmpty(data.get(String.valueOf(skillId)))) {
                int pos = Integer.parseInt(data.get(String.valueOf(skillId)));
                if (pos > 0) {
                    viewpagerExercises.setCurrentItem(pos - 1, false);
                }
            }
        } else if (examType == 22) {
            HashMap<String, String> data = GsonUtils.fromJson(examConfig.getXyatiIndex(), HashMap.class);
            if (data != null && !TextUtils.isEmpty(data.get(String.valueOf(skillId)))) {
                int pos = Integer.parseInt(data.get(String.valueOf(skillId)));
                if (pos > 0) {
                    viewpagerExercises.setCurrentItem(pos - 1, false);
                }
            }
        }
    }

    /**
     * 保存答题记录后离开：先删全部再批量插入
     */
    private void saveRecordsAndFinish(int tutpe) {
        // Stores one answer record per question, marked finished, which modes 44 and 55 and a
        // repeat read back later. Logged-in users with pending error records then upload them, and
        // the reply, success or failure, leads on: types 1 to 3 go to uploadScore, 5 to
        // openLianxiEnd, any other just finishes.
        showLoadingMessage(ResourceUtils.getString(R.string.common_request_loading));
        ArrayList<CurrentAnswerRecordBean> records = new ArrayList<>();
        CurrentAnswerRecordBean templateRecord = new CurrentAnswerRecordBean();
        for (QuestionBean q : questionList) {
            CurrentAnswerRecordBean record;
            try {
                // Each record is a clone of a blank template filled through setQuestionBean; if
                // clone throws, a new empty record is used.
                record = (CurrentAnswerRecordBean) templateRecord.clone();
            } catch (CloneNotSupportedException e) {
                record = new CurrentAnswerRecordBean();
            }
            record.setQuestionBean(q);
            record.setIsFinish(1);
            records.add(record);
        }
        // deleteAll empties the whole table, not only rows for this province and level, before the
        // batch insert.
        if (examType != 44) {                  // 44 模式下不覆盖答题记录
            currentAnswerRecordDao.deleteAll();
            currentAnswerRecordDao.insertOrReplaceInTx(records);
        }
        List<ErrorRecordBean> errorRecords = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                .build().list();
        // Guests keep their error records for a later upload.
        if (errorRecords.size() > 0 && isLoggedIn()) {
            JSONObject bdata = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < errorRecords.size(); ++i) {
                    ErrorRecordBean e = errorRecords.get(i);
                    JSONObject josn = new JSONObject();
                    josn.put("id", e.getId());
                    josn.put("createTime", e.getCreateTime());
                    josn.put("proviceId", e.getProviceId());
                    josn.put("level", e.getLevel());
                    jsonArray.put(i, josn);
                }
                bdata.put("questions", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetWorkManager.getInstance().getOneApiService().requestQuestionBankErrorAdd(NetWorkManager.toJson(bdata.toString())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> baseBean) {
                            super.onNext(baseBean);
                            dismissLoading();
                            // Only the error records just sent are cleared.
                            errorRecordDao.deleteInTx(errorRecords);
                            if (tutpe == 1 || tutpe == 2 || tutpe == 3) {
                                uploadScore();
                            } else {
                                if (tutpe == 5) {
                                    openLianxiEnd();
                                } else {
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            if (tutpe == 1 || tutpe == 2 || tutpe == 3) {
                                uploadScore();
                            } else {
                                if (tutpe == 5) {
                                    openLianxiEnd();
                                } else {
                                    finish();
                                }
                            }
                        }
                    });
        } else {
            dismissLoading();
            if (tutpe == 1 || tutpe == 2 || tutpe == 3) {
                uploadScore();
            } else {
                if (tutpe == 5) {
                    openLianxiEnd();
                } else {
                    finish();
                }
            }
        }
    }

    public void openLianxiEnd() {
        // Looks for questions finished between startTime and endTime; if any exist it replaces
        // this screen with the practice summary for that window, otherwise it just finishes.
        // endTime is only set by showReturnDialog, so this must run after it.
        List<QuestionBean> questions = questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();
        if (questions != null && questions.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("startTime", startTime);
            bundle.putLong("endTime", endTime);
            startActivityWithBundleAndFinish(EndLianxiActivity.class, bundle);
        } else {
            finish();
        }
    }

    // 播放音频
    public void playAudio(String audioUrl) {
        // Works as a toggle: if a player is playing it is released and the call returns without
        // starting anything, and if a player exists but has stopped it is released and the new URL
        // plays. A second tap on a playing clip therefore stops it.
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                skipNextPlay = true;
            }
            audioPlayer.release();
            audioPlayer = null;
        }

        // The flag is read and cleared right away, so it only affects this call; the scroll, pause
        // and destroy handlers clear it as well.
        if (skipNextPlay) {
            skipNextPlay = false;
            return;
        }

        try {
            audioPlayer = new MediaPlayer();
            // 设置流类型为音乐
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioPlayer.setDataSource(audioUrl);

            // prepare() is the synchronous form, so start() runs only once the source is ready; an
            // exception from either step is printed and playback does not begin.
            audioPlayer.prepare(); // 同步准备
            audioPlayer.start();   // 开始播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResultReceived(Intent data, int requestCode) {
        super.onActivityResultReceived(data, requestCode);

        if (data != null && requestCode == 100) {
            int lastPos = data.getIntExtra("postion", -1);
            int lastTabPos = data.getIntExtra("tabPos", -1);
            if (lastTabPos != -1) {
                tablayoutExercises.setCurrentTab(lastTabPos);
                tabMode = lastTabPos == 0 ? 1 : 2;
                // 通知切换答题/背题
                EventBus.getDefault().post(new EventMessage(EventType.SWITCH_DATI_AND_BEITI));
            } else {
                if (tabMode == 1) {
                    tablayoutExercises.setCurrentTab(0);
                } else {
                    tablayoutExercises.setCurrentTab(1);
                }
            }

            if (lastPos != -1 && lastPos != currentPos) {
                viewpagerExercises.setCurrentItem(lastPos, false);
            }
        }

    }

    @Override
    public void onExamFinished(int pos, QuestionBean questionBean, boolean isSubmit) {
        super.onExamFinished(pos, questionBean, isSubmit);
        questionList.get(currentPos).setIsFinish(questionBean.getIsFinish());
        questionList.get(currentPos).setFinishTime(questionBean.getFinishTime());
        questionList.get(currentPos).setIsError(questionBean.getIsError());
        questionList.get(currentPos).setMyAnswer(questionBean.getMyAnswer());
        QuestionBean needUpdate = questionList.get(currentPos);
        // In mode 7 the table is left untouched here, so answering a listed wrong question neither
        // rewrites its stored state nor adds another error record.
        if (examType != 7) {
            questionBeanDao.update(needUpdate);
            // Only wrong answers create a record; a later correct answer does not remove it here.
            if (questionBean.getIsError() == 1) {
                ErrorRecordBean errorRecordBean = new ErrorRecordBean();
                errorRecordBean.setId(needUpdate.getId());
                errorRecordBean.setLevel(needUpdate.getLevel());
                errorRecordBean.setProviceId(needUpdate.getProviceId());
                errorRecordBean.setCreateTime(AppUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(needUpdate.getFinishTime())));
                errorRecordDao.insertOrReplace(errorRecordBean);
            }
        }

        // Every answer whose isError is not 2 is counted as incorrect.
        if (questionBean.getIsError() == 2) {
            correctCount = correctCount + 1;
        } else {
            incorrectCount = incorrectCount + 1;
        }
        // 更新答对答错卡片
        if (answerSheetDialog != null) {
            answerSheetDialog.updateAnswer(currentPos, needUpdate, true);
        }
        // Settings for removing a question once it is answered correctly: from the wrong list in
        // mode 7 and from the collected list in mode 6.
        boolean isOpenDeleteError = KvStore.getBoolean("isOpenDeleteError", false);
        boolean isOpenDeleteCollect = KvStore.getBoolean("isOpenDeleteCollect", false);
        // On the last page there is no next page, so only the removal checks and the refresh run.
        if (pos == questionList.size() - 1) {
            refreshCounts();
            if (answerSheetDialog != null) {
                answerSheetDialog.showQuestion(currentPos);
            }
            if (questionBean.getIsError() == 2) {
                if (isOpenDeleteError && examType == 7) {
                    pendingAction = 3;
                    submitCollectOrError();
                }
                if (isOpenDeleteCollect && examType == 6) {
                    pendingAction = 2;
                    submitCollectOrError();
                }
            }
        } else {
            // A correct answer may trigger the removal first; a wrong answer only refreshes the
            // counts and the sheet.
            if (questionBean.getIsError() == 2) {
                if (isOpenDeleteError && examType == 7) {
                    pendingAction = 3;
                    submitCollectOrError();
                }
                if (isOpenDeleteCollect && examType == 6) {
                    pendingAction = 2;
                    submitCollectOrError();
                }
                // Auto-advance moves on after a correct answer unless isSubmit is set; when the
                // page is about to be removed, the removal brings the next question into place, so
                // the pager is not moved.
                if (KvStore.getBoolean("excercise_is_auto_next", false) && !isSubmit) {
                    if (isOpenDeleteError && examType == 7) {
                        // 暂不切页，等移除错题后自然切换
                    } else if (isOpenDeleteCollect && examType == 6) {
                        // 暂不切页，等移除收藏后自然切换
                    } else {
                        viewpagerExercises.setCurrentItem(pos + 1, true);
                    }
                } else {
                    refreshCounts();
                    if (answerSheetDialog != null) {
                        answerSheetDialog.showQuestion(currentPos);
                    }
                }
            } else {
                refreshCounts();
                if (answerSheetDialog != null) {
                    answerSheetDialog.showQuestion(currentPos);
                }
            }

        }
    }

    /**
     * 前进到下一题
     */
    public void goNext() {
        // Stays on the last page; onPageSelected does the bookkeeping for the move.
        if (currentPos < questionList.size() - 1) {
            viewpagerExercises.setCurrentItem(currentPos + 1, true);
        }
    }

    /**
     * 返回上一题
     */
    public void goPrevious() {
        // Stays on the first page; the move is animated like goNext.
        if (currentPos > 0) {
            viewpagerExercises.setCurrentItem(currentPos - 1, true);
        }
    }

    public void uploadStudyTime() {
        // Reads the per-level answering and video time totals from KvStore and sends them; only a
        // successful reply zeroes them, so guest sessions and failed calls keep adding to them.
        questionStudyTime = KvStore.getLong(level + "shuatiTimes", 0);
        videoStudyTime = KvStore.getLong(level + "studyVideoTimes", 0);
        if (!isLoggedIn()) {
            return;
        }
        if (questionStudyTime == 0 && videoStudyTime == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The level sent is the String from the selected subject, while the KvStore keys use the
        // int level from "join_exam_level".
        map.put("level", selectSubject.getLevel());
        map.put("questionTime", questionStudyTime);
        map.put("videoTime", videoStudyTime);
        NetWorkManager.getInstance().getOneApiService().updateStudyData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        KvStore.putLong(0, level + "shuatiTimes");
                        KvStore.putLong(0, level + "studyVideoTimes");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sequential_exercises;
    }

    @Override
    protected void initView() {
        registerBackCallback();
        // selectSubject is read here for uploadStudyTime.
        selectSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        startTime = System.currentTimeMillis();
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);
        // Missing extras fall back to mode 1, filters of -1, false booleans, skillId 0 and
        // progressIndex 0.
        examType = getIntent().getIntExtra("typeExam", 1);
        secretNum = getIntent().getIntExtra("secretNum", -1);
        singleCount = getIntent().getIntExtra("singleNum", -1);
        multipleCount = getIntent().getIntExtra("multipleNum", -1);
        judgeCount = getIntent().getIntExtra("judgeNum", -1);
        questionType = getIntent().getIntExtra("type", -1);
        finishFilter = getIntent().getIntExtra("isFinish", -1);
        isRepeat = getIntent().getBooleanExtra("isRepeat", false);
        isToday = getIntent().getBooleanExtra("isToday", false);
        answerFilter = getIntent().getIntExtra("answer", -1);
        titleType = getIntent().getIntExtra("titleType", -1);
        subSkills = getIntent().getStringExtra("subSkills");
        // A skillId of 0 means no chapter in buildStatsBean.
        skillId = getIntent().getIntExtra("skillId", 0);
        queryBySkillChapter = getIntent().getBooleanExtra("queryBySkillChapterId", false);
        progressIndex = getIntent().getIntExtra("progressIndex", 0);


        examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        questionBeanDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        errorRecordDao = GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao();
        currentAnswerRecordDao = GreenDaoUtils.getSingleTon().getmDaoSession().getCurrentAnswerRecordBeanDao();

        isCommon = getIntent().getIntExtra("isCommon", 0);

        // A fresh session clears the stored answer records; modes 44 and 55 and repeats need them,
        // since queryQuestions rebuilds their questions from those records.
        if (examType != 44 && examType != 55 && !isRepeat) {
            currentAnswerRecordDao.deleteAll();
        }

        applyModeVisibility();
        applyThemeColors();
        // 登录用户：上报本地错题并拉取收藏/错题，全部返回后再加载题库；
        // 未登录用户：直接从本地加载题库。
        if (isLoggedIn()) {
            // The three requests run in parallel; each reports to syncRecordsThenLoad, which loads
            // the questions once the last one has answered.
            showDelayedLoading(ResourceUtils.getString(R.string.common_request_loading));
            uploadErrors();
            fetchCollects();
            fetchWrongs();
        } else {
            loadQuestions();
        }

        // Users with neither permission 1 nor 2 have their usage synced and limits applied by
        // syncLimitNum.
        if (isLoggedIn()) {
            // 如果登录用户无会员权益，就同步数据并开启限制
            if (!hasVipPermission(1) && !hasVipPermission(2)) {
                syncLimitNum();
            }
        }

        // Guests are sent to login once more than 50 page changes are counted under
        // "jingjianjiexi_num" or more than 100 under "exercise_num" for this level; a missing key
        // reads as 1.
        if (!isLoggedIn()) {
            int jingjianjiexi_num_current = KvStore.getInt("jingjianjiexi_num" + level, 1);
            int exercise_num_current = KvStore.getInt("exercise_num" + level, 1);
            if (jingjianjiexi_num_current > 50) {
                startActivityAndFinish(LoginHomeActivity.class);
            }
            if (exercise_num_current > 100) {
                startActivityAndFinish(LoginHomeActivity.class);
            }

        }

        // Another local String level hides the int field for the rest of this method.
        SelectSubjectBean select = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        String level = select.getLevel();
        if (level.equals("231") || level.equals("232") || level.equals("252") || level.equals("241")) {
            llDao.setVisibility(View.GONE);
        } else {
            llDao.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        unregisterBackCallback();
        super.onDestroy();
        // Disposing stops the merge's consumers from calling loadQuestions after destruction.
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        // 关闭免费额度不足弹框
        if (freeLimitDialog != null) {
            freeLimitDialog.dismiss();
            freeLimitDialog = null;
        }
        if (downTimeMonikaoshiReturn != null) {
            downTimeMonikaoshiReturn.displayTime(0);
        }
        if (settingDialog != null) {
            settingDialog.dismissDialog();
        }
        if (answerSheetDialog != null) {
            answerSheetDialog.close();
        }
        if (timeUpDialog != null) {
            timeUpDialog.dismissAndUnbind();

        }
        if (pauseDialog != null) {
            pauseDialog.dismissAndUnbind();

        }
        if (exitDialog != null) {
            exitDialog.dismissAndUnbind();
        }
        if (audioPlayer != null) {
            skipNextPlay = false;
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        long studyTimeSpan = SystemClock.elapsedRealtime() - resumeTime;
        long studyTimes = KvStore.getLong(level + "shuatiTimes", 0);
        KvStore.putLong(studyTimes + studyTimeSpan, level + "shuatiTimes");
        uploadStudyTime();

        if (audioPlayer != null) {
            skipNextPlay = false;
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the span that onPause measures.
        resumeTime = SystemClock.elapsedRealtime();
    }

    @OnClick({R.id.ll_back, R.id.venus_tv_que_shi_back, R.id.iv_exercises_setting, R.id.iv_exercises_datika, R.id.ll_exercises_delete, R.id.ll_exercises_collect, R.id.tv_modify_jingjian, R.id.tv_modify_manjian, R.id.tv_exercises_submit_exam})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.venus_tv_que_shi_back:
                onBackPressed();
                break;
            case R.id.tv_exercises_submit_exam:
                // 交卷 (timed modes): the submit dialog with the current result.
                showReturnDialog(3);
                break;
            case R.id.iv_exercises_setting:
                // The settings and answer sheet dialogs need at least one question; each is built
                // once, then reused.
                if (questionList.size() > 0) {

                    if (settingDialog == null) {
                        settingDialog = new ExcercisesSetDialog(this,
                                new ExcercisesSetDialog.SetDialogListener() {
                                    @Override
                                    public void onAutoNextChanged(boolean isChecked) {
                                    }

                                    @Override
                                    public void onNightModeChanged(boolean isChecked) {
                                        // A night mode change re-themes the answer sheet and this
                                        // screen and tells the fragments through EventBus; a font
                                        // size change is only broadcast.
                                        if (answerSheetDialog != null) {
                                            answerSheetDialog.applyTheme(false);
                                        }
                                        applyThemeColors();
                                        EventBus.getDefault().post(new EventMessage(EventType.NIGHT_MODE));
                                    }

                                    @Override
                                    public void onFontSizeChanged(int fontSize, boolean applyNow) {
                                        EventBus.getDefault().post(new EventMessage(EventType.FONT_SIZE));
                                    }
                                });
                    }
                    if (!settingDialog.isShowing()) {
                        settingDialog.show();
                    }

                }
                break;
            case R.id.iv_exercises_datika:
                if (questionList.size() > 0) {
                    if (answerSheetDialog == null) {
                        // The answer sheet gets the current page, list and counters at creation;
                        // later changes reach it through showQuestion, updateCollect, updateAnswer
                        // and removeCurrent. In mode 6 it is built with the collect flag set.
                        boolean _isCollect = examType == 6;
                        answerSheetDialog = new ExcercisesDatikaDialog(this, currentPos,
                                questionList, correctCount, incorrectCount, _isCollect, new ExcercisesDatikaDialog.ExercisesDatikaListener() {
                            @Override
                            public void onCollect(int position) {
                                // Collect and delete from the sheet act on the page at currentPos,
                                // the same path as the bottom buttons.
                                pendingAction = 1;
                                submitCollectOrError();
                            }

                            @Override
                            public void onItemSelected(int position) {
                                // Jumps without animation; onPageSelected then updates the
                                // progress and the sheet.
                                answerSheetDialog.dismiss();
                                viewpagerExercises.setCurrentItem(position, false);
                            }

                            @Override
                            public void onDelete(int position) {
                                // Mode 7 deletes the wrong-answer entry, every other mode removes
                                // the collect.
                                pendingAction = examType == 7 ? 3 : 2;
                                submitCollectOrError();
                            }
                        });
                    }
                    if (!answerSheetDialog.isShowing()) {
                        answerSheetDialog.show();
                    }
                }
                break;


            case R.id.tv_modify_jingjian:

                bundle.clear();
                // Both study-method buttons open the video player with a URL read from KvStore,
                // which is empty if it was never stored.
                bundle.putString("url", KvStore.getString("kuaisuUrl", ""));
                bundle.putString("title", "时间紧迫学习方法");
                bundle.putInt("isAsc", 1);
                startActivityWithBundle(PlayVideoActivity.class, bundle);

                break;


            case R.id.tv_modify_manjian:

                bundle.clear();
                bundle.putString("url", KvStore.getString("mansuUrl", ""));
                bundle.putString("title", "时间充裕学习方法");
                bundle.putInt("isAsc", 1);
                startActivityWithBundle(PlayVideoActivity.class, bundle);


                break;
            case R.id.ll_exercises_collect:
                pendingAction = 1;
                submitCollectOrError();
                break;
            case R.id.ll_exercises_delete:
                // Modes other than 6 and 7 keep the previous pendingAction here.
                if (examType == 7) {
                    pendingAction = 3;
                } else if (examType == 6) {
                    pendingAction = 2;
                }
                submitCollectOrError();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playMusic(MusicMode msg) {
        playAudio(msg.getUrl());
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Cached night-mode setting, written only by applyThemeColors and read by refreshCollectIcon.
     */
    private boolean nightMode;

    public void applyThemeColors() {
        // Re-reads "excercise_is_night_mode" and recolours the backgrounds, icons, texts,
        // countdown and tab layout for night or day; it runs from initView and again whenever the
        // setting changes.
        nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
        if (nightMode) {
            viewpagerExercises.setBackgroundColor(ResourceUtils.getColor(R.color.light_color_171719));
            tvExercisesTopTitle.setTextColor(ResourceUtils.getColor(R.color.colorffffff));

            rlExercisesTitleContainer.setBackgroundColor(ResourceUtils.getColor(R.color.light_color_171719));
            rlExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.light_color_171719));

            lineExercisesTitleContainer.setBackgroundColor(ResourceUtils.getColor(R.color.himalaya_fine_color_262628));
            lineExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.himalaya_fine_color_262628));

            ivExercisesReturn.setImageResource(R.mipmap.icon_back_white);
            ivExercisesSetting.setImageResource(R.mipmap.icon_more_night);

            ivExercisesTopDowntime.setImageResource(R.mipmap.icon_time_night);
            downTimeMonikaoshiReturn.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            DebugLog.logDebug("yyyyyyyyyyyyyyy", "夜间模式！！！！！！！！");
            tablayoutExercises.setTabColors(
                    ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getColor(R.color.color_61616E),
                    ResourceUtils.getColor(R.color.color_61616E),
                    ResourceUtils.getColor(R.color.colorffffff),
                    ResourceUtils.getColor(R.color.color_407AFF));

            tablayoutExercises.setCurrentTab(tablayoutExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            tvExercisesCollect.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            tvExercisesCorrect.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            tvExercisesIncorrect.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            tvExercisesAllHad.setTextColor(ResourceUtils.getColor(R.color.colorffffff));
            dividetvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.color_D2D2D3));
            tvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.color_D2D2D3));
        } else {
            viewpagerExercises.setBackgroundColor(ResourceUtils.getColor(R.color.color_f1f1f1));
            tvExercisesTopTitle.setTextColor(ResourceUtils.getColor(R.color.color555));

            rlExercisesTitleContainer.setBackgroundColor(ResourceUtils.getColor(R.color.colorffffff));
            rlExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.colorffffff));

            lineExercisesTitleContainer.setBackgroundColor(ResourceUtils.getColor(R.color.colorDBDBDB));
            lineExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.colorDBDBDB));

            ivExercisesReturn.setImageResource(R.mipmap.icon_back);
            ivExercisesSetting.setImageResource(R.mipmap.icon_more);
            ivExercisesTopDowntime.setImageResource(R.mipmap.icon_time_delarge1_dark);
            downTimeMonikaoshiReturn.setTextColor(ResourceUtils.getColor(R.color.color_333333));
            DebugLog.logDebug("yyyyyyyyyyyyyyy", "非夜间模式！！！！！！！！");
            tablayoutExercises.setTabColors(
                    ResourceUtils.getColor(R.color.white),
                    ResourceUtils.getColor(R.color.color_5A5E70),
                    ResourceUtils.getColor(R.color.color_5A5E70),
                    ResourceUtils.getColor(R.color.colorffffff),
                    ResourceUtils.getColor(R.color.color_5A5E70));

            tablayoutExercises.setCurrentTab(tablayoutExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResourceUtils.getColor(R.color.color555));
            tvExercisesCollect.setTextColor(ResourceUtils.getColor(R.color.color555));
            tvExercisesCorrect.setTextColor(ResourceUtils.getColor(R.color.color555));
            tvExercisesIncorrect.setTextColor(ResourceUtils.getColor(R.color.color555));
            tvExercisesAllHad.setTextColor(ResourceUtils.getColor(R.color.color555));
            dividetvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.color666666));
            tvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.color666666));
        }
        // The collect icon has night and day variants, so it is redrawn last with the new
        // nightMode.
        refreshCollectIcon();
    }

}
