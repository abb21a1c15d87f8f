/*
 * Runs the news sync service over the "room-news" fixture set and reads the stored news back
 * through the Room query the news list uses. Nested fields and poll options must survive storage,
 * and items come newest first. The second test places a version-1 database file before the app
 * opens it, then checks that the app upgrades it to version 10 and still stores and serves the
 * synced news.
 */
package com.telrozo.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;

import cricket.live.service.NewsSyncServiceV;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telrozo.cricket.live.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The news feed stored by NewsSyncServiceV in Room and read back as the news list reads it. */
    @Test
    public void newsStoredBySyncIsReadBackByTheNewsListQuery() throws Exception {
        // The try block closes the runner when the test ends, whatever the outcome.
        try (AppRunner app = new AppRunner("room-news")) {
            AppRunner.runService(NewsSyncServiceV.class, new Intent(context, NewsSyncServiceV.class));

            // BaseNewsViewModel.loadItems for the headlines tab (tabType 0).
            List<NewsItem> items = AppRunner.valueOf(
                    SMApplicationCore.getInstance().getDatabase().getNewsDao().loadAllByTabType(0));
            // The fixture feed yields two headline items. The newer one comes first, as the date
            // comparison below confirms.
            assertEquals(2, items.size());
            NewsItem news = items.get(0);
            assertEquals("n-newer", news.getId());
            assertEquals("Openers dig in", news.getHeadline());
            // The team list, author, sharing link and media size are nested values, so these
            // checks show they come back from storage intact.
            assertEquals(Arrays.asList("11", "12"), news.getTeams());
            assertEquals("Jo Writer", news.getAuthor().getName());
            assertEquals("http://localhost:8089/share/n", news.getSharing().getUrl());
            assertEquals(640, news.getMedia().getWidth());
            NewsItem poll = items.get(1);
            assertEquals("n-older", poll.getId());
            assertTrue(poll.getDateTime() < news.getDateTime());
            // The older item is a poll: its second option keeps both its label and its vote count.
            assertEquals(2, poll.getPollOptions().size());
            assertEquals("Away", poll.getPollOptions().get(1).getLabel());
            assertEquals(30, poll.getPollOptions().get(1).getCount());
        }
    }

    /** A database left by an old install (Room version 1) is migrated to version 10 on first use. */
    @Test
    public void databaseOfAnOldInstallIsMigratedAndServesTheApp() throws Exception {
        // Precondition: no database exists yet, so the file made below is the one the app opens.
        assertFalse(context.getDatabasePath("telrozo-database").exists());
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("telrozo-database"), null);
        // Setting the version to 1 marks the file as an old install, and Room upgrades from that
        // version on first open.
        old.setVersion(1);
        old.close();

        try (AppRunner app = new AppRunner("room-news")) {
            AppRunner.runService(NewsSyncServiceV.class, new Intent(context, NewsSyncServiceV.class));

            AppDatabase db = SMApplicationCore.getInstance().getDatabase();
            // After the sync has used the database, the file reports version 10.
            assertEquals(10, db.getOpenHelper().getReadableDatabase().getVersion());
            // The same two items as in the first test show that the upgraded file accepts the
            // sync's writes and serves the query.
            assertEquals(2, AppRunner.valueOf(db.getNewsDao().loadAllByTabType(0)).size());
        }
    }
}
