package com.telrozo.core.data;

import java.util.ArrayList;

/**
 * A team's player stats with the stat groups (keys, titles, player ids) that index them.
 */
public class TeamStatsContainer {

    private ArrayList<StatItem> playerStats;

    private ArrayList<StatData> statData;

    public TeamStatsContainer(ArrayList<StatItem> playerStats, ArrayList<StatData> statData) {
        this.playerStats = playerStats;
        this.statData = statData;
    }

    public ArrayList<StatItem> getPlayerStats() {
        return playerStats;
    }

    public ArrayList<StatData> getStatData() {
        return statData;
    }

    /**
     * True when the stat groups are team groups rather than player groups.
     */
    public boolean isTeam() {
        return statData != null && !statData.isEmpty() && statData.get(0).isTeamData();
    }
}
