/*
 * Keeps a spinner frame lined up with one target view. showLoading builds the frame once, adds it
 * at 0x0 to the android.R.id.content frame and registers a layout listener on the view. place()
 * then copies the view's size and window offset into the frame's params on every layout.
 * showContent detaches both but keeps the frame for the next showLoading, and a repeated
 * showLoading adds nothing twice because it checks the frame's parent first.
 */
package state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.melvirel.app.special.base.BaseActivity;

/**
 * The loading state of one view: showLoading lays a spinner over the view's area, which also
 * takes the taps meant for the view; showContent removes it. The spinner sits in the window's
 * content frame, so the view's own layout is left alone.
 */
public class StateViewHelper {

    private final View view;
    private FrameLayout overlay;
    /**
     * The listener is held in a field so that showContent removes the very same instance; a fresh
     * lambda would not match it.
     */
    private final View.OnLayoutChangeListener follower =
            (v, l, t, r, b, ol, ot, or, ob) -> place();

    public StateViewHelper(View view, BaseActivity activity) {
        this(view);
    }

    public StateViewHelper(View view) {
        this.view = view;
    }

    public void showLoading() {
        FrameLayout content = contentFrame();
        // When the view's context chain holds no Activity, for example an application context, no
        // spinner is shown.
        if (content == null) {
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(view.getContext());
            overlay.setClickable(true);
            ProgressBar progressBar = new ProgressBar(view.getContext());
            overlay.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (overlay.getParent() == null) {
            // The frame starts at 0x0; place() sets its real size right after, and the listener
            // keeps it in step.
            content.addView(overlay, new FrameLayout.LayoutParams(0, 0));
            view.addOnLayoutChangeListener(follower);
        }
        place();
        overlay.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        // Does nothing if loading was never shown or is already hidden, so it can be called
        // repeatedly.
        if (overlay != null && overlay.getParent() != null) {
            view.removeOnLayoutChangeListener(follower);
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * Moves the spinner's frame onto the view's current bounds. A view not laid out yet (or gone)
     * gets none until its next layout.
     */
    private void place() {
        if (overlay == null || !(overlay.getParent() instanceof FrameLayout)) {
            return;
        }
        FrameLayout content = (FrameLayout) overlay.getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            params.width = 0;
            params.height = 0;
        } else {
            int[] viewPos = new int[2];
            int[] contentPos = new int[2];
            view.getLocationInWindow(viewPos);
            content.getLocationInWindow(contentPos);
            params.width = view.getWidth();
            params.height = view.getHeight();
            // Margins are taken relative to the content frame. A view at y 300 in the window,
            // under a frame at y 80, gets topMargin 220.
            params.leftMargin = viewPos[0] - contentPos[0];
            params.topMargin = viewPos[1] - contentPos[1];
        }
        overlay.setLayoutParams(params);
    }

    private FrameLayout contentFrame() {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches an Activity or
        // a context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        View content = ((Activity) context).findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
