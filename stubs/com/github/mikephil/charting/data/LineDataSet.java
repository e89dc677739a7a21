// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a line through its points, with
// how the line, its point circles, its values and the area under it are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public final List<Entry> entries;
    private final String label;
    public int color = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f;
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = 8f;
    public boolean drawIcons = true;
    public boolean drawValues = true;
    public boolean drawFilled;
    public Drawable fillDrawable;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // There is no clamping here, while MPAndroidChart keeps the line width within 0.2..10 dp.
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
