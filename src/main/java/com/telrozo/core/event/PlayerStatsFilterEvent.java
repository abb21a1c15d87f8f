/*
 * Carries one filter query string, fixed at construction and read back through getQuery.
 */
package com.telrozo.core.event;

public class PlayerStatsFilterEvent {

    private String query;

    public PlayerStatsFilterEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
