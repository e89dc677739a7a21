/*
 * Builds a self-contained video player view in code and drives it through a small state machine.
 * The constructor stacks the VideoView, the cover container, the top bar, the big start button and
 * the bottom bar, then wires both start buttons to clickStartIcon and the VideoView's prepared,
 * completion and error callbacks to setState. setUp must come before the first start, since
 * clickStartIcon does nothing without a URL; setSeekOnStart and setSpeedPlaying store values that
 * the next prepare or resume applies. setState is the one place that turns a state into button and
 * cover visibility.
 */
package com.melvirel.app.special.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The small video player inside a question page: a video surface with a cover picture and a big
 * start button before playing, a top bar (back, title) and a bottom bar (small play/pause, speed,
 * full screen). The host wires the buttons; clickStartIcon() starts, pauses or resumes. States
 * follow the common player numbering: 0 idle, 1 preparing, 2 playing, 5 paused, 6 finished.
 */
public class CustomVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView ivStartSmall;
    private final TextView tvSpeed;
    private final ImageView fullscreenButton;

    private String url;
    private int currentState = STATE_NORMAL;
    /**
     * Pending start position in ms, set back to 0 by the first prepare or resume that uses it.
     */
    private long seekOnStart;
    /**
     * Kept here so it outlives each player: the prepared listener applies it to every fresh one.
     */
    private float speed = 1f;
    /**
     * The player behind the VideoView, known only from the prepared callback onward; it is null
     * before that and after release, which makes applySpeed a no-op.
     */
    private MediaPlayer mediaPlayer;

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int bar = dp(40);

        // Children are added back to front: the video lies at the bottom, the cover over it, and
        // the bars and big start button on top, so the cover hides the video until setState
        // removes it.
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton, new LinearLayout.LayoutParams(bar, bar));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        ivStartSmall = new ImageView(context);
        ivStartSmall.setImageResource(android.R.drawable.ic_media_play);
        bottom.addView(ivStartSmall, new LinearLayout.LayoutParams(bar, bar));
        // A weighted empty view fills the middle of the bar, pushing speed and full screen to its
        // right end.
        bottom.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        tvSpeed = new TextView(context);
        tvSpeed.setTextColor(Color.WHITE);
        tvSpeed.setText("倍速");
        tvSpeed.setGravity(Gravity.CENTER);
        bottom.addView(tvSpeed, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, bar));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(fullscreenButton, new LinearLayout.LayoutParams(bar, bar));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.BOTTOM));

        startButton.setOnClickListener(v -> clickStartIcon());
        ivStartSmall.setOnClickListener(v -> clickStartIcon());
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            // Speed is applied before start, so a new clip begins at the chosen speed.
            applySpeed();
            if (seekOnStart > 0) {
                // The saved position is used once and cleared, so a later replay starts from the
                // beginning.
                mp.seekTo((int) seekOnStart);
                seekOnStart = 0;
            }
            mp.start();
            setState(STATE_PLAYING);
        });
        // Finishing shows the cover and big start button again; the next tap goes through the
        // default branch and loads the clip anew.
        videoView.setOnCompletionListener(mp -> setState(STATE_AUTO_COMPLETE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_NORMAL);
            // Handled, so no completion follows; the view returns to idle and a tap tries again.
            return true;
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Sets the video; cacheWithPlay is accepted for the callers and not used by this player. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        // Only the URL and title are taken; nothing loads until clickStartIcon, and the cover and
        // big start button show.
        setState(STATE_NORMAL);
    }

    public View getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getIvStartSmall() {
        return ivStartSmall;
    }

    public TextView getTvSpeed() {
        return tvSpeed;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getCurrentPositionWhenPlaying() {
        // Only playing and paused report the VideoView position; idle, preparing and finished give
        // 0.
        return currentState == STATE_PLAYING || currentState == STATE_PAUSE ? videoView.getCurrentPosition() : 0;
    }

    /** Position in ms where the next start begins. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /** Starts from idle or finished, pauses while playing, resumes while paused. */
    public void clickStartIcon() {
        // Trace: idle, a tap sets preparing and the URI; the prepared callback sets playing; a tap
        // pauses; another tap plays again.
        switch (currentState) {
            case STATE_PLAYING:
                videoView.pause();
                setState(STATE_PAUSE);
                break;
            case STATE_PAUSE:
                if (seekOnStart > 0) {
                    videoView.seekTo((int) seekOnStart);
                    seekOnStart = 0;
                }
                videoView.start();
                setState(STATE_PLAYING);
                break;
            case STATE_PREPARING:
                // Taps while preparing are ignored, so the URI is not set twice.
                break;
            default:
                // Without setUp there is no URL, and the tap does nothing.
                if (url == null) return;
                setState(STATE_PREPARING);
                videoView.setVideoURI(Uri.parse(url));
                break;
        }
    }

    public float getSpeed() {
        return speed;
    }

    /** Plays at speed (1 = normal); soundTouch is accepted for the callers (pitch is kept). */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer == null) return;
        try {
            boolean playing = mediaPlayer.isPlaying();
            // Setting a non-zero speed on a paused MediaPlayer starts it, so a player that was not
            // playing is paused again below.
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
            if (!playing) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            // Not prepared yet or not supported: the speed is applied on the next prepare.
        }
    }

    public void release() {
        videoView.stopPlayback();
        // Dropped, so speed changes do nothing until a new prepare supplies a player.
        mediaPlayer = null;
        setState(STATE_NORMAL);
    }

    private void setState(int state) {
        currentState = state;
        boolean playing = state == STATE_PLAYING;
        // Big start button: shown when idle, paused or finished. Cover: idle or finished only.
        // Small icon: pause only while playing.
        startButton.setVisibility(playing || state == STATE_PREPARING ? GONE : VISIBLE);
        ivStartSmall.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(state == STATE_NORMAL || state == STATE_AUTO_COMPLETE ? VISIBLE : GONE);
    }
}
