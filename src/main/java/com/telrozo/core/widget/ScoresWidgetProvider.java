/*
 * Receives broadcasts for the scores widget and turns them into work for ScoresWidgetSyncService
 * and ScoresWidgetService, drawing only the clickable frame itself. onReceive clears the saved
 * item index when a widget is deleted. Otherwise, while at least one scores widget exists, it
 * redraws frames on update and unlock, starts a data sync on update, unlock and refresh, and asks
 * the widget service to show or page content. The private updateWidget chooses between one widget
 * and all of them based on the id in the intent.
 */
package com.telrozo.core.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.telrozo.core.service.ScoresWidgetSyncService;
import com.telrozo.core.util.SettingsManager;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class ScoresWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 means the intent carried no extras, which sends updateWidget down the all-widgets
        // path. Extras without a single id give 0, which the service treats as all widgets.
        int widgetId = -1;

        if (intent.getExtras() != null) {
            widgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        }

        String action = intent.getAction();
        Timber.d("@9090@ widgetId werewr = " + widgetId);
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            SettingsManager.removeWidgetItemIndex(context, widgetId);
        } else {
            if (hasInstances(context) && !TextUtils.isEmpty(action)) {
                Timber.d("@24 onReceive, widgetId = " + widgetId + " action = " + action);

                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                    // The base onReceive runs onUpdate for the ids in the broadcast. The frame is
                    // then drawn again through the id-based overload before the sync and the
                    // content load start.
                    super.onReceive(context, intent);
                    updateWidget(context, widgetId);
                    startWidgetSyncService(context, widgetId);
                    startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_SCORES_NEXT".equals(action)
                        || "telrozo.cricket.live.WIDGET_SCORES_PREV".equals(action)) {
                    // Paging needs no sync; the service reads the existing rows at the moved
                    // index.
                    startWidgetUpdateService(context, widgetId, action);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    updateWidget(context, widgetId);
                    super.startWidgetSyncService(context, widgetId);
                    super.startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_SCORES_UPDATE".equals(action)) {
                    startWidgetSyncService(context, widgetId);
                    startWidgetUpdateService(context, widgetId, action);
                } else if ("telrozo.cricket.live.WIDGET_SCORES_LOADED".equals(action)) {
                    startWidgetUpdateService(context, widgetId, action);
                }
            }
        }
    }

    private void updateWidget(Context context, int widgetId) {
        // -1 arises only when the broadcast had no extras; then every scores widget's frame is
        // redrawn.
        if (widgetId == -1) {
            updateAllWidgets(context, AppWidgetManager.getInstance(context));
        } else {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    @Override
    protected void updateWidget(Context context, AppWidgetManager appWidgetManager,
            int widgetId) {
        Timber.d("@24 updateAppWidget ");

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_scores);
        // Each widget id is its own request code, so clicks on one widget's buttons reach this
        // provider with that widget's id. The three buttons differ by action.
        PendingIntent updatePendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_SCORES_UPDATE"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_SCORES_NEXT"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, widgetId,
                getIntent(context, widgetId, "telrozo.cricket.live.WIDGET_SCORES_PREV"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        rv.setOnClickPendingIntent(R.id.btn_widget_update, updatePendingIntent);
        rv.setOnClickPendingIntent(R.id.btn_widget_next, nextPendingIntent);
        rv.setOnClickPendingIntent(R.id.btn_widget_prev, prevPendingIntent);

        // This frame holds no match data; ScoresWidgetService fills in the teams, scores and
        // status.
        appWidgetManager.updateAppWidget(widgetId, rv);
    }

    private void updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        // Lists every placed instance of this provider so that each frame can be redrawn.
        ComponentName thisWidget = new ComponentName(context, getWidgetProviderClass());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    @Override
    protected Class getWidgetProviderClass() {
        return ScoresWidgetProvider.class;
    }

    @Override
    protected Class getSyncServiceClass() {
        return ScoresWidgetSyncService.class;
    }

    @Override
    protected Class getWidgetServiceClass() {
        return ScoresWidgetService.class;
    }
}
