/*
 * Syncs the tour feed and series 501's profile twice, from an older and then a newer fixture set.
 * It then reads both back through the content provider with the same cursor loaders the screens
 * build, and checks that only the newer content remains. sync runs both services inside one
 * AppRunner, and load runs a loader's query directly on the test thread.
 */
package com.telrozo.core.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.loader.content.AsyncTaskLoader;

import com.getbase.android.db.loaders.CursorLoaderBuilder;

import cricket.live.data.SeriesProfileJson;
import cricket.live.data.TourJson;
import cricket.live.service.SeriesProfileSyncService;
import cricket.live.service.TourSyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class SMContentProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call opens and closes its own runner over the named fixture set, so the two calls serve
     * different feeds.
     */
    private void sync(String feeds) throws Exception {
        try (AppRunner app = new AppRunner(feeds)) {
            // As TourPagerFragment and SeriesFragment start them.
            AppRunner.runService(TourSyncService.class, new Intent(context, TourSyncService.class));
            Intent profile = new Intent(context, SeriesProfileSyncService.class);
            // The same id is used for the query in the test.
            profile.putExtra("series_id", 501L);
            AppRunner.runService(SeriesProfileSyncService.class, profile);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T load(Object loader) {
        // Calls loadInBackground directly, without a loader manager, and returns the transformed
        // result. T is inferred from the variable the result is assigned to.
        return ((AsyncTaskLoader<T>) loader).loadInBackground();
    }

    /** The tour and each series profile are kept as one row, which a newer feed replaces. */
    @Test
    public void newerTourAndSeriesProfileReplaceTheStoredOnes() throws Exception {
        sync("replace-v1");
        sync("replace-v2");

        // TourPagerFragment's loader.
        TourJson tour = load(CursorLoaderBuilder.forUri(TourJson.Db.CONTENT_URI)
                .where("id=1", (String[]) null)
                .transform(TourJson.WRAP_CURSOR)
                .build(context));
        // This title comes from the second sync, so the stored tour was replaced rather than kept.
        assertEquals("Day 2", tour.getTourFeedContent().getStreams().get(0).getTitle());

        // SeriesFragment's loader.
        SeriesProfileJson profile = load(CursorLoaderBuilder.forUri(SeriesProfileJson.Db.CONTENT_URI)
                .where("id=?", new Long[]{501L})
                .transform(SeriesProfileJson.WRAP_CURSOR)
                .build(context));
        // The profile row for 501 also shows the newer feed's ladder.
        assertEquals("Round 2", profile.getSeriesProfile().getLadder().getGroups().get(0).getTitle());
    }
}
