/*
 * Draws a ring made of a finished arc and an unfinished arc, centred in the view and sized to its
 * smaller side, with caller-supplied text in the middle. Each setter stores its value, clamping
 * where needed, and invalidates. onDraw derives the sweep from progress and max and draws both
 * arcs from startingDegree. The text is not derived from progress, so callers set it on their own,
 * for example to a formatted percentage.
 */
package com.melvirel.app.special.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring filled to progress / max from a starting angle, with a text (e.g. "37.50%") in the
 * middle.
 */
public class DonutProgress extends View {

    /**
     * Once set through setMax it is never below 1, so the division in onDraw never divides by
     * zero.
     */
    private int max = 100;
    /**
     * setProgress clamps this against the max in effect at that call, so callers set max before
     * progress.
     */
    private int progress;
    /**
     * Measured in canvas degrees: 0 is the right-hand side and angles grow clockwise, so -90
     * starts the ring at the top.
     */
    private int startingDegree;
    private String text = "";
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerBottomTextColor = 0xFFFFFFFF;
    private final RectF rect = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(stroke);
        unfinishedPaint.setColor(0x55FFFFFF);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        finishedPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setInnerBottomTextColor(int color) {
        innerBottomTextColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    public int getInnerBottomTextColor() {
        return innerBottomTextColor;
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    /** A max of 0 or less is kept at 1, so an empty total draws an empty ring. */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Example: with max 8, a progress of 11 is stored as 8 and a progress of -2 is stored as
        // 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = finishedPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        // Float arithmetic keeps the fraction, so 1 of 7 gives about 51.43 degrees instead of a
        // whole number.
        float sweep = 360f * progress / max;
        // The unfinished arc starts where the finished arc ends and covers the rest, so the two
        // never overlap. Example with start -90 and a 135-degree sweep: finished runs from -90 to
        // 45, unfinished from 45 to 270.
        canvas.drawArc(rect, startingDegree + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(rect, startingDegree, sweep, false, finishedPaint);
        // Half of ascent plus descent is subtracted from the middle so the text is centred
        // vertically.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
