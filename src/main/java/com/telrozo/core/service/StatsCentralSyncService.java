/*
 * Fetches the non-bundled stats feed and stores the raw JSON text as a new StatsCentral row
 * through the content provider.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.StatsCentral;

import org.json.JSONObject;

public class StatsCentralSyncService extends BaseFeedSyncService {

    public StatsCentralSyncService() {
        super(StatsSyncService.class.getName(), "stats", "3");
    }

    @Override
    public boolean isBundledFeed() {
        return false;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        StatsCentral statsCentral = new StatsCentral();
        // The whole object is kept as one string, and no fields are parsed here.
        statsCentral.setStatsJson(jsonObject.toString());

        ProviderAction.insert(StatsCentral.Db.CONTENT_URI)
                .values(statsCentral.getContentValues())
                .perform(getContentResolver());

        return true;
    }
}
