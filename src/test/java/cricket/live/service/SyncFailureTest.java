/*
 * syncFixtures starts a fresh AppRunner for each sync, so stored rows and the stored feed version
 * carry over from one feed folder to the next. The first test layers a good, a broken and a
 * missing fixture feed, then a replay of the good one. The second test registers this test on the
 * default EventBus to catch the prematch service's empty-data event.
 */
package cricket.live.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.event.MatchPreviewSyncEmptyDataEvent;

import cricket.live.data.MatchV;
import cricket.live.data.Series;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

/** Feeds that fail to parse, are missing or are not newer: the sync services store nothing from them. */
@RunWith(RobolectricTestRunner.class)
public class SyncFailureTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * Set by the subscriber and read by the test once the service has run; volatile so a write
     * from whichever thread delivers the event is seen by the test thread.
     */
    private volatile boolean emptyData;

    @Subscribe
    public void onEmptyData(MatchPreviewSyncEmptyDataEvent event) {
        emptyData = true;
    }

    private void syncFixtures(String feeds) throws Exception {
        try (AppRunner app = new AppRunner(feeds)) {
            Intent intent = new Intent(context, FixtureSyncServiceV.class);
            intent.putExtra("start_quickscores_onresult", true);
            AppRunner.runService(FixtureSyncServiceV.class, intent);
        }
    }

    /**
     * Counts the rows the resolver returns for the uri and where clause; a null where with no args
     * counts the whole table.
     */
    private int rows(android.net.Uri uri, String where, String... args) {
        try (Cursor c = resolver.query(uri, null, where, args, null)) {
            return c.getCount();
        }
    }

    private long fixtureVersion() {
        try (Cursor c = resolver.query(FeedVersion.Db.CONTENT_URI, null, "feedKey=?",
                new String[]{"fixture-cricket:2:default"}, null)) {
            // -1 when there is no row, so an absent version can be told apart from a stored one.
            return c.moveToFirst() ? c.getLong(c.getColumnIndex("version")) : -1L;
        }
    }

    @Test
    public void brokenMissingOrOldFixtureFeedKeepsTheStoredFixturesAndVersion() throws Exception {
        syncFixtures("fixture-sync");
        assertEquals(2, rows(MatchV.Db.CONTENT_URI, null));
        assertEquals(7L, fixtureVersion());

        syncFixtures("fixture-broken");   // version 8, cut off mid-match
        syncFixtures("no-feeds");         // no such folder: the feed answers 404 with no body
        assertEquals(2, rows(MatchV.Db.CONTENT_URI, null));
        assertEquals(2, rows(Series.Db.CONTENT_URI, null));
        assertEquals(7L, fixtureVersion());

        // The same version again is not applied: the rows deleted here stay deleted.
        resolver.delete(Series.Db.CONTENT_URI, null, null);
        syncFixtures("fixture-sync");
        // Zero series after the replay shows the whole feed was skipped, since applying it would
        // have inserted the two series again.
        assertEquals(0, rows(Series.Db.CONTENT_URI, null));
    }

    @Test
    public void prematchFeedThatFailsToParsePostsTheEmptyDataEvent() throws Exception {
        syncFixtures("fixture-sync");
        // The test registers only after the first sync and unregisters in finally, so the bus
        // keeps no reference to this test even if the service throws.
        EventBus.getDefault().register(this);
        try (AppRunner app = new AppRunner("fixture-broken")) {
            // As MatchPreviewActivityV.startMatchSyncService builds it.
            Intent intent = new Intent(context, MatchPreviewSyncServiceV.class);
            intent.putExtra("match_id", "9001");
            AppRunner.runService(MatchPreviewSyncServiceV.class, intent);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(emptyData);
        // Match 9001 from the first sync must still have no preview data attached, and no prematch
        // feed version may be stored.
        assertEquals(0, rows(MatchV.Db.CONTENT_URI, "id=? AND previewDataAttached=1", "9001"));
        assertFalse(rows(FeedVersion.Db.CONTENT_URI, "feedKey like 'prematch%'") > 0);
    }
}
