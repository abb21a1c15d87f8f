/*
 * Holds one feed item, with headline, media, article body, poll, odds and ad data, and moves it
 * between three forms: JSON through the LoganSquare mappers, rows of a ProviGen table described by
 * the nested Db contract, and Android Parcels. getContentValues flattens the item and its Media,
 * OddsMatchSlip, Author and Sharing parts into one row. parseCursor rebuilds an item from a row,
 * and parseCursorFull also reads the article and body columns; TRANSFORM_CURSOR and
 * WRAP_CURSOR_FULL wrap these two as Guava functions. Banner and poll-option lists are stored in
 * the row as JSON text. Several getters merge paired fields, and the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.util.Utils;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static com.telrozo.core.data.NewsItem.Db.*;

public class NewsItem implements Parcelable,DbObject, Serializable {


    /**
     * Maps the cursor's current row without moving the cursor, so the caller positions it; article
     * and bodyJson are not read.
     */
    public static final Function<Cursor, NewsItem> TRANSFORM_CURSOR = new Function<Cursor, NewsItem>() {
        @Override
        public NewsItem apply(final Cursor input) {
            return parseCursor(input);
        }
    };

    /**
     * Moves to the first row and reads it in full; an empty cursor yields a blank NewsItem rather
     * than null.
     */
    public static final Function<Cursor, NewsItem> WRAP_CURSOR_FULL = new Function<Cursor, NewsItem>() {

        @Override
        public NewsItem apply(final Cursor input) {
            return input.moveToFirst() ? parseCursorFull(input) : new NewsItem();
        }
    };
    /**
     * abstractt and newsAbstract hold the two raw abstract keys from JSON; neither has its own
     * column, and only the merged value from getAbstractText is stored.
     */
    String abstractt;
    String newsAbstract;
    /**
     * An int kept in the TYPE column and the parcel; the JSON mapper does not set it, unlike the
     * viewType and displayType strings.
     */
    private int type;
    private String id;
    /**
     * Used as the id whenever id is empty, both by getId and when filling the ID column.
     */
    private String pollId;
    private String viewType;
    private String displayType;
    private String headline;
    private String title;
    private long dateTime;
    private int providerId;
    private boolean leadArticle;
    private String imageUrl;
    /**
     * Stored in the database as List.toString text and rebuilt with Utils.parseStringAsList when
     * read.
     */
    public List<String> teams;
    /**
     * Kept only in memory and in parcels; neither the JSON mapper nor the database columns carry
     * it.
     */
    private String feedIdentifier;
    /**
     * Cache for getAbstractText; once it is non-empty it takes priority over the two raw abstract
     * fields. When an item is read from the database, it is filled from the ABSTRACT_TEXT column.
     */
    private String abstractText;
    private String subHeadline;
    private String navTitle;
    private String link;
    private String article;
    private boolean nativeScrollSpeed;
    boolean isYouTube;
    private String teamId;
    private Media media;
    private String imagePlaceholder;

    private String newsSourceImage;

    private List<SettingsResponse.Banner> bannerList;

    private Sharing sharing;

    private Restriction restrictions;

    private OddsMatchSlip oddsItems;

    private Author author;

    private String advTag;

    /**
     * Raw article body JSON, set only by parseCursorFull, setBodyJson or a parcel. isArticleLoaded
     * checks it, and getBodyItems parses it.
     */
    private String bodyJson;

    private String brightcoverId;

    private String featuredHeadline;

    private String featuredColor;

    private String featuredImage;

    private String tintColor;
    private String question;
    private List<PollOption> pollOptions;

    /**
     * Stored in the orderIndex column and in the parcel; JSON does not carry it.
     */
    private int index;

    /**
     * Parsed form of bodyJson, built by parseBodyItems or lazily by getBodyItems; it is not
     * written to the parcel or to any column.
     */
    private List<VisualStatStyles.BaseFeedItem> bodyItems;

    private boolean prerollAd;

    private long duration;


    public NewsItem(String viewType) {
        this.viewType = viewType;
    }

    public NewsItem(String viewType, String id) {
        this.id = id;
        this.viewType = viewType;
    }

    public NewsItem() {
    }

    /**
     * Builds one database row. Plain fields go in directly, and booleans are stored as 1 or 0.
     * Media, OddsMatchSlip, Author and Sharing are spread into prefixed columns, each null when
     * its object is absent. Banner and poll lists are stored as JSON text. This call also removes
     * non-android banners from the item itself.
     */
    @Override
    public ContentValues getContentValues() {
        final ContentValues cv = new ContentValues();
        // Falls back to pollId in the same way as getId, so poll items still get a key in the ID
        // column.
        cv.put(ID, !TextUtils.isEmpty(id) ? id : pollId);
        cv.put(VIEW_TYPE, viewType);
        cv.put(DISPLAY_TYPE, displayType);
        // Falls back to title in the same way as getHeadline; parseCursor reads this column back
        // into headline, because no column holds the title.
        cv.put(HEADLINE, !TextUtils.isEmpty(headline) ? headline : title);
        cv.put(DATETIME, dateTime);
        cv.put(PROVIDER_ID, providerId);
        cv.put(IS_LEAD_ARTICLE, leadArticle ? 1 : 0);
        cv.put(IMAGE_URL, imageUrl);
        cv.put(SHARING_TEXT, getSharingText());
        cv.put(SHARING_URL, getSharingUrl());
        cv.put(SHARING_RETWEET_ID, getSharingRetweetId());
        // teams is stored as List.toString text; for example, a list of A and B becomes "[A, B]",
        // and a null list stores "[]".
        cv.put(TEAMS, teams != null ? teams.toString() : "[]");
        // Calling getAbstractText here also fills the abstractText cache as a side effect.
        cv.put(ABSTRACT_TEXT, getAbstractText());
        cv.put(SUBHEADLINE, subHeadline);
        cv.put(NAV_TITLE, navTitle);
        cv.put(LINK, link);
        cv.put(ARTICLE, article);
        cv.put(NATIVE_SCROLL_SPEED, nativeScrollSpeed ? 1 : 0);
        cv.put(IS_YOUTUBE, isYouTube ? 1 : 0);
        cv.put(TEAM_ID, teamId);
        cv.put(TYPE, type);
        // media
        cv.put(MEDIA_URL, media != null ? media.getUrl() : null);
        cv.put(MEDIA_TYPE, media != null ? media.getType() : null);
        // The ternary boxes the int to Integer, so with no media the column gets NULL;
        // parseMediaCursor reads these columns only when a media URL is present.
        cv.put(MEDIA_WIDTH, media != null ? media.getWidth() : null);
        cv.put(MEDIA_HEIGHT, media != null ? media.getHeight() : null);
        // Put as a Boolean, which ContentValues stores as 1 or 0; parseMediaCursor compares the
        // stored value with 1.
        cv.put(MEDIA_HAS_VIDEO, media != null ? media.isHasVideo() : null);
        cv.put(MEDIA_PLAY_INLINE, media != null ? media.isPlayInline() : null);
        cv.put(MEDIA_VIDEO_URL, media != null ? media.getVideoUrl() : null);

        // ODDS_TYPE also serves as the marker that parseOddsMatchSlipCursor checks to decide
        // whether odds exist at all.
        cv.put(ODDS_TYPE, oddsItems != null ? oddsItems.getType() : null);
        cv.put(ODDS_MATCH_ID, oddsItems != null ? oddsItems.getMatchID() : null);
        cv.put(ODDS_COLOR, oddsItems != null ? oddsItems.getColor() : null);
        cv.put(ODDS_TRACKING, oddsItems != null ? oddsItems.getTracking() : null);
        cv.put(ODDS_IMAGE, oddsItems != null ? oddsItems.getImage() : null);

        cv.put(ODDS_DRAW_ODDS_TITLE, oddsItems != null ? oddsItems.getDrawOddsTitle() : null);
        cv.put(ODDS_DRAW_ODDS, oddsItems != null ? oddsItems.getDrawOdds() : null);
        cv.put(ODDS_LEFT_ODDS_TITLE, oddsItems != null ? oddsItems.getLeftOddsTitle() : null);
        cv.put(ODDS_LEFT_ODDS, oddsItems != null ? oddsItems.getLeftOdds() : null);
        cv.put(ODDS_RIGHT_ODDS_TITLE, oddsItems != null ? oddsItems.getRightOddsTitle() : null);
        cv.put(ODDS_RIGHT_ODDS, oddsItems != null ? oddsItems.getRightOdds() : null);
        cv.put(ODDS_IMAGE_URL, oddsItems != null ? oddsItems.getImageUrl() : null);

        // The three odds URL keys are put only when oddsItems exists, and are null when it has no
        // OddsUrl. With no odds, the keys are absent from the row, so an update keeps whatever
        // those columns held before.
        if (oddsItems != null) {
            cv.put(ODDS_A_LEFT_ODDS_URL, oddsItems.getOddsUrl() != null ? oddsItems.getOddsUrl().getLeftOddsURL() : null);
            cv.put(ODDS_A_RIGHT_ODDS_URL, oddsItems.getOddsUrl() != null ? oddsItems.getOddsUrl().getRightOddsURL() : null);
            cv.put(ODDS_A_DRAW_ODDS_URL, oddsItems.getOddsUrl() != null ? oddsItems.getOddsUrl().getDrawOddsURL() : null);
        }

        // parseAuthorCursor treats an empty name as no author, so an author that has an image but
        // no name is not restored.
        cv.put(AUTHOR_NAME, author != null ? author.getName() : null);
        cv.put(AUTHOR_IMAGE, author != null ? author.getImage() : null);
        cv.put(IMAGE_PLACEHOLDER, imagePlaceholder);
        cv.put(ADV_TAG, advTag);
        cv.put(NEWS_SOURCE_IMAGE, newsSourceImage);
        cv.put(BODY_JSON, bodyJson);
        cv.put(BRIGHTCOVER_ID, brightcoverId);
        cv.put(INDEX, index);
        cv.put(FEATURED_HEADLINE, featuredHeadline);
        cv.put(FEATURED_COLOR, featuredColor);
        cv.put(FEATURED_IMAGE, featuredImage);
        cv.put(TINT_COLOR, tintColor);
        cv.put(QUESTION, question);
        // A serialization failure is logged and swallowed, and the row is still returned without
        // the values from the failing step onward; a banner failure also skips the poll options.
        try {
            // Banners whose device is not "android" are removed from bannerList itself, not only
            // from the row. A banner with a null device throws here, and the catch below handles
            // it.
            if (bannerList != null){
                // Non-android entries are collected first and removed afterwards, because removing
                // them inside the for-each loop would throw ConcurrentModificationException.
                List<SettingsResponse.Banner> removeList = new ArrayList<>();
                for(SettingsResponse.Banner banner: bannerList){
                    if (!banner.getDevice().equals("android")){
                        removeList.add(banner);
                    }
                }
                bannerList.removeAll(removeList);
                // When bannerList is null, no BANNERS value is put, and parseCursor then leaves
                // the list null.
                cv.put(BANNERS, LoganSquare.serialize(bannerList, SettingsResponse.Banner.class));
            }


            if(pollOptions != null){
                cv.put(POLL_OPTIONS, LoganSquare.serialize(pollOptions, PollOption.class));
            }



        } catch (Exception e) {
            Timber.e(e, "Can't serialize banners list/poll options");
        }

        return cv;
    }

    /**
     * getColumnIndex returns -1 for a column missing from the projection, and reading index -1
     * throws, so the cursor must include every column read here.
     */
    public static NewsItem parseCursor(final Cursor cursor) {

        final NewsItem item = new NewsItem();
        // The stored ID may have come from pollId, but it is read back into id; pollId stays null,
        // and getId still returns the same value.
        item.setId(cursor.getString(cursor.getColumnIndex(ID)));
        item.setViewType(cursor.getString(cursor.getColumnIndex(VIEW_TYPE)));
        item.setDisplayType(cursor.getString(cursor.getColumnIndex(DISPLAY_TYPE)));
        // The stored headline may already be the title fallback; title itself stays null after a
        // database round trip.
        item.setHeadline(cursor.getString(cursor.getColumnIndex(HEADLINE)));
        item.setDateTime(cursor.getLong(cursor.getColumnIndex(DATETIME)));
        item.setProviderId(cursor.getInt(cursor.getColumnIndex(PROVIDER_ID)));
        item.setLeadArticle(cursor.getInt(cursor.getColumnIndex(IS_LEAD_ARTICLE)) == 1);
        item.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGE_URL)));
        // The sharing setters create a Sharing object when it is missing, so every item read from
        // the database has a non-null Sharing, even when all three columns are null.
        item.setSharingText(cursor.getString(cursor.getColumnIndex(SHARING_TEXT)));
        item.setSharingUrl(cursor.getString(cursor.getColumnIndex(SHARING_URL)));
        item.setSharingRetweetId(cursor.getString(cursor.getColumnIndex(SHARING_RETWEET_ID)));
        item.setTeams(Utils.parseStringAsList(cursor.getString(cursor.getColumnIndex(TEAMS))));
        item.setAbstractText(cursor.getString(cursor.getColumnIndex(ABSTRACT_TEXT)));
        item.setSubHeadline(cursor.getString(cursor.getColumnIndex(SUBHEADLINE)));
        item.setNavTitle(cursor.getString(cursor.getColumnIndex(NAV_TITLE)));
        item.setLink(cursor.getString(cursor.getColumnIndex(LINK)));
        item.setNativeScrollSpeed(cursor.getInt(cursor.getColumnIndex(NATIVE_SCROLL_SPEED)) == 1);
        item.setYouTube(cursor.getInt(cursor.getColumnIndex(IS_YOUTUBE)) == 1);
        item.setTeamId(cursor.getString(cursor.getColumnIndex(TEAM_ID)));
        item.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));

        // Each nested object is restored only when its marker column is non-empty: the media URL,
        // the odds type and the author name.
        item.setMedia(parseMediaCursor(cursor));
        item.setOddsItems(parseOddsMatchSlipCursor(cursor));
        item.setAuthor(parseAuthorCursor(cursor));
        item.setImagePlaceholder(cursor.getString(cursor.getColumnIndex(IMAGE_PLACEHOLDER)));
        item.setAdvTag(cursor.getString(cursor.getColumnIndex(ADV_TAG)));
        item.setNewsSourceImage(cursor.getString(cursor.getColumnIndex(NEWS_SOURCE_IMAGE)));

        item.setBrightcoverId(cursor.getString(cursor.getColumnIndex(BRIGHTCOVER_ID)));
        item.setIndex(cursor.getInt(cursor.getColumnIndex(INDEX)));

        item.setFeaturedColor(cursor.getString(cursor.getColumnIndex(FEATURED_COLOR)));
        item.setFeaturedHeadline(cursor.getString(cursor.getColumnIndex(FEATURED_HEADLINE)));
        item.setFeaturedImage(cursor.getString(cursor.getColumnIndex(FEATURED_IMAGE)));

        item.setTintColor(cursor.getString(cursor.getColumnIndex(TINT_COLOR)));
        item.setQuestion(cursor.getString(cursor.getColumnIndex(QUESTION)));
        // A parse failure in the stored lists is logged at debug level, and a failure in banners
        // also skips poll options; the lists then stay null.
        try {
            String banners = cursor.getString(cursor.getColumnIndex(BANNERS));
            if (banners != null) {
                item.setBannerList(LoganSquare.parseList(banners, SettingsResponse.Banner.class));
            }
            String pollOptions = cursor.getString(cursor.getColumnIndex(POLL_OPTIONS));
            if(pollOptions != null){
                item.setPollOptions(LoganSquare.parseList(pollOptions,PollOption.class));
            }


        } catch (Exception e) {
            Timber.d(e, "Can't parse banner list/pollOptions");
        }

        return item;
    }

    /**
     * Returns null for a null or empty name; otherwise it pairs the name with the image column.
     */
    private static Author parseAuthorCursor(final Cursor cursor) {
        final String name = cursor.getString(cursor.getColumnIndex(AUTHOR_NAME));
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        final Author result = new Author();
        result.setName(name);
        result.setImage(cursor.getString(cursor.getColumnIndex(AUTHOR_IMAGE)));
        return result;
    }

    /**
     * Media without a URL is not restored at all, even when its size or video columns hold values.
     */
    private static Media parseMediaCursor(final Cursor cursor) {
        final String url = cursor.getString(cursor.getColumnIndex(MEDIA_URL));
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final Media result = new Media();
        result.setUrl(url);
        result.setType(cursor.getString(cursor.getColumnIndex(MEDIA_TYPE)));
        result.setHasVideo(cursor.getInt(cursor.getColumnIndex(MEDIA_HAS_VIDEO)) == 1);
        result.setPlayInline(cursor.getInt(cursor.getColumnIndex(MEDIA_PLAY_INLINE)) == 1);
        result.setWidth(cursor.getInt(cursor.getColumnIndex(MEDIA_WIDTH)));
        result.setHeight(cursor.getInt(cursor.getColumnIndex(MEDIA_HEIGHT)));
        result.setVideoUrl(cursor.getString(cursor.getColumnIndex(MEDIA_VIDEO_URL)));
        return result;
    }

    /**
     * The local url holds the ODDS_TYPE value, which is the presence marker: an empty type means
     * the item has no odds.
     */
    private static OddsMatchSlip parseOddsMatchSlipCursor(final Cursor cursor) {

        final String url = cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_TYPE));
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final OddsMatchSlip result = new OddsMatchSlip();
        result.setType(url);
        result.setMatchID(cursor.getLong(cursor.getColumnIndex(NewsItem.Db.ODDS_MATCH_ID)));

        result.setColor(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_COLOR)));
        result.setTracking(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_TRACKING)));
        result.setImage(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_IMAGE)));

        result.setDrawOddsTitle(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_DRAW_ODDS_TITLE)));
        result.setDrawOdds(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_DRAW_ODDS)));

        result.setLeftOddsTitle(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_LEFT_ODDS_TITLE)));
        result.setLeftOdds(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_LEFT_ODDS)));

        result.setRightOddsTitle(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_RIGHT_ODDS_TITLE)));
        result.setRightOdds(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_RIGHT_ODDS)));

        result.setImageUrl(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_IMAGE_URL)));
        // getOddsUrl is called without a null check, so this relies on a fresh OddsMatchSlip
        // already supplying an OddsUrl object.
        result.getOddsUrl().setLeftOddsURL(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_A_LEFT_ODDS_URL)));
        result.getOddsUrl().setRightOddsURL(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_A_RIGHT_ODDS_URL)));
        result.getOddsUrl().setDrawOddsURL(cursor.getString(cursor.getColumnIndex(NewsItem.Db.ODDS_A_DRAW_ODDS_URL)));
        return result;
    }

    /**
     * Adds the two columns that parseCursor skips, which must be in the projection; the body JSON
     * is only stored here and is parsed later by getBodyItems or parseBodyItems.
     */
    public static NewsItem parseCursorFull(final Cursor cursor) {

        final NewsItem item = parseCursor(cursor);
        item.setArticle(cursor.getString(cursor.getColumnIndex(ARTICLE)));
        item.setBodyJson(cursor.getString(cursor.getColumnIndex(BODY_JSON)));
        return item;
    }

    /**
     * Re-parses every time and replaces any cached items, unlike getBodyItems, which parses only
     * while the cache is null.
     */
    public void parseBodyItems() {
        bodyItems = Parser.parseArticleBody(bodyJson);
    }

    /**
     * Parses on first use; if Parser returns null, the cache stays empty and the next call parses
     * again.
     */
    public List<VisualStatStyles.BaseFeedItem> getBodyItems() {
        if (bodyItems == null) {
            bodyItems = Parser.parseArticleBody(bodyJson);
        }
        return bodyItems;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<SettingsResponse.Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<SettingsResponse.Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public Restriction getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(Restriction restrictions) {
        this.restrictions = restrictions;
    }

    /**
     * With no restrictions the item is unrestricted; otherwise Restriction.isAllow decides, and
     * the item is restricted when that returns false.
     */
    public boolean isRestricted() {
        return this.restrictions != null && !this.restrictions.isAllow();
    }

    public Sharing getSharing() {
        return sharing;
    }

    public void setSharing(Sharing sharing) {
        this.sharing = sharing;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public OddsMatchSlip getOddsItems() {
        return oddsItems;
    }

    public void setOddsItems(OddsMatchSlip oddsItems) {
        this.oddsItems = oddsItems;
    }

    public void setBodyJson(final String bodyJson) {
        this.bodyJson = bodyJson;
    }

    /**
     * Falls back to pollId when id is null or empty; for example, an id of "" with a pollId of
     * "p1" returns "p1".
     */
    public String getId() {
        return !TextUtils.isEmpty(id) ? id : pollId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     * Returns title when headline is null or empty; the same rule fills the HEADLINE column.
     */
    public String getHeadline() {
        return !TextUtils.isEmpty(headline) ? headline : title;
    }

    public String getPollId() {
        return pollId;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public boolean isLeadArticle() {
        return leadArticle;
    }

    public void setLeadArticle(boolean leadArticle) {
        this.leadArticle = leadArticle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The three sharing getters return null while no Sharing exists, and they never create one.
     */
    public String getSharingText() {
        return sharing != null ? sharing.text : null;
    }

    /**
     * Creates the Sharing holder on first use so that the three columns can be set one at a time.
     */
    public void setSharingText(final String text) {
        if (sharing == null) {
            sharing = new Sharing();
        }
        sharing.text = text;
    }

    public String getSharingUrl() {
        return sharing != null ? sharing.url : null;
    }

    public void setSharingUrl(final String url) {
        if (sharing == null) {
            sharing = new Sharing();
        }
        sharing.url = url;
    }

    public String getSharingRetweetId() {
        return sharing != null ? sharing.retweetId : null;
    }

    public void setSharingRetweetId(final String retweetId) {
        if (sharing == null) {
            sharing = new Sharing();
        }
        sharing.retweetId = retweetId;
    }

    public List<String> getTeams() {
        return teams;
    }

    public void setTeams(List<String> teams) {
        this.teams = teams;
    }

    /**
     * Fills abstractText only while it is empty, taking newsAbstract first and abstractt second,
     * and keeps the result. For example, with newsAbstract empty and abstractt "Intro", the first
     * call stores and returns "Intro"; later changes to the raw fields have no effect once
     * abstractText is non-empty.
     */
    public String getAbstractText() {
        if (TextUtils.isEmpty(abstractText)) {
            abstractText = !TextUtils.isEmpty(newsAbstract) ? newsAbstract : abstractt;
        }
        return abstractText;
    }

    /**
     * True when there is no image URL and at least one team.
     */
    public boolean isTeamPlaceholder() {
        return TextUtils.isEmpty(getImageUrl()) && !Utils.isEmpty(getTeams());
    }

    public void setAbstractText(String abstractText) {
        this.abstractText = abstractText;
    }

    public String getSubHeadline() {
        return subHeadline;
    }

    public void setSubHeadline(String subHeadline) {
        this.subHeadline = subHeadline;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public boolean isNativeScrollSpeed() {
        return nativeScrollSpeed;
    }

    public void setNativeScrollSpeed(boolean nativeScrollSpeed) {
        this.nativeScrollSpeed = nativeScrollSpeed;
    }

    public boolean isYouTube() {
        return isYouTube;
    }

    public void setYouTube(boolean youTube) {
        isYouTube = youTube;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A missing Media counts as having no video.
     */
    public boolean hasMediaVideo() {
        return media == null ? false : media.isHasVideo();
    }

    public String getImagePlaceholder() {
        return imagePlaceholder;
    }

    public String getNewsSourceImage() {
        return newsSourceImage;
    }

    public void setNewsSourceImage(String newsSourceImage) {
        this.newsSourceImage = newsSourceImage;
    }

    public void setImagePlaceholder(String imagePlaceholder) {
        this.imagePlaceholder = imagePlaceholder;
    }

    /**
     * Falls back to id when brightcoverId is null or empty; the mapper writes this merged value
     * under brightcoveID.
     */
    public String getBrightcoverId() {
        return !TextUtils.isEmpty(brightcoverId) ? brightcoverId : id;
    }

    public void setBrightcoverId(String brightcoverId) {
        this.brightcoverId = brightcoverId;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public String getAdvTag() {
        return advTag;
    }

    public void setAdvTag(String advTag) {
        this.advTag = advTag;
    }

    /**
     * Only bodyJson counts; article text alone does not make the article loaded.
     */
    public boolean isArticleLoaded() {
        return !TextUtils.isEmpty(bodyJson);
    }

    public String getFeaturedHeadline() {
        return featuredHeadline;
    }

    public void setFeaturedHeadline(String featuredHeadline) {
        this.featuredHeadline = featuredHeadline;
    }

    public String getFeaturedColor() {
        return featuredColor;
    }

    public void setFeaturedColor(String featuredColor) {
        this.featuredColor = featuredColor;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public String getQuestion(){
        return question;
    }
    public void setQuestion(String question){
        this.question = question;
    }
    public List<PollOption> getPollOptions(){
        return pollOptions;
    }

    public void setPollOptions(List<PollOption> pollOptions){
        this.pollOptions = pollOptions;
    }

    public String getFeedIdentifier() {
        return feedIdentifier;
    }

    public void setFeedIdentifier(String identifier) {
        this.feedIdentifier = identifier;
    }

    /**
     * Kept only in memory and in the parcel, like feedIdentifier.
     */
    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public boolean isPrerollAd() {
        return prerollAd;
    }

    public void setPrerollAd(boolean prerollAd) {
        this.prerollAd = prerollAd;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Fields are package-visible so NewsItem's sharing accessors can reach them directly. The
     * parcel order is text, url and then retweetId, and the Parcel constructor must read them in
     * that order.
     */
    public static class Sharing implements Parcelable, Serializable {

        String text;
        String url;
        String retweetId;

        public Sharing() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRetweetId() {
            return retweetId;
        }

        public void setRetweetId(String retweetId) {
            this.retweetId = retweetId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.url);
            dest.writeString(this.retweetId);
        }

        protected Sharing(Parcel in) {
            this.text = in.readString();
            this.url = in.readString();
            this.retweetId = in.readString();
        }

        public static final Creator<Sharing> CREATOR = new Creator<Sharing>() {
            @Override
            public Sharing createFromParcel(Parcel source) {
                return new Sharing(source);
            }

            @Override
            public Sharing[] newArray(int size) {
                return new Sharing[size];
            }
        };
    }

    /**
     * Parcel order is url, type, width, height, hasVideo, videoUrl and then playInline, with
     * booleans written as one byte each; the Parcel constructor reads them back in the same order.
     */
    public static class Media implements Parcelable, Serializable {

        String url;
        String type;
        int width;
        int height;
        boolean hasVideo;
        String videoUrl;
        boolean playInline;

        public Media() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public boolean isHasVideo() {
            return hasVideo;
        }

        public void setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isPlayInline() {
            return playInline;
        }

        public void setPlayInline(boolean playInline) {
            this.playInline = playInline;
        }

        /**
         * Width divided by height as doubles; for example, 1280 and 720 give about 1.78. A zero
         * height gives Infinity, or NaN when the width is also 0, rather than an exception,
         * because this is floating-point division.
         */
        public double getRatio() {
            Timber.d("");
            return (double) width / (double) height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.type);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
            dest.writeString(this.videoUrl);
            dest.writeByte(this.playInline ? (byte) 1 : (byte) 0);
        }

        protected Media(Parcel in) {
            this.url = in.readString();
            this.type = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.hasVideo = in.readByte() != 0;
            this.videoUrl = in.readString();
            this.playInline = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
            @Override
            public Media createFromParcel(Parcel source) {
                return new Media(source);
            }

            @Override
            public Media[] newArray(int size) {
                return new Media[size];
            }
        };
    }

    public static class Author implements Parcelable, Serializable {

        String name;

        String image;

        public Author() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.image);
        }

        protected Author(Parcel in) {
            this.name = in.readString();
            this.image = in.readString();
        }

        public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
            @Override
            public Author createFromParcel(Parcel source) {
                return new Author(source);
            }

            @Override
            public Author[] newArray(int size) {
                return new Author[size];
            }
        };
    }

    /**
     * Only Serializable: neither writeToParcel nor getContentValues writes restrictions, so only
     * JSON carries them.
     */
    public static class Restriction implements Serializable {

        List<String> regions;

        String type;

        public boolean isAllow() {
            return Utils.checkIsRegionAllowed(type, regions, true);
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
    }

    /**
     * True when at least one banner has the device "android"; a null or empty list gives false.
     * After getContentValues has run, the list holds only android banners, so this is then true
     * whenever the list is non-empty.
     */
    public boolean hasValidAd() {
        if (Utils.isEmpty(bannerList)) {
            return false;
        }
        for (SettingsResponse.Banner banner : bannerList) {
            if (banner.getDevice().equals("android")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here is matched by a read at the same position in the Parcel constructor, so a
     * new field must be added at the same place in both. Restrictions and bodyItems are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.pollId);
        dest.writeString(this.viewType);
        dest.writeString(this.displayType);
        dest.writeString(this.headline);
        dest.writeString(this.title);
        dest.writeLong(this.dateTime);
        dest.writeInt(this.providerId);
        dest.writeByte(this.leadArticle ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        // writeStringList accepts null, and createStringArrayList returns null for it, so a null
        // teams list stays null.
        dest.writeStringList(this.teams);
        dest.writeString(this.abstractText);
        dest.writeString(this.newsAbstract);
        dest.writeString(this.abstractt);
        dest.writeString(this.subHeadline);
        dest.writeString(this.navTitle);
        dest.writeString(this.link);
        dest.writeString(this.article);
        dest.writeByte(this.nativeScrollSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isYouTube ? (byte) 1 : (byte) 0);
        dest.writeString(this.imagePlaceholder);
        dest.writeString(this.newsSourceImage);
        dest.writeString(this.brightcoverId);
        dest.writeString(this.featuredHeadline);
        dest.writeString(this.featuredColor);
        dest.writeString(this.featuredImage);
        dest.writeString(this.tintColor);
        dest.writeString(this.question);
        dest.writeByte(this.prerollAd ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        // Typed lists are written without class names and read back with the matching CREATOR.
        // Single parcelables are written with their class name and read back with a class loader.
        dest.writeTypedList(this.pollOptions);
        dest.writeParcelable(this.media, flags);
        dest.writeTypedList(this.bannerList);
        dest.writeParcelable(this.oddsItems, flags);
        dest.writeParcelable(this.author, flags);
        dest.writeInt(this.tabType);
        dest.writeInt(this.type);
        dest.writeInt(this.index);
        dest.writeString(this.teamId);
        dest.writeString(this.advTag);
        dest.writeString(this.bodyJson);
        dest.writeString(this.feedIdentifier);
        dest.writeParcelable(this.sharing, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing the order on only one
     * side shifts every later field.
     */
    protected NewsItem(Parcel in) {
        this.id = in.readString();
        this.pollId = in.readString();
        this.viewType = in.readString();
        this.displayType = in.readString();
        this.headline = in.readString();
        this.title = in.readString();
        this.dateTime = in.readLong();
        this.providerId = in.readInt();
        this.leadArticle = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.teams = in.createStringArrayList();
        this.abstractText = in.readString();
        this.newsAbstract = in.readString();
        this.abstractt = in.readString();
        this.subHeadline = in.readString();
        this.navTitle = in.readString();
        this.link = in.readString();
        this.article = in.readString();
        this.nativeScrollSpeed = in.readByte() != 0;
        this.isYouTube = in.readByte() != 0;
        this.imagePlaceholder = in.readString();
        this.newsSourceImage = in.readString();
        this.brightcoverId = in.readString();
        this.featuredHeadline = in.readString();
        this.featuredColor = in.readString();
        this.featuredImage = in.readString();
        this.tintColor = in.readString();
        this.question = in.readString();
        this.prerollAd = in.readByte() != 0;
        this.duration = in.readLong();
        this.pollOptions = in.createTypedArrayList(PollOption.CREATOR);
        this.media = in.readParcelable(Media.class.getClassLoader());
        this.bannerList = in.createTypedArrayList(SettingsResponse.Banner.CREATOR);
        this.oddsItems = in.readParcelable(OddsMatchSlip.class.getClassLoader());
        this.author = in.readParcelable(Author.class.getClassLoader());
        this.tabType = in.readInt();
        this.type = in.readInt();
        this.index = in.readInt();
        this.teamId = in.readString();
        this.advTag = in.readString();
        this.bodyJson = in.readString();
        this.feedIdentifier = in.readString();
        this.sharing = in.readParcelable(Sharing.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    /**
     * ProviGen contract: CONTENT_URI addresses the table, and each annotated constant names one of
     * its columns, with the Column type as the declared SQLite type.
     */
    public interface Db extends ProviGenBaseContract {

        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/news");

        @Column(Column.Type.TEXT)
        String ID = "id";
        @Column(Column.Type.TEXT)
        String VIEW_TYPE = "viewType";
        @Column(Column.Type.TEXT)
        String DISPLAY_TYPE = "displayType";
        @Column(Column.Type.TEXT)
        String HEADLINE = "headline";
        @Column(Column.Type.INTEGER)
        String DATETIME = "dateTime";
        @Column(Column.Type.INTEGER)
        String PROVIDER_ID = "providerId";
        @Column(Column.Type.INTEGER)
        String IS_LEAD_ARTICLE = "leadArticle";
        @Column(Column.Type.TEXT)
        String IMAGE_URL = "imageUrl";
        @Column(Column.Type.TEXT)
        String SHARING_TEXT = "sharingText";
        @Column(Column.Type.TEXT)
        String SHARING_URL = "sharingUrl";
        @Column(Column.Type.TEXT)
        String SHARING_RETWEET_ID = "sharingRetweetId";
        @Column(Column.Type.TEXT)
        String TEAMS = "teams";
        @Column(Column.Type.TEXT)
        String ABSTRACT_TEXT = "abstractText";
        @Column(Column.Type.TEXT)
        String SUBHEADLINE = "subHeadline";
        @Column(Column.Type.TEXT)
        String NAV_TITLE = "navTitle";
        @Column(Column.Type.TEXT)
        String LINK = "link";
        @Column(Column.Type.TEXT)
        String ARTICLE = "article";
        @Column(Column.Type.INTEGER)
        String NATIVE_SCROLL_SPEED = "nativeScrollSpeed";
        @Column(Column.Type.INTEGER)
        String IS_YOUTUBE = "isYouTube";
        @Column(Column.Type.TEXT)
        String TEAM_ID = "teamId";
        @Column(Column.Type.INTEGER)
        String TYPE = "type";
        @Column(Column.Type.TEXT)
        String MEDIA_URL = "mediaUrl";
        @Column(Column.Type.TEXT)
        String MEDIA_TYPE = "mediaType";
        /**
         * Declared TEXT although ints are put and read with getInt; under TEXT affinity SQLite
         * stores the number as text, and getInt converts it back.
         */
        @Column(Column.Type.TEXT)
        String MEDIA_WIDTH = "mediaWidth";
        @Column(Column.Type.TEXT)
        String MEDIA_HEIGHT = "mediaHeight";
        @Column(Column.Type.INTEGER)
        String MEDIA_HAS_VIDEO = "mediaHasVideo";
        @Column(Column.Type.INTEGER)
        String MEDIA_PLAY_INLINE = "mediaPlayInline";
        @Column(Column.Type.TEXT)
        String MEDIA_VIDEO_URL = "mediaVideoUrl";

        @Column(Column.Type.TEXT)
        String ODDS_TYPE = "oddsType";
        @Column(Column.Type.TEXT)
        String ODDS_MATCH_ID = "oddsMatchID";
        @Column(Column.Type.TEXT)
        String ODDS_COLOR = "oddsColor";
        @Column(Column.Type.TEXT)
        String ODDS_TRACKING = "oddsTracking";
        @Column(Column.Type.TEXT)
        String ODDS_IMAGE = "oddsImage";
        @Column(Column.Type.TEXT)
        String ODDS_DRAW_ODDS_TITLE = "oddsDrawOddsTitle";
        @Column(Column.Type.TEXT)
        String ODDS_DRAW_ODDS = "oddsDrawOdds";
        @Column(Column.Type.TEXT)
        String ODDS_LEFT_ODDS_TITLE = "oddsLeftOddsTitle";
        @Column(Column.Type.TEXT)
        String ODDS_LEFT_ODDS = "oddsLeftOdds";
        @Column(Column.Type.TEXT)
        String ODDS_RIGHT_ODDS_TITLE = "oddsRightOddsTitle";
        @Column(Column.Type.TEXT)
        String ODDS_RIGHT_ODDS = "oddsRightOdds";
        @Column(Column.Type.TEXT)
        String ODDS_IMAGE_URL = "oddsImageUrl";
        @Column(Column.Type.TEXT)
        String ODDS_A_LEFT_ODDS_URL= "oddsALeftOddsUrl";
        @Column(Column.Type.TEXT)
        String ODDS_A_RIGHT_ODDS_URL= "oddsARightOddsUrl";
        @Column(Column.Type.TEXT)
        String ODDS_A_DRAW_ODDS_URL= "oddsADrawOddsUrl";

        @Column(Column.Type.TEXT)
        String AUTHOR_NAME = "authorName";
        @Column(Column.Type.TEXT)
        String AUTHOR_IMAGE = "authorImage";
        @Column(Column.Type.TEXT)
        String BANNERS = "banners";
        @Column(Column.Type.TEXT)
        String POLL_OPTIONS ="pollOptions";
        @Column(Column.Type.TEXT)
        String IMAGE_PLACEHOLDER = "imagePlaceholder";
        @Column(Column.Type.TEXT)
        String ADV_TAG = "advTag";
        @Column(Column.Type.TEXT)
        String NEWS_SOURCE_IMAGE = "newsSourceImage";
        @Column(Column.Type.TEXT)
        String BODY_JSON = "bodyJson";
        @Column(Column.Type.TEXT)
        String BRIGHTCOVER_ID = "brightcoveId";
        @Column(Column.Type.INTEGER)
        String INDEX = "orderIndex";
        /**
         * The three featured columns are declared INTEGER but hold strings. Under INTEGER
         * affinity, text that does not look numeric stays text, but a numeric-looking value such
         * as "0012" is stored as 12 and read back through getString as "12".
         */
        @Column(Column.Type.INTEGER)
        String FEATURED_HEADLINE = "featuredHeadline";
        @Column(Column.Type.INTEGER)
        String FEATURED_IMAGE = "featuredImage";
        @Column(Column.Type.INTEGER)
        String FEATURED_COLOR = "featuredColor";
        @Column(Column.Type.TEXT)
        String TINT_COLOR = "tintColor";
        @Column(Column.Type.TEXT)
        String QUESTION = "question";
    }
}
