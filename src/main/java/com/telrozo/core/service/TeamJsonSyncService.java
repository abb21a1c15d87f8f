/*
 * Fetches the feed for one team and stores its raw JSON with the team id through the app
 * database's TeamJson DAO. It then posts MyTeamSyncFinishedEvent.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.TeamJson;
import com.telrozo.core.event.MyTeamSyncFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TeamJsonSyncService extends BaseFeedSyncService {

    private String teamId;

    public TeamJsonSyncService() {
        super(TeamJsonSyncService.class.getName(), "myteam", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        // The team_id extra becomes the feed id and is also kept for executeSync, which tags the
        // stored row with it.
        teamId = getIntent().getStringExtra("team_id");
        setFeedId(teamId);

        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {

        TeamJson teamJson = new TeamJson();
        teamJson.setJson(jsonObject.toString());
        teamJson.setTeamId(teamId);
        SMApplicationCore.getInstance().getDatabase().getTeamJsonDao().insert(teamJson);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        // The base hook runs before the finished event is posted.
        super.postExecuteSync();
        EventBus.getDefault().post(new MyTeamSyncFinishedEvent());
    }
}
