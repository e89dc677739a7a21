/*
 * The tabs are TextView children rebuilt by setTabData, each given an equal share of the width.
 * The currentTab index is read by every click handler, and updateTabs uses it to restyle all the
 * children. updateBar rebuilds the outlined background whenever colours change. setTabData and
 * setTabColors both end by restyling, so they can be called in either order.
 */
package com.melvirel.app.special.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.OnTabSelectListener;

/**
 * A row of equal segments in a rounded, outlined bar; the current segment is filled. Tabs come
 * from setTabData; a tap selects a segment and tells the listener (onTabReselect for the current
 * one).
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * Never null: setTabData turns a null argument into an empty array.
     */
    private String[] titles = new String[0];
    /**
     * setCurrentTab does not check the range; an index with no matching child leaves every segment
     * unselected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    private int textSelectColor = Color.WHITE;
    private int indicatorColor = 0xFF5A5E70;
    private int barStrokeColor = 0xFF5A5E70;
    private int barColor = Color.WHITE;
    private int textUnselectColor = 0xFF5A5E70;
    /**
     * The same 4 dp radius is used for the bar and for the selected fill, so their corners line
     * up.
     */
    private final float radius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        radius = dp(4);
        updateBar();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        // Old tabs, and their click handlers, are discarded on every call.
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(this.titles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Each handler keeps its own index, which stays fixed until the next setTabData.
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    // Restyles before notifying, so the listener already sees the new current tab.
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // A zero width with weight 1 gives every segment an equal share.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Resets the selection when the new list is shorter: a current tab of 3 with 2 new titles
        // becomes 0.
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects a segment without calling the listener. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Colours of the selected text, the selected segment's fill, the outline, the bar and the
     * other segments' text.
     */
    public void setTabColors(int textSelectColor, int indicatorColor, int barStrokeColor, int barColor, int textUnselectColor) {
        this.textSelectColor = textSelectColor;
        this.indicatorColor = indicatorColor;
        this.barStrokeColor = barStrokeColor;
        this.barColor = barColor;
        this.textUnselectColor = textUnselectColor;
        updateBar();
        updateTabs();
    }

    private void updateBar() {
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(barColor);
        bar.setCornerRadius(radius);
        // The outline is 1 dp wide, in barStrokeColor.
        bar.setStroke((int) dp(1), barStrokeColor);
        setBackground(bar);
    }

    private void updateTabs() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Only the selected segment gets a background. The others get none, so the bar's
            // colour shows through them.
            if (selected) {
                // Only the outer corners of the first and last segment are rounded.
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(indicatorColor);
                float l = i == 0 ? radius : 0;
                float r = i == count - 1 ? radius : 0;
                // The radii go in x,y pairs: top-left, top-right, bottom-right, bottom-left. With
                // 3 tabs, tab 0 rounds its left side, tab 2 its right side and tab 1 neither. A
                // single tab rounds all four corners.
                fill.setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
