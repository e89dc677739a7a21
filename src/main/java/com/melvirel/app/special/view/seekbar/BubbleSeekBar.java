/*
 * Progress is a float kept inside [min, max], and getProgress rounds it. xOf and valueAt map
 * linearly between a value and an x position on the track, which is inset by the thumb radius on
 * both sides. Touch down and move drag the thumb straight to the finger through moveTo. Lifting
 * the finger optionally snaps the value to the nearest section, reports onActionUp, then hands off
 * to settle. The progress field is the shared state, and config, setProgress, moveTo and the
 * animator in settle all write it.
 */
package com.melvirel.app.special.view.seekbar;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from min to max split into sectionCount sections, configured through
 * getConfigBuilder()...build(). It can mark the sections and write their values under the track,
 * snap to sections (seekBySection) and reports changes to a ProgressListener: onProgressChanged
 * on every change (fromUser false for build()), onActionUp when the finger is lifted and
 * onProgressFinally once the thumb has settled. The value bubble is never drawn here.
 */
public class BubbleSeekBar extends View {

    public interface ProgressListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void onProgressFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 10;
    /**
     * Copied from the builder by config.
     */
    private long touchToSeekAnimDuration = 200;
    private long thumbAnimDuration = 200;
    /**
     * Held in pixels: config converts the builder's sp value before storing it here.
     */
    private int sectionTextSize;
    private int thumbTextSize;
    private boolean showSectionText;
    private boolean showSectionMark;
    private boolean seekBySection;
    private int trackColor = 0xFFBDBDBD;
    private int secondTrackColor = 0xFF407AFF;
    private int sectionTextColor = 0xFF666666;
    private int thumbColor = 0xFF407AFF;

    private ProgressListener listener;
    private ConfigBuilder configBuilder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke width of the track. Section marks use twice this as their radius.
     */
    private final float trackSize;
    /**
     * The thumb is drawn with this radius. left() and right() inset the track by the same amount,
     * so the thumb fits within the padding at either end.
     */
    private final float thumbRadius;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackSize = dp(2);
        thumbRadius = dp(8);
        sectionTextSize = (int) sp(12);
        thumbTextSize = (int) sp(12);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Returns one builder that is reused across calls. Only min, max, progress and sectionCount
     * are refreshed from the bar each time. Flags such as showSectionMark have no setter that
     * clears them, so once set they stay on through later builds.
     */
    public ConfigBuilder getConfigBuilder() {
        if (configBuilder == null) {
            configBuilder = new ConfigBuilder(this);
        }
        configBuilder.min = min;
        configBuilder.max = max;
        configBuilder.progress = progress;
        configBuilder.sectionCount = sectionCount;
        return configBuilder;
    }

