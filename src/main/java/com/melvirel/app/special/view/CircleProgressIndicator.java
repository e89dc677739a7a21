/*
 * Draws a thin grey ring with a blue arc over it whose sweep follows the countdown value given to
 * setCreditValue; each change redraws the view.
 */
package com.melvirel.app.special.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring around a countdown: the coloured part is value / maxValue of the ring. The listen screen
 * counts 2, 1, 0 seconds, so maxValue is 2.
 */
public class CircleProgressIndicator extends View {

    private int maxValue = 2;
    private int creditValue;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgressIndicator(Context context) {
        this(context, null);
    }

    public CircleProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE6E8EE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF407AFF);
    }

    public void setCreditValue(int value) {
        // Clamped to 0..maxValue, so 5 draws a full ring and -1 an empty one.
        this.creditValue = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke, so the ring's outer edge stays inside the view rather than
        // being clipped.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(rect, trackPaint);
        // Starts at 12 o'clock (-90°) and runs clockwise; value 1 of 2 sweeps 360 × 1 / 2 = 180°.
        canvas.drawArc(rect, -90, 360f * creditValue / maxValue, false, progressPaint);
    }
}
