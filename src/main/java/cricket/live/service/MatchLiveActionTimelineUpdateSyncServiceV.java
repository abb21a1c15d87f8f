/*
 * Loads the action timeline of one match innings from the live-match feed, optionally narrowed to
 * one over or one event type. preExecuteSync reads the ids from the intent, turns them into a
 * query-string feed id and switches off both slash flags. executeSync parses each entry that has
 * an "events" array into an ActionTimeLine with its commentary wrappers and appends it to
 * actionTimeLineList. postExecuteSync posts that list in MatchLiveActionTimelineSyncFinishedEvent.
 * Start and empty-data events are posted for listeners as well.
 */
package cricket.live.service;

import android.text.TextUtils;

import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;
import com.telrozo.core.service.BaseFeedSyncService;

import cricket.live.data.MatchDetails;
import cricket.live.event.MatchLiveActionTimelineSyncFinishedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchLiveActionTimelineUpdateSyncServiceV extends BaseFeedSyncService {
	private String matchId;
	/**
	 * The list is created once per instance and is only ever appended to in this class.
	 */
	List<MatchDetails.ActionTimeLine> actionTimeLineList = new ArrayList<>();
	private String inningsId;
	private String overId;
	private String eventsType;

	public MatchLiveActionTimelineUpdateSyncServiceV() {
		super(MatchLiveActionTimelineUpdateSyncServiceV.class.getName(), "livematch", "1/comm.php");
	}

	@Override
	protected boolean preExecuteSync() {
		EventBus.getDefault().post(new MatchLiveSyncStartedEvent());
		matchId = getIntent().getStringExtra("match_id");
		inningsId = getIntent().getStringExtra("innings_id");
		overId = getIntent().getStringExtra("over_id");
		eventsType = getIntent().getStringExtra("events_type");
		// An over id takes precedence over the event type. For example, overID "3" with
		// events_type "wicket" gives "?matchID=M&inningsID=I&overID=3". With no over id and
		// events_type of "All" (any case) or empty, no filter is added.
		if (TextUtils.isEmpty(overId)) {
			if (TextUtils.isEmpty(eventsType) || eventsType.equalsIgnoreCase("All")) {
				setFeedId("?matchID=" + matchId + "&inningsID=" + inningsId);
			} else {
				setFeedId("?matchID=" + matchId + "&inningsID=" + inningsId + "&eventType=" + eventsType);
			}
		} else {
			setFeedId("?matchID=" + matchId + "&inningsID=" + inningsId + "&overID=" + overId);
		}
		setIncludeMidSlash(false);
		setIncludeLastSlash(false);
		return true;
	}

	@Override
	protected void postExecuteSync() {
		EventBus.getDefault().post(new MatchLiveActionTimelineSyncFinishedEvent(actionTimeLineList));
	}

	@Override
	protected void onEmptyDataLoaded() {
		EventBus.getDefault().post(new MatchLiveSyncEmptyDataEvent());
	}

	@Override
	protected boolean executeSync(JSONObject json) throws Exception {
		// getJSONArray throws if "actionTimeline" is missing. The exception leaves executeSync
		// before anything is appended.
		JSONArray actionTimeLineJSONArray = json.getJSONArray("actionTimeline");
		for (int i = 0; i < actionTimeLineJSONArray.length(); i++) {
			MatchDetails.ActionTimeLine object = new MatchDetails.ActionTimeLine();
			// Entries without "events" are skipped. The other fields are optional, and "over" must
			// parse as an int or getInt throws.
			if (actionTimeLineJSONArray.getJSONObject(i).has("events")) {
				if (actionTimeLineJSONArray.getJSONObject(i).has("messageID")){
					object.setMessageID(actionTimeLineJSONArray.getJSONObject(i).getString("messageID"));
				}
				if (actionTimeLineJSONArray.getJSONObject(i).has("detail")){
					object.setDetail(actionTimeLineJSONArray.getJSONObject(i).getString("detail"));
				}
				if (actionTimeLineJSONArray.getJSONObject(i).has("over")){
					object.setOver(actionTimeLineJSONArray.getJSONObject(i).getInt("over"));
				}
				if (actionTimeLineJSONArray.getJSONObject(i).has("outcome")){
					object.setOutcome(actionTimeLineJSONArray.getJSONObject(i).getString("outcome"));
				}
				if (actionTimeLineJSONArray.getJSONObject(i).has("inningsID")){
					object.setInningsID(actionTimeLineJSONArray.getJSONObject(i).getString("inningsID"));
				}
				object.setEvents(deserialiseEvents(actionTimeLineJSONArray.getJSONObject(i).getJSONArray("events")));
				actionTimeLineList.add(object);
			}
		}
		return true;
	}

	private List<MatchDetails.ActionTimeLine.Comentary> deserialiseEvents(JSONArray jsonArray) {
		List<MatchDetails.ActionTimeLine.Comentary> commentaries = new ArrayList<>();
		// Each array element gets one Comentary, even if its commentary could not be parsed. The
		// output list therefore has the same length as the input.
		for (int i = 0; i < jsonArray.length(); i++) {
			MatchDetails.ActionTimeLine.Comentary comentary = new MatchDetails.ActionTimeLine.Comentary();
			comentary.setCommentary(deserializeComentary(jsonArray.optJSONObject(i)));
			commentaries.add(comentary);
		}
		return commentaries;
	}

	private MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper deserializeComentary(JSONObject json) {
		MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper commentary = new MatchDetails.ActionTimeLine.Comentary.ComentaryWrapper();
		// "text" and "image" are both required. If "image" is missing, the caught exception leaves
		// a wrapper with text set and image and type unset.
		try {
			JSONObject commentaryJson = json.getJSONObject("commentary");
			commentary.text = commentaryJson.getString("text");
			commentary.image = commentaryJson.getString("image");
			if (commentaryJson.has("type")) {
				commentary.type = commentaryJson.getString("type");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commentary;
	}
}
