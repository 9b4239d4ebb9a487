/*
 * A ViewPager that ignores touch input until setCanScroll(true) is called, so pages change only
 * through setCurrentItem. canScroll starts false.
 */
package com.calmeto.smarthelper.mesh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through code (the tabs), not by swiping, unless scrolling is
 * enabled.
 */
public class ManualViewPager extends ViewPager {

    private boolean canScroll = false;

    public ManualViewPager(Context context) {
        super(context);
    }

    public ManualViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager never takes a drag away from its children, so taps still
        // reach the page content.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so super never sees the event and no drag starts; returning false
        // lets the event go elsewhere.
        return canScroll && super.onTouchEvent(ev);
    }
}
