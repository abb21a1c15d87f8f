/*
 * Models a settings response as a tree of plain objects rooted at SettingsFeedContent, which
 * SettingsResponse exposes through getContent. The content covers prompts, advertising banners,
 * app entries, news providers, push-channel groups, sponsorship imagery, remote tabs and
 * favouriting options, mostly as getter and setter pairs. Six of the nested classes implement
 * Parcelable: each writes its fields to a Parcel in a fixed order and reads them back in that same
 * order in a protected constructor, so the two sequences must stay aligned. A few methods derive
 * values: integer version bounds parsed from strings, an inclusive range check, locale-based image
 * selection, filtering of suggested push channels, and JSON serialization of the whole content
 * through LoganSquare.
 */
package com.telrozo.core.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

/**
 * Typed response whose payload is a SettingsFeedContent; every nested class below is a static
 * member, so each can be created without a SettingsResponse instance.
 */
@SuppressWarnings("unused")
public class SettingsResponse extends BaseResponse<SettingsResponse.SettingsFeedContent> {

    /**
     * Public and returned as is by getContent, so the response yields whatever was last assigned
     * here, including null.
     */
    public SettingsFeedContent content;

    @Override
    public SettingsFeedContent getContent() {
        return content;
    }


    /**
     * Region restriction attached to banners and remote tabs: a type string, a list of region
     * strings and a flag for the case where the region is unknown. It only holds data; nothing in
     * this class compares regions.
     */
    public static class Restrictions implements Parcelable {
        private boolean displayIfRegionUnknown;
        private List<String> regions;
        private String type;

        public boolean isDisplayIfRegionUnknown() {
            return displayIfRegionUnknown;
        }

        public void setDisplayIfRegionUnknown(boolean displayIfRegionUnknown) {
            this.displayIfRegionUnknown = displayIfRegionUnknown;
        }

        public List<String> getRegions() {
            return regions;
        }

        public void setRegions(List<String> regions) {
            this.regions = regions;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns 0 because no field holds a file descriptor; every Parcelable class in this file
         * does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag is encoded as a single byte, 1 for true and 0 for false, and the Parcel
            // constructor treats any non-zero byte as true.
            dest.writeByte(this.displayIfRegionUnknown ? (byte) 1 : (byte) 0);
            // A null list is written with a null marker, and createStringArrayList gives null back
            // for it, so a missing region list stays null after the round trip.
            dest.writeStringList(this.regions);
            dest.writeString(this.type);
        }

        public Restrictions() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. A new field has to go in at
         * the same position in both methods, otherwise every later read picks up the wrong bytes.
         */
        protected Restrictions(Parcel in) {
            this.displayIfRegionUnknown = in.readByte() != 0;
            this.regions = in.createStringArrayList();
            this.type = in.readString();
        }

        /**
         * Android's Parcelable machinery looks up this static field by name to rebuild instances;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<Restrictions> CREATOR = new Parcelable.Creator<Restrictions>() {
            @Override
            public Restrictions createFromParcel(Parcel source) {
                return new Restrictions(source);
            }

            @Override
            public Restrictions[] newArray(int size) {
                return new Restrictions[size];
            }
        };
    }


    /**
     * One page of a prompt: title, subtitle, image, the back and next button titles, and the URL
     * tied to the next button. Pages travel inside Prompt and are parcelled with it as a typed
     * list.
     */
    public static class PromptPage implements Parcelable {
        private String title;
        private String nextButtonUrl;
        private String subtitle;
        private String image;
        private String backButtonTitle;
        private String nextButtonTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNextButtonUrl() {
            return nextButtonUrl;
        }

