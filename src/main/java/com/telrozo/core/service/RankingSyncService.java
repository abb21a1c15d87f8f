/*
 * Fetches the stats-cricket ranking feed and stores its parsed content as one object through the
 * ranking Room DAO. Only executeSync is overridden, so the other sync steps come from
 * BaseFeedSyncService2.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.RankingResponse;

public class RankingSyncService extends BaseFeedSyncService2 {
    public RankingSyncService() {
        super(RankingResponse.class, RankingSyncService.class.getName(), "stats-cricket", "1");
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        RankingResponse.RankingFeedContent content = ((RankingResponse) response).getContent();

        // The content object is inserted whole, with no delete beforehand.
        SMApplicationCore.getInstance().getDatabase().getRankingFeedContentDao().insert(content);

        return true;
    }

}
