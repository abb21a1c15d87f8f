/*
 * Refreshes the scores widget's match rows from the parsed widget feed, then broadcasts a
 * scores-loaded action limited to this app's package, carrying the widget id from the starting
 * intent. On API 26 and above it first moves to the foreground with a placeholder notification.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;

import com.telrozo.core.data.WidgetMatch;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.WidgetResponse;
import com.telrozo.core.util.Utils;

public class ScoresWidgetSyncService extends BaseFeedSyncService2 {

    public ScoresWidgetSyncService() {
        super(WidgetResponse.class, ScoresWidgetSyncService.class.getName(), "widget", "1");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            Notification makeNote = Utils.createFakeNotification(this);
            startForeground(1, makeNote);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        WidgetResponse.WidgetFeedContent widgetFeedContent = ((WidgetResponse) response).getContent();


        // Deleting with a null selection clears every row first, so matches dropped from the feed
        // do not stay next to the new ones.
        getContentResolver().delete(WidgetMatch.Db.CONTENT_URI, null, null);
        insertValues(WidgetMatch.Db.CONTENT_URI, widgetFeedContent.getWidgetMatchList());

        Intent fbIntent = new Intent();
        fbIntent.setAction("telrozo.cricket.live.WIDGET_SCORES_LOADED");
        fbIntent.setPackage(getPackageName());
        // The starting intent's widget id is passed on, or -1 when it has none.
        fbIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        );
        sendBroadcast(fbIntent);

        return true;
    }

}