        public void setNextButtonUrl(String nextButtonUrl) {
            this.nextButtonUrl = nextButtonUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBackButtonTitle() {
            return backButtonTitle;
        }

        public void setBackButtonTitle(String backButtonTitle) {
            this.backButtonTitle = backButtonTitle;
        }

        public String getNextButtonTitle() {
            return nextButtonTitle;
        }

        public void setNextButtonTitle(String nextButtonTitle) {
            this.nextButtonTitle = nextButtonTitle;
        }

        public PromptPage() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order, because the next-button URL goes
            // last. Only the match with the Parcel constructor matters, and that constructor reads
            // the same six strings in this sequence.
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeString(this.image);
            dest.writeString(this.backButtonTitle);
            dest.writeString(this.nextButtonTitle);
            dest.writeString(this.nextButtonUrl);
        }

        protected PromptPage(Parcel in) {
            this.title = in.readString();
            this.subtitle = in.readString();
            this.image = in.readString();
            this.backButtonTitle = in.readString();
            this.nextButtonTitle = in.readString();
            this.nextButtonUrl = in.readString();
        }

        public static final Parcelable.Creator<PromptPage> CREATOR = new Parcelable.Creator<PromptPage>() {
            @Override
            public PromptPage createFromParcel(Parcel source) {
                return new PromptPage(source);
            }

            @Override
            public PromptPage[] newArray(int size) {
                return new PromptPage[size];
            }
        };
    }


    /**
     * Describes a prompt through an int id, a type, an optional version window held as strings, a
     * threshold count and its pages. The version-code getters turn the strings into an int window,
     * and a missing or unreadable end leaves that side open.
     */
    public static class Prompt implements Parcelable {

        private int id;
        private String type;
        /**
         * Kept as raw strings; getMinimumVersionCode and getMaximumVersionCode are the numeric
         * views of these two bounds.
         */
        private String minimumVersion;
        private String maximumVersion;
        /**
         * Primitive, so it reads 0 whenever nothing has set it.
         */
        private int maybeLaterThreshold;
        private List<PromptPage> pages;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMinimumVersion() {
            return minimumVersion;
        }

        /**
         * Returns the lower bound as an int, or 0 when the string is null or not a plain integer.
         * For example "120" gives 120, while "1.2" or "" fail to parse and also give 0, the same
         * as an absent bound.
         */
        public int getMinimumVersionCode() {
            if (this.minimumVersion == null) {
                return 0;
            }

            try {
                return Integer.parseInt(this.minimumVersion);
            } catch (NumberFormatException exception) {

            }
            // Reached only after a failed parse. The exception is dropped without logging, unlike
            // in Banner.isDispersionInRange.
            return 0;
        }

        /**
         * Counterpart of getMinimumVersionCode for the upper bound. A null or unparsable string
         * yields Integer.MAX_VALUE, so "250" gives 250, while "2.5" behaves as if no upper limit
         * were given.
         */
        public int getMaximumVersionCode() {
            if (this.maximumVersion == null) {
                return Integer.MAX_VALUE;
            }

            try {
                return Integer.parseInt(this.maximumVersion);
            } catch (Exception exception) {

            }
            // Reached only after a failed parse; this catch accepts any Exception, not only
            // NumberFormatException.
            return Integer.MAX_VALUE;
        }

