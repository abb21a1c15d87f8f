/*
 * Reserves a strip to the right of and below each RecyclerView child in getItemOffsets and paints
 * the divider drawable into those strips in onDraw. Both methods share the drawable read from the
 * theme in the constructor and size the strips by its intrinsic width and height. When the theme
 * gives no drawable, no space is reserved and nothing is drawn.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's listDivider along the right and bottom edges of every cell of a grid, and
 * leaves room for it around each cell.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = {android.R.attr.listDivider};

    private final Drawable divider;

    public GridDividerDecoration(Context context) {
        // The TypedArray has to be recycled after the drawable is read; the drawable itself is
        // kept for the decoration's lifetime.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int width = divider.getIntrinsicWidth();
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds take in the child's layout margins, so each strip starts past the margin
            // rather than on the child's visible edge.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;

            // Right edge
            divider.setBounds(right, top, right + width, bottom + height);
            // The right strip just set runs height past bottom, so it also fills the corner square
            // that the bottom strip leaves open by stopping at right.
            divider.draw(c);
            // Bottom edge
            divider.setBounds(left, bottom, right, bottom + height);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Only right and bottom offsets are set. For example, a 2 px by 2 px divider moves the
            // next column 2 px right and the next row 2 px down, which are exactly the strips
            // onDraw paints.
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
