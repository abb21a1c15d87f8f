/*
 * Loads the pre-match feed for one match and stores it on that match's existing row, posting
 * started, finished and empty-data events on the EventBus. preExecuteSync must run first, since it
 * sets the match id used both as the feed id and as the row filter.
 */
package com.telrozo.core.service;

import android.content.ContentValues;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchPreviewSyncEmptyDataEvent;
import com.telrozo.core.event.MatchPreviewSyncFinishedEvent;
import com.telrozo.core.event.MatchPreviewSyncStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class MatchPreviewSyncService extends BaseFeedSyncService {

    private String matchId;

    public MatchPreviewSyncService() {
        super(MatchPreviewSyncService.class.getName(), "prematch", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        EventBus.getDefault().post(new MatchPreviewSyncStartedEvent());
        // The id is read as a Serializable and cast, so a non-String extra would throw
        // ClassCastException.
        matchId = (String) getIntent().getSerializableExtra("match_id");
        setFeedId(matchId);
        return true;
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new MatchPreviewSyncFinishedEvent());
    }

    @Override
    protected void onEmptyDataLoaded() {
        EventBus.getDefault().post(new MatchPreviewSyncEmptyDataEvent());
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        ContentValues values = new ContentValues();
        values.put("previewMatchJson", jsonObject.toString());
        values.put("previewDataAttached", 1);
        // There is no insert fallback here: if no row has this id, updateCount is 0 and the
        // preview is only logged, not stored.
        int updateCount = ProviderAction.update(Match.Db.CONTENT_URI)
                .where("id=?", new String[]{matchId})
                .values(values)
                .perform(getContentResolver());
        Timber.d("@@ Match updated with [prematch] json data " + updateCount);
        return true;
    }
}
