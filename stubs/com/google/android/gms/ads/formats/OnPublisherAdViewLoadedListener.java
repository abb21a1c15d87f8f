// Stand-in for the Google Mobile Ads SDK, which no registry serves; the stand-in AdLoader never
// calls it.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface OnPublisherAdViewLoadedListener {

    void onPublisherAdViewLoaded(PublisherAdView adView);
}
