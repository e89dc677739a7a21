// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served here): a rounded line
// under the selected title that follows the pager while it scrolls. Its width is the title's
// (MODE_MATCH_EDGE), the title text's (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Only the first colour is kept, for every page; MagicIndicator's indicator blends between
     * neighbouring colours of the list as the pager scrolls.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    private float left(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        }
        return mode == MODE_EXACTLY ? (data.mLeft + data.mRight - lineWidth) / 2f : data.mLeft;
    }

    private float right(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        }
        return mode == MODE_EXACTLY ? (data.mLeft + data.mRight + lineWidth) / 2f : data.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || position < 0 || position >= positions.size()) {
            return;
        }
        PositionData current = positions.get(position);
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Both ends move linearly with the offset; MagicIndicator's indicator eases them with
        // separate start and end interpolators, so the line stretches mid-scroll, and it also
        // offers an x offset.
        float l = left(current) + (left(next) - left(current)) * offset;
        float r = right(current) + (right(next) - right(current)) * offset;
        float bottom = getHeight() - yOffset;
        line.set(l, bottom - lineHeight, r, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
