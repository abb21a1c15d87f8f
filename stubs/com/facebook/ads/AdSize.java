// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry: sizes
// are only tokens here, since the stand-in never lays out an ad.
package com.facebook.ads;

public final class AdSize {

    /** A banner 50dp high that fills the width. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
