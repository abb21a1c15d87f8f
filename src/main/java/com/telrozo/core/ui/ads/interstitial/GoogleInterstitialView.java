/*
 * Wraps a Google Mobile Ads publisher interstitial that is built from a settings banner. The
 * constructor acts only for a banner that has ad params and whose service is "google". It creates
 * the ad, attaches a listener that logs each event and reports impressions, sets the ad unit id,
 * and then builds a targeted request and starts loading. loadAd later shows the ad if loading
 * finished and returns whether it did.
 */
package com.telrozo.core.ui.ads.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class GoogleInterstitialView implements BaseInterstitialView {

    /**
     * Null when the constructor returned early; loadAd then returns false and getPublisherView
     * returns null.
     */
    PublisherInterstitialAd interstitialAd;

    public GoogleInterstitialView(Context context,final SettingsResponse.Banner banner) {
        if (banner==null ||banner.getAdsParams() == null ) {
            return;
        }
        if (! banner.getService().equals("google")) {
            return;
        }

        interstitialAd = new PublisherInterstitialAd(context);
        // Set before the request at the end of the constructor, so the callbacks for that load
        // reach this listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Timber.e("@221 Ads Load to failed - error code == "+i);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                Timber.e("@221 Ad Loaded successfully");
                super.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                // Reports impressions under the same event name the Facebook wrapper uses, with
                // the ad unit id in place of a placement id.
                SMApplicationCore.getInstance().trackFBEvent("Ad Impression Interstitial", "UniqueIdentifier", banner.getAdsParams().getAdUnitId());
                Timber.e("@221 Ad impressioned successfully");
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                Timber.e("@221 Ad Opened successfully");
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                Timber.e("@221 Ad Clicked successfully");
                super.onAdClicked();
            }
        });

        // The ad unit id has to be set on the ad before it is asked to load.
        interstitialAd.setAdUnitId(banner.getAdsParams().getAdUnitId());

        // If building the request throws, the ad's loadAd is never reached. The ad then stays
        // unloaded, and this class's loadAd returns false.
        try
        {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

            // Adds the banner's own key-value targeting, with the params' target as the key and
            // the placement as the value.
            builder.addCustomTargeting(banner.getAdsParams().getTarget(), banner.getAdsParams().getPlacement());
            builder.setPublisherProvidedId(SMApplicationCore.getInstance().getAdvertisingId());
            // Team targeting is added only when a team name is set. The key is the lowercased
            // sport name from resources plus "-team". The value has each space turned to a hyphen
            // and is lowercased, so "Blue Stars" becomes "blue-stars".
            if(!TextUtils.isEmpty(SMApplicationCore.getMyTeamName())) {
                builder.addCustomTargeting(SMApplicationCore.getInstance().getResources().getString(R.string.dfp_targeting_sport_name).toLowerCase() + "-team",
                        SMApplicationCore.getMyTeamName().replaceAll(" ", "-").toLowerCase());
            }

            // Marks one device id as a test device for this request before building it.
            PublisherAdRequest adReq =
                    builder.addTestDevice("EE1D2136DC4A54EC97821998F0ACB98B").build();

            interstitialAd.loadAd(adReq);
        }catch (Exception we){
            Timber.e("@455 -- Google Interstitial load failed");
        }
    }

    @Override
    public PublisherInterstitialAd getPublisherView() {
        return interstitialAd;
    }

    @Override
    public InterstitialAd getFBInterstitialView() {
        // Always null, because this wrapper holds only a Google ad.
        return null;
    }

    @Override
    public boolean loadAd() {
        // Shows the ad only if it exists and isLoaded reports true; otherwise it returns false
        // without requesting another ad.
        if (interstitialAd!=null&& interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
