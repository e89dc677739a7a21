/*
 * A ViewPager with a paging flag. While the flag is off, both touch hooks return false without
 * calling the superclass, so drags neither scroll the pager nor are taken from its pages.
 */
package com.melvirel.app.special.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (setPagingEnabled(false)); pages still change
 * through setCurrentItem, e.g. from a tab bar.
 */
public class SlideViewPager extends ViewPager {

    /**
     * True by default, the opposite sense of a no-scroll flag: swiping works until
     * setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public SlideViewPager(Context context) {
        super(context);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the touches unconsumed, so they go back up to the parent
        // view.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
