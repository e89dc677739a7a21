// Plain stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer-java, not served here): the
// surface a video would be drawn on; here a plain view that keeps its transform and rotation.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;

public class GSYRenderView extends View {
    private final Matrix transform = new Matrix();

    public GSYRenderView(Context context) {
        super(context);
    }

    public void setTransform(Matrix matrix) {
        // The matrix is only copied into a field and never drawn with; the library's render view
        // applies it to the picture.
        transform.set(matrix);
    }

    public void setRotate(float degrees) {
        setRotation(degrees);
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
