/*
 * Wraps an Audience Network AdView fixed at the 50dp banner height. When the region restrictions
 * allow it, the constructor builds the view and attaches a listener that only logs load results.
 * When they don't, adView stays null, so loadAd and destroy do nothing and getView returns null.
 * pause and resume are empty.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Facebook audience network banners impementation
 */
public class FacebookBannerView implements BaseBannerView {

    private AdView adView;
    private SettingsResponse.Banner banner;

    public FacebookBannerView(Context context, SettingsResponse.Banner ban) {
        if (ban == null)
            return;

        // This line runs outside the try block, so a banner with no ads params throws out of the
        // constructor instead of being logged.
        Timber.d("@222@ fb placement id " + ban.getAdsParams().getPlacementId());

        try {
            SettingsResponse.Restrictions r = ban.getRestrictions();
            if (!Utils.checkIsRegionAllowed(r.getType(), r.getRegions(), r.isDisplayIfRegionUnknown()))
                return;

            adView = new AdView(context, ban.getAdsParams().getPlacementId(), AdSize.BANNER_HEIGHT_50);
            // banner is assigned only after the view is created, so getStyle returns null whenever
            // construction stopped early.
            this.banner = ban;
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Timber.d("@222 error " + adError.getErrorMessage() + " " + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Timber.d("@222 onAdLoaded ");
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

        } catch (Exception e) {
            Timber.e(e, "Can't load banner data");
        }
    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void loadAd() {
        if (adView != null)
            adView.loadAd();
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public String getStyle() {
        return banner != null ? banner.getStyle() : null;
    }

    @Override
    public int getPlaceholderResource() {
        return R.drawable.ad_placeholder;
    }

    /**
     * Size and placeholder are fixed regardless of the config, and both match the BANNER_HEIGHT_50
     * view built in the constructor.
     */
    @Override
    public String getSize() {
        return "320x50";
    }

}
