/*
 * Draws a compact match timeline: two team badges at the left, a line with end rings between fixed
 * paddings, one marker icon per timeline event spaced evenly along the line, and a red bar marking
 * one event. Call init with a match before the view draws, because onDraw reads that match and the
 * event count init computes. updateIndicatorPosition picks the event the red bar marks and
 * triggers a redraw. List positions count events backwards from the end of the timeline.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telrozo.core.data.Match;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchActionWormView2 extends View {

    private int wormHeight;
    private int wormWidth;


    private int leftPadding;
    private int rightPadding;
    private int dp05;
    private int dp;
    private int radius1;
    private int radius2;

    private int colorLine;

    private int colorBackground;
    private int colorSeparator;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Match match;

    private int numberOfEvents = 0;
    /**
     * A 1-based list position. Position 1 matches the last event drawn, not the first.
     */
    private int curentListItem = 1;

    public MatchActionWormView2(Context context) {
        this(context, null);
    }

    public MatchActionWormView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        wormHeight = context.getResources().getDimensionPixelSize(R.dimen.worm_mini2_height);
        // The width comes from the shared worm width helper, not from the view's measured size.
        wormWidth = MatchActionWormView.getWormWidth(context);
        leftPadding = UIUtils.getPixelsForDip(context, 46);
        rightPadding = UIUtils.getPixelsForDip(context, 20);

        dp05 = UIUtils.getPixelsForDip(context, 0.5f);
        dp = UIUtils.getPixelsForDip(context, 4);
        radius1 = UIUtils.getPixelsForDip(context, 3);
        radius2 = UIUtils.getPixelsForDip(context, 2.5f);


        colorLine = context.getResources().getColor(R.color.worm_line_color);
        colorBackground = context.getResources().getColor(R.color.worm_bg_color);
        colorSeparator = context.getResources().getColor(R.color.worm_separator_color);
    }

    /**
     * Throws on a null match. Counts events across all periods so onDraw can space them, but does
     * not redraw by itself.
     */
    public void init(Match match) {
        if (match == null) {
            throw new RuntimeException("Match can't be null");
        }
        this.match = match;
        numberOfEvents = 0;
        for (LiveMatchOld.LiveMatchActionTimeLinePeriod period : match.getLiveMatch().getActionTimeLinePeriods()) {
            numberOfEvents += period.getEvents().size();

        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.reset();
        paint.setAntiAlias(true);

        Bitmap h = TeamImageManager2.getInstance().loadBitmapSmall(getContext(), match.getH());
        Bitmap a = TeamImageManager2.getInstance().loadBitmapSmall(getContext(), match.getA());
        try {
            if (h != null) {
                // The drawn copy is 45 by 45 pixels, while its position is computed from the width
                // and height of the unscaled bitmap.
                canvas.drawBitmap(Bitmap.createScaledBitmap(h, 45, 45, true), h.getWidth() / 2, ((wormHeight / 2 - h.getHeight()) / 2) + dp, paint);
            }
            if (a != null) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(a, 45, 45, true), a.getWidth() / 2, (wormHeight + wormHeight / 2 - a.getHeight()) / 2 +dp, paint);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load worm flags");
        } catch (OutOfMemoryError e){
            Timber.e(e, "Can't load worm flags");
        }

        float startPoint = leftPadding;
        float centerLineY = wormHeight / 2;
        float endPoint = wormWidth - rightPadding;

        //Draw center line
        paint.setColor(colorLine);
        paint.setStrokeWidth(dp05);
        canvas.drawLine(startPoint, centerLineY, endPoint, centerLineY, paint);

        //Draw dots
        canvas.drawCircle(startPoint, centerLineY, radius1, paint);
        // The end dot is shifted left by radius2 so it sits inside endPoint.
        canvas.drawCircle(endPoint - radius2, centerLineY, radius1, paint);

        // Background-coloured circles drawn over the line-coloured dots leave rings radius1 minus
        // radius2 thick.
        paint.setColor(colorBackground);
        canvas.drawCircle(startPoint, centerLineY, radius2, paint);
        canvas.drawCircle(endPoint - radius2, centerLineY, radius2, paint);

        paint.setColor(colorSeparator);
        canvas.drawLine(0, wormHeight - 1, wormWidth, wormHeight - 1, paint);

        int numberOfEventsRemaining = numberOfEvents;
        paint.setColor(colorLine);

        float xCord = startPoint;
        // For example, a 300 px span with 4 events gives 75 px steps, so events sit 0, 75, 150 and
        // 225 px from the start. With no events the loop never runs, so this quotient goes unused.
        float eventOffset = (endPoint - startPoint) / numberOfEventsRemaining;


        float indicatorXCord = 0f;
        float homeY = wormHeight / 4;
        // Home markers sit at a quarter of the height and away markers at three quarters.
        float awayY = homeY + wormHeight / 2;

        for (LiveMatchOld.LiveMatchActionTimeLinePeriod p : match.getLiveMatch().getActionTimeLinePeriods()) {
            for (LiveMatchOld.LiveMatchActionTimeLinePeriodEvent event : p.getEvents()) {
                LiveMatchOld.LiveMatchActionTimeLinePeriodEventCommentary commentary = event.getCommentary();
                String image = commentary.getImage();
                if(!TextUtils.isEmpty(image)) {
                    Bitmap worm = null;

                    // The image name is matched case-insensitively in the order goal, yellow, red,
                    // and the first match wins. Any other name draws nothing but still takes a
                    // slot.
                    if (image.toLowerCase().contains("goal")) {
                        worm = BitmapFactory.decodeResource(getResources(), R.drawable.goal);
                    } else if (image.toLowerCase().contains("yellow")) {
                        worm = BitmapFactory.decodeResource(getResources(), R.drawable.yellow);
                    } else if (image.toLowerCase().contains("red")) {
                        worm = BitmapFactory.decodeResource(getResources(), R.drawable.red);
                    }

                    if (worm != null) {
                        canvas.drawBitmap(worm, xCord - (worm.getWidth() / 2), (commentary.getIsHomeTeam() ? homeY : awayY)
                                - (worm.getHeight() / 2), paint);
                        // Markers are decoded again on every draw, so each one is recycled as soon
                        // as it is drawn.
                        worm.recycle();
                    }
                }

                // List items run in reverse order of the timeline events
                if(curentListItem == numberOfEventsRemaining){
                    // With 4 events, the first event is checked against 4 and the last against 1.
                    // If no position matches, the bar stays at x = 0.
                    indicatorXCord = xCord;
                }

                xCord += eventOffset;
                numberOfEventsRemaining--;
            }
        }

        //Draw current position indicator
        paint.setColor(Color.RED);
        // The bar is two dp05 wide and spans the full height.
        canvas.drawRect(indicatorXCord - dp05, 0, indicatorXCord + dp05, wormHeight, paint);

    }

    public void updateIndicatorPosition(int listItemPosition){
        // A position of -1 is ignored. A position of -111 selects numberOfEvents, which is the
        // first timeline event. Repeating the current position skips the redraw.
        if(listItemPosition != -1 && curentListItem != listItemPosition) {
            curentListItem = listItemPosition == -111 ? numberOfEvents : listItemPosition;
            invalidate();
        }

    }

}