    void config(ConfigBuilder b) {
        min = b.min;
        // Keeps the span positive so that xOf and snap never divide by zero: min 10 with max 5
        // becomes max 11.
        max = b.max > b.min ? b.max : b.min + 1;
        // At least one section, so the step in snap and onDraw stays finite.
        sectionCount = Math.max(1, b.sectionCount);
        touchToSeekAnimDuration = b.touchToSeekAnimDuration;
        thumbAnimDuration = b.thumbAnimDuration;
        // A size of 0 or less keeps the current pixel size. Otherwise the sp value is converted,
        // so 12 becomes 12 sp in pixels.
        sectionTextSize = b.sectionTextSize > 0 ? (int) sp(b.sectionTextSize) : sectionTextSize;
        thumbTextSize = b.thumbTextSize > 0 ? (int) sp(b.thumbTextSize) : thumbTextSize;
        showSectionText = b.showSectionText;
        showSectionMark = b.showSectionMark;
        seekBySection = b.seekBySection;
        trackColor = b.trackColor;
        secondTrackColor = b.secondTrackColor;
        sectionTextColor = b.sectionTextColor;
        // Clamped only after min and max are set, so it uses the new range.
        progress = clamp(b.progress);
        requestLayout();
        invalidate();
        // Both callbacks fire on every build, with fromUser false, even when the progress did not
        // change.
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.onProgressFinally(this, getProgress(), progress, false);
        }
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds half up: 2.5 gives 3 and -2.5 gives -2.
     */
    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * Unlike moveTo, this always notifies, even when the value is unchanged.
     */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.onProgressFinally(this, getProgress(), progress, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * Linear map from a value to x. With min 0, max 100, left 10 and right 210, the value 25 gives
     * 10 + 200 × 0.25 = 60.
     */
    private float xOf(float value) {
        return left() + (right() - left()) * (value - min) / (max - min);
    }

    /**
     * Inverse of xOf. Math.max(1f, …) avoids dividing by zero or a negative width before layout.
     * The clamp pins touches beyond either end to min or max.
     */
    private float valueAt(float x) {
        float fraction = (x - left()) / Math.max(1f, right() - left());
        return clamp(min + fraction * (max - min));
    }

    /**
     * Rounds to the nearest section boundary. With min 0, max 100 and 10 sections the step is 10,
     * so 37 gives round(3.7) = 4, which is 40.
     */
    private float snap(float value) {
        float step = (max - min) / sectionCount;
        return clamp(min + Math.round((value - min) / step) * step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb's diameter, plus room for the label text and a 6 dp gap when
        // labels are shown, plus vertical padding. The width comes from the default measurement.
        int h = (int) (thumbRadius * 2 + (showSectionText ? sectionTextSize + dp(6) : 0)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track's centre line runs through the thumb's centre.
        float cy = getPaddingTop() + thumbRadius;
        float x = xOf(progress);
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        // The unfilled track is drawn from the thumb to the right end, and the filled track from
        // the left end to the thumb.
        canvas.drawLine(x, cy, right(), cy, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(left(), cy, x, cy, paint);
        float step = (max - min) / sectionCount;
        paint.setTextSize(sectionTextSize);
        // Draws sectionCount + 1 marks, one at each boundary, including both ends.
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + i * step;
            float sx = xOf(value);
            if (showSectionMark) {
                // A mark at or below the progress takes the filled colour.
                paint.setColor(value <= progress ? secondTrackColor : trackColor);
                canvas.drawCircle(sx, cy, trackSize * 2, paint);
            }
            if (showSectionText) {
                paint.setColor(sectionTextColor);
                // Labels are rounded: with min 0, max 10 and 4 sections the step is 2.5, so the
                // labels read 0, 3, 5, 8, 10.
                canvas.drawText(String.valueOf(Math.round(value)), sx, cy + thumbRadius + dp(4) + sectionTextSize, paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(x, cy, thumbRadius, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Uses the release position, snapped to a section boundary only when seekBySection
                // is set.
                float target = seekBySection ? snap(valueAt(event.getX())) : valueAt(event.getX());
                moveTo(target, true);
                if (listener != null) {
                    // Fires after moveTo's change callback and before settle reports
                    // onProgressFinally.
                    listener.onActionUp(this, getProgress(), progress);
                }
                settle(target);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Notifies only on a real change, so dragging further past an end, where the clamp holds the
     * value, fires nothing.
     */
    private void moveTo(float value, boolean fromUser) {
        float old = progress;
        progress = clamp(value);
        invalidate();
        if (listener != null && old != progress) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
        }
    }

    /**
     * Jumps to the target and reports at once when the duration is 0 or less or the value is
     * already there. Otherwise it animates from the current progress and feeds each frame through
     * moveTo.
     */
    private void settle(float target) {
        if (thumbAnimDuration <= 0 || target == progress) {
            progress = target;
            invalidate();
            if (listener != null) listener.onProgressFinally(this, getProgress(), progress, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(thumbAnimDuration);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue(), true));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Reports whatever progress the last animation frame left.
                if (listener != null) listener.onProgressFinally(BubbleSeekBar.this, getProgress(), progress, true);
            }
        });
        animator.start();
    }

    /** Settings applied together by build(). */
    public static class ConfigBuilder {
        private final BubbleSeekBar bar;
        /**
         * min, max, progress and sectionCount are overwritten by getConfigBuilder each time it is
         * called.
         */
        float min;
        float max;
        float progress;
        int sectionCount;
        long touchToSeekAnimDuration = 200;
        long thumbAnimDuration = 200;
        /**
         * 0 means keep the bar's current size; see config.
         */
        int sectionTextSize;
        int thumbTextSize;
        boolean showSectionText;
        boolean showSectionMark;
        boolean seekBySection;
        int trackColor;
        int secondTrackColor;
        int sectionTextColor;

        ConfigBuilder(BubbleSeekBar bar) {
            this.bar = bar;
            // The colours are copied from the bar only when the builder is created.
            trackColor = bar.trackColor;
            secondTrackColor = bar.secondTrackColor;
            sectionTextColor = bar.sectionTextColor;
        }

        public ConfigBuilder min(float min) { this.min = min; return this; }

        public ConfigBuilder max(float max) { this.max = max; return this; }

        public ConfigBuilder progress(float progress) { this.progress = progress; return this; }

        public ConfigBuilder sectionCount(int sectionCount) { this.sectionCount = sectionCount; return this; }

        public ConfigBuilder touchToSeekAnimDuration(long duration) { this.touchToSeekAnimDuration = duration; return this; }

        public ConfigBuilder thumbAnimDuration(long duration) { this.thumbAnimDuration = duration; return this; }

        /** In sp. */
        public ConfigBuilder sectionTextSize(int size) { this.sectionTextSize = size; return this; }

        /** In sp. */
        public ConfigBuilder thumbTextSize(int size) { this.thumbTextSize = size; return this; }

        public ConfigBuilder showSectionText() { this.showSectionText = true; return this; }

        public ConfigBuilder showSectionMark() { this.showSectionMark = true; return this; }

        public ConfigBuilder seekBySection() { this.seekBySection = true; return this; }

        /** Section marks are always at the section bounds here, so this only keeps the call. */
        public ConfigBuilder autoAdjustSectionMark() { return this; }

        public ConfigBuilder trackColor(int color) { this.trackColor = color; return this; }

        public ConfigBuilder secondTrackColor(int color) { this.secondTrackColor = color; return this; }

        public ConfigBuilder sectionTextColor(int color) { this.sectionTextColor = color; return this; }

        /** The value bubble is never shown by this bar. */
        public ConfigBuilder hideBubble() { return this; }

        /**
         * Applies every field through config, which also relayouts the bar, redraws it and
         * notifies the listener.
         */
        public void build() {
            bar.config(this);
        }
    }
}
