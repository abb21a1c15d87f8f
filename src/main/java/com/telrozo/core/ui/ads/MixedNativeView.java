/*
 * Shows one configured banner as either a Google native ad or a medium-rectangle publisher banner,
 * whichever the ad server returns for the same request. The constructor checks region
 * restrictions, inflates the container, builds a request with the banner's target and placement as
 * custom targeting, and registers both result types on one AdLoader; loadAd sends the request. A
 * native result is laid out in a compact or regular layout chosen by style, then filled by
 * populateUnifiedNativeAdView, which also adjusts padding and the badge for news articles. A
 * banner result goes straight into the container. Both paths empty the container first, so it
 * holds one ad at a time.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MixedNativeView implements BaseBannerView {
    private PublisherAdRequest.Builder pubBuilder;
    private UnifiedNativeAd nativeAd;
    private SettingsResponse.Banner  banner;
    private ViewGroup nativeBannerAdView;
    private UnifiedNativeAdView unifiedAdView;
    private PublisherAdView publisherAdView;
    private AdLoader adLoader;
    private boolean isFromNewsArticle;


    /**
     * isFromNewsArticle only changes how populateUnifiedNativeAdView pads the layout and picks the
     * badge. Early returns or a caught exception leave adLoader null, so loadAd does nothing and
     * getView may return null.
     */
    public MixedNativeView(Context ctx, SettingsResponse.Banner  banner, boolean isFromNewsArticle) {

        if (banner == null) {
            return;
        }
        try {

            this.banner = banner;
            this.isFromNewsArticle = isFromNewsArticle;
            SettingsResponse.Restrictions restrictions = banner.getRestrictions();
            if (!Utils.checkIsRegionAllowed(restrictions.getType(), restrictions.getRegions(), restrictions.isDisplayIfRegionUnknown()))
                return;

            nativeBannerAdView = (FrameLayout) LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_ad_container, null);

            // Custom targeting uses the banner's target as the key and its placement as the value.
            // The builder is reused and built afresh on each loadAd.
            pubBuilder = new PublisherAdRequest.Builder()
                    .addCustomTargeting(banner.getAdsParams().getTarget(), banner.getAdsParams().getPlacement());

            AdLoader.Builder builder = new AdLoader.Builder(ctx, banner.getAdsParams().getAdUnitId());

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // Destroy the previously loaded ad before replacing it.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    // A native result also releases any banner view left by the other path and
                    // clears the field, so later loads and destroy skip it.
                    if (publisherAdView != null) {
                        publisherAdView.destroy();
                        publisherAdView = null;
                    }
                    nativeAd = ad;
                    nativeBannerAdView.removeAllViews();

                    // The layout here is chosen by style, not by size. "news-list-compact" in any
                    // letter case picks the compact layout; any other style, including null or
                    // empty, uses the regular one.
                    if (!TextUtils.isEmpty(banner.getStyle()) && banner.getStyle().equalsIgnoreCase("news-list-compact")) {
                        nativeBannerAdView.addView(LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_small_native_ad_unit, null));
                    } else {
                        nativeBannerAdView.addView(LayoutInflater.from(ctx).inflate(R.layout.sm_mixed_native_ad_unit, null));
                    }

                    // After removeAllViews and one addView, the only child is the inflated root.
                    // Its id confirms it is one of the two native layouts and supplies the view to
                    // populate.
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

            // A banner result goes into the container as it is, with no layout inflation or asset
            // binding. The medium rectangle given here is the only banner size requested.
            builder.forPublisherAdView(new OnPublisherAdViewLoadedListener() {
                @Override
                public void onPublisherAdViewLoaded(PublisherAdView adView) {
                    if (publisherAdView != null) {
                        publisherAdView.destroy();
                    }
                    publisherAdView = adView;
                    nativeBannerAdView.removeAllViews();
                    nativeBannerAdView.addView(adView);
                }
            }, AdSize.MEDIUM_RECTANGLE);


            // Load failures are only logged, and the container keeps whatever it showed before.
            adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Timber.e("@68@ Mixed native ad load failed with error code -- " + errorCode);
                }
            }).build();


        } catch (Exception e) {
            Timber.e(e, "@68 Mixed ad - Can't load data");
        }

    }

    /**
     * Releases the native ad and any banner view added by the other load path.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (publisherAdView != null) {
            publisherAdView.destroy();
            publisherAdView = null;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadAd () {
        // Does nothing when construction stopped early, because adLoader is then null.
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
        // For example, "news-list-regular" or "NEWS-ARTICLE-REGULAR" gives the rectangle
        // background, while "news-list-compact", null or an empty style gives ad_placeholder.
        if (!TextUtils.isEmpty(banner.getStyle()) &&
                (banner.getStyle().equalsIgnoreCase("news-article-regular") ||
                        banner.getStyle().equalsIgnoreCase("news-list-regular"))) {
            return R.drawable.ads_placeholder_mrec_background;
        } else {
            return R.drawable.ad_placeholder;
        }
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd       the object containing the ad's assets
     * @param adView         the view to be populated
     */
    private void populateUnifiedNativeAdView(Context ctx, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Inside a news article, the sub container loses its padding, while the title and body
        // containers keep 16 dp on the left and right only, and the bottom separator is shown.
        // Each lookup is null-checked, so a layout without one of these ids is simply left
        // unchanged.
        if(isFromNewsArticle) {
            LinearLayout subContainer = adView.findViewById(R.id.unified_native_sub_container);
            if(subContainer!=null){
                subContainer.setPadding(0,0,0,0);
            }
            LinearLayout titleContainer = adView.findViewById(R.id.unified_title_container);
            if(titleContainer!=null){
                titleContainer.setPadding(Utils.dpToPx(ctx, 16),0,Utils.dpToPx(ctx, 16),0);
            }
            LinearLayout bodyContainer = adView.findViewById(R.id.unified_body_container);
            if(bodyContainer!=null){
                bodyContainer.setPadding(Utils.dpToPx(ctx, 16),0,Utils.dpToPx(ctx, 16),0);
            }
            View separator = adView.findViewById(R.id.bottom_separator);
            if (separator != null) {
                separator.setVisibility(View.VISIBLE);
            }
        }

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


        // Every asset view is registered here before setNativeAd at the end of the method, so the
        // ad is bound to the views that show its assets.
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

        if (!TextUtils.isEmpty(nativeAd.getHeadline())) {

            // A news article with the "news-article-regular" style shows the badge with id
            // native_ad_badge1. Every other combination, including a list style inside an article,
            // shows native_ad_badge.
            TextView adBadge = adView.findViewById(isFromNewsArticle && "news-article-regular".equalsIgnoreCase(banner.getStyle()) ?
                    R.id.native_ad_badge1 : R.id.native_ad_badge);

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
            // With no rating shown, the compact style lets the headline wrap to a second line.
            if("news-list-compact".equalsIgnoreCase(banner.getStyle())) {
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
            // Under the compact style the body is set but stays GONE; other styles show it.
            adView.getBodyView().setVisibility("news-list-compact".equalsIgnoreCase(banner.getStyle()) ? View.GONE : View.VISIBLE);
        }

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);
    }
}
