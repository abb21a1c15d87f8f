// Stand-in for the Google Mobile Ads SDK, which no registry serves. The stand-in ad objects only
// ever call onAdFailedToLoad; the other callbacks are here for the app's listeners to override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
