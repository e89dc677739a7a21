/*
 * Plays a list of questions one after another as audio. A pager holds one fragment per question,
 * and for the current page a bound playback service plays the question's explanation clip and then
 * a closing clip, after which the answer is shown and either a two-second countdown moves to the
 * next page or the screen pauses, depending on a stored switch. initView copies the questions from
 * the app-wide list, builds the fragments and starts and binds the service; only when the
 * connection arrives is the page callback registered and playback begun. Page changes feed a
 * per-level play counter that is reported to the server, whose reply may stop playback behind a
 * membership prompt. Lifecycle callbacks decide whether audio continues in the background and add
 * up viewing time for upload.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ContentPagerAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.request.SchedulersHelper;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises.PlaySequentialFragment;
import com.melvirel.app.special.utils.play.PlayService;
import com.melvirel.app.special.view.CircleProgressIndicator;
import com.melvirel.app.special.view.dialog.PlayExcercisesDatikaDialog;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import app.util.DebugLog;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import app.dialog.ConfirmDialog;
import app.dialog.OkDialog;

import player.PlayServiceHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import toast.ToastUtils;

import listener.OnTabSelectListener;

public class PlaySequentialExercisesActivity extends BaseActivity {
    /**
     * Row for the current province and level; it is written back only when playType is 1, where
     * the current page index is stored as its sequence.
     */
    private ExamConfigBean examConfig;
    private ExamConfigBeanDao examConfigDao;
    private int examLevel;
    private ContentPagerAdapter pagerAdapter;
    /**
     * Read from the launching intent; 1 shows a plain title and saves progress, and any other
     * value shows the three tabs that can return to the caller.
     */
    private int playType;
    /**
     * Non-null once startPlayService has run, which makes any later call to it return at once.
     */
    private PlayServiceConnection serviceConnection;
    private SelectSubjectBean selectSubject;
    @BindView(R.id.tv_play_sequential_had)
    TextView tvPlaySequentialHad;
    @BindView(R.id.tv_play_sequential_time)
    TextView tvPlaySequentialTime;

    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<QuestionBean> questions = new ArrayList<>();
    /**
     * Index into both questions and fragments, which are built in step, so one index reaches a
     * question and its page.
     */
    private int currentPosition = 0;
    private long questionTimes = 0;
    private long videoTimes = 0;
    /**
     * Set in onResume; onPause adds the time since then to the stored video time.
     */
    private long resumeElapsedRealtime = 0;
    /**
     * Mirrors the stored play_sequential_switch; onViewClicked flips both together, and
     * startCountdown ignores its ticks while this is true.
     */
    private boolean isSequentialSwitchOn = false;
    private Disposable countdownDisposable = null;
    /**
     * True while a question is being played or counted down; togglePlayPause reads it to choose
     * between pausing and resuming, then flips it.
     */
    private boolean isPlaying = false;
    /**
     * Set by the screen-off broadcast, or by onPause when leaving while playing, and consumed by
     * onStart so that coming back does not restart the current question.
     */
    private boolean isScreenOff = false;
    /**
     * Set only by the connection callbacks; onPause and onStart act on playback only while it is
     * true.
     */
    private boolean isServiceBound = false;
    /**
     * Raised by jumpToPage around its own setCurrentItem so the page callback skips that change
     * and onPageChanged runs just once.
     */
    private boolean isSettingPageProgrammatically = false;
    /**
     * True from the start of the explanation clip until the closing clip ends; togglePlayPause
     * uses it to choose between pausing the audio and restarting the question.
     */
    private boolean isPlayingExplain = false;

    private ConfirmDialog permissionDialog = null;
    private BroadcastReceiver screenOffReceiver = null;
    private OkDialog vipDialog = null;
    /**
     * Last reply from the limit upload; onStart will not restart playback when its lazy total is
     * zero.
     */
    private LimitBean limitBean = null;
    private PlayExcercisesDatikaDialog datikaDialog = null;
    private int provinceId = 0;
    /**
     * Titles of the tab bar shown when playType is not 1; selecting the first or second tab
     * returns to the caller.
     */
    private String[] tabTitles = {ResourceUtils.getString(R.string.listen_tab_question), ResourceUtils.getString(R.string.listen_tab_answer), ResourceUtils.getString(R.string.listen_tab_analysis)};

    /**
     * Receives the bound service, publishes it through PlayServiceHolder for the rest of the
     * screen, and starts playback now that a service exists.
     */
    private class PlayServiceConnection implements ServiceConnection {
        private PlayServiceConnection() {
        }

        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlaySequentialExercisesActivity.this.isServiceBound = true;
            PlayServiceHolder.setService(((PlayService.LocalBinder) iBinder).getService());
            // The page callback is registered only here, so pages changed before the service
            // connects do not start playback.
            PlaySequentialExercisesActivity.this.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
                public void onPageSelected(int i) {
                    super.onPageSelected(i);
                    if (PlaySequentialExercisesActivity.this.isSettingPageProgrammatically) {
                        return;
                    }
                    PlaySequentialExercisesActivity.this.onPageChanged(i);
                }
            });
            // Position 0 is started directly because the pager already shows page 0 and setting it
            // again would not report a change; any other position is selected without the flag, so
            // the callback runs onPageChanged and playback starts from there.
            if (PlaySequentialExercisesActivity.this.currentPosition == 0) {
                PlaySequentialExercisesActivity.this.isPlaying = true;
                PlaySequentialExercisesActivity.this.showQuestion(false);
            } else {
                PlaySequentialExercisesActivity.this.viewpager2.setCurrentItem(PlaySequentialExercisesActivity.this.currentPosition, false);
            }
            // A guest whose stored play count for this level is above 50 is sent to login and this
            // screen closes; a count of 51 triggers it, 50 does not.
            if (!PlaySequentialExercisesActivity.this.isLoggedIn() && KvStore.getInt("LANREN_video_num" + PlaySequentialExercisesActivity.this.examLevel, 1) > 50) {
                PlaySequentialExercisesActivity.this.startActivityAndFinish(LoginHomeActivity.class);
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName componentName) {
            PlaySequentialExercisesActivity.this.isServiceBound = false;
        }
    }

    /**
     * Ignores indexes outside the question list, so asking for the page after the last one does
     * nothing.
     */
    private void jumpToPage(int i) {
        if (i < 0 || i >= this.questions.size()) {
            return;
        }
        // Setting the page with the flag raised makes the page callback return early; the direct
        // call below then does the work once.
        this.isSettingPageProgrammatically = true;
        this.viewpager2.setCurrentItem(i, false);
        this.isSettingPageProgrammatically = false;
        onPageChanged(i);
    }

    private void onPageChanged(int i) {
        // For playType 1 the new index is saved as the config's sequence so the position persists.
        if (this.playType == 1) {
            this.examConfig.setSequence(i);
            this.examConfigDao.update(this.examConfig);
        }
        // Adds one to this level's play counter, the value uploadLimitNum reports as the lazy
        // count; KvStore.putInt takes the value first and the key second.
        KvStore.putInt(KvStore.getInt("LANREN_video_num" + this.examLevel, 0) + 1, "LANREN_video_num" + this.examLevel);
        // A countdown left running for the previous page would otherwise jump again when it
        // reaches zero.
        Disposable disposable = this.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.currentPosition = i;
        this.isPlaying = true;
        showQuestion(false);
        // Keeps the answer sheet's selected question in step when the page changed by swipe or
        // countdown.
        PlayExcercisesDatikaDialog playExcercisesDatikaDialog = this.datikaDialog;
        if (playExcercisesDatikaDialog != null) {
            playExcercisesDatikaDialog.selectQuestion(this.currentPosition);
        }
    }

    /**
     * Only Android 13 and later have a runtime notification permission; below that, playback
     * starts without asking.
     */
    private boolean needsNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        // Any result other than zero means the permission is not granted.
        return checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0;
    }

    /**
     * Shows the current question; when not yet answered, plays its explanation audio
     * followed by the closing sound, then shows the answer and moves on.
     */
    private void showQuestion(final boolean showAnswer) {
        // The overlay is hidden for both stages; the counter label shows the one-based number, so
        // index 0 reads 1.
        this.rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        this.tvPlaySequentialHad.setText(String.valueOf(this.currentPosition + 1));
        // With showAnswer false the fragment draws the question without its answer; the call with
        // true after the clips redraws it with the answer.
        final QuestionBean questionBean = this.questions.get(this.currentPosition);
        ((PlaySequentialFragment) this.fragments.get(this.currentPosition)).renderSelections(showAnswer);
        // Only the question stage starts audio; the answer stage just redraws.
        if (!showAnswer) {
            this.isPlayingExplain = true;
            // With no service yet nothing plays and no completion chain is set, so the screen
            // stays on the question until something calls this again.
            final PlayService service = PlayServiceHolder.getService();
            if (service != null) {
                // The clip address is built from the question id.
                String str = "https://media.example/mp3/explaindetail/" + questionBean.getId() + ".mp3";
                int i = this.examLevel;
                service.play((i == 232 || i == 231 || i == 241 || i == 252 || i == 888 || i == 889 || i == 930 || i == 931 || i == 932 || i == 933 || i == 934 || i == 935 || i == 936 || i == 937) ? "https://media.example/mp3/explaindetail/" + questionBean.getId() + ".mp3" : str);
                // Each listener is set right after its play call; both handlers return early once
                // the screen is finishing or destroyed, so a clip ending after close does not
                // touch the views.
                service.setOnCompleteListener(new PlayService.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        if (PlaySequentialExercisesActivity.this.isFinishing() || PlaySequentialExercisesActivity.this.isDestroyed()) {
                            return;
                        }
                        PlayService service2 = PlayServiceHolder.getService();
                        if (service2 != null) {
                            // Second stage: a fixed closing clip; only when it ends is the
                            // explanation marked finished.
                            service2.play("https://media.example/mp3/explaindetail/practice_right.mp3");
                            service2.setOnCompleteListener(new PlayService.OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    if (PlaySequentialExercisesActivity.this.isFinishing() || PlaySequentialExercisesActivity.this.isDestroyed()) {
                                        return;
                                    }
                                    PlaySequentialExercisesActivity.this.isPlayingExplain = false;
                                    // Redraws the same page with the answer before deciding what
                                    // comes next.
                                    PlaySequentialExercisesActivity.this.showQuestion(true);
                                    // The field is read again from KvStore after each
                                    // explanation. When it is on, togglePlayPause pauses and
                                    // shows the play overlay instead of counting down.
                                    PlaySequentialExercisesActivity.this.isSequentialSwitchOn = KvStore.getBoolean("play_sequential_switch", false);
                                    if (PlaySequentialExercisesActivity.this.isSequentialSwitchOn) {
                                        PlaySequentialExercisesActivity.this.togglePlayPause();
                                    } else if (PlaySequentialExercisesActivity.this.currentPosition < PlaySequentialExercisesActivity.this.questions.size()) {
                                        // Shows the countdown ring and starts the two-second
                                        // countdown that moves to the next page.
                                        PlaySequentialExercisesActivity.this.showPlayingState();
                                        PlaySequentialExercisesActivity.this.startCountdown();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the overlay with the countdown ring in place of the play button; with the switch off
     * the ring starts at 2 to match the first countdown tick.
     */
    private void showPlayingState() {
        this.rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
        this.ivPlaySequentialPlay.setVisibility(View.GONE);
        this.llPlaySequentialProgress.setVisibility(View.VISIBLE);
        if (!this.isSequentialSwitchOn) {
            this.progressPlaySequential.setCreditValue(2);
            this.ivPlaySequentialSwitch.setImageResource(R.mipmap.icon_play_sequential_exercise_off);
            return;
        }
        this.ivPlaySequentialSwitch.setImageResource(R.mipmap.icon_play_sequential_exercise_on);
    }

    /**
     * Stops the audio and cancels any countdown but leaves isPlaying as it is; callers set that
     * themselves.
     */
    private void stopPlayback() {
        PlayService service = PlayServiceHolder.getService();
        if (service != null) {
            service.stop();
        }
        Disposable disposable = this.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns while the dialog is already showing so repeated calls do not stack dialogs.
     */
    private void showNotificationPermissionDialog() {
        Dialog dialog = this.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.notification_permission_title), getString(R.string.notification_permission_message), getString(R.string.notification_permission_later), getString(R.string.common_dialog_confirm));
        this.permissionDialog = confirmDialog;
        confirmDialog.show();
        this.permissionDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override // app.dialog.ConfirmDialog.ConfirmListener
            public void onConfirm() {
                // The request code is matched in onRequestPermissionsResult, which starts the
                // service whatever the user chose.
                PlaySequentialExercisesActivity.this.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 10086);
            }

            @Override // app.dialog.ConfirmDialog.ConfirmListener
            public void onCancel() {
                // Declining still starts playback, only without the permission.
                PlaySequentialExercisesActivity.this.startPlayService();
            }
        });
    }

    /**
     * The connection field doubles as a started marker, so the service is started and bound at
     * most once per screen.
     */
    private void startPlayService() {
        if (this.serviceConnection != null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        // From Android 8 the service is started with startForegroundService, which requires it to
        // call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        this.serviceConnection = new PlayServiceConnection();
        // Binding delivers onServiceConnected later on the main thread, and that is where playback
        // begins.
        bindService(intent, this.serviceConnection, 1);
    }

    /**
     * Registered once; the flag its receiver sets stops onStart from restarting the question when
     * the screen comes back on.
     */
    private void registerScreenOffReceiver() {
        if (this.screenOffReceiver != null) {
            return;
        }
        this.screenOffReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    PlaySequentialExercisesActivity.this.isScreenOff = true;
                    DebugLog.logDebug("ScreenStateReceiver", "ACTION_SCREEN_OFF");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        // Android 13 and later take an extra flags argument when registering a receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.screenOffReceiver, intentFilter, 4);
        } else {
            registerReceiver(this.screenOffReceiver, intentFilter);
        }
    }

    /**
     * The exception is caught so a failed unregister does not break onDestroy; the field is
     * cleared either way so a later register call would run again.
     */
    private void unregisterScreenOffReceiver() {
        if (this.screenOffReceiver != null) {
            try {
                unregisterReceiver(this.screenOffReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.screenOffReceiver = null;
        }
    }

    /**
     * Reports this level's four usage counters; when hasVipPermission(4) holds the exercise count
     * is sent as zero. The reply stores the new simple-analysis limit and goes to handleLimit,
     * which clears all four counters.
     */
    private void uploadLimitNum() {
        HashMap hashMap = new HashMap();
        hashMap.put("level", Integer.valueOf(this.examLevel));
        hashMap.put("simpleNum", Integer.valueOf(KvStore.getInt("jingjianjiexi_num" + this.examLevel, 0)));
        if (hasVipPermission(4)) {
            hashMap.put("questionNum", 0);
        } else {
            hashMap.put("questionNum", Integer.valueOf(KvStore.getInt("exercise_num" + this.examLevel, 0)));
        }
        hashMap.put("lazyNum", Integer.valueOf(KvStore.getInt("LANREN_video_num" + this.examLevel, 0)));
        hashMap.put("specialNum", Integer.valueOf(KvStore.getInt("zhuanti_video_num" + this.examLevel, 0)));
        NetWorkManager.getInstance().getOneApiService().updateLimitNum(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
            @Override
            public void onNext(BaseBean<LimitBean> baseBean) {
                super.onNext(baseBean);
                LimitBean data = baseBean.getData();
                if (data != null) {
                    KvStore.putInt(data.getSimpleTotal(), "jingjianjiexi_limit_num" + PlaySequentialExercisesActivity.this.examLevel);
                    PlaySequentialExercisesActivity.this.handleLimit(data);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // A failed upload shows a toast and closes the screen through onBackPressed.
                ToastUtils.show(PlaySequentialExercisesActivity.this.getString(R.string.listen_limit_failed));
                PlaySequentialExercisesActivity.this.onBackPressed();
            }
        });
    }

    public void togglePlayPause() {
        PlayService service = PlayServiceHolder.getService();
        // Pausing touches the audio only while the explanation stage runs; after that stage, only
        // the overlay with the play button changes.
        if (this.isPlaying) {
            if (this.isPlayingExplain && service != null) {
                service.pause();
            }
            this.rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
            this.ivPlaySequentialPlay.setVisibility(View.VISIBLE);
            this.llPlaySequentialProgress.setVisibility(View.GONE);
        } else {
            // Resuming continues a clip paused part way; once the clips have finished, it restarts
            // the question from its explanation.
            if (this.isPlayingExplain) {
                if (service != null) {
                    service.resume();
                }
            } else {
                showQuestion(false);
            }
            this.rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        }
        // The flag flips last, so both branches above read the state from before the toggle.
        this.isPlaying = !this.isPlaying;
    }

    /**
     * The server has now counted the stored usage, so all four counters for this level restart at
     * zero.
     */
    public void handleLimit(LimitBean limitBean) {
        this.limitBean = limitBean;
        KvStore.putInt(0, "LANREN_video_num" + this.examLevel);
        KvStore.putInt(0, "jingjianjiexi_num" + this.examLevel);
        KvStore.putInt(0, "exercise_num" + this.examLevel);
        KvStore.putInt(0, "zhuanti_video_num" + this.examLevel);
        // A lazy total of zero or less stops playback and shows the membership dialog; isPlaying
        // is cleared first so onPause treats the screen as paused.
        if (limitBean.getLazyTotal() <= 0) {
            this.isPlaying = false;
            stopPlayback();
            OkDialog okDialog = new OkDialog(this);
            this.vipDialog = okDialog;
            okDialog.show();
            this.vipDialog.setListener(new OkDialog.OnOkListener() {
                @Override
                public void onConfirm() {
                    // A logged-in user goes to the membership page and this screen closes; a guest
                    // goes to login and the dialog stays open behind it.
                    if (PlaySequentialExercisesActivity.this.isLoggedIn()) {
                        PlaySequentialExercisesActivity.this.startActivity(VipMemberActivity.class);
                        PlaySequentialExercisesActivity.this.vipDialog.dismiss();
                        PlaySequentialExercisesActivity.this.onBackPressed();
                        return;
                    }
                    PlaySequentialExercisesActivity.this.startActivity(LoginHomeActivity.class);
                }
            });
        }
    }

    /**
     * Called from initView; either asks for the notification permission first or starts the
     * service straight away, and both dialog answers also lead to startPlayService.
     */
    public void checkNotificationPermission() {
        if (needsNotificationPermission()) {
            showNotificationPermissionDialog();
        } else {
            startPlayService();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_sequential_exercises;
    }

    /**
     * Counts down from 2 to 0 and then moves on to the next question.
     */
    public void startCountdown() {
        // intervalRange emits 0, 1 and 2 at 0, 1 and 2 seconds, so the label reads 2, 1, 0; at 0
        // the next page is selected through jumpToPage. The subscription is kept so page changes,
        // replay and onDestroy can cancel it.
        this.countdownDisposable = Flowable.intervalRange(0L, 3L, 0L, 1L, TimeUnit.SECONDS).compose(SchedulersHelper.io2MainFlowable()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                int longValue = (int) (2 - l.longValue());

                // The switch is checked on every tick, so turning it on mid-countdown freezes the
                // display and stops the advance.
                if (PlaySequentialExercisesActivity.this.isSequentialSwitchOn) {
                    return;
                }
                PlaySequentialExercisesActivity.this.tvPlaySequentialTime.setText(String.valueOf(longValue));
                PlaySequentialExercisesActivity.this.progressPlaySequential.setCreditValue(longValue);
                if (longValue == 0) {
                    // On the last question there is no next page: togglePlayPause shows the play
                    // button as paused and a toast says the list has ended.
                    if (PlaySequentialExercisesActivity.this.currentPosition == PlaySequentialExercisesActivity.this.questions.size() - 1) {
                        PlaySequentialExercisesActivity.this.togglePlayPause();
                        ToastUtils.show(ResourceUtils.getString(R.string.play_last_question));
                        return;
                    }
                    PlaySequentialExercisesActivity playSequentialExercisesActivity = PlaySequentialExercisesActivity.this;
                    playSequentialExercisesActivity.jumpToPage(playSequentialExercisesActivity.currentPosition + 1);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The stored switch is reset before it is read, so every launch starts with the switch off
        // and automatic advance on.
        KvStore.putBoolean(false, "play_sequential_switch");
        this.playType = getIntent().getIntExtra("typePlayExcercises", -1);
        // The extra key is spelled as it stands here; the same key carries the position back in
        // the result.
        this.currentPosition = getIntent().getIntExtra("postion", -1);
        this.selectSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        this.isSequentialSwitchOn = KvStore.getBoolean("play_sequential_switch", false);
        this.provinceId = KvStore.getInt("join_exam_provice", -1);
        this.examLevel = KvStore.getInt("join_exam_level", -1);
        // greenDAO's unique() returns null when no row matches this province and level, and fails
        // when more than one does.
        this.examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        this.examConfig = this.examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(this.provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(this.examLevel))
                .orderAsc(ExamConfigBeanDao.Properties.Sort)
                .build().unique();
        // Copies the app-wide question list into this screen's own list; onDestroy clears the
        // app-wide one.
        this.questions.addAll(MyApp.getInstance().getQuestionBeans());
        registerScreenOffReceiver();
        // The service connection arrives only after initView returns, so the fragments built below
        // already exist when playback starts.
        checkNotificationPermission();
        // One fragment per question, given its index and the question as JSON.
        for (int i = 0; i < this.questions.size(); i++) {
            PlaySequentialFragment playSequentialFragment = new PlaySequentialFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putString("data", GsonUtils.toJson(this.questions.get(i)));
            playSequentialFragment.setArguments(bundle);
            this.fragments.add(playSequentialFragment);
        }
        this.pagerAdapter = new ContentPagerAdapter(this, this.fragments);
        this.viewpager2.setAdapter(this.pagerAdapter);
        // Keeps one page on each side alive besides the current one.
        this.viewpager2.setOffscreenPageLimit(1);
        if (this.playType == 1) {
            this.tvPlayExercisesTitle.setVisibility(View.VISIBLE);
            this.tablayoutPlayExercises.setVisibility(View.GONE);
        } else {
            this.tvPlayExercisesTitle.setVisibility(View.GONE);
            this.tablayoutPlayExercises.setVisibility(View.VISIBLE);
            this.tablayoutPlayExercises.setTabData(this.tabTitles);
            // Starts on the third tab; only selecting the first or second ends the screen.
            this.tablayoutPlayExercises.setCurrentTab(2);
            this.tablayoutPlayExercises.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {
                }

                @Override
                public void onTabSelect(int position) {
                    if (position != 0 && position != 1) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("postion", PlaySequentialExercisesActivity.this.currentPosition);
                    intent.putExtra("tabPos", position);
                    // Result code 100 matches onBackPressed, with tabPos added so the caller can
                    // tell which tab was chosen.
                    PlaySequentialExercisesActivity.this.setResult(100, intent);
                    PlaySequentialExercisesActivity.this.finish();
                }
            });
        }
        this.tvPlaySequentialAll.setText(String.valueOf(this.questions.size()));
        // The limit upload runs only for logged-in users who hold neither permission 1 nor 2.
        if (!isLoggedIn() || hasVipPermission(1) || hasVipPermission(2)) {
            return;
        }
        uploadLimitNum();
    }

    /**
     * Sends the stored question and video time for this level; nothing is sent for guests or when
     * both are zero. Only a successful reply clears them and errors are ignored, so unsent time
     * keeps adding up for the next attempt.
     */
    public void uploadStudyData() {
        this.questionTimes = KvStore.getLong(this.examLevel + "shuatiTimes", 0L);
        this.videoTimes = KvStore.getLong(this.examLevel + "studyVideoTimes", 0L);
        if (!isLoggedIn() || (this.questionTimes == 0 && this.videoTimes == 0)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The level sent is taken from the stored subject selection, not from examLevel.
        map.put("level", this.selectSubject.getLevel());
        map.put("questionTime", Long.valueOf(this.questionTimes));
        map.put("videoTime", Long.valueOf(this.videoTimes));
        NetWorkManager.getInstance().getOneApiService().updateStudyData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                super.onNext(baseBean);
                PlaySequentialExercisesActivity.this.dismissLoading();
                KvStore.putLong(0L, PlaySequentialExercisesActivity.this.examLevel + "shuatiTimes");
                KvStore.putLong(0L, PlaySequentialExercisesActivity.this.examLevel + "studyVideoTimes");
            }

            @Override
            public void onError(Throwable th) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Result code 100 with the current index lets the caller restore its own position.
        Intent intent = new Intent();
        intent.putExtra("postion", this.currentPosition);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs dialogs and receiver first, then audio and countdown, then unbinds, stops
        // the service and clears it from PlayServiceHolder.
        super.onDestroy();
        Dialog dialog = this.permissionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
        unregisterScreenOffReceiver();
        stopPlayback();
        if (this.serviceConnection != null) {
            try {
                unbindService(this.serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.isServiceBound = false;
        }
        stopService(new Intent(this, PlayService.class));
        PlayServiceHolder.setService(null);
        // Clears the app-wide question list this screen copied from in initView.
        MyApp.getInstance().replaceQuestionBeans(null);
        Disposable disposable = this.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PlayExcercisesDatikaDialog playExcercisesDatikaDialog = this.datikaDialog;
        if (playExcercisesDatikaDialog != null) {
            playExcercisesDatikaDialog.dismissAndUnbind();
        }
        OkDialog okDialog = this.vipDialog;
        if (okDialog != null) {
            okDialog.dismiss();
            this.vipDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving while paused, or finishing, stops the audio; leaving while playing keeps it
        // going in the background and sets isScreenOff so onStart does not restart the question on
        // return.
        if (this.isServiceBound) {
            if (isFinishing() || !this.isPlaying) {
                DebugLog.logDebug("ScreenStateReceiver", "onPause离开页面，停止播放");
                stopPlayback();
            } else {
                this.isScreenOff = true;
                DebugLog.logDebug("ScreenStateReceiver", "onPause后台/息屏，继续播放");
            }
        }
        // Time since the last onResume is added to the stored video time before upload; resumed at
        // 10,000 ms and paused at 70,000 ms adds 60,000.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.resumeElapsedRealtime;
        KvStore.putLong(KvStore.getLong(this.examLevel + "studyVideoTimes", 0L) + elapsedRealtime, this.examLevel + "studyVideoTimes");
        uploadStudyData();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Whatever the user chose, the service is started, and if one is already held its
        // notification is refreshed now that the permission may have changed.
        if (i == 10086) {
            startPlayService();
            PlayService service = PlayServiceHolder.getService();
            if (service != null) {
                service.refreshNotification();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumeElapsedRealtime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart comes before the service binds, so nothing happens then; later returns
        // restart the current question from its explanation unless the screen went off or the lazy
        // total is zero.
        if (this.isServiceBound) {
            if (!this.isScreenOff && (this.limitBean == null || this.limitBean.getLazyTotal() != 0)) {
                this.isPlaying = true;
                showQuestion(false);
            }
            // Cleared after one use, so only the next return is skipped.
            this.isScreenOff = false;
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @butterknife.BindView(R.id.iv_play_sequential_play)
    ImageView ivPlaySequentialPlay;
    @butterknife.BindView(R.id.ll_play_sequential_bottom_datika)
    LinearLayout llPlaySequentialBottomDatika;
    @butterknife.BindView(R.id.rl_play_sequential_above_container)
    RelativeLayout rlPlaySequentialAboveContainer;
    @butterknife.BindView(R.id.tv_play_sequential_all)
    TextView tvPlaySequentialAll;
    @butterknife.BindView(R.id.ll_play_sequential_progress)
    LinearLayout llPlaySequentialProgress;
    @butterknife.BindView(R.id.progress_play_sequential)
    CircleProgressIndicator progressPlaySequential;
    @butterknife.BindView(R.id.iv_play_sequential_switch)
    ImageView ivPlaySequentialSwitch;
    @butterknife.BindView(R.id.tablayout_play_exercises)
    SegmentTabLayout tablayoutPlayExercises;
    @butterknife.BindView(R.id.tv_play_exercises_title)
    TextView tvPlayExercisesTitle;
    /**
     * Handles back, the auto-advance switch, the answer sheet and replay.
     */
    @OnClick({R.id.ll_back, R.id.iv_play_sequential_switch, R.id.ll_play_sequential_bottom_datika, R.id.tv_play_sequential_replay})
    public void onViewClicked(View view) {
        new Bundle();
        int id2 = view.getId();
        if (id2 == R.id.ll_back) {
            onBackPressed();
        } else if (id2 == R.id.ll_play_sequential_bottom_datika) {
            // The answer sheet is created once and reused; choosing a question sets the page
            // without the flag, so the page callback runs onPageChanged.
            if (this.datikaDialog == null) {
                this.datikaDialog = new PlayExcercisesDatikaDialog(this, this.currentPosition, this.questions, new PlayExcercisesDatikaDialog.QuestionSelectListener() {
                    @Override
                    public void onQuestionSelected(int i) {
                        PlaySequentialExercisesActivity.this.datikaDialog.dismiss();
                        PlaySequentialExercisesActivity.this.viewpager2.setCurrentItem(i, false);
                    }
                });
            }
            if (!this.datikaDialog.isShowing()) {
                this.datikaDialog.show();
            }
        } else if (id2 != R.id.iv_play_sequential_switch) {
            if (id2 != R.id.tv_play_sequential_replay) {
                return;
            }
            // Replay cancels the countdown and plays the current question from its explanation
            // again.
            Disposable disposable = this.countdownDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            showQuestion(false);
        } else {
            if (this.isSequentialSwitchOn) {
                this.ivPlaySequentialSwitch.setImageResource(R.mipmap.icon_play_sequential_exercise_off);
            } else {
                this.ivPlaySequentialSwitch.setImageResource(R.mipmap.icon_play_sequential_exercise_on);
            }
            // The icon above shows the new state; the field and the stored value flip together.
            this.isSequentialSwitchOn = !this.isSequentialSwitchOn;
            KvStore.putBoolean(this.isSequentialSwitchOn, "play_sequential_switch");
        }
    }

}
