package com.telrozo.core.data;

/**
 * The "type" of a web socket message, e.g. "match-update".
 */
public class EventType {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
