/*
 * Shared base for the app's home-screen widget providers. onUpdate redraws each listed widget
 * through the subclass's updateWidget. The helper methods build intents that carry the widget id
 * to the subclass's sync service, to its widget service or back to its own provider class.
 * Subclasses supply those three classes and the drawing step. Both service starters go through
 * startService, so on Android O and later the started services must call startForeground
 * themselves.
 */
package com.telrozo.core.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import timber.log.Timber;

abstract public class BaseWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Timber.d("@24 onUpdate");
        // AppWidgetProvider.onReceive calls this for update broadcasts; an empty id array draws
        // nothing.
        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    protected void startWidgetSyncService(Context context, int widgetId) {
        Intent syncService = new Intent(context, getSyncServiceClass());
        syncService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        startService(context, syncService);
    }

    protected void startWidgetUpdateService(Context context, int widgetId, String widgetAction) {
        Intent intent = new Intent(context, getWidgetServiceClass());
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The widget service reads this extra to decide whether to refresh, page forward or page
        // back.
        intent.putExtra("widget_action", widgetAction);
        startService(context, intent);
    }

    protected Intent getIntent(Context context, int widgetId, String action) {
        Intent intent = new Intent(context, getWidgetProviderClass());
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return intent;
    }

    protected abstract Class getWidgetProviderClass();

    protected abstract Class getSyncServiceClass();

    protected abstract Class getWidgetServiceClass();

    protected boolean hasInstances(Context context) {
        boolean hasInstances;
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, getWidgetProviderClass());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            hasInstances = appWidgetIds.length > 0;
        } catch (Exception e) {
            // Any failure while reading the ids counts as no instances, so the callers then ignore
            // the broadcast.
            hasInstances = false;
        }

        return hasInstances;
    }

    protected abstract void updateWidget(Context context, AppWidgetManager appWidgetManager,
            int widgetId);

    private void startService(Context context, Intent intent) {
        // From O on, a start from the background must be a foreground start, and the target
        // service then has only a short time to call startForeground before the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
