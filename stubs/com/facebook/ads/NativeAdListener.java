// Stand-in for the Facebook Audience Network SDK, which the app cannot use from a registry. The
// stand-in NativeAd only ever calls onError.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
