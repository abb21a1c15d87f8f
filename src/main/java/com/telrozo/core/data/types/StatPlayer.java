package com.telrozo.core.data.types;

import java.util.HashMap;

/**
 * One player's raw stat values from the stats feed ("p"), keyed by stat attribute.
 */
public class StatPlayer {
    private HashMap<String, Object> data;
    private String playerId;

    public StatPlayer(HashMap<String, Object> data, String playerId) {
        this.data = data;
        this.playerId = playerId;
    }
}
