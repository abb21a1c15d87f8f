/*
 * Draws a multi-segment ring chart with a centered value label. Sub-values are painted as pie
 * wedges that all start at 12 o'clock, from the last one to the first, so that smaller earlier
 * wedges overlay larger later ones. Background-colored radial lines mark where each wedge ends. A
 * background disc inset 7dp then turns the pie into a ring with the text drawn in its middle.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.util.DrawUtitls;
import com.telrozo.core.util.UIUtils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class RadialMultiView extends View
{
    /**
     * Fallback palette used when no color string is given. It has three entries, so at most three
     * sub-values can be drawn this way.
     */
    public static final int[] COLORS = {
            R.color.arc_dark1,
            R.color.arc_dark3,
            R.color.arc_dark5,
    };

    /**
     * Alpha prefixes applied per sub-value index to a supplied "#RRGGBB" color. The five entries
     * cap the sub-values at five.
     */
    public static final String[] COLORS_PREFIX = {
            "ff",
            "cc",
            "99",
            "66",
            "33",
    };

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VisualStatStyles.RadialMulti feedItem;

    private int size;

    private String color;

    public RadialMultiView(Context context, VisualStatStyles.RadialMulti feedItem, String color)
    {
        super(context);
        this.feedItem = feedItem;
        size = context.getResources().getDimensionPixelSize(R.dimen.radial_graph_size);
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);


        RectF rectF = new RectF(0, 0, size, size);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.dark_text));
        ArrayList<VisualStatStyles.SubValue> additionalValues = feedItem.getSubValues();
        int initialDegree = -90;
        float[] lineAngles = new float[additionalValues.size()];
        for (int i = additionalValues.size() - 1; i >= 0; i--)
        {
            float value = additionalValues.get(i).getValue().floatValue();

            paint.setColor(createColor(getContext(), color, i));

            // The last sub-value always fills the full circle as the base. Each earlier value is
            // treated as a 0–1 fraction: 0.25 sweeps 90° from -90 to 0, which is 3 o'clock.
            float sweep = 360 * (i == additionalValues.size() - 1 ? 1 : value);
            // Records where each wedge ends so that a separator can be drawn there. The base wedge
            // ends at 270°, which is back at 12 o'clock.
            lineAngles[i] = initialDegree + sweep;

            canvas.drawArc(rectF, initialDegree, sweep, true, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.main_background));
        paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), 1));
        for (float angle : lineAngles)
        {
            drawLineOnAngle(canvas, angle);
        }

        float shift = UIUtils.getPixelsForDip(getContext(), 7);
        rectF.inset(shift, shift);
        paint.setColor(getResources().getColor(R.color.main_background));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(rectF, 0, 360, true, paint);

        DrawUtitls.drawCenteredText(getContext(), canvas, size / 2, size / 2, feedItem.getValue(), getResources().getColor(R.color.dark_text), getResources().getDimensionPixelSize(R.dimen.radial_graph_text_size), paint);
    }

    private void drawLineOnAngle(Canvas canvas, float angle)
    {
        // Starts from a horizontal radius running from the center to the right edge, then rotates
        // both ends about the center by the angle. This yields a line from the center outward at
        // that angle.
        float[] pts = new float[]{size / 2, size / 2, size, size / 2};
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, pts[0], pts[1]);
        matrix.mapPoints(pts);
        canvas.drawLine(pts[0], pts[1], pts[2], pts[3], paint);
    }

    /**
     * Picks the color for sub-value index. With no color string it uses the fallback resource
     * palette. Otherwise it prefixes an alpha, so "#1a2b3c" at index 2 becomes "#991a2b3c".
     */
    public static int createColor(Context context, String color, int index)
    {
        int textColor;
        if (TextUtils.isEmpty(color))
        {
            textColor = context.getResources().getColor(COLORS[index]);
        }
        else
        {
            String colorFormatted = color.replace("#", "#" + COLORS_PREFIX[index]);
            textColor = Color.parseColor(colorFormatted);
        }

        return textColor;
    }
}
