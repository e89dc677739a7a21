/*
 * Runs one question-practice session, with the mode, page, topic and search text taken from the
 * launching intent. It fetches the matching questions from the server, turns the comma-separated
 * byte reply into bytes, RSA-decrypts it, and shows one DoQuestionFragment per question in a
 * ViewPager. Answers come back through EventBus events that update the Exam objects in dataList
 * and the running correct and wrong counters; answer-card jumps and night-mode changes also arrive
 * as events. Leaving a practice session stores wrong answers and, for modes 0 and 3, the last page
 * in greenDAO tables. In mode 4 a Handler counts down once per second, and submission grades every
 * question, stores a Transcipt and opens the result screen.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ExamFragmentAdapter;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.bean.ChangeStudyMode;
import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.bean.EventChangeQuestion;
import com.melvirel.app.special.bean.EventCrad;
import com.melvirel.app.special.bean.Exam;
import com.melvirel.app.special.bean.LastPosition;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.TestExplain;
import com.melvirel.app.special.bean.Transcipt;
import com.melvirel.app.special.bean.User;
import com.melvirel.app.special.greendao.CollectQuestionDao;
import com.melvirel.app.special.greendao.LastPositionDao;
import com.melvirel.app.special.greendao.QusetionErrorDao;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.AnswerUtils;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.LimitUtils;
import com.melvirel.app.special.utils.RSAUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.fragment.DoQuestionFragment;
import com.melvirel.app.special.view.view.AdDialog;
import com.melvirel.app.special.view.view.PopModeAndFontSize;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Network callbacks, EventBus handlers and click handlers all share the fields below, and they
 * index dataList, fragments and recordPractise by the same ViewPager page position.
 */
public class ShowListActivity extends BaseActivity {

    //解密题目数据的私钥
    private static final String RSA_PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC2R/vJTu5tluTpquQXg6SYPCpSH6ziTDzODEOr1VGOQTwuFwKidQ40RmPSm+468A4ht2cmVcTrQTQSWVSmXChGX0db8QkegmUFqOrq/2zMs3rlGU06XiEOx7dlDbKxcUmY8kWNBgcEUHlY7Nj1JMVmeN7RodLvLlukndHrb/UPb5iQdQCmhFv90O2Kx4OyTkpKolh1QODnyGeTeog4x/HWl8LnIJ8jfJ/kpHPH+bCWPukPVmU/HQc+bj9SPqF2HnEFFX6Ao8YVngAFCJNLvBx2A9o6Sk8PD0YVQM76tDVca6GF5Cp+h4T8vynUUfpPpwRRw3ScjmcTGYZ0CGjysecfSjRQWRLLvsOUJQBy6abZxAOiWOrBdAL/RIkqb+1kk8KMxLhhfIGVvodt3jBvUkjmoKRd/b0WxJOONJSpkqdHhNh8rrOfGPvxueL5VcBArWuXghqvuqlNpAeroN67LwcN2iVa1TcSWNs8AUvUXZnyMIcSBbHIwZ7FqYN1eDr9gUhRekSi/XBGAhv5sJxeNdwc/mA4lGhJ9aykForkIG8+nQ6+6VpeOFo+WNIZELSwSESuEEoRZCtdHsAaUnEcNbspTcW7F4Xd381U/cpRm4vkf/pjFVfUQt3LltoMFyMHE+IsDEt6w0FKkDC2KLldrOaFY40GrgNDkO3qzd0fNGWTwphceS+uUbJcuzWUtNJt12++lqT90dAVhLq7aH59qc/HSv4w7SLOPXdKtNk0jiuKX7Qk9Ta15kBVLHK4oBVk1J0qqaWLknRbbmJefubjrezVcx6rCVHguAigu4sD6oNBfLrd2drCILRvALtO3uXRCEa5uv4laH4mxyVnAOmDsgWfW1Wi8UScF1uToXA8EgXRgJENF7Yf8UrK2QH3rr6U2dbY1BmXXyPImLBpUYuIpCbhqppfJHYRsV98W0PJG6RTWnGhqnF5lEX7tO7rSgjhJZl3JD9tNuD9msA4Rk7Q1PRsbacXIb9MxQYnP4L35eKEVuVH4umwvrafXFoQQEt/io8JcKpgvDyrEoracJNVAeSmSsOFhEWk1jyX5qmc74A758gEXN1JM8PaxbX12PQSlOKL0jEvqTmnxjfXziXZuh/0aLCDlPw3x1EnWSL2Q74xBfo8aGA4vRgDFsgkWLB+Yi3lx+PDm3gL/BSbK8+YEtW/HffRopX2CjOWPG4/iFSLGqojTtZF5CAxA1z1DLI+3jBxMVikXcVYa5YoYJ8Mos7y3qOZSK5kHP2/JsK7HPgHF5M1sg1onSaAdb7lZHMk8DfLXGhuNthNPg/pLFGUol7dKJZBiHY2B9vATkVggiw24zdYsHiO7vRu9VU6fK2FFrYZMZiNcrR8hmymvJkRkfYDBhkZ3ntEvxRN0OzNHzADhA7NvqG0+jbMjRIDqc7GdPbHL/v+9VxuIaLD8Dp5nFH/F5KS9tRsDAQShojc9ED8ycf4ovhOLXVfOVveCr03N47QQ/t11EQ7AA58cZ3ADhRmTZw78OffTt0F1QxKFqUnTy7zrpgyH7E+KY2c92Ygw5r+8KmuOhWy0U+UMh/3rd9vW34KzZLAQ/afgZs=";

