/*
 * Draws a bowling bar chart with six horizontal guide lines, labels for the first two y values, x
 * labels spread across the width, and one bar per series point. A wicket bitmap sits on bars whose
 * marker flag is 1. The constructor fixes pixel sizes from resources and the screen width. init
 * must then get data to compute the row and per-unit scales, and onDraw draws nothing until it
 * has.
 */
package cricket.live.ui.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telrozo.core.util.UIUtils;

import cricket.live.data.BowlingSerie;
import cricket.live.data.types.BowlingBarChart;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class BowlingBarChartView extends View {

    private final int LINES_COUNT = 6;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int chartHeight;
    private int chartWidth;
    private int rowHeight;
    private int topPadding;
    private int wormHeight;
    private int wormWidth;
    private int pointWidth;
    private int pointHeight;
    private int paddingRight;
    private int barWidth;

    private int dividerColor;
    private int lineColor;
    private int barColor;
    private int textSize;
    private BowlingBarChart data;
    private Bitmap markerBmp;

    public BowlingBarChartView(Context context) {
        this(context, null);
    }

    public BowlingBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        chartHeight = context.getResources().getDimensionPixelSize(R.dimen.bowling_bar_chart_height);
        // The width is the screen width minus 36dp on each side, not the view's measured width.
        chartWidth = context.getResources().getDisplayMetrics().widthPixels - UIUtils.getPixelsForDip(context, 36 * 2);

        dividerColor = context.getResources().getColor(R.color.worm_line_color);
        lineColor = context.getResources().getColor(R.color.worm_separator_color);
        barColor = context.getResources().getColor(R.color.bowling_bar_chart_color);

        paddingRight = UIUtils.getPixelsForDip(context, 16);
        textSize = UIUtils.getPixelsForDip(context, 13);
        barWidth = UIUtils.getPixelsForDip(context, 10);

        Resources resources = context.getResources();
        markerBmp = BitmapFactory.decodeResource(resources, R.drawable.wicket);
    }

    public void init(BowlingBarChart data) {
        // Null data or a null axis leave the current chart state unchanged.
        if (data == null || data.getX() == null || data.getY() == null) {
            return;
        }

        this.data = data;

        // With a chartHeight of 210, rowHeight and topPadding are 30 and wormHeight, the bar
        // baseline, is 180.
        rowHeight = chartHeight / (LINES_COUNT + 1);
        topPadding = rowHeight;
        wormHeight = chartHeight - topPadding;
        wormWidth = chartWidth - paddingRight;
        // The last x and y values act as axis maxima, and integer division truncates. For example,
        // 600 px over a last x of 20 gives 30 px per unit, and 150 px over a last y of 15 gives
        // 10. A last value of 0 throws ArithmeticException.
        pointWidth = wormWidth / data.getX().get(data.getX().size() - 1);
        pointHeight = (wormHeight - topPadding) / data.getY().get(data.getY().size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null) {
            return;
        }

        // The paint is reset each frame because drawBars leaves the bar colour set.
        paint.reset();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        drawChartLines(canvas);
        drawBars(canvas);
    }

    private void drawBars(Canvas canvas) {
        paint.setColor(barColor);

        List<BowlingSerie> series = data.getSeries();

        for (BowlingSerie wideSerie : series) {
            ArrayList<Integer> point = wideSerie.getPoint();
            // Bars rise from wormHeight. With pointWidth 30, pointHeight 10 and wormHeight 180,
            // point (4, 3) starts at x 120 and spans y 150 to 180.
            int barX = point.get(0) * pointWidth;
            int barY = point.get(1) * pointHeight;
            canvas.drawRect(barX, wormHeight - barY, barX + barWidth, wormHeight, paint);

            if (wideSerie.getMarkers() == 1) {
                // The marker is centred on the bar and rests directly on its top.
                canvas.drawBitmap(markerBmp, barX + (barWidth / 2) - (markerBmp.getWidth() / 2), wormHeight - barY - markerBmp.getHeight(), paint);
            }
        }
    }

    private void drawChartLines(Canvas canvas) {
        // The first and last lines use the divider colour and the four between use the separator
        // colour. With rowHeight 30, the lines fall at 30 to 180, so the last one lies on the bar
        // baseline.
        for (int i = 0; i < LINES_COUNT; i++) {
            if (i == 0 || i == LINES_COUNT - 1) {
                paint.setColor(dividerColor);
            } else {
                paint.setColor(lineColor);
            }
            canvas.drawLine(0, i * rowHeight + topPadding, chartWidth, i * rowHeight + topPadding, paint);
        }

        // Only y values 0 and 1 get labels. y1 is right-aligned a third of a row above the second
        // line, and y0 sits just above the baseline.
        String y1 = String.valueOf(data.getY().get(1));
        String y0 = String.valueOf(data.getY().get(0));

        float y1width = paint.measureText(y1);
        float y0width = paint.measureText(y0);

        paint.setColor(dividerColor);
        canvas.drawText(y1, chartWidth - y1width, rowHeight + topPadding - (rowHeight / 3), paint);
        canvas.drawText(y0, chartWidth - y0width, wormHeight - (rowHeight / 6), paint);

        // The division is done in integers before widening. A width of 600 with five labels gives
        // 150 px steps, and a single label makes the divisor zero.
        float xOffset = chartWidth / (data.getX().size() - 1);
        for (int i = 0; i < data.getX().size(); i++) {
            String x = data.getX().get(i).toString();
            // The first label starts at its tick and later ones end at theirs, so the last label
            // ends at the right edge.
            canvas.drawText(x, i * xOffset - (i == 0 ? 0 : paint.measureText(x)), chartHeight - rowHeight / 4, paint);
        }
    }
}
