/*
 * Syncs the almanac feed for one team. The team id from the starting intent becomes the feed id
 * used in the URL and version key, and new feed content is stored as a JSON row tagged with that
 * team.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Almanac;

import org.json.JSONObject;

public class AlmanacSyncService extends BaseFeedSyncService {
    private String teamId;
    public AlmanacSyncService() {
        super(AlmanacSyncService.class.getName(), "almanac", "2");
    }

    @Override
    protected boolean preExecuteSync() {
        // Set before super.preExecuteSync so the URL and version key include this team; a missing
        // extra makes feedId null, which becomes "null" in both.
        teamId = getIntent().getStringExtra("team_id");
        setFeedId(teamId);
        return super.preExecuteSync();
    }

    @Override
    protected boolean executeSync(JSONObject data) throws Exception {

        Almanac almanac = new Almanac();
        almanac.setJson(data.toString());
        almanac.setTeamId(teamId);
        ProviderAction.insert(Almanac.Db.CONTENT_URI)
                .values(almanac.getContentValues())
                .perform(getContentResolver());
        // True lets the base class record the new feed version.
        return true;
    }
}
