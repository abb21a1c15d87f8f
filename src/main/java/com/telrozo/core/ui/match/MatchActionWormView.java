/*
 * Draws a score-margin "worm" chart for a live match, with the home half above a centre line and
 * the away half below it. setupWormView must run first: it fixes the width, height and origin,
 * then generateWorm turns the timeline periods and their events into step-shaped screen points,
 * scaled by calcScales from the peak running score that getMaxMargin finds. onDraw renders flags,
 * shaded periods, scale labels or a margin figure, a sponsor bitmap, the worm path and a red
 * marker. The marker follows the commentary list position that setListProperties(int, int)
 * reports. How much of each element shows depends on how tall the view is.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.livematch.SMLiveMatchActionWormCollapsableWormView;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Holds its chart state in fields that are set by the setup calls and read on every draw, so the
 * fields must be filled before the first onDraw.
 */
public class MatchActionWormView extends View {
    /**
     * Pixel width of the gutter on each side: 30dp times the density. Flags and team names sit in
     * the left gutter, labels and the margin figure in the right one, and the worm runs between
     * them.
     */
    public static final int SCORES_MARGIN = (int) (30 * SMApplicationCore.getScreenDensity());
    private Paint paintScoreWorm;
    private Paint paintScoreWormFilled;
    private int wormHeight;
    private int wormOriginX;
    private int wormOriginY;
    private int wormScreenWidth;
    private int wormScaleMin;
    private int wormScaleMid;
    private int wormScaleMax;
    private int matchHomeId;
    private int matchAwayId;
    private String teamHomeAbbreviation;
    private String teamAwayAbbreviation;
    /**
     * Worm vertices in view pixels, in drawing order; it is created in init and cleared and
     * refilled by generateWorm.
     */
    private ArrayList<Point> wormDataPoints;
    private List<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods;
    private int scoresMargin;
    /**
     * Six scale labels, top line to bottom line: max, mid, min, min, mid, max.
     */
    private String[] labels;
    private int listTop;
    private int currentListItem;
    /**
     * Running score offsets, one per list position, newest first; the last entry is the 0 from
     * before any event.
     */
    private ArrayList<Integer> listItemMargins;
    /**
     * Measured commentary row heights, newest first once setListProperties has reversed them; null
     * until list properties are set, which turns off the red marker.
     */
    private ArrayList<Integer> listItemHeights = null;
    private int listViewHieght;
    private int totalListLength;
    private int margin;
    private String marginText = "";
    private Rect bounds = new Rect();
    private Paint textPaint = new Paint();
    private Paint paint = new Paint();
    private Paint quarterPaint = new Paint();
    private Paint edgePaint = new Paint();
    private Paint bitmapPaint = new Paint();
    private Path path = new Path();
    /**
     * Filled lazily by a background download started from onDraw.
     */
    private Bitmap sponsorImage = null;

    public MatchActionWormView(Context context) {
        super(context);

        init();
    }

