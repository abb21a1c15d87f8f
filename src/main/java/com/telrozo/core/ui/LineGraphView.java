/*
 * Draws a line chart on a canvas from a VisualStatStyles.LineGraph: a background panel,
 * alternating column stripes, grid lines, one polyline per series, then column labels along the
 * bottom and row labels down the left. Every data position is a normalized 0–1 value that
 * convertToXViewCoordinate and convertToYViewCoordinate map into a plot area. That area leaves a
 * 30dp band on the left and bottom for labels and 12dp at the top. The caller must supply the
 * pixel size through setWidth and setHeight, because onDraw uses those fields rather than the
 * measured view size. Nothing is drawn until setGraphItem has been given a non-null graph.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.VisualStatStyles;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class LineGraphView extends View
{
    /**
     * Set only through setWidth/setHeight; they stay 0 until the caller sets them.
     */
    private int width, height;
    private VisualStatStyles.LineGraph graphItem = null;
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();

    public LineGraphView(Context context)
    {
        super(context);
    }

    public LineGraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LineGraphView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setGraphItem(VisualStatStyles.LineGraph graphItem)
    {
        this.graphItem = graphItem;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    private int convertToPixel(int val)
    {
        return (int) (val * SMApplicationCore.getScreenDensity());
    }

    /**
     * Maps 0–1 across the plot width after the 30dp left label band. At density 1 with width 330:
     * 0.5 gives 300 * 0.5 + 30 = 180.
     */
    private int convertToXViewCoordinate(double normalizedX)
    {
        double x = (width - (convertToPixel(30) + convertToPixel(0))) * normalizedX;
        return (int)(x + convertToPixel(30));
    }

    /**
     * Flips the axis so 0 is the plot bottom (30dp above the view bottom) and 1 is the plot top
     * (12dp below the view top). At density 1 with height 242 the plot is 200px tall, so 0.25
     * gives 242 - 30 - 50 = 162.
     */
    private int convertToYViewCoordinate(double normalizedY)
    {
        double y = (height - (convertToPixel(12) + convertToPixel(30))) * normalizedY;

        return (int)((double)(height - convertToPixel(30)) - y);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if(graphItem != null)
        {
            paint.setColor(getResources().getColor(R.color.line_graph_bg));
            paint.setStyle(Paint.Style.FILL);

            // The background panel covers exactly the plot area that the coordinate converters map
            // onto.
            canvas.drawRect(convertToPixel(30), convertToPixel(12), width - convertToPixel(0),
                            height - convertToPixel(30), paint);

            // Draw the vertical bars
            paint.setColor(getResources().getColor(R.color.graph_grid_column));
            int columnCount = graphItem.getColumns().size();
            float columnWidth = 1.f / (float)columnCount;
            for(int i = 0; i < columnCount; i++)
            {
                // Only even-indexed columns get a stripe, so the shaded and unshaded columns
                // alternate.
                if(i % 2 == 0)
                {
                    System.out.println("Drawing Rect");
                    canvas.drawRect(convertToXViewCoordinate(i * columnWidth),
                                    convertToYViewCoordinate(1.0),
                                    convertToXViewCoordinate((i + 1) * columnWidth),
                                    convertToYViewCoordinate(0.0),
                                    paint);
                }
                else
                {
                    System.out.println("Bot Drawing Rect");
                }
            }

            // On large and xlarge screens this is forced to 3px. The grid below uses half of it
            // with integer division, so 3 becomes 1px.
            int lineWidthPx = (int)(1.5 * SMApplicationCore.getScreenDensity());

            if (((SMApplicationCore.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) || ((SMApplicationCore.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE))
            {
                lineWidthPx = 3;
            }
            paint.setStrokeWidth(lineWidthPx/2);
            paint.setStyle(Paint.Style.STROKE);

            // Draw the horizontal lines
            paint.setColor(getResources().getColor(R.color.graph_grid_line));
            // The row labels mark grid lines rather than bands, so n labels give n - 1 gaps. The
            // loop draws n lines, from 0 up to 1 inclusive.
            int rowCount = graphItem.getRows().size() - 1;
            float rowHeight = 1.f / (float)rowCount;
            for(int i = 0; i <= rowCount; i++)
            {
                canvas.drawLine(convertToXViewCoordinate(0), convertToYViewCoordinate(i * rowHeight),
                                convertToXViewCoordinate(1.0), convertToYViewCoordinate(i * rowHeight),
                                paint);
            }

            // Draw the vertical lines
            int columnSize = graphItem.getColumns().size();
            float columnHeight = 1.f / (float)columnSize;
            // The loop runs to columnSize inclusive, so both the left and the right edges of the
            // plot get a line.
            for(int i = 0; i <= columnSize; i++)
            {
                canvas.drawLine(convertToXViewCoordinate(i * columnHeight),
                                convertToYViewCoordinate(0.0),
                                convertToXViewCoordinate(i * columnHeight),
                                convertToYViewCoordinate(1.0),
                                paint);
            }

            paint.setStrokeWidth(lineWidthPx);

            ////////////////////////
            // Draw the series
            for(VisualStatStyles.SeriesObject currentSeries : graphItem.getSeries())
            {
                // Point x/y values are normalized 0–1 plot positions. The series must hold at
                // least one point, because get(0) is read unguarded.
                ArrayList<VisualStatStyles.PointObject> currentPoints = currentSeries.getPoints();

                // Use android Path
                // Move to pos
                VisualStatStyles.PointObject firstPoint = currentPoints.get(0);
                Path seriesPath = new Path();
                seriesPath.moveTo(convertToXViewCoordinate(firstPoint.getX()), convertToYViewCoordinate(firstPoint.getY()));

                for(int i = 1; i < currentPoints.size(); i++)
                {
                    VisualStatStyles.PointObject currentPoint = currentPoints.get(i);
                    seriesPath.lineTo(convertToXViewCoordinate(currentPoint.getX()),
                                      convertToYViewCoordinate(currentPoint.getY()));
                }

                // The series color string goes through Color.parseColor, which throws
                // IllegalArgumentException for an unrecognized format.
                paint.setColor(Color.parseColor(currentSeries.getColor()));
                paint.setAntiAlias(true);
                canvas.drawPath(seriesPath, paint);
                seriesPath.close();
            }

            textPaint.setTextSize(12 * SMApplicationCore.getScreenDensity());
            textPaint.setAntiAlias(true);
            textPaint.setColor(getResources().getColor(R.color.feed_item_text));

            // Draw the columns
            columnCount = graphItem.getColumns().size();
            columnWidth = 1.f / (float)columnCount;
            Rect columnTextRect = new Rect();
            for(int i = 0; i < columnCount; i++)
            {
                String currentStr = graphItem.getColumns().get(i);
                textPaint.getTextBounds(currentStr, 0, currentStr.length(), columnTextRect);

                // Centers the label vertically in the 30dp bottom band by adding half the text
                // height to the band's midline.
                int baseY = height - (convertToPixel(30) / 2) + columnTextRect.height() / 2;
                canvas.drawText(currentStr,
                                (int)(convertToXViewCoordinate((i + 0.5f) * columnWidth) - (columnTextRect.width() * 0.5f)),
                                baseY,
                                textPaint);
            }


            textPaint.setTextSize(12 * SMApplicationCore.getScreenDensity());
            rowCount = graphItem.getRows().size();
            // Uses the same n - 1 spacing as the horizontal lines, so label i sits on grid line i,
            // starting from the bottom.
            rowHeight = 1.f / (float)(rowCount - 1);

            // Draw the rows
            Rect rowTextRect = new Rect();
            for(int i = 0; i < rowCount; i++)
            {
                String currentStr = graphItem.getRows().get(i);
                textPaint.getTextBounds(currentStr, 0, currentStr.length(), rowTextRect);

                // Centered horizontally in the 30dp left band. The text height is added so that
                // the text hangs just below its grid line instead of sitting above it.
                canvas.drawText(currentStr,
                                (convertToPixel(30) / 2) - (rowTextRect.width() * 0.5f),
                                convertToYViewCoordinate(i * rowHeight) + rowTextRect.height(),
                                textPaint);
            }
        }
    }
}
