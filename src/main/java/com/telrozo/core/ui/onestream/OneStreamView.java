/*
 * Custom view with a fixed size of 100 × 60 dp, the same as the badge size in OneStreamAnimation,
 * that fills an oval over its bounds with fully transparent paint.
 */
package com.telrozo.core.ui.onestream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.telrozo.core.util.UIUtils;

public class OneStreamView extends View
{
    private int width, height;
    private Paint paint;

    public OneStreamView(Context context)
    {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        width = UIUtils.getPixelsForDip(context, 100);
        height = UIUtils.getPixelsForDip(context, 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the result of super with the fixed size, so the parent's measure specs have no
        // effect on it.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);

        RectF rectF = new RectF(0, 0, width, height);
        paint.setColor(Color.TRANSPARENT);
        // A 360° sweep with useCenter true fills the whole oval inscribed in rectF.
        canvas.drawArc(rectF, 0, 360, true, paint);
    }
}
