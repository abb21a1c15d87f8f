/*
 * Shows a Google native ad for one configured banner inside a container view, using a small or a
 * regular native layout chosen by the banner size. The constructor checks the banner's region
 * restrictions, inflates the container, prepares a reusable request builder and builds an
 * AdLoader. Nothing is requested until loadAd is called. When an ad arrives, the loader callback
 * discards the previous ad, refills the container with a fresh layout and hands the ad to
 * populateUnifiedNativeAdView, which binds each asset view and registers the ad. getView,
 * getPlaceholderResource and destroy read the state left by construction and by the last load.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class GoogleNativeView implements BaseBannerView {
    private PublisherAdRequest.Builder pubBuilder;
    private UnifiedNativeAd nativeAd;
    private SettingsResponse.Banner  banner;
    private ViewGroup nativeBannerAdView;
    private UnifiedNativeAdView unifiedAdView;
    private AdLoader adLoader;


    /**
     * Construction can stop early, either with a null banner or when the region check rejects the
     * banner's restrictions. In that case adLoader and the container stay null, so getView returns
     * null and loadAd does nothing. An exception thrown during setup is logged and leaves the
     * object in the same state, since adLoader is assigned last.
     */
    public GoogleNativeView(Context ctx, SettingsResponse.Banner  banner) {

        if (banner == null) {
            return;
        }
        try {

            this.banner = banner;
            SettingsResponse.Restrictions restrictions = banner.getRestrictions();
            if (!Utils.checkIsRegionAllowed(restrictions.getType(), restrictions.getRegions(), restrictions.isDisplayIfRegionUnknown()))
                return;

            nativeBannerAdView = (FrameLayout) LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_ad_container, null);

            // One builder is kept and built anew on each loadAd, so every request carries the same
            // test device and publisher-provided id.
            pubBuilder = new PublisherAdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID");

            // Pass the advertising id as the publisher-provided id.
            pubBuilder.setPublisherProvidedId(SMApplicationCore.getInstance().getAdvertisingId());


            AdLoader.Builder builder = new AdLoader.Builder(ctx, banner.getAdsParams().getAdUnitId());

            // Runs on each successful native load. Because the container is emptied and
            // re-inflated every time, repeated loadAd calls replace the shown ad rather than
            // stacking ads.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // Destroy the previously loaded ad before replacing it.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;
                    nativeBannerAdView.removeAllViews();

                    // A size of "small" in any letter case picks the compact layout; a null, empty
                    // or other size falls back to the regular layout.
                    if (!TextUtils.isEmpty(banner.getSize()) && banner.getSize().equalsIgnoreCase("small")) {
                        nativeBannerAdView.addView(LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_small_native_ad_unit, null));
                    } else {
                        nativeBannerAdView.addView(LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_native_ad_unit, null));
                    }

                    // After removeAllViews and one addView the container has a single child, the
                    // inflated root. Its id identifies which of the two layouts it is, and that
                    // child becomes the view to populate.
                    for (int i = 0; i < nativeBannerAdView.getChildCount(); i++) {
                        int currentViewId = nativeBannerAdView.getChildAt(i).getId();
                        switch (currentViewId) {
                            case R.id.unified_native_container:
                                unifiedAdView = (UnifiedNativeAdView) nativeBannerAdView.getChildAt(i);
                                break;
                            case R.id.unified_native_small_container:
                                unifiedAdView = (UnifiedNativeAdView) nativeBannerAdView.getChildAt(i);
                                break;
                            default:
                                break;
                        }
                    }
                    populateUnifiedNativeAdView (ctx, nativeAd, unifiedAdView);
                }
            });

            // Failures are only logged, and the container is left as it was.
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Timber.e("@68@ google-native ad load failed with error code -- " + errorCode);
                }
            }).build();


        } catch (Exception e) {
            Timber.e(e, "@68 google-native ad - Can't load data");
        }

    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Does nothing when construction stopped early, because adLoader is then null.
     */
    @Override
    public void loadAd () {
        if (adLoader != null)
            adLoader.loadAd(pubBuilder.build());
    }

    @Override
    public View getView() {
        return nativeBannerAdView;
    }

    @Override
    public String getSize() {
        return banner != null ? banner.getSize() : null;
    }

    @Override
    public String getStyle() {
        return banner.getStyle();
    }

    @Override
    public int getPlaceholderResource() {
        // For example, a size of "SMALL" gives ad_placeholder, while null or "medium" gives the
        // rectangle background.
        return !TextUtils.isEmpty(banner.getSize()) && banner.getSize().equalsIgnoreCase("small") ? R.drawable.ad_placeholder : R.drawable.ads_placeholder_mrec_background;
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd       the object containing the ad's assets
     * @param adView         the view to be populated
     */
    private void populateUnifiedNativeAdView(Context ctx, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        // The media asset's image is added as a child of the MediaView. This listener sets each
        // such ImageView to crop-fill the view.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });


        // Asset views are registered with the ad view here, before setNativeAd at the end, so the
        // ad knows which view shows which asset.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The badge is only ever made visible, never hidden. With an empty headline it keeps the
        // default from the freshly inflated layout.
        if (!TextUtils.isEmpty(nativeAd.getHeadline())) {

            TextView adBadge = adView.findViewById(R.id.native_ad_badge);

            adBadge.setVisibility(View.VISIBLE);
        }

        // Optional assets are shown only when the ad provides them.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, whereas the icon and rating below
            // use GONE and collapse their space.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
            // With no rating shown, the small layout lets the headline wrap to a second line.
            if("small".equalsIgnoreCase(banner.getSize())) {
                ((TextView) adView.getHeadlineView()).setMaxLines(2);
            }
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else if (nativeAd.getStarRating() == null){
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            // In the small layout the body stays GONE even though its text is set.
            adView.getBodyView().setVisibility("small".equalsIgnoreCase(banner.getSize()) ? View.GONE : View.VISIBLE);
        }

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);
    }
}
