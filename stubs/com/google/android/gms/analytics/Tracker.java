// Stand-in for Google Analytics (play-services-analytics-impl), which no registry serves: records
// and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
    }

    /** Drops the hit. */
    public void send(Map<String, String> hit) {
    }
}
