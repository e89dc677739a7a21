/*
 * Watches global layouts of the activity's first content child. While the keyboard is up, it sets
 * that child's height to the bottom of the visible window area; otherwise it sets the height back
 * to MATCH_PARENT. attach creates one instance per call, and the listener keeps it alive and is
 * never removed.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Resizes a screen with a transparent status bar when the soft keyboard opens, which
 * adjustResize alone does not do there: the content's height follows the visible part of the
 * window, so the input field stays above the keyboard.
 */
public class SoftInputAdjuster {

    private final View child;
    private final ViewGroup.LayoutParams params;
    /**
     * Starts at 0, so the first layout always runs adjust through.
     */
    private int lastVisibleHeight;

    public static void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new SoftInputAdjuster(content.getChildAt(0));
    }

    private SoftInputAdjuster(View child) {
        this.child = child;
        this.params = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::adjust);
    }

    private void adjust() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int visibleHeight = visible.bottom;
        // requestLayout below triggers another global layout; with the same bottom, this returns
        // early, which stops an endless relayout.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int fullHeight = child.getRootView().getHeight();
        // More than a quarter of the screen hidden means the keyboard is up.
        if (fullHeight - visibleHeight > fullHeight / 4) {
            // With a 2400 px root and the visible area ending at 1500, 900 px are hidden, more
            // than 600, so the height becomes 1500.
            params.height = visibleHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.requestLayout();
    }
}
