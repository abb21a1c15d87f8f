/*
 * Fetches the "headtohead-player" feed for two players named in the intent extras, and stores the
 * returned JSON through the HeadToHeadPlayer provider, keyed by the two ids joined with "-".
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.HeadToHeadPlayer;

import org.json.JSONObject;

public class HeadToHeadPlayerSyncService extends BaseFeedSyncService {

    private String playerId1;
    private String playerId2;

    public HeadToHeadPlayerSyncService() {
        super(HeadToHeadPlayerSyncService.class.getName(), "headtohead-player", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        playerId1 = getIntent().getStringExtra("player1");
        playerId2 = getIntent().getStringExtra("player2");
        // Puts both ids into the feed id as a query: players "12" and "34" give
        // "default?p1=12&p2=34", and a missing extra appears as "null".
        setFeedId("default?p1=" + playerId1 + "&p2=" + playerId2);
        return true;
    }

    @Override
    protected boolean executeSync(JSONObject object) throws Exception {
        HeadToHeadPlayer headToHeadPlayer = new HeadToHeadPlayer();
        // Order matters: "12-34" and "34-12" are different keys.
        headToHeadPlayer.setPlayersIds(playerId1 + "-" + playerId2);
        headToHeadPlayer.setJson(object.toString());
        ProviderAction.insert(HeadToHeadPlayer.Db.CONTENT_URI).
                values(headToHeadPlayer.getContentValues()).perform(getContentResolver());
        return true;
    }
}
