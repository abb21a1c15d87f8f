package cricket.live.ui.match;

import cricket.live.data.MatchV;

/**
 * A screen that holds one cricket match, read by the match fragments it hosts.
 */
public interface MatchContainerV {
    MatchV getMatch();
}
