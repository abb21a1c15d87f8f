/*
 * Provides a Picasso transformation that crops a bitmap to its centered square and draws it as an
 * anti-aliased circle, optionally over a white disc that shows as a thin ring. The transform
 * callback passes the instance settings to the static helper. The cache key is built from the same
 * two settings, so differently configured instances are cached separately.
 */
package com.telrozo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import timber.log.Timber;

public class CircleImageTransform implements Transformation {

    /**
     * When true, the white full-radius disc is skipped, so no ring is drawn around the image
     * circle.
     */
    private boolean isBorderLess = false;
    private String backgroundColor = "#ffffff"; // white as default color
    public CircleImageTransform() {
    }

    public CircleImageTransform(boolean bl) {
        isBorderLess = bl;
    }

    public CircleImageTransform(boolean bl, String backgroundColor) {
        isBorderLess = bl;
        this.backgroundColor = backgroundColor;
    }


    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap scaledBitmap = getCircularBitmapImage(source, isBorderLess, backgroundColor);
        return scaledBitmap;

    }

    public static Bitmap getCircularBitmapImage(Bitmap bitmap, boolean border_less, String backgroundColor) {
        // This overload only reorders the arguments and calls the other one.
        return CircleImageTransform.getCircularBitmapImage(bitmap, backgroundColor, border_less);
    }

    public static Bitmap getCircularBitmapImage(Bitmap bitmap, String backgroundColor, boolean border_less) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        int smallerSide = Math.min(width, height);

        // These offsets center the square crop; for example, a 400x300 source gives smallerSide
        // 300, x=50 and y=0.
        int x = (width - smallerSide) / 2;
        int y = (height - smallerSide) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, x, y, smallerSide, smallerSide);
        // The source is recycled here only when a separate cropped copy exists. Otherwise
        // squaredBitmap is the source itself and is recycled after drawing, so the source ends up
        // recycled on either path.
        if (squaredBitmap != bitmap) {
            bitmap.recycle();
        }


        // The output has an alpha channel so the corners outside the circle stay transparent.
        Bitmap canvasOutput = Bitmap.createBitmap(smallerSide, smallerSide, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(canvasOutput);

        final Paint paint = new Paint();

        final BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = smallerSide / 2f;

        //Bordered Circle
        final Paint paintBorder = new Paint();

        try {
            // An unparseable color string is logged, and the paint keeps its default color.
            paintBorder.setColor(Color.parseColor(backgroundColor));
        } catch (Exception e) {
            Timber.e("Unknown Color - "+e);
        }
        paintBorder.setAntiAlias(true);

        if(!border_less) {
            //Fill with white
            Paint paintBorderBg = new Paint();
            paintBorderBg.setColor(Color.WHITE);
            paintBorderBg.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius, paintBorderBg);
        }

        // Both inner circles are inset by 3 pixels, so with the white disc a 3-pixel ring stays
        // visible. The colored circle shows only where the image itself is transparent.
        canvas.drawCircle(radius, radius, radius-3, paintBorder);

        canvas.drawCircle(radius, radius, radius-3, paint);
        squaredBitmap.recycle();
        return canvasOutput;
    }

    @Override
    public String key() {
        // The key must include every setting that changes the output, so Picasso does not reuse a
        // bitmap made with other options.
        return "circle-image-" + isBorderLess + "-" + backgroundColor;
    }


}