    public MatchActionWormView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MatchActionWormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * On a phone this is the full display width; on a tablet it is scaled by the pager's ratio and
     * reduced by 4dp. For example, with a ratio of 0.6, a 1000 px screen gives 600 px minus 4dp.
     */
    public static int getWormWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        boolean isTablet = context.getResources().getBoolean(R.bool.tablet);
        if (isTablet) {
            screenWidth = (int) (screenWidth * MatchLivePagerAdapter.getWormWidthRatio());
            screenWidth -= UIUtils.getPixelsForDip(context, 4);
        }
        return screenWidth;
    }

    public void setWormDataPoints(ArrayList<Point> dataPoints) {
        this.wormDataPoints = dataPoints;
    }

    /**
     * Reverses itemHeights in place, so the caller's list changes too; this puts heights newest
     * first, matching the order of itemMargins.
     */
    public void setListProperties(ArrayList<Integer> itemMargins, ArrayList<Integer> itemHeights, int totalLengthPx, int listViewHeightPx) {
        this.listItemMargins = itemMargins;
        this.listItemHeights = itemHeights;

        Collections.reverse(listItemHeights);
        this.totalListLength = totalLengthPx;
        this.listViewHieght = listViewHeightPx;
    }

    /**
     * The margin is the negated offset for the current item; a positive value gets a "+" prefix.
     * For example, offset -3 gives "+3", offset 2 gives "-2", and with no margins set it gives
     * "0".
     */
    private void setMargin() {
        if (listItemMargins != null && listItemMargins.get(currentListItem) != null) {
            margin = -listItemMargins.get(currentListItem);
        } else {
            margin = 0;
        }
        if (margin <= 0) {
            marginText = margin + "";
        } else {
            marginText = "+" + margin;
        }
    }

    /**
     * Works like setMargin, but checks the index against the list size first and returns the
     * signed number with no "+" prefix: offset -3 gives "3".
     */
    private String getMarginText() {
        if (listItemMargins != null && (listItemMargins.size() > currentListItem) && listItemMargins.get(currentListItem) != null) {
            margin = -listItemMargins.get(currentListItem);
        } else {
            margin = 0;
        }

        if (margin <= 0) {
            marginText = margin + "";
        } else {
            marginText = margin + "";
        }
        return marginText;
    }

    /**
     * The labels mirror each other about the centre line, so both halves show the same magnitudes.
     */
    public void setWormScaleTextValues(int min, int mid, int max, int margin) {
        labels = new String[6];
        labels[0] = max + "";
        labels[1] = mid + "";
        labels[2] = min + "";
        labels[3] = labels[2];
        labels[4] = labels[1];
        labels[5] = labels[0];
    }

    public void setupWormView(Match match, int height, int screenWidth, RecyclerView listview) {

        // A width of 0 falls back to the full screen width.
        this.wormScreenWidth = (screenWidth != 0) ? screenWidth : SMApplicationCore.getScreenWidth();

        // The worm starts at the left edge of the drawable area, on the vertical centre line.
        this.wormOriginY = height / 2;
        this.wormOriginX = SCORES_MARGIN;

        setWormHeight(height);
        setMatchHomeId(match.getH());
        setMatchAwayId(match.getA());

        final String homeScore = match.getHs();
        final String awayScore = match.getAs();
        // Both score strings must parse as ints, or Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(homeScore) && !TextUtils.isEmpty(awayScore)) {
            scoresMargin = Integer.parseInt(homeScore) - Integer.parseInt(awayScore);
        }

        generateWorm(match, listview);
    }

    protected void generateWorm(Match match, RecyclerView listView) {
        int originX = this.wormOriginX;
        int wormX = originX;
        int wormY = this.wormOriginY;
        // The usable width subtracts the collapsible worm view's margin twice, not this class's.
        int usableWidth = wormScreenWidth - (SMLiveMatchActionWormCollapsableWormView.SCORES_MARGIN * 2);

        // Scale max reaches 75% of the way from the centre to the edge. For example, a height of
        // 200 gives an amplitude of 75.
        int amplitudeHeight = (int) ((wormHeight / 2) * 0.75); // height is two same sized sections

        wormDataPoints.clear();
        wormDataPoints.add(new Point(wormX, wormY));

        // Running score margins, one per list item
        ArrayList<Integer> offsets = new ArrayList<>();
        offsets.add(0);

        // Scales are chosen from the whole timeline before any point is placed, so that every y
        // uses the same wormScaleMax.
        int maxMarginAllowed = getMaxMargin(match);

        calcScales(maxMarginAllowed);

        List<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods = match.getLiveMatch().getActionTimeLinePeriods();
        if (periods != null) {
            int changeScore = 0;
            for (int period = 0; period < periods.size(); period++) {
                LiveMatchOld.LiveMatchActionTimeLinePeriod periodData = periods.get(period);

                ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriodEvent> eventsOld = periodData.getEvents();

                // The period's pixel width is its share of the usable width. For example, a
                // proportion of 0.25 of 400 px gives 100 px.
                int subPeriodWidth = (int) (usableWidth * periodData.getProportionalLength());

                for (int subPeriod = 0; subPeriod < eventsOld.size(); subPeriod++) {
                    LiveMatchOld.LiveMatchActionTimeLinePeriodEvent event = eventsOld.get(subPeriod);

                    // X is the event's fraction of the period added to the period's left edge. For
                    // example, 600 s of a 2400 s period in a 100 px slot lands 25 px in.
                    float eventPosPC = (float) event.getSeconds() / (float) periodData.getLength();
                    int eventPosScreen = (int) (eventPosPC * subPeriodWidth);

                    wormX = eventPosScreen + originX;

                    // The running score is subtracted, so a positive score change moves the worm
                    // up. For example, with height 200, scale max 15 and changeScore -6, y = 100 +
                    // (-6/15)*75 = 70.
                    int previousY = (int) (((wormHeight / 2) + ((float) (changeScore) / (float) wormScaleMax) * amplitudeHeight));
                    changeScore -= (event.getScoreChange() != null) ? event.getScoreChange() : 0;
                    wormY = (int) (((wormHeight / 2) + ((float) changeScore / (float) wormScaleMax) * amplitudeHeight));

                    // Vertical step from the previous score to the new one
                    wormDataPoints.add(new Point(wormX, previousY));
                    // Two points at the same x, the old y and then the new y, draw a vertical
                    // step, so the line between events stays flat.
                    wormDataPoints.add(new Point(wormX, wormY));

                    // For the latest event, extend the worm to the current match time
                    if (periods.size() - 1 == period && eventsOld.size() - 1 == subPeriod) {
                        // A synthetic event at the clock's seconds into the current period extends
                        // the last segment to now; its score change, if not null, is applied the
                        // same way.
                        LiveMatchOld.LiveMatchActionTimeLinePeriodEvent periodDataUpToNow = new LiveMatchOld.LiveMatchActionTimeLinePeriodEvent(match.getLiveMatch().getMatchClock().getSecondsElapsedInCurrentPeriod(), null, 0, -1);

                        eventPosPC = (float) periodDataUpToNow.getSeconds() / (float) periodData.getLength();
                        eventPosScreen = (int) (eventPosPC * subPeriodWidth);

                        wormX = eventPosScreen + originX;

                        previousY = (int) ((wormHeight / 2) + ((float) changeScore / (float) wormScaleMax) * amplitudeHeight);

                        changeScore -= (periodDataUpToNow.getScoreChange() != null) ? periodDataUpToNow.getScoreChange() : 0;

                        // Adjust Y for new score change value
                        wormY = (int) ((wormHeight / 2) + ((float) changeScore / (float) wormScaleMax) * amplitudeHeight);

                        wormDataPoints.add(new Point(wormX, previousY));
                        wormDataPoints.add(new Point(wormX, wormY));
                    }

                    // Inserting at index 0 keeps the offsets newest first; this gives one entry
                    // per event, plus the starting 0.
                    offsets.add(0, changeScore);
                }


                int lastPeriod = match.getLiveMatch().getMatchClock().getCurrentPeriod().intValue();
                // The clock's period number is compared to the 1-based loop index. Once that
                // period is complete, two identical points at its right edge carry the score flat
                // to the period's end.
                if (lastPeriod == (period + 1) && match.getLiveMatch().getMatchClock().getCurrentPeriodIsComplete()) {
                    wormX = originX + subPeriodWidth;
                    wormY = (int) ((wormHeight / 2) + ((float) changeScore / (float) wormScaleMax) * amplitudeHeight);
                    wormDataPoints.add(new Point(wormX, wormY));
                    wormDataPoints.add(new Point(wormX, wormY));
                }

                // The next period starts where this one ends.
                originX += subPeriodWidth;

                setWormDataPoints(wormDataPoints);
            }
        }

        if (listView != null) {
            // Java evaluates arguments left to right, so measureAllListElements updates
            // totalListLength before that field is read as the third argument. Timeline periods
            // must not be null when a list view is given.
            setListProperties(offsets, measureAllListElements(match.getLiveMatch().getActionTimeLinePeriods()), totalListLength, listView.getMeasuredHeight());
        }

        setPeriods(periods);

        invalidate();
    }

    /**
     * Reuses one inflated commentary row for every event: it fills in the text and clock, measures
     * the row at most worm-wide and screen-high, and records the height. Heights come out in
     * timeline order, and their sum becomes totalListLength. Every event must have a commentary.
     */
    private ArrayList<Integer> measureAllListElements(ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods) {
        View placeHolder = View.inflate(getContext(), R.layout.sm_live_match_worm_commentary_item, null);
        ArrayList<Integer> listItemHeights = new ArrayList<>();
        int totalHeight = 0;

        for (LiveMatchOld.LiveMatchActionTimeLinePeriod period : periods) { // for each period

            for (LiveMatchOld.LiveMatchActionTimeLinePeriodEvent event : period.getEvents()) { // for each event
                LiveMatchOld.LiveMatchActionTimeLinePeriodEventCommentary commentary = event.getCommentary();
                String text = commentary.getText();
                ((TextView) placeHolder.findViewById(R.id.comm_item_body)).setText(text);
                String clock = commentary.getSubText();
                ((TextView) placeHolder.findViewById(R.id.comm_item_clock)).setText(clock);

                // Measure the height of the text
                placeHolder.measure(MeasureSpec.makeMeasureSpec(wormScreenWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenHeight(), MeasureSpec.AT_MOST));
                placeHolder.layout(0, 0, placeHolder.getMeasuredWidth(), placeHolder.getMeasuredHeight());
                int height = placeHolder.getMeasuredHeight();
                listItemHeights.add(height);
                totalHeight += height;
            }
        }
        this.totalListLength = totalHeight;
        return listItemHeights;
    }

    protected void calcScales(int maxMarginAllowed) {
        if (maxMarginAllowed == 0) {

            wormScaleMin = 5;
            wormScaleMid = 10;
            wormScaleMax = 15;
        } else {
            // The multiplier is ceil(|max| / 18). For example, 15 gives 1, so the scale is
            // 5/10/15; -40 gives 3, so the scale is 15/30/45.
            float scaleMultiplier = (float) Math.ceil((double) (Math.abs(maxMarginAllowed)) / (double) 18);
            wormScaleMin = (int) (5 * scaleMultiplier);
            wormScaleMid = (int) (10 * scaleMultiplier);
            wormScaleMax = (int) (15 * scaleMultiplier);
        }

        setWormScaleTextValues(wormScaleMin, wormScaleMid, wormScaleMax, maxMarginAllowed);
    }

    /**
     * Returns the running score sum with the largest magnitude, never below 15 in magnitude, and
     * keeps its sign. For example, changes of +10, +8 and -30 give sums of 10, 18 and -12, so the
     * result is 18. Null events and null score changes are skipped.
     */
    private int getMaxMargin(Match match) {
        List<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods = match.getLiveMatch().getActionTimeLinePeriods();
        int changeScore = 0;
        int maxMarginAllowed = 15;
        for (int period = 0; periods != null && period < periods.size(); period++) {
            LiveMatchOld.LiveMatchActionTimeLinePeriod periodData = periods.get(period);
            ArrayList<LiveMatchOld.LiveMatchActionTimeLinePeriodEvent> eventsOld = periodData.getEvents();
            for (int subPeriod = 0; subPeriod < eventsOld.size(); subPeriod++) {
                LiveMatchOld.LiveMatchActionTimeLinePeriodEvent event = eventsOld.get(subPeriod);

                if (event == null) {
                    continue;
                }
                if (event.getScoreChange() == null) {
                    continue;
                }
                changeScore += event.getScoreChange();

                // Comparing squares compares absolute values, so a negative peak can replace a
                // positive one.
                if (((maxMarginAllowed * maxMarginAllowed) < (changeScore * changeScore))) {
                    maxMarginAllowed = changeScore;
                }
            }
        }
        return maxMarginAllowed;
    }

    public void init() {

        paintScoreWorm = new Paint();

        paintScoreWorm.setColor(getResources().getColor(R.color.worm_graph_line));
        paintScoreWorm.setAntiAlias(true);
        paintScoreWorm.setStrokeWidth((int) (1.5 * SMApplicationCore.getScreenDensity()));
        paintScoreWorm.setStyle(Paint.Style.STROKE);

        // The filled copy draws the dots at the worm's start and end in the line's colour.
        paintScoreWormFilled = new Paint();
        paintScoreWormFilled.setColor(paintScoreWorm.getColor());
        paintScoreWormFilled.setAntiAlias(paintScoreWorm.isAntiAlias());
        paintScoreWormFilled.setStrokeWidth(paintScoreWorm.getStrokeWidth());
        paintScoreWormFilled.setStyle(Paint.Style.FILL);

        wormDataPoints = new ArrayList<>();
    }

    /**
     * Shifts the origin by half the text's height and width, rotates it so the text reads bottom
     * to top around (x, y), then undoes the rotation and shift in reverse order so that later
     * drawing is unaffected.
     */
    private void drawVerticalText(String textToDraw, Canvas canvas, Paint textPaint, int x, int y) {
        textPaint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);

        float translateX = x + bounds.height() / 2.0f;
        float translateY = y + bounds.width() / 2.0f;

        canvas.translate(translateX, translateY);
        canvas.rotate(-90);
        canvas.drawText(textToDraw, 0, 0, textPaint);
        canvas.rotate(90);
        canvas.translate(-translateX, -translateY);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Clip to the worm area
        canvas.clipRect(0, 0, wormScreenWidth, wormHeight);

        super.onDraw(canvas);

        int actionWormWidth = wormScreenWidth - (SCORES_MARGIN * 2);
        // Smoothstep of (height - 50dp) / 124dp. At 174dp ofExp is 1, at 112dp it is 0.5, and at
        // 50dp it is 0; the input is not clamped to 0 to 1.
        int wormExpandStartThreshold = (int) ((174 * SMApplicationCore.getScreenDensity()) - (50.0f * SMApplicationCore.getScreenDensity()));
        double wormExpandPC = (wormHeight - (50.0f * SMApplicationCore.getScreenDensity())) / wormExpandStartThreshold;
        float ofExp = (float) (-2 * Math.pow(wormExpandPC, 3) + 3 * Math.pow(wormExpandPC, 2));

        Bitmap flagHome = TeamImageManager2.getInstance().loadBitmapSmall(getContext(), matchHomeId);
        Bitmap flagAway = TeamImageManager2.getInstance().loadBitmapSmall(getContext(), matchAwayId);

        try {
            if (flagHome != null) {
                // Bitmaps of either of these two heights are drawn as a fixed 45 px square; other
                // sizes keep their own size. Each flag is centred in the left gutter and in the
                // top quarter.
                if (flagHome.getHeight() == 216 || flagHome.getHeight() == 252) {
                    // Large flags are drawn at a fixed size
                    flagHome = Bitmap.createScaledBitmap(flagHome, 45, 45, true);
                    canvas.drawBitmap(flagHome, ((SCORES_MARGIN - 45) / 2), (((wormHeight / 2) - 45) / 2), bitmapPaint);

                } else {
                    canvas.drawBitmap(flagHome, ((SCORES_MARGIN - flagHome.getWidth()) / 2), (((wormHeight / 2) - flagHome.getHeight()) / 2), bitmapPaint);
                }
            }

            if (flagAway != null) {
                if (flagAway.getHeight() == 216 || flagAway.getHeight() == 252) {
                    flagAway = Bitmap.createScaledBitmap(flagAway, 45, 45, true);
                    // (wormHeight/2 + wormHeight)/2 places the away flag's centre at three
                    // quarters of the height.
                    canvas.drawBitmap(flagAway, ((SCORES_MARGIN - 45) / 2), ((((wormHeight / 2 + wormHeight)) - 45) / 2), bitmapPaint);
                } else {
                    canvas.drawBitmap(flagAway, ((SCORES_MARGIN - flagAway.getWidth()) / 2), ((((wormHeight / 2 + wormHeight)) - flagAway.getHeight()) / 2), bitmapPaint);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load worm flags");
        } catch (OutOfMemoryError e) {
            Timber.e(e, "Can't load worm flags");
        }

        quarterPaint.setColor(getResources().getColor(R.color.worm_period_dark));
        paint.setColor(getResources().getColor(R.color.worm_divider_dark));

        if (periods != null) {
            int periodStart = 0;
            for (int i = 0; i < periods.size(); i++) {
                LiveMatchOld.LiveMatchActionTimeLinePeriod tl = periods.get(i);
                int width = (int) (actionWormWidth * tl.getProportionalLength());

                // Periods at even indexes are shaded and get 2 px edge lines; odd ones stay plain,
                // so periods alternate visually. Widths are truncated, so their sum can fall a
                // pixel or so short of the worm width.
                if (i % 2 == 0) {
                    // shade every other period and draw its edges
                    canvas.drawRect(SCORES_MARGIN + periodStart, 0, SCORES_MARGIN + periodStart + width, wormHeight, quarterPaint);
                    canvas.drawRect(SCORES_MARGIN + periodStart - 1, 0, SCORES_MARGIN + periodStart + 1, wormHeight, paint);
                    canvas.drawRect(SCORES_MARGIN + periodStart + width - 1, 0, SCORES_MARGIN + periodStart + width + 1, wormHeight, paint);
                }
                periodStart += width;
            }
        }

        paint.setColor(getResources().getColor(R.color.worm_divider_dark));
        int lineThickness = UIUtils.getPixelsForDip(getContext(), 1);

        canvas.drawRect(0, wormHeight / 2 - lineThickness / 2, wormScreenWidth, wormHeight / 2 + lineThickness / 2, paint);

        // A 2 px line marks the right end of the worm area.
        canvas.drawRect(SCORES_MARGIN + actionWormWidth - 1, 0, SCORES_MARGIN + actionWormWidth + 1, wormHeight, paint);

        if (this.periods != null && this.periods.size() != 0) {

            this.textPaint.setColor(getResources().getColor(R.color.worm_team_text));
            this.textPaint.setAntiAlias(true);
            textPaint.setTextSize((ofExp * 10 + 1) * SMApplicationCore.getScreenDensity());

            if (ofExp > 0.5) {
                // Tall view: lines at eighths of the height, skipping the centre. Index i below 4
                // maps to labels 0 to 2 and above 4 to labels 3 to 5. Each label is centred in the
                // right gutter on its line.
                for (int i = 1; i < 8; i++) {
                    if (i == 4) {
                        continue;
                    }
                    int verticalT = (wormHeight * i) / 4;
                    paint.setColor(getResources().getColor(R.color.worm_scale_line));
                    int lineY = verticalT / 2;
                    canvas.drawRect(SCORES_MARGIN, lineY - 1, SCORES_MARGIN + actionWormWidth, lineY + 1, paint);

                    if (labels != null) {

                        int scale = i < 4 ? i - 1 : i - 2;
                        String label = labels[scale];
                        this.textPaint.getTextBounds(label, 0, label.length(), bounds);
                        float x = (float) ((wormScreenWidth - SCORES_MARGIN) + (SCORES_MARGIN / 2)) - bounds.width() / 2;
                        canvas.drawText(label, x, lineY + bounds.height() / 2, this.textPaint);
                    }
                }
            } else {
                // Short view: instead of the scale, a bottom divider and the current margin
                // figure, centred in the right gutter at quarter height.
                paint.setColor(getResources().getColor(R.color.worm_divider_bottom));
                canvas.drawRect(0, wormHeight - UIUtils.getPixelsForDip(getContext(), 1), wormScreenWidth, wormHeight, paint);
                String marginText = getMarginText();
                float x = (wormScreenWidth - SCORES_MARGIN) + (SCORES_MARGIN / 2);
                textPaint.setTextSize(UIUtils.getPixelsForDip(getContext(), 11));
                textPaint.getTextBounds(marginText, 0, marginText.length(), bounds);
                canvas.drawText(marginText, (int) (x - (bounds.width() / 2.0)), (int) (((float) (wormHeight / 4.0)) + (bounds.height() / 2.0)), textPaint);
            }

            float tOfExp = 1 - ofExp;

            this.textPaint.setColor(getResources().getColor(R.color.worm_scale_text));
            this.textPaint.setTextSize((tOfExp * 10 + 4) * SMApplicationCore.getScreenDensity());

            int b = wormHeight;
            int a = (wormScreenWidth - SCORES_MARGIN);
            float xPos = (float) (SCORES_MARGIN / 2);

            textPaint.getTextBounds(marginText, 0, marginText.length(), bounds);

            // The first draw with a configured URL only starts the download; the result is stored
            // without a redraw request, so it shows on a later draw. It is drawn with its
            // bottom-right corner at the right gutter's left edge and the bottom of the view.
            if (this.sponsorImage == null) {
                final String imageUrl = SettingsManager.getSponsorWormImage(getContext());
                if (!TextUtils.isEmpty(imageUrl)) {

                    try {
                        final String url = ImageUtils.createVersionedImageUrl(getContext(), imageUrl, "520x86");

                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... params) {
                                try {
                                    return Picasso.with(getContext()).load(url).get();
                                } catch (IOException e) {
                                    Timber.e(e, "");
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                sponsorImage = bitmap;
                            }
                        }.execute();
                    } catch (Exception e) {
                        Timber.e(e, "");
                    }
                }
            } else {
                canvas.drawBitmap(this.sponsorImage, a - this.sponsorImage.getWidth(), b - this.sponsorImage.getHeight(), bitmapPaint);
            }

            Point point;
            if (wormDataPoints.size() > 0) {
                point = wormDataPoints.get(0);
                int y = (int) (point.y * 1.0f);

                // Mark the start of the worm
                canvas.drawCircle(point.x, y, 5, paintScoreWormFilled);

                if (wormDataPoints.size() > 1) {

                    path.reset();
                    int x = (int) (point.x * 1.0f);
                    y = (int) (point.y * 1.0f);
                    path.moveTo(x, y);

                    for (int w = 1; w < wormDataPoints.size(); w++) {
                        point = wormDataPoints.get(w);
                        x = (int) (point.x * 1.0f);
                        y = (int) (point.y * 1.0f);
                        path.lineTo(x, y);
                    }
                    // A 5 px dot then marks the final vertex, which is still held in point after
                    // the loop.
                    canvas.drawPath(path, paintScoreWorm);
                    y = (int) (point.y * 1.0f);
                    canvas.drawCircle(point.x, y, 5, paintScoreWormFilled);
                }

                if (areListPropertiesSet()) {
                    if (currentListItem > 0) {
                        // The offset sums the heights of the rows newer than the current item's
                        // predecessor. Subtracting listTop and dividing by the total gives the
                        // list's scroll fraction.
                        int offset = getOffsetForListItemIndex(currentListItem - 1);
                        float currentListPosition = (float) (offset - listTop) / (float) totalListLength;
                        int minFrig = (int) (((listViewHieght - (50 * SMApplicationCore.getScreenDensity())) / (float) totalListLength) * ((float) point.x - SCORES_MARGIN) * currentListPosition);

                        // The marker moves left from the worm's last x in proportion to the
                        // scroll. For example, x 330, gutter 30, fraction 0.5 and a viewport ratio
                        // of 0.2 give 330 - (150 + 30) = 150.
                        int currentSlant = (int) (point.x - (((point.x - SCORES_MARGIN) * currentListPosition) + minFrig));

                        if (currentSlant < SCORES_MARGIN) { // Clamp
                            currentSlant = SCORES_MARGIN;
                        }

                        paint.setColor(Color.RED);
                        canvas.drawRect(currentSlant - 2, 0, currentSlant + 2, wormHeight - lineThickness, paint);
                    }
                }

            }
            // This equals ofExp, so team names grow as the view expands.
            float invOfExp = 1 - tOfExp;

            this.textPaint.setColor(getResources().getColor(R.color.worm_scale_text));
            this.textPaint.setTextSize((invOfExp * 10 + 2) * SMApplicationCore.getScreenDensity());

            if (teamHomeAbbreviation != null) {
                this.textPaint.getTextBounds(teamHomeAbbreviation, 0, teamHomeAbbreviation.length(), bounds);
                float yPos = (wormHeight / 4);
                // Team names sit vertical and centred in the left gutter, at the same quarter
                // heights as the flags.
                drawVerticalText(teamHomeAbbreviation, canvas, this.textPaint, (int) xPos, (int) yPos);
            }

            if (teamAwayAbbreviation != null) {
                this.textPaint.getTextBounds(teamAwayAbbreviation, 0, teamAwayAbbreviation.length(), bounds);
                float yPos = ((wormHeight * 3) / 4);
                drawVerticalText(teamAwayAbbreviation, canvas, this.textPaint, (int) xPos, (int) yPos);
            }
        }
    }

    /**
     * Sets the height of the worm and refreshes the margin text.
     */
    public void setWormHeight(int height) {
        this.wormHeight = height;
        setMargin();
    }

    /**
     * Takes the list's current item and its top offset, and redraws so the red marker tracks the
     * scroll.
     */
    public void setListProperties(int listItem, int top) {
        this.listTop = top;
        this.currentListItem = listItem;
        invalidate();
    }

    private boolean areListPropertiesSet() {
        return listItemHeights != null;
    }

    /**
     * Sums the first index heights; entries past the end of the list count as 0.
     */
    private int getOffsetForListItemIndex(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            int height = (listItemHeights.size() > i) ? listItemHeights.get(i) : 0;
            offset += height;
        }
        return offset;
    }

    public void setPeriods(List<LiveMatchOld.LiveMatchActionTimeLinePeriod> periods) {
        this.periods = periods;
    }

    public void setMatchHomeId(int matchId) {
        this.matchHomeId = matchId;
    }

    public void setMatchAwayId(int matchId) {
        this.matchAwayId = matchId;
    }

    public void setTeamHomeAbbreviation(String teamAbbreviation) {
        this.teamHomeAbbreviation = teamAbbreviation;
    }

    public void setTeamAwayAbbreviation(String teamAbbreviation) {
        this.teamAwayAbbreviation = teamAbbreviation;
    }

}
