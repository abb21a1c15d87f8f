/*
 * Draws a circular progress chart: an opaque arc for the value's share and a translucent arc for
 * the rest, both derived from one base colour. A background-coloured disc is then painted over the
 * middle to leave a ring, and the value text is centred on top. onDraw reads valueText, value,
 * size and text size, so callers set them through the second constructor or the setters before the
 * view draws.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

public class RadialView extends View {

    private Context context;
    private String valueText;
    private Double value;
    private int dp7;
    private int color0;
    private int color1;
    /**
     * Degrees left blank before the start of each arc, which opens a small gap between the two
     * segments.
     */
    private final float breakSize = 1.4f;
    private int colorBlack = getResources().getColor(R.color.dark_text);
    private int colorMainBackground = getResources().getColor(R.color.main_background);
    private int size;
    private int radialGraphTextSize;
    private Typeface typeface;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fallback colour resources used by createColor when no hex is given: index 0 for the value
     * arc, index 1 for the remainder.
     */
    public static final int[] COLORS = {R.color.arc_dark1, R.color.arc_light};
    /**
     * Alpha bytes that createColor splices in after '#'. Index 0 gives the opaque arc colour and
     * index 1 the translucent one.
     */
    public static final String[] COLORS_PREFIX = {"ff", "33"};

    public RadialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.dp7 = UIUtils.getPixelsForDip(getContext(), 2);
        // Default
        setupColors("#33b5e5");
    }

    public RadialView(Context context, String valueText, Double value, String colorHex) {
        super(context);
        this.context = context;
        this.valueText = valueText;
        this.value = value;
        this.dp7 = UIUtils.getPixelsForDip(getContext(), 7);
        this.size = context.getResources().getDimensionPixelSize(R.dimen.radial_graph_size);
        this.radialGraphTextSize = context.getResources().getDimensionPixelSize(R.dimen.radial_graph_text_size);
        this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        setupColors(colorHex);
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setRadialGraphTextSize(int radialGraphTextSize) {
        this.radialGraphTextSize = radialGraphTextSize;
    }

    private void setupColors(String colorHex) {
        this.color0 = createColor(colorHex, 0);
        this.color1 = createColor(colorHex, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectf = new RectF(0, 0, size, size);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color0);
        // value is a fraction from 0 to 1, and Android measures angles clockwise from three
        // o'clock. With value 0.25 this arc starts at -88.6°, just right of the top, and sweeps
        // 88.6°, ending at 0°.
        canvas.drawArc(rectf, -90 + 1.4f, value.floatValue() * 360 - breakSize, true, paint);
        paint.setColor(color1);
        // For value 0.25 the remainder arc starts at -90 - 270 + 1.4 = -358.6° and sweeps 268.6°,
        // ending at -90°. Each segment therefore starts 1.4° past the end of the other.
        canvas.drawArc(rectf, -90 - (360 - value.floatValue() * 360) + breakSize, 360 - value.floatValue() * 360 - breakSize, true, paint);

        // draw the core
        rectf.inset(dp7, dp7);
        // The rectangle was shrunk by dp7 on every side, so the ring left visible is dp7 pixels
        // thick.
        paint.setColor(colorMainBackground);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(rectf, 0, 360, true, paint);

        paint.setColor(colorBlack);
        paint.setTextSize(radialGraphTextSize);
        paint.setTypeface(typeface);
        Rect bounds = new Rect();
        paint.getTextBounds(valueText, 0, valueText.length(), bounds);
        float width = paint.measureText(valueText);
        float height = bounds.height();
        // The text is centred on the size square rather than on the view's measured bounds. Its
        // width comes from measureText and its height from the glyph bounds.
        float x = (size / 2f) - (width / 2f);
        // y is the text baseline, so adding half the glyph height lowers the text until it sits
        // roughly centred vertically.
        float y = size / 2f + (height / 2f);
        canvas.drawText(valueText, x, y, paint);
    }

    /**
     * Returns the colour resource COLORS[idx] when colorHex is null or empty. Otherwise colorHex
     * is expected as #RRGGBB: '#33b5e5' with idx 1 becomes '#3333b5e5', an #AARRGGBB string for
     * Color.parseColor. parseColor throws IllegalArgumentException on strings it cannot parse.
     */
    private int createColor(String colorHex, int idx) {
        if (TextUtils.isEmpty(colorHex))
            return getResources().getColor(RadialView.COLORS[idx]);

        colorHex = colorHex.replace("#", "#" + RadialView.COLORS_PREFIX[idx]);

        return Color.parseColor(colorHex);
    }
}
