package com.telrozo.core.event;

/**
 * Edit of a player stats column: action 401 adds the column at position, 402 removes it.
 */
public class MatchStatsEditEvent {

    private int position;
    private int action;

    public MatchStatsEditEvent(int position, int action) {
        this.position = position;
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public int getAction() {
        return action;
    }
}
