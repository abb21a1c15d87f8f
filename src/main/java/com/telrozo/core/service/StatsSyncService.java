/*
 * Stores the bundled stats feed as one Stats row holding the raw JSON text, inserted through the
 * content provider.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Stats;

import org.json.JSONObject;

public class StatsSyncService extends BaseFeedSyncService {

    public StatsSyncService() {
        super(StatsSyncService.class.getName(), "stats", "1");
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        Stats stats = new Stats();
        // No fields are extracted here, and the row holds only the serialised object.
        stats.setStatsJson(jsonObject.toString());

        ProviderAction.insert(Stats.Db.CONTENT_URI)
                .values(stats.getContentValues())
                .perform(getContentResolver());

        return true;
    }
}
