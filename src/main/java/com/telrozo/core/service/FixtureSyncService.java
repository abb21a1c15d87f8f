/*
 * Syncs the "fixture" feed, version "3": it rebuilds competitions, rounds, matches and venues in
 * the content provider and saves the feed's default competition id in settings. Before inserting,
 * it clears rounds and deletes the stored versions of live-match and pre-match feeds, so those
 * feeds count as new on their next sync. postExecuteSync can start QuickScoresSyncService when the
 * starting intent asks for it. The feed is bundled, so offline first runs can use the raw
 * resource.
 */
package com.telrozo.core.service;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Round;
import com.telrozo.core.data.Venue;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.FixtureResponse;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FixtureSyncService extends BaseFeedSyncService2 {

    public FixtureSyncService() {
        super(FixtureResponse.class, FixtureSyncService.class.getName(), "fixture", "3");
    }

    @Override
    protected boolean executeSync(BaseResponse data) throws Exception {
        FixtureResponse.FixtureFeedContent feedContent = ((FixtureResponse)data).getContent();
        // Saved before the table writes, so it persists even if a later step throws.
        SettingsManager.setDefaultCompetitionId(getApplicationContext(), feedContent.getDefaultCompetitionId());
        clearTables();
        clearLiveMatchFeedVersions();
        insertCompetitions(feedContent.getCompetitionList(), feedContent.getVenueList());
        insertValues(Venue.Db.CONTENT_URI, feedContent.getVenueList());
        return true;
    }

    @Override
    protected void postExecuteSync() {
        // Runs on every path that calls postExecuteSync, including failures and unchanged
        // versions.
        startQuickscoresSyncIfNeeded();
    }

    private void startQuickscoresSyncIfNeeded() {
        // The extra defaults to false; getIntent works here because onHandleIntent stores the
        // intent before any hook runs.
        if (getIntent().getBooleanExtra("start_quickscores_onresult", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From O on, starting a service from the background goes through
                // startForegroundService.
                startForegroundService(new Intent(getApplicationContext(), QuickScoresSyncService.class));
            } else {
                startService(new Intent(getApplicationContext(), QuickScoresSyncService.class));
            }
        }
    }

    /**
     * Replaces all competitions, then tags every round and match with its parent ids, and
     * bulk-inserts all rounds and then all matches in two calls.
     */
    private void insertCompetitions(List<Competition> competitions, List<Venue> venues) throws Exception {
        // clear old data
        getContentResolver().delete(Competition.Db.CONTENT_URI, null, null);
        insertValues(Competition.Db.CONTENT_URI, competitions);

        // venues new data
        Map<String, String> venueMap = new HashMap<>();

        if (venues != null) {
            for (Venue venue : venues) {
                venueMap.put(venue.getId(), venue.toJson());
            }
        }

        // rounds and matches new data
        List<ContentValues> matchesValues = new ArrayList<>();
        List<ContentValues> roundsValues = new ArrayList<>();
        if (competitions != null) {
            for (Competition competition : competitions) {
                for (Round round : competition.getRounds()) {
                    round.setCompetitionId(competition.getId());
                    roundsValues.add(round.getContentValues());
                    for (Match match : round.getMatches()) {
                        match.setCompetitionId(competition.getId());
                        match.setRoundId(round.getId());
                        match.setVenueJson(venueMap.get(match.getV()));
                        matchesValues.add(match.getContentValues());
                    }
                }
            }
        }

        getContentResolver()
                .bulkInsert(Round.Db.CONTENT_URI, roundsValues.toArray(new ContentValues[roundsValues.size()]));

        getContentResolver()
                .bulkInsert(Match.Db.CONTENT_URI, matchesValues.toArray(new ContentValues[matchesValues.size()]));

    }

    private void clearTables() throws Exception {
        // Deletes every Round row before the new rounds are inserted.
        getContentResolver().delete(Round.Db.CONTENT_URI, null, null);
    }

    /**
     * The LIKE patterns match keys that start with "livematch" or "prematch". With those rows
     * gone, isNewFeedVersion returns true for those feeds, so they sync again after the fixture
     * changes.
     */
    private void clearLiveMatchFeedVersions() {
        int rowsCount = ProviderAction.delete(FeedVersion.Db.CONTENT_URI).
                where("feedKey like ? OR feedKey like ?",
                    new String[]{"livematch%", "prematch%"}).
                perform(getContentResolver());
        Timber.d("@@ fixture removed live/pre matches count = " + rowsCount);
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

}
