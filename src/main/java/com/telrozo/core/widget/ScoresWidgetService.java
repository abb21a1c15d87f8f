/*
 * Runs on IntentService's worker thread to show one match per scores widget. onHandleIntent reads
 * the widget id, the action forwarded by ScoresWidgetProvider and the widget's saved item index.
 * Update and loaded actions refresh that widget or, for an id of 0 or less, every scores widget;
 * next and previous move the index by one. loadData queries matches that have both team ids,
 * clamps the index, moves the cursor to that row and hands it to setupViews. setupViews fills in
 * names, scores, flags, time and venue, status and a tap target. The index shown is then saved for
 * that widget.
 */
package com.telrozo.core.widget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.WidgetMatch;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.text.DateFormat;
import java.util.Date;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class ScoresWidgetService extends IntentService {

    public ScoresWidgetService() {
        super(ScoresWidgetService.class.getName());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pairs with startForegroundService in BaseWidgetProvider; id 1 is distinct from the 2
            // used by NewsWidgetService.
            startForeground(1, Utils.createFakeNotification(this));
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override protected void onHandleIntent(final Intent intent) {
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String action = intent.getStringExtra("widget_action");
        int itemPosition = SettingsManager.getWidgetItemIndex(this, widgetId);

        Timber.d("@24 ACTION " + action);

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                || "telrozo.cricket.live.WIDGET_SCORES_LOADED".equals(action)) {
            // Ids of 0 or less come from broadcasts without a single widget id and refresh every
            // placed scores widget.
            if (widgetId <= 0) {
                loadDataForAll();
            } else {
                loadData(itemPosition, widgetId);
            }
        } else if ("telrozo.cricket.live.WIDGET_SCORES_UPDATE".equals(action)) {
            loadData(itemPosition, widgetId);
        } else if ("telrozo.cricket.live.WIDGET_SCORES_NEXT".equals(action)) {
            // The index may step outside the row range; loadData clamps it.
            ++itemPosition;
            loadData(itemPosition, widgetId);
        } else if ("telrozo.cricket.live.WIDGET_SCORES_PREV".equals(action)) {
            --itemPosition;
            loadData(itemPosition, widgetId);
        }
    }

    private void loadDataForAll() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName thisWidget = new ComponentName(this, ScoresWidgetProvider.class);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        for (int widgetId : widgetIds) {
            loadData(SettingsManager.getWidgetItemIndex(this, widgetId), widgetId);
        }
    }

    private void loadData(int position, final int widgetId) {
        // Rows with either team id at -1 are skipped, and the order follows timeString.
        final FluentCursor cursor = ProviderAction.query(WidgetMatch.Db.CONTENT_URI)
                .orderBy("timeString").where("awayTeamID!=-1 AND homeTeamId!=-1")
                .perform(getContentResolver());

        try {
            int maxCount = cursor.getCount() - 1;

            // With 3 matches maxCount is 2: index 5 becomes 2 and -1 becomes 0. With no matches
            // maxCount is -1, so any index ends as 0 and nothing is drawn.
            if (position > maxCount) {
                position = maxCount;
            }

            if (position < 0) {
                position = 0;
            }

            int itemPosition = 0;

            // Leaves the cursor on the clamped row: index 1 reads row 0, then row 1, and stops
            // with itemPosition 1.
            while (cursor.moveToNext() && position != itemPosition) {
                ++itemPosition;
            }

            Timber.d("@24 LOADED CURSOR " + cursor.getCount());

            if (cursor.getCount() > 0) {
                final WidgetMatch match = WidgetMatch.parseCursor(cursor);
                setupViews(widgetId, match);
                // This runs only if setupViews finished, so an exception there keeps both the old
                // index and the old widget view.
                SettingsManager.setWidgetItemIndex(this, widgetId, itemPosition);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load scores widget data");
        } finally {
            cursor.close();
        }
    }

    private void setupViews(final int widgetId, final WidgetMatch match) {
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_scores);

        views.setTextViewText(R.id.homeName, match.getHomeTeamName());
        views.setTextViewText(R.id.awayName, match.getAwayTeamName());
        int awayScoreValue = 0, homeScoreValue = 0;
        // Colors are set only when both scores are present. Each side gets the win color only when
        // its score is strictly higher, so a tie such as 3 and 3 leaves both in the normal color.
        // A score that is not an integer makes parseInt throw, and the catch in loadData then
        // skips this update.
        if (!TextUtils.isEmpty(match.getHomeScore()) && !TextUtils.isEmpty(match.getAwayScore())) {
            homeScoreValue = Integer.parseInt(match.getHomeScore());
            awayScoreValue = Integer.parseInt(match.getAwayScore());
            views.setTextColor(R.id.homeScore, this.getResources().getColor(
                    homeScoreValue > awayScoreValue ? R.color.match_list_score_win_text
                            : R.color.match_list_score_text));

            views.setTextColor(R.id.awayScore, this.getResources().getColor(
                    awayScoreValue > homeScoreValue ? R.color.match_list_score_win_text
                            : R.color.match_list_score_text));
        }

        views.setTextViewText(R.id.homeScore, match.getHomeScore());
        views.setTextViewText(R.id.awayScore, match.getAwayScore());

        // A failed flag load is only logged, so the rest of the match still shows.
        try {
            views.setImageViewBitmap(R.id.homeFlag,
                    TeamImageManager2.getInstance().loadBitmapWidgetSize(getApplicationContext(),
                            match.getHomeTeamId()));
            views.setImageViewBitmap(R.id.awayFlag,
                    TeamImageManager2.getInstance().loadBitmapWidgetSize(getApplicationContext(),
                            match.getAwayTeamId()));
        } catch (Exception e) {
            Timber.e(e, "Can't get image from ImageManager");
        }

        if (!TextUtils.isEmpty(match.getStartTime())) {
            // The text is the start time in the locale's short time format, then a comma, then the
            // venue name.
            Date startDate = DateUtils.parseStringToDate(match.getStartTime());
            views.setTextViewText(R.id.timeVenue,
                    DateFormat.getTimeInstance(DateFormat.SHORT).format(startDate) + ", "
                            + match.getVenueName());
        } else {
            views.setTextViewText(R.id.timeVenue, "");
        }

        // Status strings longer than three characters get the "on" background and white text.
        // Shorter or empty ones get the "off" style and keep the layout's own text unless the
        // state check below sets one.
        if (!TextUtils.isEmpty(match.getQuarterString()) && match.getQuarterString().length() > 3) {
            views.setTextViewText(R.id.matchStatus, match.getQuarterString());
            views.setInt(R.id.matchStatus, "setBackgroundResource", R.drawable.widget_status_on);
            views.setTextColor(R.id.matchStatus, getResources().getColor(android.R.color.white));
        } else {
            views.setInt(R.id.matchStatus, "setBackgroundResource", R.drawable.widget_status_off);
            views.setTextColor(R.id.matchStatus,
                    getResources().getColor(R.color.fixture_time_indicator_text));
        }

        // This check runs after the status block, so state s or c replaces the status text with
        // the preview or full-time string while keeping the colors chosen above.
        if (match.getState().equals("s")) {
            views.setTextViewText(R.id.matchStatus, getString(R.string.match_preview));
        } else if (match.getState().equals("c")) {
            views.setTextViewText(R.id.matchStatus, getString(R.string.match_fulltime));
        }

        setupMatchClickListener(views, match);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    private void setupMatchClickListener(RemoteViews views, WidgetMatch match) {
        Context context = getApplicationContext();
        Intent mainActivity = new Intent(context, SMApplicationCore.getInstance().getAppModule().getMatchStartActivityClass());
        // The URI carries the match id to the start activity. Request code 0 is shared, yet
        // intents with different data still produce distinct pending intents.
        mainActivity.setData(Uri.parse("http://match/" + match.getId()));
        views.setOnClickPendingIntent(R.id.fixture_item_top,
                PendingIntent.getActivity(context, 0, mainActivity, PendingIntent.FLAG_IMMUTABLE));
    }
}
