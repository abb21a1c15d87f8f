/*
 * Wraps a ViewPager's height to its content. When the parent does not fix the height, onMeasure
 * does a normal pass to get the width and the pages, then measures each visible, non-decor page at
 * the inner width with unbounded height. It takes the tallest page, adds vertical padding, caps
 * the result at any AT_MOST limit, and measures again with that height as EXACTLY.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, unless given an exact height, is as tall as its tallest page.
 */
public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass sizes the pager's width and creates the pages.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Pages get exactly the pager's width less horizontal padding, so text that wraps
            // measures the same height it will have when drawn.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hidden pages and decor views are left out, so neither one sets the page height.
                if (child.getVisibility() == GONE || ((LayoutParams) child.getLayoutParams()).isDecor) continue;
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            height += getPaddingTop() + getPaddingBottom();
            // Example: the tallest page is 600 and padding adds 20, giving 620; under an AT_MOST
            // limit of 500 the pager becomes 500.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // The second super.onMeasure sees an exact height, so ViewPager lays its pages out at
            // the computed size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
