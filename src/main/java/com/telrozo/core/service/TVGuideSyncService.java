/*
 * Stores the bundled TV guide feed as a TVGuide row holding the raw JSON. It then publishes a
 * converted TVGuideOld form on the application singleton, so the provider row and the in-memory
 * guide come from the same response.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.TVGuide;
import com.telrozo.core.data.types.TVGuideOld;

import org.json.JSONObject;

public class TVGuideSyncService extends BaseFeedSyncService {

    public TVGuideSyncService() {
        super(TVGuideSyncService.class.getName(), "tvguide", "3");
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        TVGuide tvGuide = new TVGuide();
        tvGuide.setJson(jsonObject.toString());

        ProviderAction.insert(TVGuide.Db.CONTENT_URI)
                .values(tvGuide.getContentValues())
                .perform(getContentResolver());

        // This runs after the insert, so the in-memory copy changes only when the provider write
        // did not throw.
        updateDictionary(tvGuide);

        return true;
    }

    private void updateDictionary(TVGuide tvGuide) {
        TVGuideOld tvGuideO = tvGuide.getTVGuideOld();
        SMApplicationCore.getInstance().setTvGuide(tvGuideO);
    }
}
