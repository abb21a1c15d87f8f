/*
 * Fetches the live-match feed for the match id given in the intent. It stores the whole JSON on
 * that match's row and sets liveDataAttached to 1. Started, finished and empty-data events are
 * posted so listeners can track the sync.
 */
package cricket.live.service;

import android.content.ContentValues;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncFinishedEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;
import com.telrozo.core.service.BaseFeedSyncService;

import cricket.live.data.MatchV;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class MatchLiveSyncServiceV extends BaseFeedSyncService {

	private String matchId;


	public MatchLiveSyncServiceV() {
		super(MatchLiveSyncServiceV.class.getName(), "livematch", "2");
	}

	@Override
	protected boolean preExecuteSync() {
		EventBus.getDefault().post(new MatchLiveSyncStartedEvent());
		matchId = getIntent().getStringExtra("match_id");
		// The match id serves as the feed id and also as the row key in executeSync.
		setFeedId(matchId);
		return true;
	}

	@Override
	protected void postExecuteSync() {
		EventBus.getDefault().post(new MatchLiveSyncFinishedEvent());
	}

	@Override
	protected void onEmptyDataLoaded() {
		EventBus.getDefault().post(new MatchLiveSyncEmptyDataEvent());
	}

	@Override
	protected boolean executeSync(JSONObject json) throws Exception {
		ContentValues values = new ContentValues();
		values.put("liveMatchJson", json.toString());
		values.put("liveDataAttached", 1);
		// The result is 0 when no match row has this id. The count is only logged, and the sync
		// still reports success.
		int updated = ProviderAction
				.update(MatchV.Db.CONTENT_URI)
				.where("id=?", new String[]{matchId})
				.values(values)
				.perform(getContentResolver());
		Timber.d("@@ Match updated with [livematch] json data " + updated);
		return true;
	}
}