    @BindView(R.id.my_view_page)
    ViewPager myViewPage;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;
    @BindView(R.id.show_collect)
    TextView showCollect;
    @BindView(R.id.tv_zhengque_num)
    TextView tvZhengqueNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;


    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    private ExamFragmentAdapter adapter;
    /**
     * Read from SpUtils in initView. It is sent with every request and is part of the key for
     * saved positions, collections and transcripts.
     */
    private int level = 0;
    /**
     * Number of questions in the last loaded list, shown as the total in the page counter text.
     */
    private int allNum = 0;
    /**
     * Questions in page order; index i here matches fragments index i and the "pos" argument given
     * to that fragment.
     */
    private List<Exam> dataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int error = 0;//错题数量
    private int collect = 0;//正确数量
    /**
     * Comes from the intent extras and is sent as the page number for order and chapter lists;
     * together with level and type it keys the LastPosition row.
     */
    private int pageNo = 0;//第几页
    private int type = 0;//0,为顺序练习，1为随机练习，2为收藏练习3：章节联系，4为考试,5为搜索
    private User user;//用户信息
    private LastPositionDao lastPositionDao;
    private CollectQuestionDao collectQuestionDao;
    private AdDialog closeDialog;
    private AdDialog joinDialog;
    private AdDialog lastPosDialog;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.tv_go)
    TextView tvGo;
    //考试的试题时长
    private TestExplain testExplain;
    //考试的时间
    private int time = 7200;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.rl_hearder1)
    RelativeLayout rlHearder1;
    @BindView(R.id.rl_left1)
    RelativeLayout rlLeft1;
    @BindView(R.id.iv_left1)
    ImageView ivLeft1;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    /**
     * Page whose multiple-choice answer isCheckDuoXuanAnswer grades. onPageSelected updates it
     * only after grading, so during that call it still holds the page being left.
     */
    private int currentPos = 0;
    /**
     * One 0/1 flag per question, appended in addData. A 1 marks a multiple-choice question already
     * added to the counters, so it is not counted twice.
     */
    private List<Integer> recordPractise = new ArrayList<>();

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Passed from the intent extras straight into getClassPageList when chapter practice (mode 3)
     * loads its list.
     */
    private int topicType;
    private PopModeAndFontSize popModeAndFontSize;

    /**
     * Exam length in seconds as it was at the start; the time used is this minus the seconds left
     * when the paper is submitted.
     */
    private int allTime = 0;
    /**
     * Search text from the "searchStr" extra, sent as the "title" parameter in search mode.
     */
    private String seacchStr = "";
    /**
     * Set only by searchData. In search mode every answer change saves dataList to SpUtils, and
     * the answer card is opened without passing the list in the bundle.
     */
    private boolean isSearch = false;
    @BindView(R.id.ll_null_timu)
    LinearLayout llNullTimu;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_not_work)
    LinearLayout llNotWork;
    @BindView(R.id.s_all)
    LinearLayout sAll;

    /**
     * Wrong answers collected by saveError during grading; exitSaveError writes them to the
     * database in one pass.
     */
    private List<QusetionError> mQusetionErrors = new ArrayList<>();

    //添加限制
    private AdDialog limitDialog;
    private AdDialog loginDialog;

    /**
     * Exam countdown, started once from initView. Each message lowers time by one second and
     * schedules the next one a second later, so 5400 seconds shows 89分59秒 after the first tick and
     * submits automatically when the count reaches 0.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            time--;
            if (time > 0) {
                tvTitle.setText(getFormatTime(time));
                // A fresh message is re-posted only while time is still positive; at zero no new
                // message is queued, so the countdown stops before grading.
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                // Time is up: the paper is graded and submitted without the confirm dialog.
                joinExams();
            }
            return false;
        }
    });


    /**
     * initView must run before initData. It reads the mode from the intent and creates the
     * adapter, and the network callbacks later call adapter.notifyDataSetChanged from addData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * Confirm dialog for leaving an exam. The right button closes the screen without grading or
     * saving anything; the left button only closes the dialog.
     */
    private void showExitDialog() {
        closeDialog = new AdDialog(mContext, getString(R.string.show_join_exit), getString(R.string.btn_no), getString(R.string.btn_yes));
        closeDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                finish();
                closeDialog.dismiss();
            }

            @Override
            public void leftListener() {
                closeDialog.dismiss();
            }
        });
        closeDialog.show();
    }

    //交卷
    private void joinDialog() {
        // Counts answered questions: a question counts as answered when the first selected
        // position is non-zero. For example, 100 questions with 97 answered gives the message for
        // 3 unanswered.
        int zhenshi = 0;
        for (Exam exam : dataList) {
            // The length check keeps a question with an empty selection array from throwing here;
            // such a question counts as unanswered.
            boolean isZhen = exam.getSetPos().length > 0 && exam.getSetPos()[0] != 0;
            if (isZhen) {
                zhenshi++;
            }
        }
        String message;
        if (zhenshi == dataList.size()) {
            message = getString(R.string.show_join_ok);
        } else {
            message = getString(R.string.show_join_no, (dataList.size() - zhenshi));
        }
        joinDialog = new AdDialog(mContext, message, getString(R.string.btn_no), getString(R.string.btn_yes));
        joinDialog.setNo(false);
        joinDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                joinExams();
                joinDialog.dismiss();
            }

            @Override
            public void leftListener() {
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }

    /**
     * Submits the exam: grading runs on a worker thread, then the score, transcript and navigation
     * run on the UI thread, because they touch views and start an activity.
     */
    private void joinExams() {
        // The countdown stops here, so a paper is graded once.
        handler.removeCallbacksAndMessages(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                joinExam();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Score is per-type points times correct answers. For example, 1.0 × 40
                        // single + 2.0 × 10 multiple + 0.5 × 20 judge = 70.0; wrong and unanswered
                        // questions add nothing.
                        double score = testExplain.getSinglePoint() * zeNum1 + testExplain.getMultiplePoint() * zeNum2 + testExplain.getJudgePoint() * zeNum3;
                        // Seconds spent. For example, allTime 5400 with 4200 left gives 1200.
                        int useTime = allTime - time;
                        String doDate = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
                        // A pass mark of 0 gives -1 (no pass rule). Otherwise a score at or above
                        // the mark gives 1 and a lower score gives 2; for example, 70.0 against 60
                        // gives 1. A mark string that is not a number throws
                        // NumberFormatException.
                        int isPass = Double.parseDouble(testExplain.getQualifiedNum()) == 0.0 ? -1 : (score >= Double.parseDouble(testExplain.getQualifiedNum()) ? 1 : 2);
                        Transcipt transcipt = new Transcipt();
                        // The transcript key is the current time in milliseconds plus one, so each
                        // submission is a new row.
                        transcipt.setId(System.currentTimeMillis() + 1);
                        transcipt.setDoDate(doDate);
                        transcipt.setIsPass(isPass);
                        transcipt.setLevel(level);
                        transcipt.setUseTime(useTime);
                        transcipt.setScore(score);
                        // insertOrReplace in a transaction: a row with the same id would be
                        // overwritten rather than duplicated.
                        MyApplication.getInstance().getDaoSession().getTransciptDao().insertOrReplaceInTx(transcipt);
                        Bundle bundle = new Bundle();
                        bundle.putDouble("scort", score);
                        bundle.putInt("isPass", isPass);
                        // The result screen reads the score under the key "scort" and the pass
                        // state under "isPass"; this screen then closes.
                        goToActivity(ExamsResultActivity.class, bundle);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Wrong-answer counts per question type (1, 2, 3). They start at zero and joinExam only
     * increases them.
     */
    int error1Num = 0;
    int error2Num = 0;
    int error3Num = 0;
    /**
     * Correct-answer counts per question type (1, 2, 3); joinExams multiplies them by the point
     * values to get the score.
     */
    int zeNum1 = 0;
    int zeNum2 = 0;
    int zeNum3 = 0;

    /**
     * Grades every question in dataList by its type, queues the wrong ones with saveError, then
     * calls exitSaveError to store them. It runs both for exam submission and for leaving a
     * practice session.
     */
    private void joinExam() {
        for (Exam exam : dataList) {
            int type = exam.getType();
            if (type == 1) {
                int answerPos = AnswerUtils.getAnswerPos(exam.getAnswer());
                // Reads setPos()[0] directly, so every single-choice question needs a non-empty
                // selection array here. A 0 there means no answer: it counts as neither right nor
                // wrong unless AnswerUtils also returned 0.
                int setPos = exam.getSetPos()[0];
                if (answerPos != setPos && setPos != 0) {
                    error1Num++;
                    saveError(exam);
                } else if (answerPos == setPos) {
                    zeNum1++;
                }
            } else if (type == 2) {
                // AnswerUtils.isCorrectDx result 1 counts as correct and 2 as wrong; any other
                // value (left unscored) adds to neither count.
                int muliteType = AnswerUtils.isCorrectDx(exam.getSetPos(), exam.getAnswer());
                if (muliteType == 2) {
                    error2Num++;
                    saveError(exam);
                } else if (muliteType == 1) {
                    zeNum2++;
                }
            } else if (type == 3) {
                int answerPos = AnswerUtils.getAnswerPos(exam.getAnswer());
                // Judge questions are graded like single choice: first selected position against
                // the answer position, with 0 meaning unanswered.
                int setPos = exam.getSetPos()[0];
                if (answerPos != setPos && setPos != 0) {
                    error3Num++;
                    saveError(exam);
                } else if (answerPos == setPos) {
                    zeNum3++;
                }
            }
        }
        // Writes the queued wrong answers; outside mode 4 this also closes the screen.
        exitSaveError();
    }


    /**
     * Copies the question into a QusetionError entity and keeps it in memory; nothing reaches the
     * database until exitSaveError.
     */
    private void saveError(Exam exam) {
        QusetionError qusetionError = new QusetionError();
        qusetionError.setId(exam.getId());
        qusetionError.setAnswer(exam.getAnswer());
        qusetionError.setFenxi(exam.getFenxi());
        qusetionError.setLevel(exam.getLevel());
        qusetionError.setNum(exam.getNum());
        qusetionError.setSelection(exam.getSelection());
        qusetionError.setTitle(exam.getTitle());
        qusetionError.setType(exam.getType());
        qusetionError.setChapter(exam.getChapter());
        qusetionError.setChapterName(exam.getChapterName());
        qusetionError.setSectionName(exam.getSectionName());
        qusetionError.setSection(exam.getSection());
        // Date stamp of when the answer was graded, down to the minute.
        qusetionError.setErrorDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        mQusetionErrors.add(qusetionError);
    }

    /**
     * 退出保存错题
     */
    private void exitSaveError() {
        //不是考试的退出时保存上次没做完的题
        if (type == 0 || type == 3) {
            // Looks up the saved position for this level, page and mode. At most the first match
            // is used, so one row per key is expected.
            List<LastPosition> lastPositionList = lastPositionDao.queryBuilder().where(
                    LastPositionDao.Properties.Level.eq(level),
                    LastPositionDao.Properties.ContPage.eq(pageNo),
                    LastPositionDao.Properties.Type.eq(type)
            ).list();
            if (lastPositionList.size() > 0) {
                LastPosition lastPosition = lastPositionList.get(0);
                // Stores the page showing now, so the next visit to the same level, page and mode
                // can offer to jump back to it.
                lastPosition.setLastPos(myViewPage.getCurrentItem());
                lastPositionDao.update(lastPosition);
            } else {
                LastPosition lastPosition = new LastPosition();
                lastPosition.setLastPos(myViewPage.getCurrentItem());
                lastPosition.setContPage(pageNo);
                // A new row gets the current time in milliseconds plus one as its id.
                lastPosition.setId(System.currentTimeMillis() + 1);
                lastPosition.setLevel(level);
                lastPosition.setType(type);
                lastPositionDao.insertOrReplaceInTx(lastPosition);
            }
        }
        // Every queued error is written with insertOrReplace, so a question id already in the
        // table is replaced rather than added twice.
        QusetionErrorDao questionErrorDao = MyApplication.getInstance().getDaoSession().getQusetionErrorDao();
        int i = 0;
        for (QusetionError qusetionError : mQusetionErrors) {
            i++;
            // errorId is the current time plus the 1-based index, which keeps the ids distinct
            // within one pass. Three errors written in the same millisecond get t+1, t+2 and t+3.
            qusetionError.setErrorId(System.currentTimeMillis() + i);
            if (type == 4) {
                // In exam mode the error date is refreshed to the moment of saving.
                qusetionError.setErrorDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            }
            questionErrorDao.insertOrReplace(qusetionError);
        }
        // Practice modes leave the screen here; in exam mode joinExams closes the screen after the
        // transcript is stored.
        if (type != 4) {
            finish();
        }
    }

    /**
     * Creates the adapter over the shared fragments list before any data arrives; addData fills
     * that same list and calls notifyDataSetChanged.
     */
    private void setViewPage() {
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
        myViewPage.setAdapter(adapter);
        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When SpUtils reports the limit flag, LimitUtils.isJeep is called in its mode 1
                // on every page change; its return value is ignored here.
                if(SpUtils.getIsLimit(mContext)){
                    LimitUtils.isJeep(ShowListActivity.this,limitDialog,1,loginDialog,false);
                }
                // The counter is 1-based: page 0 of 50 shows as 1 of 50.
                tvShowNum.setText(getString(R.string.show_num, (position + 1), allNum));
                tvType.setText(getType(dataList.get(position).getType()));
                changeCollect();
                // Runs before currentPos is updated, so it grades the multiple-choice page being
                // left, not the newly selected one.
                isCheckDuoXuanAnswer();
                currentPos = position;
                // A toast appears on the last page and is hidden on any other page.
                if ((position + 1) == dataList.size()) {
                    showToast(R.string.last_pos);
                } else {
                    hideToast();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the collect icon for the current page from the database state. It needs a question at
     * the ViewPager's current index, because isCollect reads dataList at that index.
     */
    private void changeCollect() {
        Drawable drawable;
        if (isCollect()) {
            drawable = getDrawable(R.mipmap.icon_shoucangxuanzhong);
        } else {
            drawable = getDrawable(R.mipmap.icon_shoucang);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Picks the loader by mode. Modes 0 and 2 share orderPractice, which sets the page size from
     * the mode; any other mode value starts no request, and the loading dialog opened here stays
     * open.
     */
    private void initData() {
        showLoadDialog(getString(R.string.data_hq));
        if (type == 0 || type == 2) {
            orderPractice();
        } else if (type == 1) {
            randomPractice();
        } else if (type == 3) {
            specialTopic();
        } else if (type == 4) {
            mockExam();
        } else if (type == 5) {
            searchData();
        }

    }

    /**
     * Search mode: asks for up to 10000 matches of seacchStr in one page. Unlike the other
     * loaders, it reads the decrypted question list from the "list" field of a JSON object.
     */
    private void searchData() {
        isSearch = true;
        Map<String, String> params = new HashMap<>();
        params.put("title", seacchStr);
        params.put("level", String.valueOf(level));
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(10000));
        params.put("appType", String.valueOf(5));
        params.put("token", SpUtils.getToken(mContext));
        SingleRetrofit.getInstance().getApi()
                .getSearchTopic(SingleRetrofit.setBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        // A "无网络" message shows the no-network layout; codes "-100" and "0" both
                        // show the no-questions layout; other codes only close the loading dialog.
                        if(msg.equals("无网络")){
                            llNotWork.setVisibility(View.VISIBLE);
                        }else {
                            if(code.equals("-100")){
                                llNullTimu.setVisibility(View.VISIBLE);
                            }else if(code.equals("0")){
                                llNullTimu.setVisibility(View.VISIBLE);
                            }
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String json) {
                        try {
                            String dataStr = JsonUtils.getData(json);
                            // The payload is comma-separated signed byte values. Each part must
                            // parse within -128..127, or Byte.parseByte throws and the catch below
                            // shows the empty layout.
                            String[] split = dataStr.split(",");
                            byte[] b = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                b[i] = Byte.parseByte(split[i]);
                            }
                            // Decrypts with the RSA private key constant; the result is decoded
                            // with the platform default charset.
                            String data = new String(RSAUtils.decryptByPrivateKey2(b, RSA_PRIVATE_KEY));
                            JSONObject jsonObject = new JSONObject(data);
                            String sessionKey = jsonObject.getString("list");
                            ArrayList<Exam> exams = JsonUtils.jsonToArrayList(sessionKey, Exam.class);
                            addData(exams);
                            changeCollect();
                            closeLoadDialo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNull.setVisibility(View.VISIBLE);
                            tvGo.setVisibility(View.GONE);
                            closeLoadDialo();
                        }
                    }
                });
    }

    /**
     * Exam mode: loads a generated paper for the level. A logged-in user's phone number is sent as
     * the user id; otherwise the id is an empty string.
     */
    private void mockExam() {
        String userId = "";
        if (SpUtils.getLogin(mContext)) {
            User user = SpUtils.getUser(mContext);
            userId = user.getPhone();
        }
        SingleRetrofit.getInstance().getApi()
                .getPracticeTest(level, userId, String.valueOf(5),  SpUtils.getToken(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        // Code "0" shows the empty layout; code "-100" shows the server message
                        // and closes the screen.
                        if (code.equals("0")) {
                            llNull.setVisibility(View.VISIBLE);
                        }else if(code.equals("-100")){
                            showToast(msg);
                            finish();
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String json) {
                        try {
                            String dataStr = JsonUtils.getData(json);
                            String[] split = dataStr.split(",");
                            byte[] b = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                b[i] = Byte.parseByte(split[i]);
                            }
                            String data = new String(RSAUtils.decryptByPrivateKey2(b, RSA_PRIVATE_KEY));
                            // Here the decrypted text is the question array itself, with no
                            // wrapping object.
                            ArrayList<Exam> exams = JsonUtils.jsonToArrayList(data, Exam.class);
                            addData(exams);
                            changeCollect();
                            closeLoadDialo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNull.setVisibility(View.VISIBLE);
                            tvGo.setVisibility(View.GONE);
                            closeLoadDialo();
                        }
                    }
                });
    }

    /**
     * Chapter mode: loads 50 questions of the chosen page and topicType. After they load it may
     * offer to resume at the page saved for this level, page and mode.
     */
    private void specialTopic() {
        String userId = "";
        if (SpUtils.getLogin(mContext)) {
            User user = SpUtils.getUser(mContext);
            userId = user.getPhone();
        }
        SingleRetrofit.getInstance().getApi()
                .getClassPageList(pageNo, 50, level, topicType, userId,  SpUtils.getToken(mContext), String.valueOf(5))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        if (code.equals("0")) {
                            llNull.setVisibility(View.VISIBLE);
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String json) {
                        try {
                            String dataStr = JsonUtils.getData(json);
                            String[] split = dataStr.split(",");
                            byte[] b = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                b[i] = Byte.parseByte(split[i]);
                            }
                            String data = new String(RSAUtils.decryptByPrivateKey2(b, RSA_PRIVATE_KEY));
                            ArrayList<Exam> exams = JsonUtils.jsonToArrayList(data, Exam.class);
                            addData(exams);
                            changeCollect();
                            closeLoadDialo();
                            if (type == 3) {
                                List<LastPosition> lastPositionList = lastPositionDao.queryBuilder().where(
                                        LastPositionDao.Properties.Level.eq(level),
                                        LastPositionDao.Properties.ContPage.eq(pageNo),
                                        LastPositionDao.Properties.Type.eq(type)
                                ).list();
                                if (lastPositionList.size() > 0) {
                                    LastPosition lastPosition = lastPositionList.get(0);
                                    // A saved page of 0 is the first page, so no resume prompt is
                                    // offered. For saved page 12 the prompt shows 13, its 1-based
                                    // number.
                                    if (lastPosition.getLastPos() > 0) {
                                        lastPosDialog = new AdDialog(mContext, getString(R.string.last_position, (lastPosition.getLastPos() + 1)), getString(R.string.btn_no), getString(R.string.btn_yes));
                                        lastPosDialog.setAdClickListener(new AdDialog.AdDialogListener() {
                                            @Override
                                            public void rightListener() {
                                                // Jumps only when the saved index exists in the list
                                                // just built. If the list is now shorter, the dialog
                                                // stays open and nothing moves.
                                                if (lastPosition.getLastPos() < fragments.size()) {
                                                    lastPosDialog.dismiss();
                                                    myViewPage.setCurrentItem(lastPosition.getLastPos());
                                                }
                                            }

                                            @Override
                                            public void leftListener() {
                                                lastPosDialog.dismiss();
                                            }
                                        });
                                        // The resume prompt is shown only when LimitUtils.isJeep,
                                        // called in its mode 0, returns true.
                                        if(LimitUtils.isJeep(ShowListActivity.this,limitDialog,0,loginDialog,true)){
                                            lastPosDialog.show();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNull.setVisibility(View.VISIBLE);
                            tvGo.setVisibility(View.GONE);
                            closeLoadDialo();
                        }
                    }
                });
    }

    /**
     * Random mode: asks for 50 questions of the level. The user id comes from the user read in
     * initView; with no user it is empty.
     */
    private void randomPractice() {
        String userId = "";
        User user = this.user;
        if (user != null) {
            userId = user.getPhone();
        }
        SingleRetrofit.getInstance().getApi()
                .getClassRoomList(level, 50, userId, String.valueOf(5), SpUtils.getToken(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        if (code.equals("0")) {
                            llNull.setVisibility(View.VISIBLE);
                        }else if (code.equals("-100")){
                            showToast(msg);
                            finish();
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String json) {
                        try {
                            String dataStr = JsonUtils.getData(json);
                            String[] split = dataStr.split(",");
                            byte[] b = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                b[i] = Byte.parseByte(split[i]);
                            }
                            String data = new String(RSAUtils.decryptByPrivateKey2(b, RSA_PRIVATE_KEY));
                            ArrayList<Exam> exams = JsonUtils.jsonToArrayList(data, Exam.class);
                            addData(exams);
                            changeCollect();
                            closeLoadDialo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNull.setVisibility(View.VISIBLE);
                            tvGo.setVisibility(View.GONE);
                            // This mode alone also shows a data-error toast when the reply cannot
                            // be decoded.
                            showToast(R.string.error_data);
                            closeLoadDialo();
                        }
                    }
                });
    }

    /**
     * Order mode (0) and mode 2 share this loader and differ only in page size and in the resume
     * prompt, which mode 0 alone offers.
     */
    private void orderPractice() {
        // Mode 2 asks for 10 questions per page and mode 0 for 50; any other mode would send 0.
        int pageSize = 0;
        if (type == 2) {
            pageSize = 10;
        } else if (type == 0) {
            pageSize = 50;
        }
        String userId = "";
        User user = this.user;

        if (user != null) {
            userId = user.getPhone();
        }
        SingleRetrofit.getInstance().getApi()
                .getClassPageList(pageNo, pageSize, level,userId, SpUtils.getToken(mContext), String.valueOf(5))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        if (code.equals("0")) {
                            llNull.setVisibility(View.VISIBLE);
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String json) {
                        try {
                            String dataStr = JsonUtils.getData(json);
                            String[] split = dataStr.split(",");
                            byte[] b = new byte[split.length];
                            for (int i = 0; i < split.length; i++) {
                                b[i] = Byte.parseByte(split[i]);
                            }
                            String data = new String(RSAUtils.decryptByPrivateKey2(b, RSA_PRIVATE_KEY));
                            ArrayList<Exam> exams = JsonUtils.jsonToArrayList(data, Exam.class);
                            addData(exams);
                            changeCollect();
                            closeLoadDialo();
                            if (type == 0) {
                                List<LastPosition> lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level),
                                        LastPositionDao.Properties.ContPage.eq(pageNo),
                                        LastPositionDao.Properties.Type.eq(type)).list();
                                if (lastPositionList.size() > 0) {
                                    LastPosition lastPosition = lastPositionList.get(0);
                                    if (lastPosition.getLastPos() > 0) {
                                        lastPosDialog = new AdDialog(mContext, getString(R.string.last_position, (lastPosition.getLastPos() + 1)), getString(R.string.btn_no), getString(R.string.btn_yes));
                                        lastPosDialog.setAdClickListener(new AdDialog.AdDialogListener() {
                                            @Override
                                            public void rightListener() {
                                                if (lastPosition.getLastPos() < fragments.size()) {
                                                    lastPosDialog.dismiss();
                                                    myViewPage.setCurrentItem(lastPosition.getLastPos());
                                                }
                                            }

                                            @Override
                                            public void leftListener() {
                                                lastPosDialog.dismiss();
                                            }
                                        });
                                        if(LimitUtils.isJeep(ShowListActivity.this,limitDialog,0,loginDialog,true)){
                                            lastPosDialog.show();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNull.setVisibility(View.VISIBLE);
                            tvGo.setVisibility(View.GONE);
                            closeLoadDialo();
                        }
                    }
                });
    }

    /***
     *
     * @param exams  试题
     */
    private void addData(List<Exam> exams) {
        // Replaces dataList with the loaded questions and gives each one its option list. It then
        // appends one fragment and one practice flag per question and saves the list to SpUtils; a
        // null list skips the rebuild but still appends fragments for the current dataList.
        if (exams != null) {
            dataList.clear();
            for (Exam exam : exams) {
                List<SelectInfo> selectInfos = new ArrayList<>();
                List<String> selections = new ArrayList<>();
                try {
                    // The selection field holds a JSON array of option texts. If parsing throws,
                    // the empty list made above is kept; the null check below covers a null result
                    // from Gson.
                    selections = new Gson().fromJson(exam.getSelection(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Options are built in mode 3 for an exam and mode 1 otherwise.
                int mode = type == 4 ? 3 : 1;
                // Judge questions ignore their selection field and always get the two options 正确
                // and 错误.
                if (exam.getType() == 3) {
                    selectInfos.add(new SelectInfo("正确", 0, mode));
                    selectInfos.add(new SelectInfo("错误", 0, mode));
                } else {
                    if (selections != null)
                        for (String selection : selections) {
                            selectInfos.add(new SelectInfo(selection, 0, mode));
                        }
                }
                exam.setSelectInfos(selectInfos);
            }
            // The counter restarts at 1 of the new total, for example 1 of 50.
            allNum = exams.size();
            tvShowNum.setText(getString(R.string.show_num, 1, allNum));
            dataList.addAll(exams);
            for (int i = 0; i < dataList.size(); i++) {
                recordPractise.add(0);
            }
            // An empty but non-null reply shows the empty layout and hides the go button.
            if (dataList.size() > 0) {
                tvType.setText(getType(dataList.get(0).getType()));
            } else {
                llNull.setVisibility(View.VISIBLE);
                tvGo.setVisibility(View.GONE);
            }
        }

        // Each fragment gets its page index as "pos"; events from the fragment carry that index
        // back, and the handlers use it against dataList.
        for (int i = 0; i < dataList.size(); i++) {
            DoQuestionFragment questionFragment = new DoQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putSerializable("exam", dataList.get(i));
            questionFragment.setArguments(bundle);
            fragments.add(questionFragment);
        }

        adapter.notifyDataSetChanged();
        // Saves the whole list as JSON in SpUtils; the answer card reads it in search mode, when
        // no list is passed.
        SpUtils.saveDataList(mContext, JsonUtils.setJson(dataList));

    }

    /**
     * Question types are 1-based: type 1 maps to the first entry of R.array.types. A type below 1
     * or past the array's length throws ArrayIndexOutOfBoundsException.
     */
    private String getType(int type) {
        String[] strings = getResources().getStringArray(R.array.types);
        return strings[type - 1];
    }

    /**
     * Sets up the DAOs, the theme and the mode from the intent. In exam mode it also switches to
     * the exam header and starts the countdown.
     */
    private void initView() {
        if(SpUtils.getIsLimit(mContext)){
            LimitUtils.isJeep(ShowListActivity.this,limitDialog,1,loginDialog,false);
        }
        lastPositionDao = MyApplication.getInstance().getDaoSession().getLastPositionDao();
        collectQuestionDao = MyApplication.getInstance().getDaoSession().getCollectQuestionDao();
        boolean isNight = SpUtils.getNight(mContext);
        chageBackgrund(isNight);
        tvGo.setVisibility(View.GONE);
        user = SpUtils.getUser(mContext);
        // With no extras, pageNo, type and topicType stay 0 and the search text stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNo = bundle.getInt("pageNo");
            type = bundle.getInt("type");
            topicType = bundle.getInt("topicType");
            seacchStr = bundle.getString("searchStr");
        }
        popModeAndFontSize = new PopModeAndFontSize(mContext);
        level = SpUtils.getLevel(this);
        // The adapter must exist before any request completes, because addData calls
        // notifyDataSetChanged on it.
        setViewPage();
        if (type == 4) {
            // Exam mode needs the bundle and a "testExplain" extra; without them this line throws.
            testExplain = (TestExplain) bundle.getSerializable("testExplain");
            // The test time is in minutes: 90 gives 5400 seconds, which also becomes allTime.
            time = testExplain.getTestTime() * 60;
            allTime = time;
            rlHearder.setVisibility(View.VISIBLE);
            rlHearder1.setVisibility(View.GONE);
            tvTitle.setText(getFormatTime(time));
            // The first tick fires one second later; every later tick is posted by the handler
            // itself.
            handler.sendMessageDelayed(new Message(), 1000);
            join.setVisibility(View.VISIBLE);
            tvErrorNum.setVisibility(View.GONE);
            tvZhengqueNum.setVisibility(View.GONE);
        }
    }

    /**
     * 秒 转分秒
     */
    public String getFormatTime(int time) {
        // Splits seconds into minutes and seconds, dropping the minute part under one minute: 3725
        // gives 62分5秒 and 45 gives 45秒.
        String min = time / 60 != 0 ? time / 60 + "分" : "";
        String sec = time % 60 + "秒";
        return min + sec;
    }

    /**
     * Both header variants (rl_left/rl_left1, rl_right/rl_right1) share the same actions, because
     * initView shows only one header at a time.
     */
    @OnClick({R.id.rl_left1, R.id.rl_right1, R.id.rl_left, R.id.rl_right, R.id.tv_study_mode, R.id.tv_anwer_mode, R.id.show_collect, R.id.tv_answer_car, R.id.join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right1:
            case R.id.rl_right:
                if (popModeAndFontSize != null) {
                    popModeAndFontSize.show();
                }
                break;
            case R.id.join:
                joinDialog();
                break;
            case R.id.rl_left1:
            case R.id.rl_left:
                // Reloads the user before leaving. In mode 4 the exit confirm appears; in any
                // other mode the answers are graded, wrong ones are saved and the screen closes.
                user = SpUtils.getUser(mContext);
                if (type == 4) {
                    showExitDialog();
                } else {
                    joinExam();
                }
                break;
            case R.id.show_collect:
                addCollect();
                break;
            case R.id.tv_answer_car:
                goToAnswerCard();
                break;
            case R.id.tv_anwer_mode:
                studyOrAnswerMode(1);
                break;
            case R.id.tv_study_mode:
                studyOrAnswerMode(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the no-network or empty layout is showing, there is nothing to save, so the screen
        // simply closes.
        if (llNotWork.isShown() || llNullTimu.isShown() || llNull.isShown()) {
            finish();
        } else {
            user = SpUtils.getUser(mContext);
            if (type == 4) {
                showExitDialog();
            } else {
                joinExam();
            }
        }
    }

    /**
     * In search mode the card receives only the mode, since the list was already saved to SpUtils
     * by addData. Otherwise the list itself goes in the bundle, cast to Serializable.
     */
    private void goToAnswerCard() {
        if (isSearch) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            goToActivity(AnserCarActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("dataList", (Serializable) dataList);
            goToActivity(AnserCarActivity.class, bundle);
        }
    }

    /**
     * True when a CollectQuestion with this level and the current question's id exists. It needs
     * dataList to hold the ViewPager's current index.
     */
    private boolean isCollect() {
        List<CollectQuestion> collectQuestions = collectQuestionDao.queryBuilder().where(CollectQuestionDao.Properties.Level.eq(level),
                CollectQuestionDao.Properties.Id.eq(dataList.get(myViewPage.getCurrentItem()).getId())).list();
        return collectQuestions.size() > 0;
    }

    /**
     * Answer-card selection: jumps the ViewPager to the chosen page, which in turn triggers
     * onPageSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCard(EventCrad eventCrad) {
        if (eventCrad != null) {
            myViewPage.setCurrentItem(eventCrad.getPos());
        }
    }

    /**
     * Toggles the current question's collected state. The first check sets the icon, toast and
     * Exam flag; the database is unchanged until after the second check, so both checks see the
     * same state.
     */
    private void addCollect() {
        Drawable drawable;
        if (isCollect()) {
            drawable = getDrawable(R.mipmap.icon_shoucang);
            Toast.makeText(mContext, R.string.not_collect, Toast.LENGTH_SHORT).show();
            dataList.get(myViewPage.getCurrentItem()).setIsCollect(0);
        } else {
            drawable = getDrawable(R.mipmap.icon_shoucangxuanzhong);
            Toast.makeText(mContext, R.string.is_collect, Toast.LENGTH_SHORT).show();
            dataList.get(myViewPage.getCurrentItem()).setIsCollect(1);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showCollect.setCompoundDrawables(drawable, null, null, null);
        }
        // Already collected: the stored row is deleted. Otherwise a CollectQuestion copy of the
        // question is inserted, keyed by the question id.
        if (isCollect()) {
            List<CollectQuestion> collectQuestions = collectQuestionDao.queryBuilder().where(CollectQuestionDao.Properties.Level.eq(level),
                    CollectQuestionDao.Properties.Id.eq(dataList.get(myViewPage.getCurrentItem()).getId())).list();
            if (collectQuestions.size() > 0) {
                collectQuestionDao.delete(collectQuestions.get(0));
                Toast.makeText(mContext, getString(R.string.collect_delete), Toast.LENGTH_SHORT).show();
            }
        } else {
            Exam exam = dataList.get(myViewPage.getCurrentItem());
            CollectQuestion cQuestion = new CollectQuestion();
            cQuestion.setId(exam.getId());
            cQuestion.setAnswer(exam.getAnswer());
            cQuestion.setChapter(exam.getChapter());
            cQuestion.setChapterName(exam.getChapterName());
            cQuestion.setFenxi(exam.getFenxi());
            cQuestion.setSection(exam.getSection());
            cQuestion.setLevel(exam.getLevel());
            cQuestion.setNum(exam.getNum());
            cQuestion.setSectionName(exam.getSectionName());
            cQuestion.setSelection(exam.getSelection());
            cQuestion.setTitle(exam.getTitle());
            cQuestion.setType(exam.getType());
            collectQuestionDao.insertOrReplaceInTx(cQuestion);
            Toast.makeText(mContext, getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mode 1 styles the answer tab as selected and mode 2 the study tab. The chosen mode is then
     * written onto every question and option, and the fragments are told which question is shown
     * now. The parameter hides the screen's type field.
     */
    private void studyOrAnswerMode(int type) {
        if (type == 1) {
            Drawable leftDrawables = mContext.getDrawable(R.drawable.shape_tab_foucused);
            if (leftDrawables != null) {
                leftDrawables.setBounds(0, 0, leftDrawables.getMinimumWidth(), leftDrawables.getMinimumHeight());
                tvAnwerMode.setBackground(leftDrawables);
                tvAnwerMode.setTextColor(getResources().getColor(R.color.white));
            }
            Drawable rightDrawables = mContext.getDrawable(R.drawable.shape_tab_normal);
            if (rightDrawables != null) {
                rightDrawables.setBounds(0, 0, leftDrawables.getMinimumWidth(), leftDrawables.getMinimumHeight());
                tvStudyMode.setBackground(rightDrawables);
                tvStudyMode.setTextColor(getResources().getColor(R.color.theme));
            }
        } else {
            Drawable leftDrawables = mContext.getDrawable(R.drawable.shape_tab_foucused1);
            if (leftDrawables != null) {
                leftDrawables.setBounds(0, 0, leftDrawables.getMinimumWidth(), leftDrawables.getMinimumHeight());
                tvAnwerMode.setBackground(leftDrawables);
                tvAnwerMode.setTextColor(getResources().getColor(R.color.theme));
            }
            Drawable rightDrawables = mContext.getDrawable(R.drawable.shape_tab_normal1);
            if (rightDrawables != null) {
                rightDrawables.setBounds(0, 0, leftDrawables.getMinimumWidth(), leftDrawables.getMinimumHeight());
                tvStudyMode.setBackground(rightDrawables);
                tvStudyMode.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Every question in dataList, including pages not built yet, gets the new mode, so pages
        // created later start in it too.
        for (Exam exam : dataList) {
            List<SelectInfo> selectInfos = exam.getSelectInfos();
            exam.setMode(type);
            for (SelectInfo selectInfo : selectInfos) {
                selectInfo.setMode(type);
            }
        }
        // Sent only when questions exist, because it reads the id of the question at the current
        // page.
        if (dataList.size() > 0) {
            ChangeStudyMode changeStudyMode = new ChangeStudyMode();
            changeStudyMode.setMode(type);
            changeStudyMode.setId(dataList.get(myViewPage.getCurrentItem()).getId());
            EventBus.getDefault().post(changeStudyMode);
        }
    }

    /**
     * Drops pending countdown messages so the handler does not tick, or submit, after the screen
     * is gone, and closes any dialog or popup still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
        if (joinDialog != null) {
            joinDialog.dismiss();
            joinDialog = null;
        }
        if (closeDialog != null) {
            closeDialog.dismiss();
            closeDialog = null;
        }
        if (lastPosDialog != null) {
            lastPosDialog.dismiss();
            lastPosDialog = null;
        }
        if(limitDialog != null){
            limitDialog.dismiss();
            limitDialog = null;
        }
        if(loginDialog !=null){
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Records an answer reported by a fragment. Events for any page other than the one showing are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeQuestion(EventChangeQuestion eventQuestion) {
        if (eventQuestion != null && eventQuestion.getPos() == myViewPage.getCurrentItem()) {
            Exam exam = dataList.get(eventQuestion.getPos());
            exam.setSetPos(eventQuestion.getSetPos());
            // A single-answer event moves the counters at once by its error flag; each such event
            // adds one.
            if (eventQuestion.isDanxuan()) {
                if (eventQuestion.isError()) {
                    error = error + 1;
                } else {
                    collect = collect + 1;
                }
                tvErrorNum.setText(String.valueOf(error));
                tvZhengqueNum.setText(String.valueOf(collect));
            } else if (eventQuestion.isDuoXuanOKAnswer()) {
                exam.setSetPos(eventQuestion.getSetPos());
                currentPos = eventQuestion.getPos();
                //对多选题答案进行判断
                isCheckDuoXuanAnswer();
            }
            // In search mode the updated list is saved after every answer, so the answer card sees
            // the new selections.
            if (isSearch) {
                SpUtils.saveDataList(mContext, JsonUtils.setJson(dataList));
            }
        }
    }

    /**
     * 刷新正确与错误个数
     */
    private void isCheckDuoXuanAnswer() {
        // Grades the multiple-choice question at currentPos once, using recordPractise as the
        // counted flag; other question types are left alone.
        Exam exam = dataList.get(currentPos);
        if (exam.getType() == 2) {
            if (recordPractise.get(currentPos) != 1) {
                int type = AnswerUtils.isCorrectDx(exam.getSetPos(), exam.getAnswer());
                if (type == 1) {
                    collect++;
                } else if (type == 2) {
                    error++;
                }
                tvErrorNum.setText(String.valueOf(error));
                tvZhengqueNum.setText(String.valueOf(collect));
                recordPractise.set(currentPos, 1);
            }
            if (isSearch) {
                SpUtils.saveDataList(mContext, JsonUtils.setJson(dataList));
            }
        }
    }

    /**
     * Applies only theme events whose size value is 0; those switch between night and day colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHight(ChangeMode changeMode) {
        if (changeMode.getSize() == 0) {
            chageBackgrund(changeMode.isNight());
        }
    }

    /**
     * Sets header, type bar, bottom bar and text colours for night or day, and is also applied at
     * start-up from the saved preference.
     */
    private void chageBackgrund(boolean isNight) {
        if (isNight) {
            ivLeft.setImageResource(R.mipmap.icon_return2);
            ivLeft1.setImageResource(R.mipmap.icon_return2);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.night));
            rlType.setBackgroundColor(getResources().getColor(R.color.night));
            llBottom.setBackgroundColor(getResources().getColor(R.color.night));
            join.setTextColor(getResources().getColor(R.color.night_mode));
            tvType.setTextColor(getResources().getColor(R.color.night_mode));
            tvShowNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
            showCollect.setTextColor(getResources().getColor(R.color.night_mode));
            tvZhengqueNum.setTextColor(getResources().getColor(R.color.night_mode));
            tvErrorNum.setTextColor(getResources().getColor(R.color.night_mode));
            sAll.setBackgroundColor(getResources().getColor(R.color.night));
        } else {
            ivLeft.setImageResource(R.mipmap.icon_back1);
            ivLeft1.setImageResource(R.mipmap.icon_back1);
            sAll.setBackgroundColor(getResources().getColor(R.color.white));
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            rlHearder1.setBackgroundColor(getResources().getColor(R.color.white));
            rlType.setBackgroundColor(getResources().getColor(R.color.white));
            llBottom.setBackgroundColor(getResources().getColor(R.color.white));
            tvType.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvShowNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
            showCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvZhengqueNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvErrorNum.setTextColor(getResources().getColor(R.color.text_noraml_color));
            join.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
    }
}
