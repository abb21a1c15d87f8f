/*
 * Fetches the onestream feed and stores its groups, teams and sources through their Room DAOs.
 * Only executeSync is overridden, so the feed id and the other sync steps come from
 * BaseFeedSyncService3.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.OneStreamResponse;
import com.telrozo.core.db.AppDatabase;

public class OneStreamSyncService extends BaseFeedSyncService3 {

    public OneStreamSyncService() {
        super(OneStreamResponse.class, OneStreamSyncService.class.getName(), "onestream", "1");
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        OneStreamResponse.OneStreamFeedContent content = ((OneStreamResponse) response).getContent();

        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        // Nothing is deleted first, so whether earlier rows are kept or replaced depends on each
        // DAO's insertItems.
        appDatabase.getOneStreamGroupDao().insertItems(content.getGroups());
        appDatabase.getOneStreamTeamDao().insertItems(content.getTeams());
        appDatabase.getOneStreamSourceDao().insertItems(content.getSources());

        return true;
    }

}
