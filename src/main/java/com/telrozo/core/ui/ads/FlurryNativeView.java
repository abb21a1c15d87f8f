/*
 * Shows a Flurry native ad in an inflated layout. The constructor picks the small or full layout
 * from the config size, creates a FlurryAdNative for the configured ad space and attaches a
 * listener. loadAd fetches an ad; onFetched hands it to callOnFetched, which copies the ad's
 * assets into the layout. banner is stored before the region check, so the getters still work when
 * the region blocks the ad. resume and pause only log, and destroy releases the ad object.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Flurry Native banner impementation
 */
public class FlurryNativeView implements BaseBannerView {

    private FlurryAdNative flurryAdNative;

    private ViewGroup adView;
    private SettingsResponse.Banner banner;

    public FlurryNativeView(Context context, SettingsResponse.Banner ban) {
        if (ban == null)
            return;

        try {
            banner = ban;
            SettingsResponse.Restrictions r = ban.getRestrictions();
            if (!Utils.checkIsRegionAllowed(r.getType(), r.getRegions(), r.isDisplayIfRegionUnknown()))
                return;

            // A size of "small", ignoring case, picks the small layout; null, empty or any other
            // value picks the full layout.
            if (!TextUtils.isEmpty(ban.getSize()) && ban.getSize().equalsIgnoreCase("small"))
                adView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sm_flurry_small_native_ad_unit, null);
            else
                adView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sm_flurry_native_ad_unit, null);

            setupDebugText(adView);

            String spaceName = ban.getAdsParams().getSpace();
            // A null or empty space name falls back to the fixed space "news-list-latest".
            flurryAdNative = new FlurryAdNative(context, TextUtils.isEmpty(spaceName) ? "news-list-latest" : spaceName);
            flurryAdNative.setListener(new FlurryAdNativeListener() {
                @Override
                public void onFetched(FlurryAdNative fan) {
                    callOnFetched(fan);
                }

                @Override
                public void onError(FlurryAdNative fan, FlurryAdErrorType flurryAdErrorType, int i) {
                    // Only logs; the error type and code are not inspected, so every failure is
                    // reported as no fill.
                    Timber.d("@22 Flurry banner error: no fill from server");
                }

                @Override
                public void onAppExit(FlurryAdNative fan) {

                }

                @Override
                public void onClicked(FlurryAdNative fan) {

                }

                @Override
                public void onCloseFullscreen(FlurryAdNative fan) {

                }

                @Override
                public void onCollapsed(FlurryAdNative fan) {

                }

                @Override
                public void onExpanded(FlurryAdNative fan) {

                }

                @Override
                public void onImpressionLogged(FlurryAdNative fan) {

                }

                @Override
                public void onShowFullscreen(FlurryAdNative fan) {

                }
            });

        } catch (Exception e) {
            Timber.e(e, "Can't load banner data");
        }
    }


    @Override
    public void resume() {
        Timber.d("@22 resume");
    }

    @Override
    public void pause() {
        Timber.d("@22 pause");
    }

    @Override
    public void destroy() {
        if (flurryAdNative != null)
            flurryAdNative.destroy();
    }

    @Override
    public void loadAd() {
        // Results arrive through the listener set in the constructor, not as a return value.
        if (flurryAdNative != null)
            flurryAdNative.fetchAd();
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

    /**
     * Runs for every fetched ad. Each asset is copied only when present, so a missing asset leaves
     * whatever its view already held.
     */
    public void callOnFetched(FlurryAdNative fan) {
        //must set tracking view so that clicks can be handled
        fan.setTrackingView(adView);

        ImageView image = adView.findViewById(R.id.ad_image);
        ImageView sponsoredImg = adView.findViewById(R.id.ad_sponsored_image);

        ViewGroup videoView = adView.findViewById(R.id.ad_video);

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView summary = adView.findViewById(R.id.ad_description);
        TextView source = adView.findViewById(R.id.ad_source);
        TextView cta = adView.findViewById(R.id.ad_call_to_action);

        //getting top title asset and stores it into TextView
        if (fan.getAsset("headline") != null) fan.getAsset("headline").loadAssetIntoView(headline);
        //getting value of summary asset and stores it into TextView
        if (fan.getAsset("summary") != null) fan.getAsset("summary").loadAssetIntoView(summary);
        //getting value of source asset and stores it into TextView
        if (fan.getAsset("source") != null) {
            // Small layouts use the sponsored_by string and others use by, each formatted with the
            // source asset's value.
            source.setText(adView.getContext().getString(!TextUtils.isEmpty(banner.getSize()) && banner.getSize().equalsIgnoreCase("small") ? R.string.sponsored_by : R.string.by, fan.getAsset("source").getValue()));
        }
        //getting value of image asset
        if (fan.getAsset("secHqImage") != null) fan.getAsset("secHqImage").loadAssetIntoView(image);
        if (fan.getAsset("callToAction") != null)
            fan.getAsset("callToAction").loadAssetIntoView(cta);
        if (fan.getAsset("secHqBrandingLogo") != null)
            fan.getAsset("secHqBrandingLogo").loadAssetIntoView(sponsoredImg);

        // The call-to-action view is shown even when the ad supplied no callToAction asset.
        cta.setVisibility(View.VISIBLE);

        // For video ads the image is hidden and the video container shown. Non-video ads leave
        // both as they are, so after one video ad the image stays hidden.
        if (fan.isVideoAd()) {
            //hiding image and showing video
            image.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            if (fan.getAsset("videoUrl") != null)
                fan.getAsset("videoUrl").loadAssetIntoView(videoView);
            // Re-measures the layout after the image and video visibility swap.
            adView.requestLayout();
        }
        // Clears the background of the container the layout sits in once an ad is filled; the
        // background is left alone if the layout is not yet attached.
        if (adView.getParent() != null)
            ((View) adView.getParent()).setBackground(null);
    }

    private void setupDebugText(ViewGroup rootView) {
    }
}
