/*
 * Fetches a player's live profile for one match and stores the raw JSON as a content-provider row.
 * preExecuteSync reads the "player_id" and "match_id" extras into fields that executeSync later
 * uses to build the row. postExecuteSync posts a finished event, while onEmptyDataLoaded posts an
 * error event instead.
 */
package cricket.live.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.event.PlayerProfileLiveSyncErrorEvent;
import com.telrozo.core.event.PlayerProfileLiveSyncFinishedEvent;
import com.telrozo.core.service.BaseFeedSyncService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class PlayerProfileLiveSyncServiceV extends BaseFeedSyncService {

    private String playerId;
    private String matchId;

    public PlayerProfileLiveSyncServiceV() {
        super(PlayerProfileLiveSyncServiceV.class.getName(), "player-profile", "1");
    }

    @Override
    protected boolean preExecuteSync() {
        playerId = getIntent().getStringExtra("player_id");
        matchId = getIntent().getStringExtra("match_id");
        // Player "7" and match "3" give "?playerID=7&matchID=3". A missing extra becomes the text
        // "null" in the query.
        setFeedId("?playerID=" + playerId + "&matchID=" + matchId);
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
    protected boolean executeSync(JSONObject json) throws Exception {
        PlayerProfileLive playerProfileLive = new PlayerProfileLive();
        playerProfileLive.setPlayerId(playerId);
        playerProfileLive.setMatchId(matchId);
        // The whole response is stored as a single JSON string, not parsed into columns.
        playerProfileLive.setProfileJson(json.toString());

        // The delete matches on playerId only, so a stored profile for this player is removed
        // whatever its match. The insert below then stands in its place.
        ProviderAction.delete(PlayerProfileLive.Db.CONTENT_URI).where("playerId=?", new String[]{playerProfileLive.getPlayerId()}).perform(getContentResolver());
        ProviderAction.insert(PlayerProfileLive.Db.CONTENT_URI).values(playerProfileLive.getContentValues()).perform(getContentResolver());
        Timber.d("@@ player profile live added = " + matchId + "-" + playerId);
        return true;
    }
}
