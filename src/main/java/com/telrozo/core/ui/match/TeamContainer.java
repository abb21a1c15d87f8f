package com.telrozo.core.ui.match;

import com.telrozo.core.data.Team;

/**
 * A screen that holds the two teams of a match.
 */
public interface TeamContainer {
    Team getTeamHome();

    Team getTeamAway();
}
