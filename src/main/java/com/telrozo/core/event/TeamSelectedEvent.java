/*
 * Carries a selected team's tag, read from a Bundle under "team_tag", and a team id that only the
 * setter fills; a null Bundle leaves both null.
 */
package com.telrozo.core.event;

import android.os.Bundle;

public class TeamSelectedEvent {
    private String teamTag;
    private String teamId;

    public TeamSelectedEvent() {}

    public TeamSelectedEvent(Bundle intent) {
        if (intent == null) {
            return;
        }

        teamTag = intent.getString("team_tag");
    }

    public String getTeamTag() {
        return teamTag;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
