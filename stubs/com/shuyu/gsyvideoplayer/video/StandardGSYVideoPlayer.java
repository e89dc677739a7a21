// Plain stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer-java, not served here): the
// standard player with a cover picture, shown in the "thumb" container of the layout when it has one.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Zero means no layout is inflated, so the controls are bare fallback views; the library's
        // player inflates its standard layout.
        return 0;
    }

    public void setThumbImageView(View view) {
        int id = getResources().getIdentifier("thumb", "id", getContext().getPackageName());
        View thumb = id == 0 ? null : findViewById(id);
        if (thumb instanceof ViewGroup) {
            ((ViewGroup) thumb).removeAllViews();
            ((ViewGroup) thumb).addView(view);
        }
    }
}
