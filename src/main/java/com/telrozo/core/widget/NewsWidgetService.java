/*
 * Runs on IntentService's worker thread to show one news story per widget. onHandleIntent reads
 * the widget id, the action forwarded by NewsWidgetProvider and the widget's saved item index.
 * Update and loaded actions refresh one widget or, for an id of 0 or less, every news widget; next
 * and previous move the index by one. loadData queries the news rows, clamps the index, moves the
 * cursor to that row and passes it to setupViews, which sets the texts and starts the picture
 * download. The index actually shown is saved back for that widget.
 */
package com.telrozo.core.widget;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.Date;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class NewsWidgetService extends IntentService {

    public NewsWidgetService() {
        super(NewsWidgetService.class.getName());
    }

    @Override public int onStartCommand(final Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pairs with the startForegroundService call in BaseWidgetProvider; id 2 keeps this
            // notification apart from the scores service, which uses 1.
            startForeground(2, Utils.createFakeNotification(this));
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override protected void onHandleIntent(final Intent intent) {
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String action = intent.getStringExtra("widget_action");
        int itemPosition = SettingsManager.getWidgetItemIndex(this, widgetId);

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
                || "telrozo.cricket.live.WIDGET_NEWS_LOADED".equals(action)) {

            if (widgetId <= 0) {
                loadDataForAll();
            } else {
                loadData(itemPosition, widgetId);
            }

        } else if ("telrozo.cricket.live.WIDGET_NEWS_UPDATE".equals(action)) {
            loadData(itemPosition, widgetId);
        } else if ("telrozo.cricket.live.WIDGET_NEWS_NEXT".equals(action)) {
            // The index may run past either end here; loadData clamps it.
            ++itemPosition;
            loadData(itemPosition, widgetId);
        } else if ("telrozo.cricket.live.WIDGET_NEWS_PREV".equals(action)) {
            --itemPosition;
            loadData(itemPosition, widgetId);
        }
    }

    private void loadDataForAll() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName thisWidget = new ComponentName(this, NewsWidgetProvider.class);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        for (int widgetId : widgetIds) {
            loadData(SettingsManager.getWidgetItemIndex(this, widgetId), widgetId);
        }
    }

    private void loadData(int position, final int widgetId) {
        // Matches only rows with a non-empty imageUrl and the three bound filter values, newest
        // first.
        final FluentCursor cursor = ProviderAction.query(NewsItem.Db.CONTENT_URI)
                .where("type=? AND viewType=? AND providerId=? AND imageUrl!=''", 0,
                        "news", "1")
                .orderBy("dateTime DESC")
                .perform(getContentResolver());

        try {
            int maxCount = cursor.getCount() - 1;

            // With 5 rows maxCount is 4, so index 7 becomes 4 and -1 becomes 0. With no rows
            // maxCount is -1, and both steps together leave any index at 0.
            if (position > maxCount) {
                position = maxCount;
            }

            if (position < 0) {
                position = 0;
            }

            int itemPosition = 0;

            // Stops with the cursor on the wanted row: for position 2 it reads rows 0, 1 and 2 and
            // ends with itemPosition 2. With an empty cursor the first moveToNext fails and
            // nothing is shown.
            while (cursor.moveToNext() && position != itemPosition) {
                ++itemPosition;
            }

            Timber.d("@24 LOADED CURSOR " + cursor.getCount());

            if (cursor.getCount() > 0) {
                final NewsItem newsItem = NewsItem.parseCursor(cursor);
                setupViews(widgetId, newsItem);
                // The index is saved only after setupViews returns, so a row that fails to load
                // leaves the previous index in place.
                SettingsManager.setWidgetItemIndex(this, widgetId, itemPosition);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load news data");
        } finally {
            cursor.close();
        }
    }

    private void setupViews(final int widgetId, final NewsItem newsItem) {
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_news);

        views.setTextViewText(R.id.headline_text, newsItem.getHeadline());
        views.setTextViewText(R.id.date_text,
                DateUtils.getTimeSince(new Date(newsItem.getDateTime())));

        //grab image from URL in background
        Handler handler = new Handler(Looper.getMainLooper());
        // This is posted to the main looper because onHandleIntent runs on a worker thread, while
        // Picasso's into() must be called from the main thread. Picasso then pushes the bitmap to
        // the given widget id once the picture arrives, after the text update below has already
        // been applied.
        handler.post(new Runnable() {
            @Override public void run() {
                Picasso.with(getBaseContext()).load(UIUtils
                        .createWidgetImageUrl(getApplicationContext(), newsItem.getImageUrl()))
                        .into(views, R.id.img_widget_news, new int[] { widgetId });
            }
        });

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(widgetId, views);
    }
}
