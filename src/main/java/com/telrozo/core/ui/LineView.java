/*
 * Draws one straight 2dp line in a parsed color between two fixed points given in this view's
 * pixel coordinates. The color string must be accepted by Color.parseColor, or the constructor
 * throws.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telrozo.core.util.UIUtils;

public class LineView extends View
{
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    double startX;
    double startY;
    double endX;
    double endY;

    public LineView(Context context, double startX, double startY, double endX, double endY, String color)
    {
        super(context);

        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), 2));
        paint.setStyle(Paint.Style.STROKE);

        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The double coordinates are narrowed to float. They are not offset by padding or scaled.
        canvas.drawLine((float) startX, (float) startY, (float) endX, (float) endY, paint);
    }
}
