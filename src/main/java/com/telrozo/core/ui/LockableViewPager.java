/*
 * A ViewPager whose paging by touch can be switched off with setIsLocked. While it is locked, both
 * touch entry points return false, so the pager never scrolls from swipes.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager
{
    private boolean isLocked = false;

    public LockableViewPager(Context context)
    {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIsLocked(boolean isLocked)
    {
        this.isLocked = isLocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false without calling super means the pager neither consumes the gesture nor
        // updates its drag state.
        if (isLocked)
        {
            return false;
        }
        else
        {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Not intercepting leaves the touch events to the child views, so page content stays
        // interactive while swiping is blocked.
        if (isLocked)
        {
            return false;
        }
        else
        {
            return super.onInterceptTouchEvent(event);
        }
    }
}
