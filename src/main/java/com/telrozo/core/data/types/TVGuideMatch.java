package com.telrozo.core.data.types;

import java.util.ArrayList;

/**
 * A match in the TV guide with its broadcast slots.
 */
public class TVGuideMatch {
    private long id;
    private ArrayList<TVGuideMatchTime> times;

    public TVGuideMatch(long id, ArrayList<TVGuideMatchTime> times) {
        this.id = id;
        this.times = times;
    }

    public long getId() {
        return id;
    }

    public ArrayList<TVGuideMatchTime> getTimes() {
        return times;
    }
}
