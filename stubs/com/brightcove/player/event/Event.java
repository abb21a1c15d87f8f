// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

/**
 * One emitted event: its type and a mutable property map that handlers read and fill.
 */
public class Event {

    public Map<String, Object> properties;

    private final String type;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties != null ? properties : new HashMap<String, Object>();
    }

    public String getType() {
        return type;
    }
}
