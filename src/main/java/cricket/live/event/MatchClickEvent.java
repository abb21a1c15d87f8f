/*
 * Event object carrying the match that was clicked, read back with getMatch.
 */
package cricket.live.event;

import cricket.live.data.MatchV;

public class MatchClickEvent {

    private MatchV match;

    public MatchClickEvent(MatchV match) {
        this.match = match;
    }

    public MatchV getMatch() {
        return match;
    }
}
