/*
 * Draws a half-circle gauge of fixed size. The constructor clamps the value and fixes the
 * diameter, stroke and two colours. onMeasure requests the top half of a size-by-size square plus
 * half a stroke. onDraw strokes the full track, then the value arc over it, both in one rectangle.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

/**
 * Draws a half-circle gauge: a faint track from 9 to 3 o'clock and, over it, an arc filled by
 * value, a fraction from 0 to 1. The colours are derived from colorHex like RadialView's.
 */
public class GaugeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float value;
    private final int size;
    private final int strokeWidth;
    private final int valueColor;
    private final int trackColor;

    public GaugeView(Context context, double value, String colorHex) {
        super(context);
        // Clamped to 0..1, so for example 1.4 draws a full half circle and -0.2 draws only the
        // track.
        this.value = (float) Math.max(0, Math.min(1, value));
        this.size = context.getResources().getDimensionPixelSize(R.dimen.radial_graph_size);
        this.strokeWidth = UIUtils.getPixelsForDip(context, 7);
        this.valueColor = createColor(colorHex, 0);
        this.trackColor = createColor(colorHex, 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is half the diameter plus half the stroke, because the stroke is centred on
        // the arc's path and half of it extends outside.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size / 2 + strokeWidth / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        float left = (getWidth() - size) / 2f;
        // Inset by half the stroke so the stroke stays inside the size-wide square, which is
        // centred horizontally in the view.
        RectF rect = new RectF(left + half, half, left + size - half, size - half);

        paint.setColor(trackColor);
        // Starting at 180 degrees (9 o'clock) and sweeping 180 clockwise passes over the top to 3
        // o'clock.
        canvas.drawArc(rect, 180, 180, false, paint);
        if (value > 0) {
            paint.setColor(valueColor);
            // The sweep scales with the value: 0.5 gives 90 degrees and ends at 12 o'clock.
            canvas.drawArc(rect, 180, value * 180, false, paint);
        }
    }

    private int createColor(String colorHex, int idx) {
        if (TextUtils.isEmpty(colorHex))
            return getResources().getColor(RadialView.COLORS[idx]);
        // idx picks the prefix inserted after '#' in colorHex. An empty hex falls back to the
        // RadialView colour resource at the same index.
        return Color.parseColor(colorHex.replace("#", "#" + RadialView.COLORS_PREFIX[idx]));
    }
}
