/*
 * Fetches one player's live profile for one match and stores the raw JSON as a content-provider
 * row for that player and match. preExecuteSync reads player_id and match_id from the intent into
 * fields and sets the feed id from them. executeSync then builds the row from those fields and the
 * response. postExecuteSync posts a finished event, and onEmptyDataLoaded posts an error event for
 * EventBus subscribers.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.event.PlayerProfileLiveSyncErrorEvent;
import com.telrozo.core.event.PlayerProfileLiveSyncFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class PlayerProfileLiveSyncService extends BaseFeedSyncService {

    private String playerId;
    private String matchId;

    public PlayerProfileLiveSyncService() {
        super(PlayerProfileLiveSyncService.class.getName(), "player-profile-live", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        playerId = getIntent().getStringExtra("player_id");
        matchId = getIntent().getStringExtra("match_id");

        // Match 77 and player 9 give the feed id 77-9. A missing extra appears as the text null in
        // the id.
        setFeedId(matchId + "-" + playerId);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();

        EventBus.getDefault().post(new PlayerProfileLiveSyncFinishedEvent());
    }

    @Override
    protected void onEmptyDataLoaded() {
        EventBus.getDefault().post(new PlayerProfileLiveSyncErrorEvent());
    }

    @Override
    protected boolean executeSync(JSONObject response) throws Exception {
        // The whole response is stored as its JSON string. The existing row for the same player
        // and match is deleted before the insert, so each pair keeps one stored profile.
        PlayerProfileLive playerProfileLive = new PlayerProfileLive();
        playerProfileLive.setPlayerId(playerId);
        playerProfileLive.setMatchId(matchId);
        playerProfileLive.setProfileJson(response.toString());

        // Delete previous record for this player and match
        ProviderAction.delete(PlayerProfileLive.Db.CONTENT_URI)
                .where("playerId=? AND matchId=?", new String[] {playerProfileLive.getPlayerId(), playerProfileLive.getMatchId()})
                .perform(getContentResolver());

        // Insert new records
        ProviderAction.insert(PlayerProfileLive.Db.CONTENT_URI)
                .values(playerProfileLive.getContentValues())
                .perform(getContentResolver());

        Timber.d("@@ player profile live added = " + matchId + "-" + playerId);

        return true;
    }

}
