// Plain stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer-java, not served here): the
// player engine's controls the code calls.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    long getDuration();

    void seekTo(long time);
}
