/*
 * Draws a progress ring centred in the view and sized to its smaller side. A full track oval goes
 * first, then an arc for the stored ratio over it, then the ratio as a whole percent in the
 * centre. changeDate is the only input: it clamps the value, stores it and invalidates. onDraw
 * recomputes the geometry from the current view size on every frame, so the ring follows size
 * changes without extra calls.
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
 * The pass-rate ring of the transcript: changeDate(ratio) fills ratio (0 to 1) of the ring from
 * the top and writes it as a percentage in the middle.
 */
public class CircleProgressBar extends View {

    /**
     * Always within 0..1 once set through changeDate, and 0 until then, so a new view shows an
     * empty ring and 0%.
     */
    private double ratio;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One stroke width, converted from 8 dp, is shared by track and arc so the two rings line
        // up exactly; onDraw reads it back from trackPaint to inset the oval.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE6E8EE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFF407AFF);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /** Values outside 0..1 are clamped. */
    public void changeDate(double ratio) {
        this.ratio = Math.max(0, Math.min(1, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on the shape's edge;
        // without this, half of it would be clipped at the view border. Example: a 200×100 view
        // with an 8 px stroke gives size 100 and half 4, so left 54, top 4, and the rect spans
        // 54..146 by 4..96.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(rect, trackPaint);
        // In canvas angles -90 is the top and a positive sweep runs clockwise, so a ratio of 0.25
        // sweeps 90 degrees and ends at the right-hand side.
        canvas.drawArc(rect, -90, (float) (360 * ratio), false, progressPaint);
        // The baseline is moved down by half of ascent plus descent, which centres the glyphs on
        // the middle line instead of resting them on it.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // Math.round works on the percent value: a ratio of 0.375 gives 37.5, which rounds to 38%.
        canvas.drawText(Math.round(ratio * 100) + "%", getWidth() / 2f, y, textPaint);
    }
}
