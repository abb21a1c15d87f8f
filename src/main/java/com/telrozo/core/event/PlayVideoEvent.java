package com.telrozo.core.event;

/**
 * Asks the video page at the given pager position to start playing.
 */
public class PlayVideoEvent {

    private int position;

    public PlayVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
