// Stand-in for the Flurry SDK, which no registry serves.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    /** The ad could not be fetched; the stand-in reports this for every fetch. */
    FETCH
}
