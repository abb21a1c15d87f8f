/*
 * Tells whether a view sits inside a NestedScrollView's visible area, either wholly, by comparing
 * the view's top and bottom with the scroll view's drawing rectangle, or in part.
 */
package com.telrozo.core.util;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ViewUtils {
	static public boolean isView100Visible(View view, NestedScrollView sv) {

		Rect scrollBounds = new Rect();
		sv.getDrawingRect(scrollBounds);

		float top = view.getY();
		float bottom = top + view.getHeight();

		// The comparisons are strict, so a view touching an edge counts as not fully visible; getY
		// is measured in the view's parent, which lines up with the scrolled rectangle only when
		// that parent is the scroll content.
		if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
			return true;
		} else {
			return false;
		}
	}
	static public boolean isView101Visible(View view, NestedScrollView sv) {

		Rect scrollBounds = new Rect();
		sv.getDrawingRect(scrollBounds);

		float top = view.getY();
		float bottom = top + view.getHeight();

		if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
			return true;
		} else {
			return false;
		}
	}

	static public boolean isFirstTimeViewVisible(View view, NestedScrollView sv) {
		Rect scrollBounds = new Rect();
		sv.getHitRect(scrollBounds);
		if (view.isShown() && view.getLocalVisibleRect(scrollBounds)) {
			return true;
		} else {
			return false;
		}
	}

}
