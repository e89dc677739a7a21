/*
 * A ViewPager with a flag that makes both touch hooks report false when set. The pager then
 * neither takes touches from its pages nor scrolls on drags, while page changes made in code still
 * work.
 */
package com.melvirel.app.special.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The page holder of the old main screen; setNoScroll(true) stops swiping between pages (the
 * bottom buttons still switch them).
 */
public class MyViewPage extends ViewPager {

    /**
     * False by default, so the pager swipes normally until setNoScroll(true) is called.
     */
    private boolean noScroll;

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While noScroll is true the && stops before the superclass call, so the pager never
        // begins tracking a drag.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
