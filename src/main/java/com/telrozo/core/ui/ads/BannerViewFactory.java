/*
 * Builds the ad view that matches a banner configuration from the app settings. There are two ways
 * to pick a config: look it up by identifier through the application core, or walk a list and take
 * the first Android entry whose dispersion range contains the app's current dispersion value. Both
 * paths end in the four-argument create, which switches on the service string to construct a
 * concrete BaseBannerView. Null comes back only when no config is found or no list entry matches.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;

import java.util.List;

import timber.log.Timber;

public class BannerViewFactory {

    /**
     * Logs and returns null when the application core has no banner for the identifier; otherwise
     * builds it with isTopView false.
     */
    public static BaseBannerView create(Context context, String viewIdentifier) {
        SettingsResponse.Banner b = SMApplicationCore.getInstance().getBanner(viewIdentifier);
        if (b == null) {
            Timber.e("Ads viewIdentifier is not supported");
            return null;
        }
        return create(context, b, false);
    }

    public static BaseBannerView create(Context context, List<SettingsResponse.Banner> ban) {
        if (ban == null) return null;

        // The dispersion value is read once, so every entry is tested against the same number. The
        // first match in list order wins, which makes list order the priority. Entries whose
        // device is not exactly "android" are skipped, and every entry must have a non-null
        // device.
        int ran = SMApplicationCore.getInstance().getDispersion();
        for (SettingsResponse.Banner b : ban) {
            if (b.getDevice().equals("android") && b.isDispersionInRange(ran)) {
                return create(context, b, false);
            }
        }
        return null;
    }

    /**
     * Uses the same selection as the two-argument list overload but passes isTopView through; only
     * the "google-mixed" service uses it.
     */
    public static BaseBannerView create(Context context, List<SettingsResponse.Banner> ban, boolean isTopView) {
        if (ban == null) return null;

        int ran = SMApplicationCore.getInstance().getDispersion();
        for (SettingsResponse.Banner b : ban) {
            if (b.getDevice().equals("android") && b.isDispersionInRange(ran)) {
                return create(context, b, isTopView);
            }
        }
        return null;
    }

    public static BaseBannerView create(Context context, SettingsResponse.Banner ban, boolean isTopView) {
        Timber.d("@22 --- CREATE " + ban.getService() + " d = " + SMApplicationCore.getInstance().getDispersion());

        // Service names match exactly and case-sensitively. Any other name falls to default and
        // yields a blank EmptyBannerView, so a non-null config always gives a non-null view.
        switch (ban.getService()) {
            case "google-native":
                return new GoogleNativeView(context, ban);
            case "flurry-native":
                return new FlurryNativeView(context, ban);
            case "facebook-banner":
                return new FacebookBannerView(context, ban);
            case "facebook-native":
                return new FacebookNativeView(context, ban);
            case "dfp":
                return new DfpBannerView(context, ban);
            case "google-mixed":
                return new MixedNativeView(context, ban, isTopView);
            default:
                Timber.e("Ads service is not supported");
                return new EmptyBannerView(context);
        }
    }
}
