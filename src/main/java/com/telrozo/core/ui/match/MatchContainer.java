package com.telrozo.core.ui.match;

import com.telrozo.core.data.Match;

/**
 * A screen that holds one match, read by the match fragments it hosts.
 */
public interface MatchContainer {
    Match getMatch();
}
