/*
 * Draws a radar-style quadrant chart for four values on a square of a fixed resource size. The
 * background is four concentric scale rings and two axis lines. Each value is placed on its axis
 * at value / maxValue of the half-size from the center. The four points are joined into a
 * translucent filled shape, then by outward-bulging curves with a border, and marked with ringed
 * dots. Any exception during drawing is logged and the frame is left partly drawn rather than
 * crashing.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;

import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class QuadrantGraphView extends View
{
    private VisualStatStyles.QuadrantGraph feedItem;

    /**
     * Recomputed each onDraw as half the size minus 4dp. It also sets the curve bulge (maxRadius /
     * 4).
     */
    private int maxRadius;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int size;

    private String color;

    public QuadrantGraphView(Context context, VisualStatStyles.QuadrantGraph feedItem, String color)
    {
        super(context);
        size = context.getResources().getDimensionPixelSize(R.dimen.quadrant_graph_size);
        this.feedItem = feedItem;
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        try
        {
            if (feedItem == null)
            {
                return;
            }

            int borderColor = getBorderColor();
            int fillColor = getFillColor();

            // draw scale circles
            maxRadius = size / 2 - UIUtils.getPixelsForDip(getContext(), 4);
            int radius = maxRadius;
            int stepRadius = UIUtils.getPixelsForDip(getContext(), 10.5f);
            int strokeWidth = UIUtils.getPixelsForDip(getContext(), 0.5f);
            // Each ring is drawn as a scale-colored circle and then a background circle 0.5dp
            // smaller on top, leaving a thin outline. The rings step inward by 10.5dp.
            for (int i = 0; i < 4; i++)
            {
                paint.setColor(getResources().getColor(R.color.quadrant_graph_scale_line));
                canvas.drawCircle(size / 2, size / 2, radius, paint);
                paint.setColor(getResources().getColor(R.color.main_background));
                canvas.drawCircle(size / 2, size / 2, radius - strokeWidth, paint);

                radius -= stepRadius;
            }

            // draw scale lines
            paint.setColor(getResources().getColor(R.color.quadrant_graph_scale_line));
            canvas.drawLine(0, size / 2, size, size / 2, paint);
            canvas.drawLine(size / 2, 0, size / 2, size, paint);

            // define points
            Point[] points =
                    {
                            // right
                            new Point(size / 2 + getPoint(feedItem.getQuadrantRight()), size / 2),
                            // left
                            new Point(size / 2 - getPoint(feedItem.getQuadrantLeft()), size / 2),
                            // up
                            new Point(size / 2, size / 2 - getPoint(feedItem.getQuadrantTop())),
                            // down
                            new Point(size / 2, size / 2 + getPoint(feedItem.getQuadrantBottom()))};

            paint.setAntiAlias(true);

            // draw lines
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), 1f));
            Path linesPath = new Path();

            linesPath.setFillType(Path.FillType.EVEN_ODD);
            // Connects right → up → left → down, so the polygon goes round the center.
            linesPath.moveTo(points[0].x, points[0].y);
            linesPath.lineTo(points[2].x, points[2].y);
            linesPath.lineTo(points[1].x, points[1].y);
            linesPath.lineTo(points[3].x, points[3].y);
            linesPath.close();

            canvas.drawPath(linesPath, paint);

            // draw curves
            float offsetCurve = maxRadius / 4;

            Path curvesPath = new Path();
            curvesPath.setFillType(Path.FillType.EVEN_ODD);
            // The sign pairs push each control point away from the center into that quadrant. For
            // right (150,100) and top (100,40) with offset 24, the control point is (137, 58).
            curvesPath.addPath(createCurvePath(points[0], points[2], offsetCurve, -offsetCurve));
            curvesPath.addPath(createCurvePath(points[2], points[1], -offsetCurve, -offsetCurve));
            curvesPath.addPath(createCurvePath(points[1], points[3], -offsetCurve, offsetCurve));
            curvesPath.addPath(createCurvePath(points[3], points[0], offsetCurve, offsetCurve));
            paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), 2f));
            canvas.drawPath(curvesPath, paint);

            //draw borders
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(UIUtils.getPixelsForDip(getContext(), .7f));
            canvas.drawPath(curvesPath, paint);

            // draw dots
            int dotSize = UIUtils.getPixelsForDip(getContext(), 2);
            // A border-colored 2dp dot with a 1.5dp background-colored dot drawn on top gives a
            // hollow marker at each value.
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.FILL);
            for (Point p : points)
            {
                canvas.drawCircle(p.x, p.y, dotSize, paint);
            }

            // draw dot holes
            int dotHoleSize = UIUtils.getPixelsForDip(getContext(), 1.5f);
            paint.setColor(getResources().getColor(R.color.main_background));
            for (Point p : points)
            {
                canvas.drawCircle(p.x, p.y, dotHoleSize, paint);
            }
        }
        catch (Exception e)
        {
            Timber.e(e, "Can't draw quadrant");
        }
    }

    private int getFillColor()
    {
        int fillColor;
        if (!TextUtils.isEmpty(color))
        {
            // Inserts 66 after '#', so a "#RRGGBB" color becomes "#66RRGGBB", the same color at
            // alpha 0x66 (about 40%).
            fillColor = Color.parseColor(color.replace("#", "#66"));
        }
        else
        {
            fillColor = getResources().getColor(R.color.quadrant_graph_fill);
        }
        return fillColor;
    }

    private int getBorderColor()
    {
        int borderColor;
        if (!TextUtils.isEmpty(color))
        {
            borderColor = Color.parseColor(color);
        }
        else
        {
            borderColor = getResources().getColor(android.R.color.black);
        }
        return borderColor;
    }

    private Path createCurvePath(Point from, Point to, float offsetX, float offsetY)
    {
        Path curvePath = new Path();
        curvePath.moveTo(from.x, from.y);
        Point curve3dPoint = getCurve3dPoint(to, from, offsetX, offsetY);
        curvePath.quadTo(curve3dPoint.x, curve3dPoint.y, to.x, to.y);

        return curvePath;
    }

    private float getPoint(VisualStatStyles.Quadrant quadrant)
    {
        // For size 200, maxValue 100 and value 50, this gives 50 * 100 / 100 = 50px from the
        // center. A value equal to maxValue reaches the square's edge.
        float value = (float) (quadrant.getValue() / feedItem.getMaxValue() * (size / 2.0f));

        return value;
    }

    private Point getCurve3dPoint(Point p1, Point p2, float offsetX, float offsetY)
    {
        // Takes the midpoint of the two points and moves it by half the offset, which becomes the
        // quadTo control point.
        return new Point((p1.x + p2.x + offsetX) / 2, (p1.y + p2.y + offsetY) / 2);
    }

    static class Point
    {
        float x;
        float y;

        Point(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
    }
}
