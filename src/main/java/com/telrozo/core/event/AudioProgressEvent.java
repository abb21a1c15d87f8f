package com.telrozo.core.event;

/**
 * Podcast playback state posted by PodcastAudioService: the "position / duration" text, the seek
 * progress, the current action code (110 paused, 111 playing) and the URL being played.
 */
public class AudioProgressEvent {

    private String timeline;
    private int progress;
    private int currentAction;
    private String currentUrl;

    public AudioProgressEvent(String timeline, int progress, int currentAction, String currentUrl) {
        this.timeline = timeline;
        this.progress = progress;
        this.currentAction = currentAction;
        this.currentUrl = currentUrl;
    }

    public String getTimeline() {
        return timeline;
    }

    public int getProgress() {
        return progress;
    }

    public int getCurrentAction() {
        return currentAction;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }
}
