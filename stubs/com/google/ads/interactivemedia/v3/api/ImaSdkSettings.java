// Stand-in for the Google IMA SDK, which no registry serves here: no ads load.
package com.google.ads.interactivemedia.v3.api;

/**
 * SDK settings; only the publisher-provided id is kept.
 */
public class ImaSdkSettings {

    private String ppid;

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }
}
