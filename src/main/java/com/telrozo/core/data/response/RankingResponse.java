/*
 * Holds the ranking feed payload in content, which getContent returns to code that works through
 * BaseResponse. RankingFeedContent keeps player stats and team stats as two separate lists of the
 * same StatItem type, beside the list of ranking sections. All three are null until set and are
 * handed out by reference, so callers must check for null, and any change made to a returned list
 * alters the held content.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.RankingSection;
import com.telrozo.core.data.StatItem;

import java.util.List;

/**
 * Ranking feed: player and team stat lists and the ranking sections under "c".
 */
public class RankingResponse extends BaseResponse<RankingResponse.RankingFeedContent> {

    public RankingFeedContent content;

    @Override
    public RankingFeedContent getContent() {
        return content;
    }

    public static class RankingFeedContent {

        public RankingFeedContent() {
        }

        List<StatItem> playerStats;

        List<StatItem> teamStats;

        List<RankingSection> sections;

        public List<StatItem> getPlayerStats() {
            return playerStats;
        }

        public void setPlayerStats(List<StatItem> playerStats) {
            this.playerStats = playerStats;
        }

        public List<StatItem> getTeamStats() {
            return teamStats;
        }

        public void setTeamStats(List<StatItem> teamStats) {
            this.teamStats = teamStats;
        }

        public List<RankingSection> getSections() {
            return sections;
        }

        public void setSections(List<RankingSection> sections) {
            this.sections = sections;
        }
    }
}
