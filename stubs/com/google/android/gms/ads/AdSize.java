// Stand-in for the Google Mobile Ads SDK, which no registry serves: sizes are only tokens here,
// since the stand-in never lays out an ad.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize();

    /** The 300x250 medium rectangle. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
