/*
 * Contract for interstitial wrappers: in both implementations loadAd shows an already loaded ad,
 * and each getter exposes one network's ad object.
 */
package com.telrozo.core.ui.ads.interstitial;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public interface BaseInterstitialView {
    public boolean loadAd();
    public PublisherInterstitialAd getPublisherView();
    public InterstitialAd getFBInterstitialView();
}
