// Plain stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer-java, not served here): the
// fullscreen hooks. Fullscreen here is the same player on a turned screen (see OrientationUtils).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoPlayer {
    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Returns this same player instead of a new one; the library's call builds a separate
        // fullscreen player in the window.
        return this;
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }
}