        public void setMinimumVersion(String minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public int getMaybeLaterThreshold() {
            return maybeLaterThreshold;
        }

        public void setMaybeLaterThreshold(int maybeLaterThreshold) {
            this.maybeLaterThreshold = maybeLaterThreshold;
        }

        public String getMaximumVersion() {
            return maximumVersion;
        }

        public void setMaximumVersion(String maximumVersion) {
            this.maximumVersion = maximumVersion;
        }

        public List<PromptPage> getPages() {
            return pages;
        }

        public void setPages(List<PromptPage> pages) {
            this.pages = pages;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The pages are written last with writeTypedList, which stores each PromptPage without
            // its class name. For that reason the constructor has to read them back through
            // PromptPage.CREATOR and not through a generic parcelable read.
            dest.writeInt(this.id);
            dest.writeString(this.type);
            dest.writeString(this.minimumVersion);
            dest.writeString(this.maximumVersion);
            dest.writeInt(this.maybeLaterThreshold);
            dest.writeTypedList(this.pages);
        }

        public Prompt() {
        }

        protected Prompt(Parcel in) {
            this.id = in.readInt();
            this.type = in.readString();
            this.minimumVersion = in.readString();
            this.maximumVersion = in.readString();
            this.maybeLaterThreshold = in.readInt();
            this.pages = in.createTypedArrayList(PromptPage.CREATOR);
        }

        public static final Parcelable.Creator<Prompt> CREATOR = new Parcelable.Creator<Prompt>() {
            @Override
            public Prompt createFromParcel(Parcel source) {
                return new Prompt(source);
            }

            @Override
            public Prompt[] newArray(int size) {
                return new Prompt[size];
            }
        };

        /**
         * True only when the type equals "forced" ignoring case, so "FORCED" and "Forced" both
         * match. A null type gives false and no exception, because the literal is the receiver of
         * equalsIgnoreCase.
         */
        public boolean isForcedType() {
            return "forced".equalsIgnoreCase(this.getType());
        }
    }


    /**
     * Thin holder for the prompt list; SettingsFeedContent.getPrompts reads through it. It parcels
     * nothing but that list, as typed Prompt entries.
     */
    public static class PromptWrapper implements Parcelable {
        private List<Prompt> prompts;

        public List<Prompt> getPrompts() {
            return prompts;
        }

        public void setPrompts(List<Prompt> prompts) {
            this.prompts = prompts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.prompts);
        }

        public PromptWrapper() {
        }

        protected PromptWrapper(Parcel in) {
            this.prompts = in.createTypedArrayList(Prompt.CREATOR);
        }

        public static final Parcelable.Creator<PromptWrapper> CREATOR = new Parcelable.Creator<PromptWrapper>() {
            @Override
            public PromptWrapper createFromParcel(Parcel source) {
                return new PromptWrapper(source);
            }

            @Override
            public PromptWrapper[] newArray(int size) {
                return new PromptWrapper[size];
            }
        };
    }


    /**
     * Ad request parameters for a Banner: ad unit id, target, placement, placement id, space, URL
     * and channel id, all strings. They are parcelled as seven strings in that order.
     */
    public static class AdsParams implements Parcelable {
        private String adUnitId;
        private String target;
        private String placement;
        private String placementId;
        private String space;
        private String url;

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getPlacement() {
            return placement;
        }

        public void setPlacement(String placement) {
            this.placement = placement;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Declared apart from the other fields but still part of the parcel, as the last string
         * written and the last read.
         */
        private String channelId;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public AdsParams() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.adUnitId);
            dest.writeString(this.target);
            dest.writeString(this.placement);
            dest.writeString(this.placementId);
            dest.writeString(this.space);
            dest.writeString(this.url);
            dest.writeString(this.channelId);
        }

        /**
         * Must stay field-for-field in step with writeToParcel above; a reordering in only one of
         * the two swaps values between fields, because every entry is a plain string.
         */
        protected AdsParams(Parcel in) {
            this.adUnitId = in.readString();
            this.target = in.readString();
            this.placement = in.readString();
            this.placementId = in.readString();
            this.space = in.readString();
            this.url = in.readString();
            this.channelId = in.readString();
        }

        public static final Parcelable.Creator<AdsParams> CREATOR = new Parcelable.Creator<AdsParams>() {
            @Override
            public AdsParams createFromParcel(Parcel source) {
                return new AdsParams(source);
            }

            @Override
            public AdsParams[] newArray(int size) {
                return new AdsParams[size];
            }
        };
    }


