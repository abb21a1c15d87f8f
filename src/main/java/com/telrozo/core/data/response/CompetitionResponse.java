package com.telrozo.core.data.response;

import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;

import java.util.List;

/**
 * Competition feed: teams and, optionally, a top-level players list under "c".
 */
public class CompetitionResponse extends BaseResponse<CompetitionResponse.CompetitionFeedContent> {

    public CompetitionFeedContent content;

    @Override
    public CompetitionFeedContent getContent() {
        return content;
    }

    public static class CompetitionFeedContent {

        public CompetitionFeedContent() {
        }

        /**
         * Null when "players" is absent; the players then come nested in each team.
         */
        List<Player> playersList;

        List<Team> teamsList;

        public List<Player> getPlayersList() {
            return playersList;
        }

        public void setPlayersList(List<Player> playersList) {
            this.playersList = playersList;
        }

        public List<Team> getTeamsList() {
            return teamsList;
        }

        public void setTeamsList(List<Team> teamsList) {
            this.teamsList = teamsList;
        }
    }
}
