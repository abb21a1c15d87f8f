package cricket.live.ui.match;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.MatchDetails;

import java.util.List;

import telrozo.cricket.live.R;

/**
 * Run chase worm of the match overview: guide lines with run labels on the right, over labels
 * along the bottom, and one line per batting team with a wicket marker on points that fell a
 * wicket. The last x and y axis values are the axis maxima. Team colours match the overview
 * legend (home team in the app colour and away team in blue in night mode).
 */
public class MatchChartsWorm extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerColor;
    private int lineColor;
    private int textSize;
    private int paddingRight;
    private int strokeWidth;
    private Bitmap markerBmp;
    private MatchDetails.RunChase data;

    public MatchChartsWorm(Context context) {
        this(context, null);
    }

    public MatchChartsWorm(Context context, AttributeSet attrs) {
        super(context, attrs);

        dividerColor = context.getResources().getColor(R.color.worm_line_color);
        lineColor = context.getResources().getColor(R.color.worm_separator_color);
        textSize = UIUtils.getPixelsForDip(context, 11);
        paddingRight = UIUtils.getPixelsForDip(context, 28);
        strokeWidth = UIUtils.getPixelsForDip(context, 2);
        markerBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.wicket);
    }

    public void init(MatchDetails.RunChase data) {
        // Without both axis lists the call is ignored, and any earlier data stays.
        if (data == null || data.getAxis() == null || data.getAxis().getX() == null || data.getAxis().getY() == null) {
            return;
        }
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null) {
            return;
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        List<Integer> xAxis = data.getAxis().getX();
        List<Integer> yAxis = data.getAxis().getY();
        if (xAxis.isEmpty() || yAxis.isEmpty()) {
            return;
        }
        float xMax = Math.max(1, xAxis.get(xAxis.size() - 1));
        float yMax = Math.max(1, yAxis.get(yAxis.size() - 1));

        // The plot leaves a text row at the top, two text rows at the bottom for the over labels
        // and paddingRight on the right for the run labels.
        float top = textSize;
        float bottom = getHeight() - textSize * 2;
        float right = getWidth() - paddingRight;
        float plotHeight = bottom - top;

        // Guide lines and run labels; the baseline and the top line use the divider colour.
        for (int i = 0; i < yAxis.size(); i++) {
            float y = bottom - yAxis.get(i) / yMax * plotHeight;
            paint.setColor(i == 0 || i == yAxis.size() - 1 ? dividerColor : lineColor);
            canvas.drawLine(0, y, right, y, paint);

            String label = String.valueOf(yAxis.get(i));
            paint.setColor(dividerColor);
            canvas.drawText(label, getWidth() - paint.measureText(label), y + textSize / 3f, paint);
        }

        // Over labels: centred on their tick, kept inside the plot at both ends.
        for (int i = 0; i < xAxis.size(); i++) {
            String label = String.valueOf(xAxis.get(i));
            float width = paint.measureText(label);
            float x = xAxis.get(i) / xMax * right - width / 2;
            x = Math.max(0, Math.min(x, right - width));
            canvas.drawText(label, x, getHeight() - textSize / 2f, paint);
        }

        if (data.getSeries() == null) {
            return;
        }

        for (MatchDetails.RunChase.Serie serie : data.getSeries()) {
            if (serie.getDataList() == null || serie.getDataList().isEmpty()) {
                continue;
            }

            Path path = new Path();
            boolean first = true;
            for (MatchDetails.RunChase.Serie.Data point : serie.getDataList()) {
                float x = point.getPoint().get(0) / xMax * right;
                float y = bottom - point.getPoint().get(1) / yMax * plotHeight;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(getSerieColor(serie.getTeamId()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);

            // Wicket markers are centred on their point.
            for (MatchDetails.RunChase.Serie.Data point : serie.getDataList()) {
                if (point.getMarkers() > 0) {
                    float x = point.getPoint().get(0) / xMax * right;
                    float y = bottom - point.getPoint().get(1) / yMax * plotHeight;
                    canvas.drawBitmap(markerBmp, x - markerBmp.getWidth() / 2f, y - markerBmp.getHeight() / 2f, paint);
                }
            }
        }
    }

    private int getSerieColor(int teamId) {
        if (UIUtils.isNightModeOn(getContext())) {
            boolean isHome = getContext() instanceof MatchContainerV
                    && ((MatchContainerV) getContext()).getMatch().getHomeTeamId() == teamId;
            return Color.parseColor(isHome ? UIUtils.getAppSpecificColor(getContext()) : "#5E97FF");
        }
        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(teamId));
        return team != null ? Color.parseColor(team.getTeamBaseColor()) : dividerColor;
    }
}
