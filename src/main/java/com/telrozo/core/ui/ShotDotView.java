/*
 * Draws one round dot of a fixed pixel size. A colour given as #RRGGBB gets alpha cc and a light
 * border ring, while a missing colour gives a plain white dot with no border.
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

public class ShotDotView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private int color = 0;
    private int dp1;
    private int borderColor;

    public ShotDotView(Context context, String color, String shotType) {
        super(context);
        // '#ff0000' becomes '#ccff0000'. A null or empty colour leaves opaque white.
        this.color = !TextUtils.isEmpty(color) ? Color.parseColor(color.replace("#", "#cc")) : Color.WHITE;
        this.size = 50;
        // size stays 50 pixels when shotType is empty. 'largeDot' selects the large dimension and
        // any other value the small one.
        if (!TextUtils.isEmpty(shotType)) {
            this.size = context.getResources().getDimensionPixelSize("largeDot".equals(shotType) ?
                    R.dimen.match_shot_dot_size : R.dimen.match_shot_dot_size_small);
        }
        dp1 = UIUtils.getPixelsForDip(context, 1);
        borderColor = Color.parseColor("#ccffffff");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs, so the view is always size by size pixels.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        // Only opaque white skips the border. Any parsed colour carries alpha cc and so never
        // equals Color.WHITE.
        if (color != Color.WHITE) {
            RectF rectf = new RectF(0, 0, size, size);
            paint.setColor(borderColor);
            canvas.drawArc(rectf, 0, 360, true, paint);
        }
        RectF rectf = new RectF(0, 0, size, size);
        // Inset by 1 dp on each side, so a 1 dp rim of the border colour shows around the fill.
        rectf.inset(dp1, dp1);
        paint.setColor(color);
        canvas.drawArc(rectf, 0, 360, true, paint);
    }
}
