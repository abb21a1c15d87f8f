/*
 * Receives broadcasts for the news widget and turns each one into work for NewsSyncService and
 * NewsWidgetService, while drawing the widget's static frame itself. onReceive reads the widget id
 * and the action, and drops the stored item index when a widget is deleted. For any other action
 * it acts only while at least one news widget is placed. updateWidget builds the layout with
 * refresh, next and previous buttons whose clicks come back here as broadcasts, plus a tap on the
 * body that opens SplashActivity. NewsWidgetService fills in the headline, the date and the
 * picture.
 */
package com.telrozo.core.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.telrozo.core.service.NewsSyncService;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.SettingsManager;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class NewsWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The id stays -1 when the intent has no extras; with extras but no single-id key, getInt
        // gives 0. The service treats both values as "all widgets".
        int widgetId = -1;

        if (intent.getExtras() != null) {
            widgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }

        String action = intent.getAction();

        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            SettingsManager.removeWidgetItemIndex(context, widgetId);
        } else {
            // Empty actions, and broadcasts that arrive while no news widget is placed, fall
            // through without any work.
            if (hasInstances(context) && !TextUtils.isEmpty(action)) {
                Timber.d("@@@ onReceive, widgetId = " + widgetId + " action = " + action);

                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                    // Passing the update broadcast to the base class runs onUpdate, which redraws
                    // the frame of every id in the broadcast before the service loads content.
                    super.onReceive(context, intent);

                    super.startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_NEWS_NEXT".equals(action)
                        || "telrozo.cricket.live.WIDGET_NEWS_PREV".equals(action)) {
                    super.startWidgetUpdateService(context, widgetId, action);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    // On unlock every news widget's frame is redrawn, then a sync and a content
                    // reload start for the id taken from the intent.
                    for (int id : manager.getAppWidgetIds(
                            new ComponentName(context, getWidgetProviderClass()))) {
                        updateWidget(context, manager, id);
                    }
                    super.startWidgetSyncService(context, widgetId);
                    super.startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_NEWS_UPDATE".equals(action)) {
                    super.startWidgetSyncService(context, widgetId);
                    super.startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_NEWS_LOADED".equals(action)) {
                    super.startWidgetUpdateService(context, widgetId, action);
                }
            }
        }
    }

    @Override
    protected void updateWidget(Context context, AppWidgetManager appWidgetManager,
            int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_news);
        // Using the widget id as request code keeps each widget's pending intents apart. Within
        // one widget the three broadcasts differ by action, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing match.
        PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_NEWS_UPDATE"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_NEWS_NEXT"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_NEWS_PREV"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The launch target is the same for every widget, so a fixed request code of 0 is enough
        // here.
        PendingIntent launchActivity = PendingIntent
                .getActivity(context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);

        rv.setImageViewResource(R.id.btn_widget_update, R.drawable.widget_icon_refresh_light);
        rv.setImageViewResource(R.id.btn_widget_next, R.drawable.widget_icon_arrow_right_light);
        rv.setImageViewResource(R.id.btn_widget_prev, R.drawable.widget_icon_arrow_left_light);
        rv.setTextColor(R.id.txt_widget_title,
                context.getResources().getColor(android.R.color.white));

        rv.setOnClickPendingIntent(R.id.btn_widget_update, updatePendingIntent);
        rv.setOnClickPendingIntent(R.id.btn_widget_next, nextPendingIntent);
        rv.setOnClickPendingIntent(R.id.btn_widget_prev, prevPendingIntent);
        rv.setOnClickPendingIntent(R.id.widget_news_main, launchActivity);

        // Replaces the widget's view with this frame; the service sets the story content
        // afterwards with its own updateAppWidget call.
        appWidgetManager.updateAppWidget(widgetId, rv);
    }

    @Override
    protected Class getWidgetProviderClass() {
        return NewsWidgetProvider.class;
    }

    @Override
    protected Class getSyncServiceClass() {
        return NewsSyncService.class;
    }

    @Override
    protected Class getWidgetServiceClass() {
        return NewsWidgetService.class;
    }
}
