package com.telrozo.core.service;

import android.content.ContentValues;
import android.text.TextUtils;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncFinishedEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Refreshes one match's live JSON after a websocket "match-update" message (extra "json", which
 * names the match by "matchID"). The live feed is stored on the Match row as MatchLiveSyncService
 * does, so an open live screen redraws through its loader.
 */
public class MatchUpdateSyncService extends BaseFeedSyncService {

    private String matchId;

    public MatchUpdateSyncService() {
        super(MatchUpdateSyncService.class.getName(), "livematch", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        matchId = null;
        try {
            matchId = new JSONObject(getIntent().getStringExtra("json")).optString("matchID");
        } catch (Exception e) {
            Timber.e(e, "Can't read match-update message");
        }
        // A message without a match id names no feed to refresh.
        if (TextUtils.isEmpty(matchId)) {
            return false;
        }
        EventBus.getDefault().post(new MatchLiveSyncStartedEvent());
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
        int updateCount = ProviderAction.update(Match.Db.CONTENT_URI)
                .where("id=?", new String[]{matchId})
                .values(values)
                .perform(getContentResolver());
        Timber.d("@@ Match updated with [match-update] json data " + updateCount);
        return true;
    }
}
