/*
 * Application subclass that wires the core to ApplicationModuleImpl and drives the background
 * work. It starts six sync services, but only while the app is in the foreground. It reports
 * whether the team and player dictionaries are loaded, loads them with a DictionaryLoadTask, and
 * starts the quick-scores service in the way the running Android version allows.
 */
package com.telrozo.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telrozo.core.feed.parser.FeedItemModule;
import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.service.NewsSyncService;
import com.telrozo.core.service.NewsTeamSyncService;
import com.telrozo.core.service.NewsTweetsSyncService;
import com.telrozo.core.service.QuickScoresSyncService;
import com.telrozo.core.service.ScoresWidgetSyncService;
import com.telrozo.core.service.VideoSyncService;
import com.telrozo.core.task.DictionaryLoadTask;
import com.telrozo.core.util.Utils;

public class SMApplicationCoreImpl extends SMApplicationCore {

    @Override
    public ApplicationModule createApplicationModule() {
        return new ApplicationModuleImpl();
    }

    @Override
    public FeedItemModule createFeedItemModule() {
        // No feed item module is supplied, so callers get null here.
        return null;
    }

    @Override
    public void startSyncServices() {
        // Android O and later reject startService from the background with an
        // IllegalStateException. Returning early here means none of the six services start at all.
        if (!Utils.isAppInForeground(this)) {
            return;
        }
        startService(new Intent(getApplicationContext(), NewsSyncService.class));
        startService(new Intent(getApplicationContext(), NewsTweetsSyncService.class));
        startService(new Intent(getApplicationContext(), VideoSyncService.class));
        startService(new Intent(getApplicationContext(), NewsTeamSyncService.class));
        startService(new Intent(getApplicationContext(), NewsPlayerSyncService.class));
        startService(new Intent(getApplicationContext(), ScoresWidgetSyncService.class));
    }

    @Override
    public boolean hasLoadedDictionary() {
        // Counts as loaded only when the instance exists and both teams and players are non-null.
        // Empty collections still count as loaded, because only null is tested.
        return getInstance() != null
                && getInstance().getTeams() != null
                && getInstance().getPlayers() != null;
    }

    @Override
    public void startDictionaryLoadTask(Context context) {
        // Each call creates and runs a new task, so repeated calls start separate loads.
        new DictionaryLoadTask().execute(context);
    }

    @Override
    public void startQuickScoresSyncService(Context context) {
        // From Android O on, the service must be started with startForegroundService, and the
        // service then has to call startForeground within the platform's time limit. Older
        // versions use a plain startService. The Intent is built from the passed context, but the
        // start call is made on the application.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(context, QuickScoresSyncService.class));
        } else {
            startService(new Intent(context, QuickScoresSyncService.class));
        }
    }

}
