/*
 * Pulls the fixture feed and rebuilds local match and series data from it. executeSync gets the
 * parsed response as a FixtureResponseV. It first deletes all series rows and the live-match and
 * pre-match feed-version rows. It then replaces the match rows, inserts series, rebuilds the
 * app-wide series map, replaces the hub featured matches and saves the promoted series. Each
 * optional part is skipped when its list is null. After the sync, postExecuteSync starts the
 * quick-scores service only if the starting intent asked for it. onStartCommand puts the service
 * in the foreground before the base class handles the command.
 */
package cricket.live.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArrayMap;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.db.dao.HubFeaturedMatchesDao;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.data.response.FixtureResponseV;

import java.util.List;

import timber.log.Timber;

public class FixtureSyncServiceV extends BaseFeedSyncService2 {

	public FixtureSyncServiceV() {
		super(FixtureResponseV.class, FixtureSyncServiceV.class.getName(), "fixture-cricket", "2");
	}

	@Override
	protected boolean executeSync(BaseResponse response) throws Exception {
		FixtureResponseV.FixtureFeedContentV fixtureFeedContent = ((FixtureResponseV)response).getContent();

		// These deletes run even when the feed has no series or match list. A feed without series
		// therefore leaves the series table empty.
		clearTables();
		clearLiveMatchFeedVersions();

		// A null match list keeps the old match rows. An empty, non-null list deletes them all and
		// inserts nothing.
		if (fixtureFeedContent.getMatchList() != null) {

			//delete into matches table
            getContentResolver().delete(MatchV.Db.CONTENT_URI, null, null);

			//insert into matches table
            insertValues(MatchV.Db.CONTENT_URI, fixtureFeedContent.getMatchList());
		}
		if (fixtureFeedContent.getSeriesList() != null) {
			insertValues(Series.Db.CONTENT_URI, fixtureFeedContent.getSeriesList());
		}
		// Called even when the series list is null. In that case it returns early, so the
		// in-memory map keeps the old series while the series table has just been emptied.
		updateSeriesDictionary(fixtureFeedContent.getSeriesList());
		insertHubFeaturedSeriesMatches(fixtureFeedContent);
		insertActiveSeries(fixtureFeedContent);
		return true;
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Check if we are running on Android 8 and pass the notification to Android.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Foreground notification id 2 is used on Android 8 and above, and id 1 below it.
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void insertActiveSeries(FixtureResponseV.FixtureFeedContentV feed) {
		// With no active series in the feed, the stored promoted series is left as it was rather
		// than cleared.
		if (feed.getActiveSeries() == null) {
			return;
		}
		SettingsManager.setPromotedSeries(getApplicationContext(), feed.getActiveSeries());
	}

	private void insertHubFeaturedSeriesMatches(FixtureResponseV.FixtureFeedContentV feed) {
		HubFeaturedMatchesDao featuredSeriesDao = SMApplicationCore.getInstance().getDatabase().getHubFeaturedMatchesDao();
		//delete everything first
		featuredSeriesDao.delete();
		if (feed.getHubFeaturedMatches() == null) {
			return;
		}
		featuredSeriesDao.insertItem(feed.getHubFeaturedMatches());
	}

	private void updateSeriesDictionary(List<Series> series) {
		// A null or empty list returns before the map is built, leaving the previous
		// application-wide map in place.
		if (Utils.isEmpty(series)) {
			return;
		}
		ArrayMap<Long, Series> seriesArrayMap = new ArrayMap<>();
		for (Series s : series) {
			// Duplicate ids keep the last entry. For example, series with ids 5, 7 and 5 give a
			// map of two entries, with id 5 pointing to the third series.
			seriesArrayMap.put(s.getId(), s);
		}
		((SMApplicationCoreImpl)SMApplicationCore.getInstance()).setSeries(seriesArrayMap);
	}

	@Override
	protected void postExecuteSync() {
		startQuickscoresSyncIfNeeded();
	}

	private void startQuickscoresSyncIfNeeded() {
		// The extra defaults to false, so intents that omit it never start the quick-scores sync.
		if (getIntent().getBooleanExtra("start_quickscores_onresult", false)) {
			// Check if we are running on Android 8 or higher
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From Android 8 on, startForegroundService is used. The quick-scores service is
				// then expected to call startForeground itself, as this service does in
				// onStartCommand.
				Intent ls = new Intent(getApplicationContext(), QuickScoresSyncServiceV.class);
				startForegroundService(ls);
			} else {
				Intent ls = new Intent(getApplicationContext(), QuickScoresSyncServiceV.class);
				startService(ls);
			}
		}
	}

	private void clearTables() throws Exception {
		getContentResolver().delete(Series.Db.CONTENT_URI, null, null);
	}

    private void clearLiveMatchFeedVersions() {
        // The LIKE patterns match any feedKey that starts with "livematch" or "prematch". The
        // deleted count is only logged.
        int deleted = ProviderAction
                .delete(FeedVersion.Db.CONTENT_URI)
                .where("feedKey like ? OR feedKey like ?", new String[]{"livematch%", "prematch%"})
                .perform(getContentResolver());
        Timber.d("@@ fixture removed live/pre matches count = " + deleted);
    }

	@Override
	public boolean isBundledFeed() {
		return true;
	}
}
