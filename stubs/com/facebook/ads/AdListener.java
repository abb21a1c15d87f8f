// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry. The
// stand-in ads only ever call onError.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
