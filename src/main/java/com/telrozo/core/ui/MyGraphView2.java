/*
 * Draws a donut progress gauge at a fixed size. A grey disc is covered by the first value's blue
 * wedge, which sweeps clockwise from 12 o'clock, and a background-colored center is then painted
 * over it to leave a ring. The disc sits 5dp below the view's top edge.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.telrozo.core.SMApplicationCore;

import telrozo.cricket.live.R;

public class MyGraphView2 extends View {

	
	private RectF rectf;
	private Paint paint;
	private float[] valueDegree;
	private int[] COLORS = {0xFF30B0F0,0xFFE8E9EB};
	/**
	 * values are sweep angles in degrees, and size is the disc diameter in pixels.
	 */
	public MyGraphView2(Context context, float[] values, int size) {
			super(context);
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			valueDegree = new float[values.length];
			for (int i = 0; i < values.length; i++) {
			    valueDegree[i] = values[i];
			}
			int offset = (int) (SMApplicationCore.getScreenDensity() * 5f);
			rectf = new RectF(0, offset, size, offset+size);
	}
	 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		paint.setColor(0xFFDBDBDB);
		canvas.drawArc(rectf, 90, 360, true, paint);
		paint.setColor(0xFFE8E9EB);
		RectF rectf2 = new RectF(rectf.left+0, rectf.top+0, rectf.right-0, rectf.bottom-0);
		canvas.drawArc(rectf2, 90, 360, true, paint);
		
		// only the first value is drawn
		for (int i = 0; i < valueDegree.length; i++) {
		    if (i == 0) {
		        paint.setColor(COLORS[i]);
		        // -90 starts the wedge at 12 o'clock, so a value of 90 fills the top-right
		        // quarter.
		        canvas.drawArc(rectf, -90, valueDegree[i], true, paint);
		    } 
		}
		
		paint.setColor(0xFFDBDBDB);
		
		// This is about 14.5% of the diameter. For size 100: 100 / 2.5 = 40, and 40 * 0.3617 ≈
		// 14px of ring thickness on each side.
		int ShadowWidth = (int) ((rectf.right - rectf.left)/2.5f * 0.3617021f); 
		RectF innerCircle = new RectF(rectf.left+ShadowWidth, rectf.top+ShadowWidth,
				rectf.right-ShadowWidth, rectf.bottom-ShadowWidth);
		
		canvas.drawArc(innerCircle, 90, 360, true, paint);
		
		paint.setColor(getResources().getColor(R.color.main_background));
		
		RectF innerCircleWhite = new RectF(innerCircle.left+0, innerCircle.top+0,
				innerCircle.right-0, innerCircle.bottom-0);
		
		// The center disc is filled with the screen background color, which hides the wedge's
		// inner part and leaves only the outer ring.
		canvas.drawArc(innerCircleWhite, 90, 360, true, paint);
		
	}
}
