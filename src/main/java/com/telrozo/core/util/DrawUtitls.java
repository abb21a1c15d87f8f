/*
 * Draws a string centered on a point, setting fill style, color, size and a medium sans-serif face
 * on the caller's paint, which keeps these settings afterwards.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class DrawUtitls {

    public static void drawCenteredText(Context context, Canvas canvas, float x, float y, String text, int textColor, int textSize, Paint textPaint){

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        //Roboto-Medium.ttf
        Typeface type = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        textPaint.setTypeface(type);

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Horizontal centering subtracts half the advance width. Vertically, half the glyph bounds
        // height is added to y, so a 20-pixel-tall string gets its baseline at y+10.
        float xPos = x - (textPaint.measureText(text) /2 );
        float yPos = y + (bounds.height() / 2f) ;
        canvas.drawText(text, xPos, yPos, textPaint);

    }
}
