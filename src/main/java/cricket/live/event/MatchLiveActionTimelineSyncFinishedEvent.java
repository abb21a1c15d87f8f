/*
 * Event carrying the action timeline list once its sync has finished; subscribers get the same
 * list passed in, not a copy.
 */
package cricket.live.event;

import java.util.List;

import cricket.live.data.MatchDetails;

public class MatchLiveActionTimelineSyncFinishedEvent {

    private List<MatchDetails.ActionTimeLine> actionTimeLine;

    public MatchLiveActionTimelineSyncFinishedEvent(List<MatchDetails.ActionTimeLine> actionTimeLine) {
        this.actionTimeLine = actionTimeLine;
    }

    public List<MatchDetails.ActionTimeLine> getActionTimeLine() {
        return actionTimeLine;
    }
}
