/*
 * Loads live data for one match and attaches it to that match's row, posting started, finished and
 * empty-data events on the EventBus around the sync. preExecuteSync reads the match id from the
 * intent, plus the serialized match for history launches. executeSync then updates the existing
 * row, or inserts a new one when no row has that id.
 */
package com.telrozo.core.service;

import android.content.ContentValues;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncFinishedEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class MatchLiveSyncService extends BaseFeedSyncService {

    private String matchId;
    /**
     * Set from the "from_history" extra, which defaults to false when absent; when true,
     * historyMatch supplies the date, score and team fields for a row that does not exist yet.
     */
    private boolean isFromHistory;
    private Match historyMatch;

    public MatchLiveSyncService() {
        super(MatchLiveSyncService.class.getName(), "livematch", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        EventBus.getDefault().post(new MatchLiveSyncStartedEvent());
        matchId = getIntent().getStringExtra("match_id");
        isFromHistory = getIntent().getBooleanExtra("from_history", false);
        if (isFromHistory) {
            this.historyMatch = (Match) getIntent().getSerializableExtra("match");
        }
        setFeedId(matchId);
        return true;
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new MatchLiveSyncFinishedEvent());
    }

    @Override
    protected void onEmptyDataLoaded() {
        EventBus.getDefault().post(new MatchLiveSyncEmptyDataEvent());
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        ContentValues values = new ContentValues();
        values.put("liveMatchJson", jsonObject.toString());
        values.put("liveDataAttached", 1);
        // Tries to attach the JSON to an existing row first; updateCount is the number of rows
        // whose id matched.
        int updateCount = ProviderAction.update(Match.Db.CONTENT_URI)
                .where("id=?", new String[]{matchId})
                .values(values)
                .perform(getContentResolver());

        // No row matched, so one is inserted instead, built either from the history match or from
        // the same values plus the id.
        if (updateCount == 0) {
            if (isFromHistory) {
                Match match = new Match();
                match.setLiveMatchJson(jsonObject.toString());
                match.setId(matchId);
                match.setLiveDataAttached(true);

                // The history match's date goes into the s field of the new row.
                match.setS(historyMatch.getDate());
                match.setHs(historyMatch.getHs());
                match.setAs(historyMatch.getAs());
                match.setH(historyMatch.getH());
                match.setA(historyMatch.getA());
                ProviderAction.insert(Match.Db.CONTENT_URI).values(match.getContentValues()).perform(getContentResolver());
            } else {
                // The new row carries the match id, so the live screen's loader finds it.
                values.put("id", matchId);
                ProviderAction.insert(Match.Db.CONTENT_URI).values(values).perform(getContentResolver());
            }
        }
        Timber.d("@@ Match updated with [livematch] json data " + updateCount);
        return true;
    }
}