    /**
     * Describes one ad slot: where it shows (device, view identifier, style, size), which service
     * serves it with its AdsParams, optional Restrictions, a dispersion range string and a prompt
     * counter. isDispersionInRange is the only method here that derives a value.
     */
    public static class Banner implements Parcelable {
        private String device;
        private String viewIdentifier;
        private String service;
        private String size;
        private AdsParams adsParams;
        private String style;
        private Restrictions restrictions;
        /**
         * Expected as two integers joined by a hyphen, such as "10-20"; isDispersionInRange is the
         * only place that interprets it.
         */
        private String dispersionRange;
        private int promptCounter;

        /**
         * Checks value against the inclusive range in dispersionRange by splitting on '-' and
         * parsing the first two tokens. With "10-20", both 10 and 20 return true and 21 returns
         * false. A null or empty range returns true, and so does a range that fails to parse: "10"
         * has no second token and "a-b" is not numeric. Tokens after the second are ignored, so
         * "1-5-9" checks against 1 to 5.
         */
        public boolean isDispersionInRange(int value) {
            if (TextUtils.isEmpty(dispersionRange)) {
                return true;
            }
            try {
                StringTokenizer tokenizer = new StringTokenizer(dispersionRange, "-");
                int leftEdge = Integer.parseInt(tokenizer.nextToken());
                int rightEdge = Integer.parseInt(tokenizer.nextToken());
                return value >= leftEdge && value <= rightEdge;
            } catch (Exception exception) {
                Timber.e(exception);
            }
            // Fallback after a logged failure: an unreadable range lets every value through, the
            // same as having no range.
            return true;
        }

        public AdsParams getAdsParams() {
            return adsParams;
        }

        public void setAdsParams(AdsParams adsParams) {
            this.adsParams = adsParams;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getViewIdentifier() {
            return viewIdentifier;
        }

        public void setViewIdentifier(String viewIdentifier) {
            this.viewIdentifier = viewIdentifier;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public Restrictions getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }

        public String getDispersionRange() {
            return dispersionRange;
        }

        public void setDispersionRange(String dispersionRange) {
            this.dispersionRange = dispersionRange;
        }

        public int getPromptCounter() {
            return promptCounter;
        }

        public void setPromptCounter(int promptCounter) {
            this.promptCounter = promptCounter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.device);
            dest.writeString(this.viewIdentifier);
            dest.writeString(this.service);
            dest.writeString(this.size);
            // Nested objects go through writeParcelable, which records their class name and also
            // accepts null, so a banner without AdsParams or Restrictions still parcels.
            dest.writeParcelable(this.adsParams, flags);
            dest.writeString(this.style);
            dest.writeParcelable(this.restrictions, flags);
            dest.writeString(this.dispersionRange);
            dest.writeInt(this.promptCounter);
        }

        public Banner() {
        }

        protected Banner(Parcel in) {
            this.device = in.readString();
            this.viewIdentifier = in.readString();
            this.service = in.readString();
            this.size = in.readString();
            // readParcelable needs a class loader that can resolve the recorded class name, so the
            // loader of each nested class is passed here.
            this.adsParams = in.readParcelable(AdsParams.class.getClassLoader());
            this.style = in.readString();
            this.restrictions = in.readParcelable(Restrictions.class.getClassLoader());
            this.dispersionRange = in.readString();
            this.promptCounter = in.readInt();
        }

        public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
            @Override
            public Banner createFromParcel(Parcel source) {
                return new Banner(source);
            }

