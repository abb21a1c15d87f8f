package com.telrozo.core.data.types;

import java.util.List;

/**
 * The parsed stats feed: format items sorted by sort order, and the players.
 */
public class StatsOld {
    private List<StatFormatItem> formatItems;
    private List<StatPlayer> players;

    public void setFormatItems(List<StatFormatItem> formatItems) {
        this.formatItems = formatItems;
    }

    public void setPlayers(List<StatPlayer> players) {
        this.players = players;
    }
}
