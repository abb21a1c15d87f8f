/*
 * Runs the fixture sync service once against the "fixture-sync" feed folder and reads the stored
 * data back the way the app's screens do. It reads a cursor loader over the Latest matches, a
 * loader over all series, the hub featured-matches DAO, the promoted series setting and the stored
 * feed version. The loaders are built with CursorLoaderBuilder and run synchronously through
 * loadInBackground, so no LoaderManager or callbacks are involved.
 */
package cricket.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.util.SettingsManager;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.MatchV;
import cricket.live.data.Series;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class FixtureSyncServiceVTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the fixture sync as QuickScoresSyncServiceV and MatchStartActivityV start it. */
    private void runFixtureSync() {
        Intent intent = new Intent(context, FixtureSyncServiceV.class);
        intent.putExtra("start_quickscores_onresult", true);
        AppRunner.runService(FixtureSyncServiceV.class, intent);
    }

    /**
     * The builder's loader is cast to AsyncTaskLoader, and loadInBackground is called directly on
     * the test thread. That call returns whatever the transformRow function built. T is taken from
     * the caller's expected type, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static <T> T load(Object loader) {
        return ((AsyncTaskLoader<T>) loader).loadInBackground();
    }

    /** FixtureListRecyclerFragmentV's loader for a segment. */
    private List<MatchV> latestMatches() {
        // Only Latest rows are read, sorted by ascending start time; that order is what makes
        // get(0) match 9001.
        return load(CursorLoaderBuilder.forUri(MatchV.Db.CONTENT_URI)
                .projection(MatchV.PROJECTION_FIXTURE)
                .where("match_segment=?", new String[]{"Latest"})
                .orderBy("start_time_utc ASC")
                .transformRow(MatchV.TRANSFORM_CURSOR)
                .build(context));
    }

    /** SeriesCentralFragment's loader. */
    private List<Series> allSeries() {
        return load(CursorLoaderBuilder.forUri(Series.Db.CONTENT_URI)
                .orderBy("_id")
                .transformRow(Series.TRANSFORM_CURSOR)
                .build(context));
    }

    /**
     * Reads the version stored under the fixture feed key, or -1 when no row exists, so a sync
     * that stored nothing fails the 7L check instead of throwing.
     */
    private long storedVersion() {
        try (Cursor c = ProviderAction.query(FeedVersion.Db.CONTENT_URI)
                .where("feedKey=?", "fixture-cricket:2:default")
                .perform(context.getContentResolver())) {
            return c.moveToFirst() ? c.getLong(c.getColumnIndex("version")) : -1L;
        }
    }

    @Test
    public void fixtureFeedIsStoredAndReadBackByTheFixtureAndSeriesScreens() throws Exception {
        try (AppRunner app = new AppRunner("fixture-sync")) {
            runFixtureSync();

            List<MatchV> matches = latestMatches();
            assertEquals(2, matches.size());
            MatchV first = matches.get(0);
            assertEquals("9001", first.getId());
            assertEquals(501, first.getSeriesId());
            assertEquals("Harbour Oval", first.getVenueName());
            assertEquals("2024-03-01", first.getDate());
            assertTrue(first.isLive());
            assertEquals("120/2", first.getQs().getScoresByKey(11));
            assertEquals("A. Smith", first.getQs().getPlayerStats().get(0).getText());
            assertEquals("1st ODI", matches.get(1).getQs().getMatchName());
            assertTrue(matches.get(1).isPreview());

            List<Series> series = allSeries();
            assertEquals(2, series.size());
            assertEquals("Test Cup", series.get(0).getName());
            assertEquals(2, series.get(0).getMatchFormat().getTest());
            assertEquals(2, series.get(0).getParticipatingTeams().size());
            assertEquals("ODI Shield", series.get(1).getName());
            // The series list held by the application object is checked as well as the table, so
            // both copies must hold the two entries.
            assertEquals(2, ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeries().size());

            // The hub's featured block (HubViewModel) and promoted series.
            HubFeaturedMatches featured = AppRunner.valueOf(SMApplicationCore.getInstance().getDatabase()
                    .getHubFeaturedMatchesDao().load());
            assertEquals(Arrays.asList("9001", "9002"), featured.getMatches());
            assertEquals(501L, featured.getSeriesId());
            assertEquals(Arrays.asList(501L, 502L), SettingsManager.getPromotedSeries(context));

            // 7 is the fixture feed version in this folder; SyncFailureTest compares against the
            // same value to tell whether a later sync replaced the data.
            assertEquals(7L, storedVersion());
        }
    }
}
