package com.telrozo.core.data.types;

import com.telrozo.core.util.DateUtils;

import java.util.Date;

/**
 * One broadcast slot of a match: channel, UTC start time and delay text.
 */
public class TVGuideMatchTime {
    private String channelId;
    private Date startTime;
    private String delay;

    /**
     * The start time is parsed from its UTC string; an unparseable value gives null.
     */
    public TVGuideMatchTime(String channelId, String utcStartTime, String delay) {
        this.channelId = channelId;
        this.startTime = DateUtils.parseStringToDate(utcStartTime);
        this.delay = delay;
    }

    public String getChannelId() {
        return channelId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getDelay() {
        return delay;
    }
}
