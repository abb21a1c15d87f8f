// Stand-in for the Google IMA SDK, which no registry serves here: no ads load.
package com.google.ads.interactivemedia.v3.api;

/**
 * One ad request: the ad tag URL and the container to show the ads in. It is never sent.
 */
public class AdsRequest {

    private String adTagUrl;
    private AdDisplayContainer adDisplayContainer;

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public void setAdDisplayContainer(AdDisplayContainer adDisplayContainer) {
        this.adDisplayContainer = adDisplayContainer;
    }
}
