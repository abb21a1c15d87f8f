/*
 * Maps a size code from 0 to 3 to a team flag's pixel width and height, inner bounds and overlay
 * drawable. The table is chosen from the display density and the screen size class, both read on
 * each call. getSize builds a new Size every time; width and height have getters, while bounds and
 * overlayId are package-private fields with no getters.
 */
package com.telrozo.core.versioned.imagemanager;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.telrozo.core.SMApplicationCore;

import telrozo.cricket.live.R;

public class SVGImageManager
{
	/**
	 * The no-argument constructor leaves every field at zero or null, and the two-argument one
	 * sets only width and height.
	 */
	public static class Size {
		public Size() {}
		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}
		int width;
		int height;
		/**
		 * Inner rectangle as left, top, right, bottom within the width-by-height image: 4,4,54,38
		 * inside 58 by 46 leaves a 50 by 34 area.
		 */
		Rect bounds;
		/**
		 * Drawable resource id of the overlay for this size, or 0 when none is chosen.
		 */
		int overlayId;

		public int getWidth() {
			return width;
		}


		public int getHeight() {
			return height;
		}
	}

	/**
	 * Queries the window manager and the resources on every call, with no caching.
	 */
	static public Size getSize(int size)
	{
		Rect _bounds = new Rect();
		int _width = 0;
		int _height = 0;
		int _overlayId = 0;

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)SMApplicationCore.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Density comes from the default display of the application context, not from any
		// particular window.
		wm.getDefaultDisplay().getMetrics(metrics);

		int densityDpi = metrics.densityDpi;

		// unknown sizes and densities give an empty size without overlay
		if (densityDpi == DisplayMetrics.DENSITY_XXXHIGH ||
				densityDpi == DisplayMetrics.DENSITY_560) {
			// no overlay at these densities
			if (size == 0)
			{
				// Tables scale roughly with density against the 160 dpi one: size 0 is 19 wide at
				// 160, 29 at 240, 38 at 320, 58 at 480 and 78 here.
				_width = 78;_height = 61;
				_bounds.set(6, 6, 64, 53);
			}
			else if (size == 1)
			{
				_width = 133;_height = 93;
				_bounds.set(10, 6, 123, 80);
			}
			else if (size == 2)
			{
				_width = 320;_height = 226;
				_bounds.set(12, 8, 308, 200);
			}
			else if (size == 3)
			{
				_width = 480;_height = 342;
				_bounds.set(14, 8, 466, 310);
			}

		} else if (densityDpi == DisplayMetrics.DENSITY_XXHIGH) { //480
			// In each branch that sets an overlay, sizes 0 to 3 pick the small, medium, large and
			// xlarge flag overlay in turn.
			if (size == 0)
			{
				_width = 58;_height = 46;
				_bounds.set(4, 4, 54, 38);
				_overlayId = R.drawable.team_flag_small_overlay;
			}
			else if (size == 1)
			{
				_width = 100;_height = 68;
				_bounds.set(8, 4, 92, 58);
				_overlayId = R.drawable.team_flag_medium_overlay;
			}
			else if (size == 2)
			{
				_width = 240;_height = 168;
				_bounds.set(10, 6, 230, 152);
				_overlayId = R.drawable.team_flag_large_overlay;
			}
			else if (size == 3)
			{
				_width = 360;
				_height = 252;
				_bounds.set(12, 8, 348, 234);
				_overlayId = R.drawable.team_flag_xlarge_overlay;
			}
		} else if ((SMApplicationCore.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// Only 640, 560 and 480 dpi are matched ahead of the screen size class, so a large or
			// xlarge screen at 213, 320, 240 or 160 dpi takes these tables instead of its
			// density's branch.
			System.out.println("******************************************** LARGE SELECTED ****************************************");


			if (size == 0) {
				_width = 38;
				_height = 30;
				_bounds.set(4, 4, 34, 24);
				_overlayId = R.drawable.team_flag_small_overlay;
			} else if (size == 1) {
				_width = 66;
				_height = 46;
				_bounds.set(6, 4, 60, 38);
				_overlayId = R.drawable.team_flag_medium_overlay;
			} else if (size == 2) {
				_width = 160;
				_height = 114;
				_bounds.set(8, 6, 152, 102);
				_overlayId = R.drawable.team_flag_large_overlay;
			} else if (size == 3) {
				_width = 240;
				_height = 172;
				_bounds.set(10, 6, 230, 155);
				_overlayId = R.drawable.team_flag_xlarge_overlay;

			}
		} else if ((SMApplicationCore.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)  == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// Same values as the 480 dpi table except the size 3 bounds, which are 10,6,350,234
			// against 12,8,348,234.
			System.out.println("******************************************** XLARGE SELECTED ****************************************");


			if (size == 0) {
				_width = 58;
				_height = 46;
				_bounds.set(4, 4, 54, 38);
				_overlayId = R.drawable.team_flag_small_overlay;
			} else if (size == 1) {
				_width = 100;
				_height = 68;
				_bounds.set(8, 4, 92, 58);
				_overlayId = R.drawable.team_flag_medium_overlay;
			} else if (size == 2) {
				_width = 240;
				_height = 168;
				_bounds.set(10, 6, 230, 152);
				_overlayId = R.drawable.team_flag_large_overlay;
			} else if (size == 3) {
				_width = 360;
				_height = 252;
				_bounds.set(10, 6, 350, 234);
				_overlayId = R.drawable.team_flag_xlarge_overlay;

			}
		} else if (densityDpi == DisplayMetrics.DENSITY_TV) { // 213
			// The TV-density and large-screen tables both repeat the 320 dpi values.
			System.out.println("******************************************** LARGE SELECTED ****************************************");
			if (size == 0) {
				_width = 38;
				_height = 30;
				_bounds.set(4, 4, 34, 24);
				_overlayId = R.drawable.team_flag_small_overlay;
			} else if (size == 1) {
				_width = 66;
				_height = 46;
				_bounds.set(6, 4, 60, 38);
				_overlayId = R.drawable.team_flag_medium_overlay;
			} else if (size == 2) {
				_width = 160;
				_height = 114;
				_bounds.set(8, 6, 152, 102);
				_overlayId = R.drawable.team_flag_large_overlay;
			} else if (size == 3) {
				_width = 240;
				_height = 172;
				_bounds.set(10, 6, 230, 155);
				_overlayId = R.drawable.team_flag_xlarge_overlay;
			}
		} else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) { //320
			if (size == 0)
			{
				_width = 38;_height = 30;
				_bounds.set(4, 4, 34, 24);
				_overlayId = R.drawable.team_flag_small_overlay;
			}
			else if (size == 1)
			{
				_width = 66;_height = 46;
				_bounds.set(6, 4, 60, 38);
				_overlayId = R.drawable.team_flag_medium_overlay;
			}
			else if (size == 2)
			{
				_width = 160;_height = 114;
				_bounds.set(8, 6, 152, 102);
				_overlayId = R.drawable.team_flag_large_overlay;
			}
			else if (size == 3)
			{
				_width = 240;
				_height = 172;
				_bounds.set(10, 6, 230, 155);
				_overlayId = R.drawable.team_flag_xlarge_overlay;

			}
		} else if (densityDpi == DisplayMetrics.DENSITY_HIGH) { //240
			if (size == 0) {
				_width = 29;
				_height = 23;
				_bounds.set(3, 2, 27, 19);
				_overlayId = R.drawable.team_flag_small_overlay;
			} else if (size == 1) {
				_width = 50;
				_height = 35;
				_bounds.set(4, 2, 45, 28);
				_overlayId = R.drawable.team_flag_medium_overlay;
			} else if (size == 2) {
				_width = 120;
				_height = 86;
				_bounds.set(5, 3, 114, 76);
				_overlayId = R.drawable.team_flag_large_overlay;
			} else if (size == 3) {
				_width = 180;
				_height = 127;
				_bounds.set(6, 3, 173, 113);
				_overlayId = R.drawable.team_flag_xlarge_overlay;
			}
		} else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) { //160
			if (size == 0) {
				_width = 19;
				_height = 15;
				_bounds.set(2, 2, 16, 11);
				_overlayId = R.drawable.team_flag_small_overlay;
			} else if (size == 1) {
				_width = 33;
				_height = 23;
				_bounds.set(3, 2, 29, 18);
				_overlayId = R.drawable.team_flag_medium_overlay;
			} else if (size == 2) {
				_width = 80;
				_height = 57;
				_bounds.set(4, 3, 75, 50);
				_overlayId = R.drawable.team_flag_large_overlay;
			} else if (size == 3) {
				_width = 120;
				_height = 86;
				_bounds.set(5, 3, 114, 75);
				_overlayId = R.drawable.team_flag_xlarge_overlay;
			}
		}

		Size ret = new Size();
		ret.height = _height;
		ret.width = _width;
		ret.bounds = _bounds;
		ret.overlayId = _overlayId;

		return ret;
	}
}
