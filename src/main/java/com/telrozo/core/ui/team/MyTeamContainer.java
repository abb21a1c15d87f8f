package com.telrozo.core.ui.team;

import com.telrozo.core.data.MyTeam;

/**
 * Holds the loaded team profile data for the team tab fragments.
 */
public interface MyTeamContainer {
    MyTeam getMyTeam();
}
