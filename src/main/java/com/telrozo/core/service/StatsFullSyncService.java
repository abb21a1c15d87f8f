/*
 * Fetches full stats for a single id and stores the raw JSON, tagged with that id, as a StatsFull
 * row.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.StatsFull;

import org.json.JSONObject;

public class StatsFullSyncService extends BaseFeedSyncService {

    private String statsId;

    public StatsFullSyncService() {
        super(StatsSyncService.class.getName(), "stats-full", "3");
    }

    @Override
    public boolean isBundledFeed() {
        return false;
    }

    @Override
    protected boolean preExecuteSync() {

        // The stats_full_id extra serves as the feed id and later as the row id. This makes
        // executeSync depend on this hook having run first. The URL is built without a trailing
        // slash.
        statsId = getIntent().getStringExtra("stats_full_id");
        setFeedId(statsId);
        setIncludeLastSlash(false);

        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        StatsFull statsFull = new StatsFull();
        statsFull.setStatsJson(jsonObject.toString());
        statsFull.setId(statsId);

        ProviderAction.insert(StatsFull.Db.CONTENT_URI)
                .values(statsFull.getContentValues())
                .perform(getContentResolver());

        return true;
    }
}
