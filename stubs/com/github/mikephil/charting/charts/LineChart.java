// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): draws its line data
// sets (line, point circles, optional values and fill) over the axes' grid, labels and limit lines,
// inside the extra offsets. The X axis is drawn at the bottom, the left axis on the left; a shown
// right axis gets its labels on the right. The data is drawn as straight segments in every mode.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Description and legend keep their settings only, because onDraw never draws either of them.
     * MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    /**
     * This flag is stored only. The view handles no touch input, so there is no pinch zoom or drag
     * as in MPAndroidChart.
     */
    private boolean scaleEnabled = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Offsets in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null && data.getDataSets() != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set instanceof LineDataSet && ((LineDataSet) set).entries != null) {
                    sets.add((LineDataSet) set);
                }
            }
        }
        return sets;
    }

    /** The axis's range: its set minimum and maximum, else the data's (x or y). */
    private float[] range(AxisBase axis, boolean x) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : sets()) {
            for (Entry e : set.entries) {
                min = Math.min(min, x ? e.getX() : e.getY());
                max = Math.max(max, x ? e.getX() : e.getY());
            }
        }
        // No top or bottom space is added to a y range derived from the data, so extreme points
        // sit on the plot edge. MPAndroidChart adds 10% at each end by default.
        if (!Float.isNaN(axis.mAxisMinimum)) min = axis.mAxisMinimum;
        if (!Float.isNaN(axis.mAxisMaximum)) max = axis.mAxisMaximum;
        if (min == Float.MAX_VALUE) min = 0;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    /** About labelCount values from min to max, on a round step (1, 2, 2.5 or 5 times a power of ten). */
    private static List<Float> ticks(float min, float max, int count) {
        List<Float> ticks = new ArrayList<>();
        double raw = (max - min) / Math.max(1, count);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (double m : new double[]{1, 2, 2.5, 5}) {
            if (m * magnitude >= raw - 1e-9) {
                step = m * magnitude;
                break;
            }
        }
        for (double v = Math.ceil(min / step - 1e-9) * step; v <= max + 1e-6; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private void line(Canvas canvas, float x0, float y0, float x1, float y1, int color, float widthDp, android.graphics.PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(widthDp * density);
        paint.setPathEffect(effect);
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void text(Canvas canvas, ComponentBase axis, String text, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = sets();
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] xr = range(xAxis, true);
        // The right axis reuses the left axis's range and ticks, and its own minimum, maximum and
        // label count are ignored. In MPAndroidChart each y axis has its own range.
        float[] yr = range(axisLeft, false);
        List<Float> xTicks = ticks(xr[0], xr[1], xAxis.mLabelCount);
        List<Float> yTicks = ticks(yr[0], yr[1], axisLeft.mLabelCount);
        float gap = 4 * density;
        float labelSpace = axisLeft.isEnabled() && axisLeft.mDrawLabels ? 3 * axisLeft.getTextSize() * density : 0;
        float rightSpace = axisRight.isEnabled() && axisRight.mDrawLabels ? 3 * axisRight.getTextSize() * density : 0;
        float bottomSpace = xAxis.isEnabled() && xAxis.mDrawLabels ? 1.5f * xAxis.getTextSize() * density : 0;
        float left = getPaddingLeft() + extraLeft * density + labelSpace + gap;
        float top = getPaddingTop() + extraTop * density + gap;
        float right = getWidth() - getPaddingRight() - extraRight * density - rightSpace - gap;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density - bottomSpace - gap;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xr[1] - xr[0]);
        float sy = (bottom - top) / (yr[1] - yr[0]);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            for (float v : xTicks) {
                float x = left + (v - xr[0]) * sx;
                if (xAxis.mDrawGridLines) line(canvas, x, top, x, bottom, xAxis.mGridColor, xAxis.mGridLineWidth, xAxis.mGridDashPathEffect);
                if (xAxis.mDrawLabels) text(canvas, xAxis, xAxis.getFormattedLabel(v), x, bottom + gap + xAxis.getTextSize() * density, Paint.Align.CENTER);
            }
            if (xAxis.mDrawAxisLine) line(canvas, left, bottom, right, bottom, xAxis.mAxisLineColor, xAxis.mAxisLineWidth, null);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean onLeft = axis == axisLeft;
            for (float v : yTicks) {
                float y = bottom - (v - yr[0]) * sy;
                if (axis.mDrawGridLines) line(canvas, left, y, right, y, axis.mGridColor, axis.mGridLineWidth, axis.mGridDashPathEffect);
                if (axis.mDrawLabels) text(canvas, axis, axis.getFormattedLabel(v), onLeft ? left - gap : right + gap,
                        y + axis.getTextSize() * density / 3, onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
            if (axis.mDrawAxisLine) line(canvas, onLeft ? left : right, top, onLeft ? left : right, bottom, axis.mAxisLineColor, axis.mAxisLineWidth, null);
            // Only y-axis limit lines are drawn here, and they go behind the data. MPAndroidChart
            // also draws x-axis limit lines and by default puts limit lines over the data. A
            // disabled limit line still gets its line here, while MPAndroidChart skips it
            // entirely.
            for (LimitLine limit : axis.mLimitLines) {
                float y = bottom - (limit.getLimit() - yr[0]) * sy;
                line(canvas, left, y, right, y, limit.getLineColor(), limit.getLineWidth(), limit.getDashPathEffect());
                if (limit.isEnabled() && limit.getLabel() != null) {
                    LimitLine.LimitLabelPosition pos = limit.getLabelPosition();
                    boolean atRight = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                    boolean atTop = pos == LimitLine.LimitLabelPosition.LEFT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_TOP;
                    float ty = atTop ? y - gap : y + gap + limit.getTextSize() * density;
                    text(canvas, limit, limit.getLabel(), atRight ? right - gap : left + gap, ty, atRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                }
            }
        }
        for (LineDataSet set : sets) {
            if (set.entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                Entry e = set.entries.get(i);
                float x = left + (e.getX() - xr[0]) * sx;
                float y = bottom - (e.getY() - yr[0]) * sy;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            if (set.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(left + (set.entries.get(set.entries.size() - 1).getX() - xr[0]) * sx, bottom);
                fill.lineTo(left + (set.entries.get(0).getX() - xr[0]) * sx, bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.fillDrawable != null) {
                    set.fillDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    set.fillDrawable.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // Without a drawable, the fill uses the line colour at alpha 85.
                    // MPAndroidChart keeps a separate fill colour for this.
                    paint.setColor(set.color);
                    paint.setAlpha(85);
                    canvas.drawRect(left, top, right, bottom, paint);
                    paint.setAlpha(255);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.entries) {
                float x = left + (e.getX() - xr[0]) * sx;
                float y = bottom - (e.getY() - yr[0]) * sy;
                paint.setColor(set.circleColor);
                // Circles are solid here, while MPAndroidChart draws a hole in each circle by
                // default.
                canvas.drawCircle(x, y, set.circleRadius * density, paint);
                if (set.drawValues) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(9 * density);
                    // Values are drawn as String.valueOf in the circle colour, not through the
                    // set's value formatter and value text colour as in MPAndroidChart.
                    canvas.drawText(String.valueOf(e.getY()), x, y - gap - set.circleRadius * density, paint);
                }
            }
        }
    }
}
