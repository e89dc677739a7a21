/*
 * Plays one video named by the intent extras in a GSY player, starting from either the passed-in
 * "progress" position or a position saved on the server. initView reads the extras and builds the
 * player, then, when the user is logged in and a URL exists, fetches the saved position and starts
 * a 5-second repeating tick. The tick, pause, back press and playback completion all go through
 * saveProgress, which reports the furthest position reached. Foreground time between onResume and
 * onPause is added to a KvStore counter for the exam level and uploaded. Window insets and
 * status-bar visibility are adjusted again on each orientation change.
 */
package com.melvirel.app.special.ui.act.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.view.playvideo.SampleVideo;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.util.GsonUtils;
import app.util.KvStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class PlayVideoActivity extends BaseActivity {
    /**
     * Stays null when the intent has no extras, because initPlayer then never runs; every method
     * null-checks it for that reason.
     */
    SampleVideo videoPlayer;
    private OrientationUtils orientationUtils;
    private String title;
    private String videoUrl;
    private int ascFlag=0;
    /**
     * When positive, this value is handed to setSeekOnStart, and seekToSavedPosition then never
     * applies the server position.
     */
    private int startProgress = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 5000 ms until onPause or onDestroy removes it.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            saveProgressTick();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Set once in initView; when false, saveProgress and the tick never send anything.
     */
    private boolean reportEnabled = false;
    private long seekPositionMs = 0L;
    /**
     * seekDone allows only one server-driven seek; seekRetries caps the polling for a known
     * duration at 20 tries.
     */
    private boolean seekDone = false;
    private int seekRetries = 0;
    /**
     * Furthest position seen, so a backward seek never lowers the reported progress.
     */
    private long maxPositionMs = 0L;
    /**
     * -1 means nothing has been sent yet, so the first save is never throttled.
     */
    private long lastReportedSeconds = -1L;

    private SelectSubjectBean selectedSubject;
    private int examLevel;
    private long questionTime = 0;
    private long videoTime = 0;
    /**
     * elapsedRealtime captured in onResume; onPause subtracts it to measure viewing time.
     */
    private long resumeTimestamp = 0;

    /**
     * A positive "played" value is in seconds, so 125 becomes 125000 ms. A missing or unparsable
     * value, or an error, leaves seekPositionMs at 0, and no seek is tried.
     */
    private void loadVideoProgress() {
        NetWorkManager.getInstance().getOneApiService()
                .requestGetVideoProgress(videoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<JsonObject>>() {
                    @Override
                    public void onNext(BaseBean<JsonObject> bean) {
                        if (bean == null || bean.getData() == null || !bean.getData().has("played")) {
                            return;
                        }
                        try {
                            long played = bean.getData().get("played").getAsLong();
                            if (played > 0) {
                                seekPositionMs = played * 1000;
                            }
                        } catch (Exception ignored) {
                            return;
                        }
                        // onPrepared also calls the seek. Whichever call finds both a saved
                        // position and a known duration performs it, and seekDone blocks the
                        // other.
                        seekToSavedPosition();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Raises the maximum to the full duration, so the forced report marks the whole video as
     * played.
     */
    private void onPlayComplete() {
        GSYVideoViewBridge gsyVideoManager = videoPlayer == null
                ? null
                : videoPlayer.getGSYVideoManager();
        long duration = gsyVideoManager == null ? 0L : gsyVideoManager.getDuration();
        if (duration > maxPositionMs) {
            maxPositionMs = duration;
        }
        saveProgress(true);
    }

    /**
     * Reports whole seconds of the furthest position, for example 64800 ms gives 64. The value is
     * clamped to the duration, so a 63500 ms video gives 63. Unless forced, the report is skipped
     * when it is under 5 seconds past the last one sent.
     */
    private void saveProgress(boolean force) {
        if (!reportEnabled) {
            return;
        }
        if (videoPlayer == null) {
            return;
        }
        long position = videoPlayer.getCurrentPositionWhenPlaying();
        if (position > maxPositionMs) {
            maxPositionMs = position;
        }
        GSYVideoViewBridge gsyVideoManager = videoPlayer.getGSYVideoManager();
        long duration = gsyVideoManager == null ? 0L : gsyVideoManager.getDuration();
        long durationSeconds = duration > 0 ? duration / 1000 : 0L;
        long currentSeconds = maxPositionMs / 1000;
        if (durationSeconds > 0 && currentSeconds > durationSeconds) {
            currentSeconds = durationSeconds;
        }
        if (!force && lastReportedSeconds >= 0 && currentSeconds - lastReportedSeconds < 5) {
            return;
        }
        // Updated before the request completes, so a failed send is not retried until progress
        // moves 5 more seconds or a forced save happens.
        lastReportedSeconds = currentSeconds;
        Map<String, Object> map = new HashMap<>();
        map.put("videoUrl", videoUrl);
        map.put("title", title == null ? "" : title);
        map.put("duration", durationSeconds);
        map.put("played", currentSeconds);
        NetWorkManager.getInstance().getOneApiService()
                .requestSaveVideoProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * In portrait the container's top margin equals the status-bar or cutout inset; in landscape
     * it is 0. The cast requires the container's layout params to be MarginLayoutParams.
     */
    private void applyStatusBarInset() {
        if (videoPlayer == null) {
            return;
        }
        final View playerContainer = videoPlayer.findViewById(R.id.play_container);
        if (playerContainer == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(playerContainer, (v, insets) -> {
            int top = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()
                        | WindowInsetsCompat.Type.displayCutout());
                top = statusInsets.top;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (lp != null && lp.topMargin != top) {
                lp.topMargin = top;
                v.setLayoutParams(lp);
            }
            return insets;
        });
        // onConfigurationChanged requests insets again, so this listener recalculates the margin
        // after each rotation.
        ViewCompat.requestApplyInsets(playerContainer);
    }

    private void updateSystemBars(int orientation) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            controller.show(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        }
    }

    /**
     * Applies the same 5-second throttle early, using the unclamped seconds. saveProgress then
     * repeats its own checks, including reportEnabled.
     */
    private void saveProgressTick() {
        if (videoPlayer == null) {
            return;
        }
        long position = videoPlayer.getCurrentPositionWhenPlaying();
        if (position > maxPositionMs) {
            maxPositionMs = position;
        }
        long currentSeconds = maxPositionMs / 1000;
        if (lastReportedSeconds >= 0 && currentSeconds - lastReportedSeconds < 5) {
            return;
        }
        saveProgress(false);
    }

    /**
     * Skips the seek when it has already happened, when there is no saved position, or when the
     * caller passed a start position.
     */
    private void seekToSavedPosition() {
        if (seekDone || seekPositionMs <= 0 || startProgress > 0) {
            return;
        }
        if (videoPlayer == null) {
            return;
        }
        GSYVideoViewBridge gsyVideoManager = videoPlayer.getGSYVideoManager();
        long duration = gsyVideoManager == null ? 0L : gsyVideoManager.getDuration();
        if (duration <= 0) {
            // The duration is unknown until the player has prepared, so the check is polled every
            // 300 ms, for about 6 seconds at most.
            if (seekRetries++ < 20) {
                handler.postDelayed(this::seekToSavedPosition, 300);
            }
            return;
        }
        seekDone = true;
        long targetPos = seekPositionMs;
        // A saved position within 3 s of the end restarts playback from 0. For example, with a
        // 600000 ms video, 598000 is at least 597000, so playback starts at 0.
        if (targetPos >= duration - 3000) {
            targetPos = 0;
        }
        gsyVideoManager.seekTo(targetPos);
    }

    private void initPlayer() {
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(videoUrl,true,title);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        if (ascFlag==0){
            // Runs only when the "isAsc" extra is absent or 0.
            orientationUtils.resolveByClick();
        }
        GSYVideoType.setShowType(0);
        //全屏操作
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        // The back button goes through onBackPressed, so progress is saved and fullscreen exits
        // before the screen closes.
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.setSpeed(1.0f);
        videoPlayer.setStartAfterPrepared(true);
        // The callbacks and the seek-on-start value are set before startPlayLogic, so they are in
        // place when preparation finishes.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                seekToSavedPosition();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                onPlayComplete();
            }
        });
        if (startProgress > 0) {
            videoPlayer.setSeekOnStart(startProgress);
        }
        videoPlayer.startPlayLogic();
        applyStatusBarInset();
        updateSystemBars(getResources().getConfiguration().orientation);
    }

    /**
     * 上传学习数据
     */
    public void uploadStudyData() {
        // Counters are stored under the exam level prefixed to the key, for example level 3 reads
        // "3studyVideoTimes". Nothing is sent when the user is not logged in or both counters are
        // 0.
        questionTime = KvStore.getLong(examLevel + "shuatiTimes", 0);
        videoTime = KvStore.getLong(examLevel + "studyVideoTimes", 0);
        if (!isLoggedIn() || (questionTime == 0 && videoTime == 0)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The level sent comes from the stored subject, while the counter keys use examLevel.
        map.put("level", selectedSubject.getLevel());
        map.put("questionTime", questionTime);
        map.put("videoTime", videoTime);

        NetWorkManager.getInstance().getOneApiService().updateStudyData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> homeBean) {
                        super.onNext(homeBean);
                        dismissLoading();
                        // Counters reset only after a successful response, so time from failed
                        // uploads keeps adding up for the next try. putLong takes the value first
                        // and the key second.
                        KvStore.putLong(0, examLevel + "shuatiTimes");
                        KvStore.putLong(0, examLevel + "studyVideoTimes");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        // Without extras, videoUrl stays null and the player is never built, so reportEnabled ends
        // up false.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            videoUrl = bundle.getString("url");
            ascFlag = bundle.getInt("isAsc",0);
            startProgress = bundle.getInt("progress", 0);
            initPlayer();
        }
        String subjectJson = KvStore.getString("select_subjcet_data", "");
        // Subject and level are read from KvStore even when there are no extras; uploadStudyData
        // relies on them.
        selectedSubject = GsonUtils.fromJson(subjectJson, SelectSubjectBean.class);
        examLevel = KvStore.getInt("join_exam_level", -1);
        reportEnabled = isLoggedIn() && !TextUtils.isEmpty(videoUrl);
        if (reportEnabled) {
            loadVideoProgress();
            handler.postDelayed(progressRunnable, 5000);
        }
    }
    @Override
    public void onBackPressed() {
        // Saves even when this press only leaves fullscreen, and reads the position before
        // anything changes.
        saveProgress(true);
        int currentProgress = videoPlayer == null ? 0 : videoPlayer.getCurrentPositionWhenPlaying();
        // When the orientation helper reports screen type 0, the press only toggles the fullscreen
        // button and the activity stays open.
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            //先返回正常状态
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }

        if (videoPlayer != null) {
            // Clears the callbacks so completion or prepare events can't run seeks or saves while
            // the activity finishes.
            videoPlayer.setVideoAllCallBack(null);
        }
        Intent intent = new Intent();
        // Returns the position in the same form as the "progress" extra read in initView, so the
        // caller can pass it back in.
        intent.putExtra("progress", currentProgress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-requesting insets makes the listener from applyStatusBarInset recompute the top
        // margin for the new orientation.
        updateSystemBars(newConfig.orientation);
        if (videoPlayer != null) {
            View playerContainer = videoPlayer.findViewById(R.id.play_container);
            if (playerContainer != null) {
                ViewCompat.requestApplyInsets(playerContainer);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback also cancels pending seek retries, not just the progress tick.
        handler.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
        // The forced save runs before the tick is removed, so the final position is reported even
        // inside the 5-second window.
        saveProgress(true);
        handler.removeCallbacks(progressRunnable);
        long studyTimes = KvStore.getLong(examLevel + "studyVideoTimes", 0);
        // Adds the milliseconds spent in the foreground: a stored 120000 plus 45000 since onResume
        // gives 165000, which is then uploaded.
        long elapsedTime = SystemClock.elapsedRealtime() - resumeTimestamp;
        KvStore.putLong(studyTimes + elapsedTime, examLevel + "studyVideoTimes");
        uploadStudyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
        resumeTimestamp = SystemClock.elapsedRealtime();
        if (reportEnabled) {
            // initView has already posted the tick, so removing it first keeps only one 5-second
            // chain running.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 5000);
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Sets fullscreen before the layout is inflated; updateSystemBars later shows the status
        // bar in portrait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
