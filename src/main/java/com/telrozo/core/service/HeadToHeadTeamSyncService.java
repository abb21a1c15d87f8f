/*
 * Fetches the head-to-head feed for two teams named in the start intent and stores the returned
 * JSON as one HeadToHeadTeam row. preExecuteSync must run before executeSync, because it sets the
 * team ids used for the row key.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.HeadToHeadTeam;

import org.json.JSONObject;

public class HeadToHeadTeamSyncService extends BaseFeedSyncService {

    private String teamId1;
    private String teamId2;

    public HeadToHeadTeamSyncService() {
        super(HeadToHeadTeamSyncService.class.getName(), "headtohead-team", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        teamId1 = getIntent().getStringExtra("team1");
        teamId2 = getIntent().getStringExtra("team2");
        // With teams 5 and 9 the feed id is "default?t1=5&t2=9"; a missing extra becomes the text
        // "null" through string concatenation.
        setFeedId("default?t1=" + teamId1 + "&t2=" + teamId2);
        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        HeadToHeadTeam headToHeadTeam = new HeadToHeadTeam();
        // The key keeps the intent's order, so teams 5 and 9 give "5-9", while 9 and 5 give "9-5".
        headToHeadTeam.setTeamsIds(teamId1 + "-" + teamId2);
        headToHeadTeam.setJson(jsonObject.toString());
        ProviderAction.insert(HeadToHeadTeam.Db.CONTENT_URI).values(headToHeadTeam.getContentValues()).perform(getContentResolver());
        return true;
    }
}
