// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry. The
// stand-in InterstitialAd only ever calls onError.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