            @Override
            public Banner[] newArray(int size) {
                return new Banner[size];
            }
        };

    }


    /**
     * Groups banners by kind into four separate lists, plus VisualStats. Unlike Banner, this
     * holder does not implement Parcelable.
     */
    public static class AdsWrapper {

        private List<Banner> bannerList;
        private VisualStats visualStats;
        private List<Banner> mixedList;

        private List<Banner> videoAdsList;
        private List<Banner> interstitialList;


        public List<Banner> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<Banner> bannerList) {
            this.bannerList = bannerList;
        }

        public VisualStats getVisualStats() {
            return visualStats;
        }

        public void setVisualStats(VisualStats visualStats) {
            this.visualStats = visualStats;
        }

        public List<Banner> getMixedList() {
            return mixedList;
        }

        public void setMixedList(List<Banner> mixedList) {
            this.mixedList = mixedList;
        }

        public List<Banner> getVideoAdsList() {
            return videoAdsList;
        }

        public void setVideoAdsList(List<Banner> videoAdsList) {
            this.videoAdsList = videoAdsList;
        }

        public List<Banner> getInterstitialList() {
            return interstitialList;
        }

        public void setInterstitialList(List<Banner> interstitialList) {
            this.interstitialList = interstitialList;
        }
    }

    /**
     * Favouriting option with a type, a title, a primary flag and an integer list named teams. The
     * type field is public and also has accessors, so it can be read or written either way.
     */
    public static class Favouriting {
        public String type;
        private String title;
        private boolean primary;
        private ArrayList<Integer> teams;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isPrimary() {
            return primary;
        }

        public void setPrimary(boolean primary) {
            this.primary = primary;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<Integer> getTeams() {
            return teams;
        }

        public void setTeams(ArrayList<Integer> teams) {
            this.teams = teams;
        }
    }

    /**
     * Front for AdsWrapper: getBannerList and getVisualStats return null when no wrapper is set,
     * so callers need no separate wrapper check. The mixed, video and interstitial lists can only
     * be reached through getWrapper.
     */
    public static class Advertising {

        private AdsWrapper wrapper;

        public AdsWrapper getWrapper() {
            return wrapper;
        }

        public void setWrapper(AdsWrapper wrapper) {
            this.wrapper = wrapper;
        }

        public List<Banner> getBannerList() {
            return wrapper != null ? wrapper.getBannerList() : null;
        }

        public VisualStats getVisualStats() {
            return wrapper != null ? wrapper.getVisualStats() : null;
        }
    }

    /**
     * Two strings, ad unit id and target, held by AdsWrapper and reached through
     * Advertising.getVisualStats.
     */
    public static class VisualStats {
        private String adUnitId;
        private String target;

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * A tab defined by the settings: title, position index, URL, images for the normal and active
     * states, two tint colour strings, a web-view flag and optional Restrictions.
     */
    public static class RemoteTabNavigationItem {

        private String title;
        private int tabIndex;
        private String url;
        private String imageNormal;
        private String imageActive;
        private String tintColor;
        private String navTintColor;
        /**
         * Initialised to true, unlike the other booleans in this file, which start as false.
         */
        private boolean insideWebView = true;
        private String androidUrl;
        private Restrictions restrictions;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTabIndex() {
            return tabIndex;
        }

        public void setTabIndex(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        /**
         * Prefers androidUrl whenever it is non-empty and falls back to url otherwise. With
         * androidUrl "x" and url "y" this returns "x"; with androidUrl "" or null it returns "y".
         * As a result, setUrl has no visible effect while androidUrl is set.
         */
        public String getUrl() {
            return !TextUtils.isEmpty(androidUrl) ? androidUrl : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageNormal() {
            return imageNormal;
        }

        public void setImageNormal(String imageNormal) {
            this.imageNormal = imageNormal;
        }

        public String getImageActive() {
            return imageActive;
        }

        public void setImageActive(String imageActive) {
            this.imageActive = imageActive;
        }

        public String getTintColor() {
            return tintColor;
        }

        public void setTintColor(String tintColor) {
            this.tintColor = tintColor;
        }

        public String getNavTintColor() {
            return navTintColor;
        }

        public void setNavTintColor(String navTintColor) {
            this.navTintColor = navTintColor;
        }

        public boolean isInsideWebView() {
            return insideWebView;
        }

        public void setInsideWebView(boolean insideWebView) {
            this.insideWebView = insideWebView;
        }

        /**
         * Returns the raw field; getUrl is the accessor that applies the preference for this
         * value.
         */
        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public Restrictions getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }
    }

    /**
     * Three image strings, picked per locale by Sponsorship.getWaterMark.
     */
    public static class Watermark {
        private String lineups;
        private String lineupsLight;
        private String worm;

        public String getLineups() {
            return lineups;
        }

        public void setLineups(String lineups) {
            this.lineups = lineups;
        }

        public String getLineupsLight() {
            return lineupsLight;
        }

        public void setLineupsLight(String lineupsLight) {
            this.lineupsLight = lineupsLight;
        }

        public String getWorm() {
            return worm;
        }

        public void setWorm(String worm) {
            this.worm = worm;
        }
    }

    /**
     * Maps locale strings to Watermark, with defaultValue used when the current locale has no key
     * in the map.
     */
    public static class WatermarkWrapper {
        private HashMap<String, Watermark> region;
        private Watermark defaultValue;

        public HashMap<String, Watermark> getRegion() {
            return region;
        }

        public void setRegion(HashMap<String, Watermark> region) {
            this.region = region;
        }

        public Watermark getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(Watermark defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    /**
     * Same shape as WatermarkWrapper, but the map holds a single image string per locale and
     * defaultImage is the fallback.
     */
    public static class Splash {
        private HashMap<String, String> region;
        private String defaultImage;

        public HashMap<String, String> getRegion() {
            return region;
        }

        public void setRegion(HashMap<String, String> region) {
            this.region = region;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }
    }

    /**
     * Sponsorship imagery: a splash image and a watermark, each resolved against the application's
     * current locale by the two lookup methods.
     */
    public static class Sponsorship {

        private Splash splash;

        private WatermarkWrapper watermarkWrapper;

        public Splash getSplash() {
            return splash;
        }

        public void setSplash(Splash splash) {
            this.splash = splash;
        }

        public WatermarkWrapper getWatermarkWrapper() {
            return watermarkWrapper;
        }

        public void setWatermarkWrapper(WatermarkWrapper watermarkWrapper) {
            this.watermarkWrapper = watermarkWrapper;
        }

        /**
         * Picks the splash image for the locale reported by SMApplicationCore: the region entry
         * when the map contains that exact key, otherwise defaultImage. With region {"en": "a"}
         * and locale "en" it returns "a", and locale "de" gives defaultImage. A key present with a
         * null value yields null rather than the default, since only containsKey is checked.
         * Returns null when no Splash is set.
         */
        public String getSplashImage() {
            if (this.splash == null) {
                return null;
            }

            // The locale is requested on every call and not stored in this object.
            String locale = SMApplicationCore.getInstance().getLocale();
            return this.splash.getRegion() != null && this.splash.getRegion().containsKey(locale) ? this.splash.getRegion().get(locale) : this.splash.getDefaultImage();
        }

        /**
         * Same lookup as getSplashImage applied to the watermark map, falling back to defaultValue
         * and returning null when no wrapper is set.
         */
        public Watermark getWaterMark() {
            if (this.watermarkWrapper == null) {
                return null;
            }

            String locale = SMApplicationCore.getInstance().getLocale();
            return this.watermarkWrapper.getRegion() != null && this.watermarkWrapper.getRegion().containsKey(locale) ? this.watermarkWrapper.getRegion().get(locale) : this.watermarkWrapper.getDefaultValue();
        }
    }

    /**
     * Plain content for a fixture notification: title, competition id, image and text, all
     * strings, with no logic.
     */
    public static class FixtureNotification {
        private String title;
        private String competitionId;
        private String image;
        private String text;

        public String getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A selectable push channel: label, description, channel string, a team-specific flag with its
     * integer list of teams, and the suggested flag that onboarding filters on.
     */
    public static class PushChannel {

        private String description;
        private String label;
        private String channel;
        private boolean teamSpecific;
        private ArrayList<Integer> teams;
        private boolean suggested;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isTeamSpecific() {
            return teamSpecific;
        }

        public void setTeamSpecific(boolean teamSpecific) {
            this.teamSpecific = teamSpecific;
        }

        public ArrayList<Integer> getTeams() {
            return teams;
        }

        public void setTeams(ArrayList<Integer> teams) {
            this.teams = teams;
        }

        public boolean isSuggested() {
            return suggested;
        }

        public void setSuggested(boolean suggested) {
            this.suggested = suggested;
        }
    }

    /**
     * Titled group of push channels; PushNotifications holds a list of these.
     */
    public static class PushChannelGroup {
        private String title;
        private List<PushChannel> channelsList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<PushChannel> getChannelsList() {
            return channelsList;
        }

        public void setChannelsList(List<PushChannel> channelsList) {
            this.channelsList = channelsList;
        }
    }

    public static class PushNotifications {
        private List<PushChannelGroup> groupList;

        public List<PushChannelGroup> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<PushChannelGroup> groupList) {
            this.groupList = groupList;
        }

        /**
         * Collects suggested channels across all groups, in group order and then channel order
         * within each group. Returns null when Utils.isEmpty reports groupList empty, but an empty
         * list when groups exist and none of their channels is suggested. The result is a new
         * list, so adding to it or removing from it leaves the groups' own lists untouched, though
         * the channel objects are shared.
         */
        public List<PushChannel> getOnBoardingPushChannels() {
            if (Utils.isEmpty(groupList)) {
                return null;
            }

            List<PushChannel> channels = new ArrayList<>();
            for (PushChannelGroup group : groupList) {
                for (PushChannel channel : group.getChannelsList()) {
                    if (channel.isSuggested()) {
                        channels.add(channel);
                    }
                }
            }
            return channels;
        }
    }

    /**
     * Single public flag, read through SettingsData.isUseOfficialLogos.
     */
    public static class OfficialLogos {
        public boolean isUseOfficialLogos;
    }

    /**
     * General switches: whether official logos are used and whether fixtures carry an ad.
     */
    public static class SettingsData {
        private OfficialLogos officialLogos;
        private boolean hasFixtureAd;

        public OfficialLogos getOfficialLogos() {
            return officialLogos;
        }

        public void setOfficialLogos(OfficialLogos officialLogos) {
            this.officialLogos = officialLogos;
        }

        /**
         * Returns false when no OfficialLogos object is present, otherwise that object's flag.
         */
        public boolean isUseOfficialLogos() {
            return officialLogos != null ? officialLogos.isUseOfficialLogos : false;
        }

        public boolean isHasFixtureAd() {
            return hasFixtureAd;
        }

        public void setHasFixtureAd(boolean hasFixtureAd) {
            this.hasFixtureAd = hasFixtureAd;
        }
    }

    /**
     * News source entry with an int id, a name and a flag for whether it may be removed.
     */
    public static class NewsProvider {
        private String name;
        private int id;
        private boolean canBeRemoved;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCanBeRemoved() {
            return canBeRemoved;
        }

        public void setCanBeRemoved(boolean canBeRemoved) {
            this.canBeRemoved = canBeRemoved;
        }
    }

    /**
     * An app entry with name, URL, identifier, id and image version, all kept as strings.
     */
    public static class AppData {
        private String name;
        private String url;
        private String identifier;
        private String id;
        private String imageVersion;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageVersion() {
            return imageVersion;
        }

        public void setImageVersion(String imageVersion) {
            this.imageVersion = imageVersion;
        }
    }

    /**
     * Holds the AppData list, which SettingsFeedContent keeps under appDataWrapper.
     */
    public static class AppDataWrapper {
        private List<AppData> appDataList;

        public List<AppData> getAppDataList() {
            return appDataList;
        }

        public void setAppDataList(List<AppData> appDataList) {
            this.appDataList = appDataList;
        }
    }

    /**
     * Root of the settings data returned by SettingsResponse.getContent. Each section is a
     * separate field that may be null, and the shortcut getters getPrompts and
     * getOnBoardingPushChannels return null instead of throwing when their section is missing.
     */
    public static class SettingsFeedContent {

        private PromptWrapper promptWrapper;
        private Advertising advertising;
        private AppDataWrapper appDataWrapper;
        private List<NewsProvider> newsProviderList;
        private SettingsData settingsData;
        private PushNotifications pushNotifications;
        private FixtureNotification fixtureNotification;
        private Sponsorship sponsorship;

        /**
         * Converts this object to a JSON string through LoganSquare. An IOException is logged and
         * turned into an empty string, so callers receive "" and never the exception.
         */
        public String serialize() {
            try {
                return LoganSquare.serialize(this);
            } catch (IOException e) {
                Timber.e(e, "Can't serialize");
            }
            return "";
        }

        /**
         * Null when promptWrapper is missing, otherwise whatever list it holds, which may itself
         * be null.
         */
        public List<Prompt> getPrompts() {
            return promptWrapper != null ? promptWrapper.getPrompts() : null;
        }

        public PromptWrapper getPromptWrapper() {
            return promptWrapper;
        }

        public void setPromptWrapper(PromptWrapper promptWrapper) {
            this.promptWrapper = promptWrapper;
        }

        public Advertising getAdvertising() {
            return advertising;
        }

        public void setAdvertising(Advertising advertising) {
            this.advertising = advertising;
        }

        public AppDataWrapper getAppDataWrapper() {
            return appDataWrapper;
        }

        public void setAppDataWrapper(AppDataWrapper appDataWrapper) {
            this.appDataWrapper = appDataWrapper;
        }

        public List<NewsProvider> getNewsProviderList() {
            return newsProviderList;
        }

        public void setNewsProviderList(List<NewsProvider> newsProviderList) {
            this.newsProviderList = newsProviderList;
        }

        public SettingsData getSettingsData() {
            return settingsData;
        }

        public void setSettingsData(SettingsData settingsData) {
            this.settingsData = settingsData;
        }

        public PushNotifications getPushNotifications() {
            return pushNotifications;
        }

        public void setPushNotifications(PushNotifications pushNotifications) {
            this.pushNotifications = pushNotifications;
        }

        public FixtureNotification getFixtureNotification() {
            return fixtureNotification;
        }

        public void setFixtureNotification(FixtureNotification fixtureNotification) {
            this.fixtureNotification = fixtureNotification;
        }

        public Sponsorship getSponsorship() {
            return sponsorship;
        }

        public void setSponsorship(Sponsorship sponsorship) {
            this.sponsorship = sponsorship;
        }

        /**
         * Tabs in list order; each item's getUrl already applies its androidUrl preference.
         */
        private List<RemoteTabNavigationItem> remoteTabs;

        public List<RemoteTabNavigationItem> getRemoteTabs() {
            return remoteTabs;
        }

        public void setRemoteTabs(List<RemoteTabNavigationItem> remoteTabs) {
            this.remoteTabs = remoteTabs;
        }

        /**
         * Package-private rather than private, so classes in this package can reach it without the
         * getter.
         */
        String faqUrl;

        public String getFaqUrl() {
            return faqUrl;
        }

        public void setFaqUrl(String faqUrl) {
            this.faqUrl = faqUrl;
        }

        /**
         * Returns null when pushNotifications is missing or its group list is null. Otherwise it
         * delegates, and the delegate also returns null for an empty group list, so callers get
         * null in all three cases and a possibly empty list in every other case.
         */
        public List<PushChannel> getOnBoardingPushChannels() {
            return pushNotifications != null && pushNotifications.getGroupList() != null ? pushNotifications.getOnBoardingPushChannels() : null;
        }

        /**
         * Favouriting options in list order; each one carries its own type and primary flag.
         */
        private List<Favouriting> favouriting;

        public List<Favouriting> getFavouriting() {
            return favouriting;
        }

        public void setFavouriting(List<Favouriting> favouriting) {
            this.favouriting = favouriting;
        }
    }

}
