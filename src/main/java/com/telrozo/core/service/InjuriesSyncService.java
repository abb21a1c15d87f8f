/*
 * Reads the injuries feed and turns each entry of its "i" object into an Injury row, then inserts
 * all of them in one insertValues call; the feed is flagged as bundled.
 */
package com.telrozo.core.service;

import com.telrozo.core.data.Injury;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InjuriesSyncService extends BaseFeedSyncService {
    public InjuriesSyncService() {
        super(InjuriesSyncService.class.getName(), "injuries", "1");
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        JSONObject iJson = jsonObject.getJSONObject("i");
        JSONArray idsJson = iJson.names();

        ArrayList iList = new ArrayList<>();

        // names() is null for an empty "i" object, so this guard skips the loop and an empty list
        // is inserted.
        for (int i = 0; idsJson != null && i < idsJson.length(); i++) {
            Injury injury = new Injury();
            // For example, {"17":{"i":"x","d":"y"}} yields one Injury for player "17" with i "x"
            // and d "y".
            String playerId = (String) idsJson.get(i);
            JSONObject playerInjuryJson = iJson.getJSONObject(playerId);
            injury.setPlayerId(playerId);
            injury.setI(playerInjuryJson.getString("i"));
            injury.setD(playerInjuryJson.getString("d"));
            iList.add(injury);
        }

        insertValues(Injury.Db.CONTENT_URI, iList);
        return true;
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }
}
