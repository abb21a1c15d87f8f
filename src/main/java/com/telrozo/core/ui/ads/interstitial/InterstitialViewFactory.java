/*
 * Builds the interstitial wrapper for a banner taken from the app settings. The identifier
 * overload looks the banner up in the application core and returns null when none is configured.
 * The banner overload dispatches on the service name and returns a Facebook or Google wrapper,
 * whose constructor starts loading, or null for any other service.
 */
package com.telrozo.core.ui.ads.interstitial;

import android.content.Context;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;

import timber.log.Timber;

public class InterstitialViewFactory {

    public static BaseInterstitialView create(Context context, String identifier) {
        SettingsResponse.Banner interstitialBanners = SMApplicationCore.getInstance().getInterstitialBanners(identifier);
        if (interstitialBanners == null) {
            Timber.e("@222 Ads Identifier is not supported");
            return null;
        } else {
            return create(context, interstitialBanners);
        }
    }

    /**
     * banner and its service name must be non-null, because both are read for the log line and the
     * switch before any check.
     */
    public static BaseInterstitialView create(Context context,SettingsResponse.Banner banner) {
        BaseInterstitialView adView;
        Timber.d("@222 --- CREATE "+banner.getService()+" d = "+ SMApplicationCore.getInstance().getDispersion());
        switch (banner.getService()) {
                 case "facebook": {
                     adView = new FBInterstitialView(context,banner);
            }
            break;
            case "google": {
                adView = new GoogleInterstitialView(context,banner);
            }
            break;
            default: {
                Timber.e("@2222 Ads service is not supported");
                adView = null;
            }
        }
        return adView;
    }
}
