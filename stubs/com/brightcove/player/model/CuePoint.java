// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.model;

import java.util.Map;

/**
 * A marker in a video's timeline, such as an ad slot before playback.
 */
public class CuePoint {

    public enum PositionType {
        BEFORE
    }

    private final PositionType positionType;
    private final String type;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, String type, Map<String, Object> properties) {
        this.positionType = positionType;
        this.type = type;
        this.properties = properties;
    }
}
