/*
 * A video player view that adds a speed popup, a mirror transform, a show-type setting and a play
 * list to the library's standard player. On entering fullscreen, startWindowFullscreen casts the
 * returned player to SampleVideo and copies playIndex, showType, mirrorMode, playList and the
 * label into it. On return, resolveNormalVideoShow copies them back and sets the current list item
 * up again. Rotation and mirror are reapplied whenever the surface becomes available, and the
 * mirror again when the surface size changes.
 */
package com.melvirel.app.special.view.playvideo;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleVideo extends StandardGSYVideoPlayer {

    private TextView mSpeedPlay;
    private MultiplePop multiplePop;

    /**
     * Sources handed to setUp, one per item; playIndex selects which one setUpFromList prepares.
     */
    private List<String> playList = new ArrayList<>();
    private int playIndex = 0;
    /**
     * mirrorMode 0 is normal, 1 flips left to right and 2 flips top to bottom. showType 0 to 4
     * picks the aspect mode in applyShowType.
     */
    private int mirrorMode = 0;
    private int showType = 0;
    private String standardLabel = "\u6807\u51c6";

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    /**
     * Prepares only the item at playIndex. An empty list makes get throw
     * IndexOutOfBoundsException.
     */
    public boolean setUpFromList(List<String> playList, boolean cacheWithPlay, File cachePath, String title) {
        this.playList = playList;
        return setUp(playList.get(playIndex), cacheWithPlay, cachePath, title);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer baseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast assumes the fullscreen player is this same class. State is copied before
        // applyShowType so the new instance applies these values.
        SampleVideo sampleVideo = (SampleVideo) baseVideoPlayer;
        sampleVideo.playIndex = playIndex;
        sampleVideo.showType = showType;
        sampleVideo.mirrorMode = mirrorMode;
        sampleVideo.playList = playList;
        sampleVideo.standardLabel = standardLabel;
        sampleVideo.applyShowType();
        return sampleVideo;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            playIndex = sampleVideo.playIndex;
            showType = sampleVideo.showType;
            mirrorMode = sampleVideo.mirrorMode;
            standardLabel = sampleVideo.standardLabel;
            // Re-runs setup with the restored index and the base class's cache and title fields,
            // so the normal-size player prepares the same item the fullscreen one had.
            setUpFromList(playList, mCache, mCachePath, mTitle);
            applyShowType();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init, so the lookup of tv_change_multiple happens once the base player
        // is initialised.
        initSpeedView(context);
    }

    private void initSpeedView(Context context) {
        mSpeedPlay = findViewById(R.id.tv_change_multiple);
        multiplePop = new MultiplePop(context);
        multiplePop.setListener(new MultiplePop.SpeedSelectListener() {
            @Override
            public void onSpeedSelected(float value) {
                setSpeed(value);
                multiplePop.dismiss();
            }
        });
        // Shows the popup anchored to the speed button with bottom-right gravity and 150-pixel
        // offsets. Choosing a speed applies it and then dismisses the popup.
        mSpeedPlay.setOnClickListener(v ->
                multiplePop.showAtLocation(
                        (View) findViewById(R.id.tv_change_multiple),
                        Gravity.BOTTOM | Gravity.RIGHT,
                        150, 150));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the player closes an open speed popup before normal touch handling.
        if (multiplePop != null && multiplePop.isShowing()) {
            multiplePop.dismiss();
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        applyRotation();
        applyMirror();
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        applyMirror();
    }

    protected void applyMirror() {
        switch (mirrorMode) {
            case 0:
                Matrix matrix1 = new Matrix();
                // Scaling pivots on the horizontal centre. (1,1) leaves the image unchanged, and
                // (-1,1) mirrors it within the same width; for a 1080-wide view the pivot is x =
                // 540.
                matrix1.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(matrix1);
                mTextureView.invalidate();
                break;
            case 1:
                Matrix matrix2 = new Matrix();
                matrix2.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(matrix2);
                mTextureView.invalidate();
                break;
            case 2:
                Matrix matrix3 = new Matrix();
                // The vertical flip pivots on half the height, so the flipped image stays inside
                // the view.
                matrix3.setScale(1, -1, 0, mTextureView.getHeight() / 2);
                mTextureView.setTransform(matrix3);
                mTextureView.invalidate();
                break;
        }
    }

    private void applyRotation() {
        // Does nothing until mHadPlay is true. mRotate comes from the base player.
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotate(mRotate);
        mTextureView.refresh();
    }

    private void applyShowType() {
        if (!mHadPlay) {
            return;
        }
        // The mode is set through a static GSYVideoType call, then changeTextureViewShowType and
        // refresh apply it to the texture view. A value outside 0 to 4 leaves the previous mode in
        // place.
        if (showType == 1) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (showType == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (showType == 3) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (showType == 4) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (showType == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }

        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.refresh();
        }
        // Sets the speed button text back to standardLabel each time the show type is applied,
        // rather than to the chosen speed.
        mSpeedPlay.setText(standardLabel);
    }
}
