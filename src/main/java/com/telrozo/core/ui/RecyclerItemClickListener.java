/*
 * Turns confirmed single taps on a RecyclerView into item clicks. Every touch event the list
 * offers is passed to a GestureDetector, whose single-tap callback finds the child under the touch
 * point and reports it, with its position, to the OnItemClickListener.
 */
package com.telrozo.core.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public static interface OnItemClickListener {
        public void onItemClick(RecyclerView parent, View view, int position);
    }

    private OnItemClickListener clickListener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(final RecyclerView recyclerView, OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.clickListener != null) {
                    int position = recyclerView.getChildPosition(child);
                    RecyclerItemClickListener.this.clickListener.onItemClick(recyclerView, child, position);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so scrolling and the children's own touch
        // handling carry on while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
