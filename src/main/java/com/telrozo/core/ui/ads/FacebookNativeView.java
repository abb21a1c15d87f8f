/*
 * Shows an Audience Network native ad inside an inflated layout. The constructor picks the small
 * or full layout from the config size, creates the NativeAd and installs a listener. loadAd then
 * requests an ad; when the listener reports that this same ad loaded, callOnAdLoaded fills the
 * layout and registers it for clicks. banner is stored before the region check, so the getters
 * work even when the region blocks the ad, while nativeAd and adView stay null.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Facebook audience network native impementation
 */
public class FacebookNativeView implements BaseBannerView {

    private NativeAd nativeAd;
    private ViewGroup adView;
    private SettingsResponse.Banner banner;
    private AdChoicesView adChoicesView;

    public FacebookNativeView(final Context ctx, final SettingsResponse.Banner ban) {
        if (ban == null)
            return;

        try {
            // Stored first because getStyle and getPlaceholderResource read banner directly, and
            // they must still work when the region check below returns early.
            banner = ban;
            SettingsResponse.Restrictions r = ban.getRestrictions();
            if (!Utils.checkIsRegionAllowed(r.getType(), r.getRegions(), r.isDisplayIfRegionUnknown()))
                return;

            // Only a size equal to "small", ignoring case, picks the small layout; a null, empty
            // or any other size picks the full one.
            if (!TextUtils.isEmpty(ban.getSize()) && ban.getSize().equalsIgnoreCase("small"))
                adView = (ViewGroup) LayoutInflater.from(ctx).inflate(R.layout.sm_facebook_small_native_ad_unit, null);
            else
                adView = (ViewGroup) LayoutInflater.from(ctx).inflate(R.layout.sm_facebook_native_ad_unit, null);

            setupDebugText(adView);

            // nativeAd is created after the layout is inflated, so a non-null nativeAd implies a
            // non-null adView, which callOnAdLoaded relies on.
            nativeAd = new NativeAd(ctx, ban.getAdsParams().getPlacementId());

            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    if (nativeAd != null && nativeAd == ad)
                        nativeAd.downloadMedia();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Timber.d("@45 fb native ad - error = " + adError.getErrorMessage() + " " + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Timber.d("@45 fb native ad - onAdLoaded ");
                    // Ignores callbacks for any ad other than the one this view created.
                    if (nativeAd == null || nativeAd != ad)
                        return;

                    callOnAdLoaded(ctx, ad);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {
            Timber.e(e, "@45 fb native ad - Can't load banner data");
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
        if (nativeAd != null)
            nativeAd.destroy();
    }

    @Override
    public void loadAd() {
        // Does nothing when the region check or setup failed, because nativeAd is then null.
        if (nativeAd != null)
            nativeAd.loadAd();
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public int getPlaceholderResource() {
        // Small configs get the standard banner placeholder and all others the medium-rectangle
        // one; banner must be non-null here.
        return !TextUtils.isEmpty(banner.getSize()) && banner.getSize().equalsIgnoreCase("small") ? R.drawable.ad_placeholder : R.drawable.ads_placeholder_mrec_background;
    }

    @Override
    public String getSize() {
        return (banner != null ? banner.getSize() : null);
    }

    @Override
    public String getStyle() {
        return banner.getStyle();
    }

    public void callOnAdLoaded(Context context, Ad ad) {
        if (ad != nativeAd) {
            return;
        }
        // Clears any earlier registration of the layout before it is registered again at the end
        // of this method.
        nativeAd.unregisterView();

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

        // The AdChoices view is created once and kept in the field, so later loads reuse it
        // instead of adding another copy at index 0 of the container.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(context, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        AdIconView adIconView = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_logo);
        MediaView mediaView = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setVisibility(View.VISIBLE);
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Only the title and call-to-action button are clickable; the icon and media views are
        // passed to registerViewForInteraction separately.
        List<View> clickable = new ArrayList<>();
        clickable.add(nativeAdTitle);
        clickable.add(nativeAdCallToAction);

        // The icon is hidden when the ad has none. Nothing here makes it visible again, so it
        // stays hidden for any later ad on this view.
        if (nativeAd.getAdIcon() == null) {
            adIconView.setVisibility(View.GONE);
        }

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, mediaView, adIconView, clickable);
    }


    private void setupDebugText(ViewGroup rootView) {
    }

}
