// Plain stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer-java, not served here): the
// player view. It inflates the subclass's layout and takes its back button, title, fullscreen button
// and surface container by id name; it decodes nothing: starting playback reports the video as
// prepared, from then on every video counts as ten minutes long (before that its duration is
// unknown, 0), and the position is where it was last put (start position or seek); it never moves.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;

public abstract class GSYVideoPlayer extends FrameLayout implements View.OnTouchListener {
    protected GSYRenderView mTextureView;
    protected boolean mHadPlay;
    protected int mRotate;
    protected boolean mCache;
    protected File mCachePath;
    protected String mTitle;
    protected String mUrl;
    protected float mSpeed = 1f;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected VideoAllCallBack mVideoAllCallBack;
    private boolean isTouchWiget;
    private boolean startAfterPrepared = true;
    private long seekOnStart;
    private static final long LENGTH_MS = 10 * 60 * 1000;
    private long position;
    private boolean prepared;
    private final GSYVideoViewBridge bridge = new GSYVideoViewBridge() {
        @Override
        public long getDuration() {
            return prepared ? LENGTH_MS : 0;
        }

        @Override
        public void seekTo(long time) {
            position = time;
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mBackButton = find("back", ImageView.class, new ImageView(context));
        mFullscreenButton = find("fullscreen", ImageView.class, new ImageView(context));
        mTitleTextView = find("title", TextView.class, new TextView(context));
        mTextureView = new GSYRenderView(context);
        ViewGroup surface = find("surface_container", ViewGroup.class, this);
        surface.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.setOnTouchListener(this);
    }

    private <T extends View> T find(String idName, Class<T> type, T fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : fallback;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        mHadPlay = true;
        position = seekOnStart;
        final VideoAllCallBack callBack = mVideoAllCallBack;
        post(() -> {
            prepared = true;
            if (callBack != null) {
                callBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    /**
     * Pausing and resuming do nothing here; the library's player pauses and resumes its decoder.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public int getCurrentPositionWhenPlaying() {
        return (int) position;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return bridge;
    }

    /**
     * The speed is only stored and nothing plays faster or slower; the library's player passes it
     * to its decoder.
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    protected void changeTextureViewShowType() {
        mTextureView.refresh();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }
}
