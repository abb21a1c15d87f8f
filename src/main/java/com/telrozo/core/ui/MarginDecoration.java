/*
 * Gives every RecyclerView item the same fixed left, top, right and bottom offsets, in pixels,
 * regardless of its position.
 */
package com.telrozo.core.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration
{
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;

    /**
     * The arguments run left, top, right, bottom, in the same order as Rect.set.
     */
    public MarginDecoration(int marginLeft, int marginTop, int marginRight, int marginBottom)
    {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(marginLeft, marginTop, marginRight,  marginBottom);
    }
}
