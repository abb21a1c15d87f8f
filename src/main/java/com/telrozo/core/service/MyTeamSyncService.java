/*
 * Fetches the feed for the team id passed in the intent and stores the JSON as a MyTeam row keyed
 * by that team id. After the sync it posts MyTeamSyncFinishedEvent.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.event.MyTeamSyncFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyTeamSyncService extends BaseFeedSyncService {

    private String teamId;

    public MyTeamSyncService() {
        super(MyTeamSyncService.class.getName(), "myteam", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        teamId = getIntent().getStringExtra("team_id");
        setFeedId(teamId);
        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        MyTeam myTeam = new MyTeam();
        myTeam.setJson(jsonObject.toString());
        myTeam.setTeamId(teamId);
        // Each sync inserts a new row; nothing in this method deletes or updates earlier rows for
        // the same team.
        ProviderAction.insert(MyTeam.Db.CONTENT_URI).values(myTeam.getContentValues()).perform(getContentResolver());
        return true;
    }

    @Override
    protected void postExecuteSync() {
        // The base postExecuteSync runs before the finished event is posted.
        super.postExecuteSync();
        EventBus.getDefault().post(new MyTeamSyncFinishedEvent());
    }
}
