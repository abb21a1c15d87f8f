/*
 * Wraps a Google Mobile Ads PublisherAdView for a DFP banner config. The constructor sets up the
 * view only when the banner's region restrictions allow it; otherwise adView and banner stay null,
 * and the other methods do nothing or return null. loadAd builds the request from config
 * targeting, the advertising ID and, when one is set, the user's team. resume, pause and destroy
 * forward lifecycle calls to the view.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * DFP banners impementation
 */
public class DfpBannerView implements BaseBannerView {

    private PublisherAdView adView;
    private SettingsResponse.Banner banner;

    public DfpBannerView(Context context, SettingsResponse.Banner ban) {
        if (ban == null)
            return;

        try {

            // Any exception in this block, such as a missing restrictions or params object, is
            // caught and logged and leaves the view unbuilt.
            SettingsResponse.Restrictions r = ban.getRestrictions();
            if (!Utils.checkIsRegionAllowed(r.getType(), r.getRegions(), r.isDisplayIfRegionUnknown()))
                return;

            adView = new PublisherAdView(context);
            adView.setAdUnitId(ban.getAdsParams().getAdUnitId());
            // Only the exact size "300x250" gets the medium rectangle; every other value,
            // including "320x50", gets the standard banner size.
            adView.setAdSizes((ban.getSize().equals("300x250") ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER));
            adView.setFocusable(false);
            adView.setFocusableInTouchMode(false);

            // banner is assigned last, so a non-null banner means the view was fully configured;
            // loadAd and the getters depend on that.
            this.banner = ban;

        } catch (Exception e) {
            Timber.e(e, "Can't load banner data");
        }
    }

    @Override
    public String getSize() {
        return (banner != null ? banner.getSize() : null);
    }

    @Override
    public String getStyle() {
        return (banner != null ? banner.getStyle() : null);
    }

    @Override
    public void resume() {
        if (adView != null)
            adView.resume();
    }

    @Override
    public void pause() {
        if (adView != null)
            adView.pause();
    }

    @Override
    public void destroy() {
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void loadAd() {
        if (adView == null || banner == null)
            return;

        try {
            PublisherAdRequest.Builder b = new PublisherAdRequest.Builder();
            // The config supplies both the targeting key (target) and its value (placement).
            b.addCustomTargeting(banner.getAdsParams().getTarget(), banner.getAdsParams().getPlacement());

            b.setPublisherProvidedId(SMApplicationCore.getInstance().getAdvertisingId());

            // add team and leagues to targeting options
            if (!TextUtils.isEmpty(SMApplicationCore.getMyTeamName())) {
                // The key is the lowercased sport-name resource plus "-team". The value swaps
                // spaces for hyphens and is lowercased, so a team "Royal Challengers" is sent as
                // "royal-challengers".
                b.addCustomTargeting(SMApplicationCore.getInstance().getResources().getString(R.string.dfp_targeting_sport_name).toLowerCase() + "-team", SMApplicationCore.getMyTeamName().replaceAll(" ", "-").toLowerCase());
            }
            PublisherAdRequest ar = b.build();

            adView.loadAd(ar);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public int getPlaceholderResource() {
        // Uses the medium-rectangle placeholder for "300x250" and the standard one for anything
        // else, including when banner is null.
        return banner != null && "300x250".equals(banner.getSize()) ? R.drawable.ads_placeholder_mrec_background : R.drawable.ad_placeholder;
    }
}
