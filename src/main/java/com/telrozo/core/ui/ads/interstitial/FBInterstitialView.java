/*
 * Wraps a Facebook Audience Network interstitial that is built from a settings banner. The
 * constructor acts only for a banner that has ad params and whose service is "facebook". It
 * creates the ad, attaches a listener that logs events and reports impressions, and then starts
 * loading at once. loadAd later shows the ad only if loading has finished, so a call made before
 * then simply returns false.
 */
package com.telrozo.core.ui.ads.interstitial;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;

import timber.log.Timber;

public class FBInterstitialView  implements BaseInterstitialView {

    /**
     * Null when the constructor returned early; loadAd checks for this, and getFBInterstitialView
     * then returns null.
     */
    InterstitialAd fbInterstitialAd;

    public FBInterstitialView(Context context, final SettingsResponse.Banner banner) {
        if (banner == null || banner.getAdsParams() == null) {
            return;
        }
        if (!banner.getService().equals("facebook")) {
            return;
        }

        // The ad is tied to the banner's placement id, which onError reads again for its log line.
        fbInterstitialAd = new InterstitialAd(context, banner.getAdsParams().getPlacementId());

        fbInterstitialAd.setAdListener( new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Timber.d("@455 fb interstitial displayed -0- "+ad.getPlacementId());
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Timber.d("@455 fb interstitial dismissed -1-"+ad.getPlacementId());
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Timber.d("@455 fb interstitial onError " + adError.getErrorMessage()+"  -- Placement ID = = "+banner.getAdsParams().getPlacementId());

                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Timber.d("@455 fb interstitial Load succeess -2-"+ad.getPlacementId());
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Impressions go to the app's Facebook event tracking with the placement id. This
                // is the only callback here that does more than log or nothing.
                SMApplicationCore.getInstance().trackFBEvent("Ad Impression Interstitial","UniqueIdentifier", ad.getPlacementId());
                // Ad impression logged callback
            }
        });
        // Loading begins during construction, so the ad starts fetching as soon as the factory
        // builds the wrapper; showing waits for loadAd.
        fbInterstitialAd.loadAd();
    }

    @Override
    public InterstitialAd getFBInterstitialView() {
        return fbInterstitialAd;
    }

    @Override
    public boolean loadAd() {
        // Shows the ad rather than loading it. Returns true only when an ad exists and isAdLoaded
        // reports true; otherwise it returns false and makes no new request.
        if (fbInterstitialAd!=null&& fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    public PublisherInterstitialAd getPublisherView() {
        // Always null, because this wrapper holds only a Facebook ad.
        return null;
    }
}
