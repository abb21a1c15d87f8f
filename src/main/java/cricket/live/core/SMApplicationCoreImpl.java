/*
 * Application class that plugs the cricket modules into the shared core, starts background sync
 * services and keeps an in-memory table of series. Sync runs only while the app is in the
 * foreground, and team-specific syncs start only once a my-team id is set. The series map is
 * filled by setSeries and read back by id.
 */
package cricket.live.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telrozo.core.ApplicationModule;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.feed.parser.FeedItemModule;
import com.telrozo.core.service.CollectionsSyncService;
import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.util.Utils;

import cricket.live.core.feed.FeedItemModuleImpl;
import cricket.live.data.Series;
import cricket.live.service.NewsSyncServiceV;
import cricket.live.service.NewsTeamSyncServiceV;
import cricket.live.service.QuickScoresSyncServiceV;
import cricket.live.service.VideoSyncServiceV;
import cricket.live.task.DictionaryLoadTaskV;

public class SMApplicationCoreImpl extends SMApplicationCore {
    private ArrayMap<Long, Series> series;

    @Override
    public ApplicationModule createApplicationModule() {
        return new ApplicationModuleImpl();
    }

    @Override
    public FeedItemModule createFeedItemModule() {
        return new FeedItemModuleImpl();
    }

    @Override
    public void startSyncServices() {
        // Returning early here means none of the services below is started while the app is in the
        // background.
        if (!Utils.isAppInForeground(this)) {
            return;
        }

        startService(new Intent(getApplicationContext(), NewsSyncServiceV.class));
        startService(new Intent(getApplicationContext(), VideoSyncServiceV.class));
        startService(new Intent(getApplicationContext(), CollectionsSyncService.class));

        // TextUtils.isEmpty counts both null and an empty string as no team, so users without a
        // team get only the news, video and collections syncs.
        if (TextUtils.isEmpty(getMyTeamId())) {
            return;
        }

        startService(new Intent(getApplicationContext(), NewsTeamSyncServiceV.class));
        startService(new Intent(getApplicationContext(), NewsPlayerSyncService.class));
    }

    @Override
    public boolean hasLoadedDictionary() {
        // The dictionary counts as loaded once the singleton exists and its teams list is
        // non-null, so an empty list still counts.
        return getInstance() != null && getInstance().getTeams() != null;
    }

    @Override
    public void startDictionaryLoadTask(Context context) {
        new DictionaryLoadTaskV().execute(context);
    }

    @Override
    public void startQuickScoresSyncService(Context context) {
        // From API 26 a service started from the background needs startForegroundService, and that
        // service must then call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, QuickScoresSyncServiceV.class));
        } else {
            context.startService(new Intent(context, QuickScoresSyncServiceV.class));
        }
    }

    public void setSeries(ArrayMap<Long, Series> series) {
        this.series = series;
    }

    public ArrayMap<Long, Series> getSeries() {
        return series;
    }

    public Series getSeriesById(long seriesId) {
        // Returns null when setSeries has not been called yet or when the id has no entry.
        return series == null ? null : series.get(seriesId);
    }
}
