/*
 * Fetches the pre-match feed for the match id in the intent. It stores the full JSON on that
 * match's row with previewDataAttached set to 1. Posts preview started, finished and empty-data
 * events around the sync.
 */
package cricket.live.service;

import android.content.ContentValues;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.event.MatchPreviewSyncEmptyDataEvent;
import com.telrozo.core.event.MatchPreviewSyncFinishedEvent;
import com.telrozo.core.event.MatchPreviewSyncStartedEvent;
import com.telrozo.core.service.BaseFeedSyncService;

import cricket.live.data.MatchV;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class MatchPreviewSyncServiceV extends BaseFeedSyncService {

	private String matchId;

	public MatchPreviewSyncServiceV() {
		super(MatchPreviewSyncServiceV.class.getName(), "prematch", "1");
	}

	@Override
	protected boolean preExecuteSync() {
		EventBus.getDefault().post(new MatchPreviewSyncStartedEvent());
		// Unlike the live sync, the id is read with getSerializableExtra and cast to String. An
		// extra stored as any other Serializable type makes the cast throw.
		matchId = (String)getIntent().getSerializableExtra("match_id");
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
	protected boolean executeSync(JSONObject json) throws Exception {
		ContentValues values = new ContentValues();
		values.put("previewMatchJson", json.toString());
		values.put("previewDataAttached", 1);
		// When no row has this id, 0 rows change. The count is only logged, and the sync still
		// returns true.
		int updated = ProviderAction
				.update(MatchV.Db.CONTENT_URI)
				.where("id=?", new String[]{matchId})
				.values(values)
				.perform(getContentResolver());
		Timber.d("@@ Match updated with [prematch] json data " + updated);
		return true;
	}
}
