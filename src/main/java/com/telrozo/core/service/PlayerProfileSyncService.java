/*
 * Fetches a player's profile and stores the raw JSON in the content provider under the player id.
 * preExecuteSync posts a started event, reads player_id from the intent and uses it as the feed
 * id. executeSync writes the row. postExecuteSync and onEmptyDataLoaded post finished and error
 * events.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.event.PlayerProfileSyncErrorEvent;
import com.telrozo.core.event.PlayerProfileSyncFinishedEvent;
import com.telrozo.core.event.PlayerProfileSyncStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class PlayerProfileSyncService extends BaseFeedSyncService {

    private String playerId;

    public PlayerProfileSyncService() {
        super(PlayerProfileSyncService.class.getName(), "player-profile", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        EventBus.getDefault().post(new PlayerProfileSyncStartedEvent());

        playerId = getIntent().getStringExtra("player_id");

        setFeedId(playerId);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();

        EventBus.getDefault().post(new PlayerProfileSyncFinishedEvent());
    }

    @Override
    protected void onEmptyDataLoaded() {
        EventBus.getDefault().post(new PlayerProfileSyncErrorEvent());
    }

    @Override
    protected boolean executeSync(JSONObject response) throws Exception {
        // Unlike the live profile sync, nothing is deleted first. A repeat sync for the same
        // player therefore depends on how the provider handles an insert for an existing row.
        PlayerProfile playerProfile = new PlayerProfile();
        playerProfile.setPlayerId(playerId);
        playerProfile.setProfileJson(response.toString());

        // Insert new records
        ProviderAction.insert(PlayerProfile.Db.CONTENT_URI)
                .values(playerProfile.getContentValues())
                .perform(getContentResolver());

        Timber.d("@@ player profile added = " + playerId);

        return true;
    }

}
