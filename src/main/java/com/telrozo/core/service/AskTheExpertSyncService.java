/*
 * Syncs the ask-the-expert feed. The typed response is re-serialized and stored as a single JSON
 * row.
 */
package com.telrozo.core.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.AskTheExpertJson;
import com.telrozo.core.data.response.AskTheExpertResponse;
import com.telrozo.core.data.response.BaseResponse;

public class AskTheExpertSyncService extends BaseFeedSyncService2 {
    public AskTheExpertSyncService() {
        super(AskTheExpertResponse.class, AskTheExpertSyncService.class.getName(), "asktheexpert", "2");
    }

    @Override
    protected boolean executeSync(BaseResponse baseResponse) throws Exception {
        // The superclass was given AskTheExpertResponse.class, and this cast depends on that.
        AskTheExpertResponse askTheExpertResponse = (AskTheExpertResponse) baseResponse;
        AskTheExpertResponse.AskTheExpertFeedContent content = askTheExpertResponse.getContent();

        AskTheExpertJson db = new AskTheExpertJson();
        db.setJson(content.serialize());

        // A new row is inserted on every successful sync.
        ProviderAction.insert(AskTheExpertJson.Db.CONTENT_URI)
                .values(db.getContentValues())
                .perform(getContentResolver());

        // True tells the base class the content was processed.
        return true;
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }
}
