/*
 * Tabs are rebuilt from the pager's adapter. Page changes, whether from swipes or from
 * setCurrentItem after a tap, reach select through the page listener. select recolours the
 * children and invalidates, and onDraw then paints a 20 by 3 dp rounded bar centred under the
 * current child. With no pager or no adapter the row stays empty. The currentTab index is shared
 * by the click handlers, select and onDraw.
 */
package com.melvirel.app.special.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import listener.OnTabSelectListener;

/**
 * Tabs for a ViewPager: one equal-width tab per page titled by the adapter's page title, the
 * current one in the accent colour and underlined. A tap moves the pager and tells the listener
 * (onTabReselect for the current tab); a swipe moves the selection.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    /**
     * The accent colour is used both for the selected text and for the indicator.
     */
    private final int textSelectColor = 0xFF407AFF;
    private final int textUnselectColor = 0xFF666666;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorWidth;
    private final float indicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Without this, the layout skips onDraw and no indicator is painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(textSelectColor);
        indicatorWidth = dp(20);
        indicatorHeight = dp(3);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the given pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Builds the tabs right away, so setting the adapter before this call makes them appear.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Old tabs and their handlers are dropped on every rebuild.
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // Each tab shows the adapter's title for that page.
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    // Only the pager is moved here; the tab highlight follows through the page
                    // listener registered in setViewPager.
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // A zero width with weight 1 gives every tab an equal share.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Matches the highlight to the pager's current page, or to 0 when there is no pager.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * No range check here. onDraw skips the indicator when the index has no child.
     */
    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers an empty row or an index past the last tab.
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        // Uses the child's laid-out bounds, so the indicator lands in the right place only after
        // layout.
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        // The indicator sits flush with the bottom edge of the row.
        float bottom = getHeight();
        // A corner radius of half the height rounds both ends of the bar fully.
        canvas.drawRoundRect(center - indicatorWidth / 2, bottom - indicatorHeight,
                center + indicatorWidth / 2, bottom, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint);
    }
}
