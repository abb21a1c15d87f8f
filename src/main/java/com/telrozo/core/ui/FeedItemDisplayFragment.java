/*
 * Turns feed items into Android views through one shared instance. getViewForFeedItem switches on
 * each item's FeedItemType, casts the item to its concrete VisualStatStyles or NewsItemBody class
 * and hands it to a builder. The builder inflates a layout or reuses convertView, then binds text,
 * colours, weights, images and click intents. Static tables map string ids to FeedItemType and
 * FeedItemType to an int view-type index. Static fields keep the application context and
 * screen-based bar widths; the render entry points refresh them, and getColor, the trend graph and
 * the two-bar graph read them. Ad views stay in a keyed map so callers can pause, resume or
 * destroy them.
 */
package com.telrozo.core.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.NewsItemBody;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.poll.NewsArticlePollPostSyncService;
import com.telrozo.core.ui.adapter.NewsArticlesOddsMatchSlipsRecyclerViewAdapter;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.match.MatchContainer;
import com.telrozo.core.ui.news.NewsArticleActivity;
import com.telrozo.core.ui.video.BrightcoveVideoActivity;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.MarkDownParse;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Extends nothing, so it has no fragment lifecycle of its own. Every screen that goes through
 * getInstance shares its adViewHashMap and its isFromNewsArticle flag, so a setting made for one
 * screen stays in force for the next caller until it is changed.
 */
public class FeedItemDisplayFragment {

    /**
     * Built during class initialisation, before the type tables below are filled. That order is
     * harmless because construction only sets up the instance fields.
     */
    private static final FeedItemDisplayFragment INSTANCE = new FeedItemDisplayFragment();
    /**
     * Static, so every item built through the shared instance resolves colours against the
     * application context of the last context handed to getViewForFeedItem. It stays null until
     * that method has run once.
     */
    private static Context context;
    /**
     * Widest bar in pixels for createBarGraph2View: 40% of the screen width minus one, so 431 on a
     * 1080-pixel-wide screen. It is rewritten on each render call, so a new screen width takes
     * effect with the next item built.
     */
    private static int statBarWidthMax;
    /**
     * Same rule at 30% of the screen width, which gives 323 on a 1080-pixel screen. It is written
     * alongside statBarWidthMax.
     */
    private static int statBarSmallWidthMax;
    /**
     * Lower end of the bar width range in createBarGraph2View. Nothing in this class assigns it,
     * so it keeps the int default of 0, and a bar's width is then its value times statBarWidthMax.
     */
    private static int statBarWidthMin;
    /**
     * Passed to BannerViewFactory.create for every banner built. Because the instance is shared,
     * the value last set through isFromNewsArticle(boolean) applies to all later ads until it is
     * set again.
     */
    private boolean isFromNewsArticle = false;

    /**
     * Every layout kind a feed item can request. All constants except HEAD appear in both lookup
     * tables. HEAD has no string id and no int index, so it only reaches the default builder and
     * the fallback view-type index.
     */
    public enum FeedItemType {
        HEAD,
        SECTION_HEADER,
        PLAYER,
        EXTERNAL_LINK,
        BAR_GRAPH_2,
        TEXT_BLOCK,
        ODDS_MATCH,
        SEPERATOR,
        PADDING,
        BOTTOM_LINE,
        STREAK,
        LEFT_RIGHT_TEXT,
        RIGHT_RIGHT_TEXT,
        SPLIT_2X1,
        RADIAL_GRAPH_1,
        AD,
        TABLE_HEADER,
        TABLE_ROW,
        SECTION_TABLE_3,
        QUADRANT_GRAPH,
        SHOT_CHART,
        PLAYER_MAP,
        BAR_GRAPH_DETAIL,
        SPLIT_2X1_PADDING,
        LINE_GRAPH,
        NUMBER_GRID_3,
        TREND_GRAPH_2,
        BAR_GRAPH_5,
        RADIAL_GRAPH_2,
        EVENT_LIST,
        PAST_MATCHES,
        KEY_NUMBER,
        LINE,
        NUMBER_GRID_1,
        NUMBER_GRID_2,
        FORM,
        BAR_GRAPH_SPLIT,
        GAUGE,
        RADIAL_MULTI,
        GRAPHS_3,
        MATCH_RESULT2,
        MATCH_RESULT,
        TEXT,
        VIDEO,
        POLL,
        EXCERPT,
        MATCH_MAP,
        TOP_PERFORMERS,
        TOP_PLAYERS,
        TOP_BROWSE,
        VIDEO_BRIGHTCOVE,
        WAGON_WHEEL,
        PITCH_MAP,
        ODDS_MATCH_SLIP,
        DRAFTSTARS,
        ODDS_PLAYER,
        DRAFTSTARS_PLAYER,
        AUDIO,
        BOWNLING_BAR_CHART,
        NUMBER_GRID_2_CONDENSED,
        STANDARD,
        AD_BANNER,
        AD_MIXED
    }

    /**
     * View-type index per FeedItemType, filled once in the static block. Values must stay unique
     * so that a recycled view of one type is never handed to another type's builder; 58 and 59 are
     * not assigned. The largest value also fixes the fallback index and the type count.
     */
    private static HashMap<FeedItemType, Integer> feedItemTypeIntMapping = new HashMap<>();
    /**
     * Exact, case-sensitive lookup from a feed item's string id to its FeedItemType. Several ids
     * are spelled differently from their constants, for example "3sectionTable" for
     * SECTION_TABLE_3 and "players" for TOP_PLAYERS.
     */
    private static HashMap<String, FeedItemType> feedItemIdMapping;

    /**
     * Ad views keyed by ad tag in createAdView or by ad unit id in createLegacyAdView. Entries
     * stay until clearAdViews or destroyAdView removes them, and a later put under the same key
     * replaces the stored view in the map.
     */
    private HashMap<String, View> adViewHashMap = new HashMap<>();

    static {

        // Filled in index order. Both tables must be updated together when a type is added; a type
        // that gets a string id but no index here shares the fallback view-type index.
        feedItemTypeIntMapping.put(FeedItemType.SECTION_HEADER, 0);
        feedItemTypeIntMapping.put(FeedItemType.PLAYER, 1);
        feedItemTypeIntMapping.put(FeedItemType.EXTERNAL_LINK, 2);
        feedItemTypeIntMapping.put(FeedItemType.BAR_GRAPH_2, 3);
        feedItemTypeIntMapping.put(FeedItemType.TEXT_BLOCK, 4);
        feedItemTypeIntMapping.put(FeedItemType.ODDS_MATCH, 5);
        feedItemTypeIntMapping.put(FeedItemType.SEPERATOR, 6);
        feedItemTypeIntMapping.put(FeedItemType.PADDING, 7);
        feedItemTypeIntMapping.put(FeedItemType.BOTTOM_LINE, 8);
        feedItemTypeIntMapping.put(FeedItemType.STREAK, 9);
        feedItemTypeIntMapping.put(FeedItemType.LEFT_RIGHT_TEXT, 10);
        feedItemTypeIntMapping.put(FeedItemType.SPLIT_2X1, 11);
        feedItemTypeIntMapping.put(FeedItemType.RADIAL_GRAPH_1, 12);
        feedItemTypeIntMapping.put(FeedItemType.AD, 13);
        feedItemTypeIntMapping.put(FeedItemType.TABLE_HEADER, 14);
        feedItemTypeIntMapping.put(FeedItemType.TABLE_ROW, 15);
        feedItemTypeIntMapping.put(FeedItemType.SECTION_TABLE_3, 16);
        feedItemTypeIntMapping.put(FeedItemType.QUADRANT_GRAPH, 17);
        feedItemTypeIntMapping.put(FeedItemType.SHOT_CHART, 18);
        feedItemTypeIntMapping.put(FeedItemType.PLAYER_MAP, 19);
        feedItemTypeIntMapping.put(FeedItemType.BAR_GRAPH_DETAIL, 20);
        feedItemTypeIntMapping.put(FeedItemType.SPLIT_2X1_PADDING, 21);
        feedItemTypeIntMapping.put(FeedItemType.LINE_GRAPH, 22);
        feedItemTypeIntMapping.put(FeedItemType.NUMBER_GRID_3, 23);
        feedItemTypeIntMapping.put(FeedItemType.TREND_GRAPH_2, 24);
        feedItemTypeIntMapping.put(FeedItemType.BAR_GRAPH_5, 25);
        feedItemTypeIntMapping.put(FeedItemType.RADIAL_GRAPH_2, 26);
        feedItemTypeIntMapping.put(FeedItemType.EVENT_LIST, 27);
        feedItemTypeIntMapping.put(FeedItemType.PAST_MATCHES, 28);
        feedItemTypeIntMapping.put(FeedItemType.KEY_NUMBER, 29);
        feedItemTypeIntMapping.put(FeedItemType.LINE, 30);
        feedItemTypeIntMapping.put(FeedItemType.NUMBER_GRID_1, 31);
        feedItemTypeIntMapping.put(FeedItemType.NUMBER_GRID_2, 32);
        feedItemTypeIntMapping.put(FeedItemType.FORM, 33);
        feedItemTypeIntMapping.put(FeedItemType.BAR_GRAPH_SPLIT, 34);
        feedItemTypeIntMapping.put(FeedItemType.GAUGE, 35);
        feedItemTypeIntMapping.put(FeedItemType.RADIAL_MULTI, 36);
        feedItemTypeIntMapping.put(FeedItemType.GRAPHS_3, 37);
        feedItemTypeIntMapping.put(FeedItemType.MATCH_RESULT2, 38);
        feedItemTypeIntMapping.put(FeedItemType.MATCH_RESULT, 39);
        feedItemTypeIntMapping.put(FeedItemType.TEXT, 40);
        feedItemTypeIntMapping.put(FeedItemType.VIDEO, 41);
        feedItemTypeIntMapping.put(FeedItemType.POLL, 42);
        feedItemTypeIntMapping.put(FeedItemType.EXCERPT, 43);
        feedItemTypeIntMapping.put(FeedItemType.MATCH_MAP, 44);
        feedItemTypeIntMapping.put(FeedItemType.TOP_PERFORMERS, 45);
        feedItemTypeIntMapping.put(FeedItemType.TOP_PLAYERS, 46);
        feedItemTypeIntMapping.put(FeedItemType.TOP_BROWSE, 47);
        feedItemTypeIntMapping.put(FeedItemType.VIDEO_BRIGHTCOVE, 48);
        feedItemTypeIntMapping.put(FeedItemType.ODDS_MATCH_SLIP, 49);
        feedItemTypeIntMapping.put(FeedItemType.DRAFTSTARS, 50);
        feedItemTypeIntMapping.put(FeedItemType.ODDS_PLAYER, 51);
        feedItemTypeIntMapping.put(FeedItemType.DRAFTSTARS_PLAYER, 52);
        feedItemTypeIntMapping.put(FeedItemType.WAGON_WHEEL, 53);
        feedItemTypeIntMapping.put(FeedItemType.PITCH_MAP, 54);
        feedItemTypeIntMapping.put(FeedItemType.AUDIO, 55);
        feedItemTypeIntMapping.put(FeedItemType.BOWNLING_BAR_CHART, 56);
        feedItemTypeIntMapping.put(FeedItemType.NUMBER_GRID_2_CONDENSED, 57);

        // Indices jump from 57 to 60. RIGHT_RIGHT_TEXT and STANDARD have no case of their own in
        // getViewForFeedItem, so the feed item module builds them in the default branch.
        feedItemTypeIntMapping.put(FeedItemType.RIGHT_RIGHT_TEXT, 60);
        feedItemTypeIntMapping.put(FeedItemType.STANDARD, 61);
        feedItemTypeIntMapping.put(FeedItemType.AD_BANNER, 62);
        feedItemTypeIntMapping.put(FeedItemType.AD_MIXED, 63);

        // Unlike the int table, this map is created inside the block. Static initialisation
        // completes before getFeedItemType can be called from outside, so the map is always
        // present there.
        feedItemIdMapping = new HashMap<>();
        feedItemIdMapping.put("sectionHeader", FeedItemType.SECTION_HEADER);
        feedItemIdMapping.put("player", FeedItemType.PLAYER);
        feedItemIdMapping.put("externalLink", FeedItemType.EXTERNAL_LINK);
        feedItemIdMapping.put("barGraph2", FeedItemType.BAR_GRAPH_2);
        feedItemIdMapping.put("textBlock", FeedItemType.TEXT_BLOCK);
        feedItemIdMapping.put("oddsMatch", FeedItemType.ODDS_MATCH);
        // The id is "separator" while the constant is spelled SEPERATOR; both are matched exactly
        // as written.
        feedItemIdMapping.put("separator", FeedItemType.SEPERATOR);
        feedItemIdMapping.put("padding", FeedItemType.PADDING);
        feedItemIdMapping.put("bottomLine", FeedItemType.BOTTOM_LINE);
        // "line" and "bottomLine" are separate types with separate view-type indices, although
        // getViewForFeedItem builds both with createBottomLineView.
        feedItemIdMapping.put("line", FeedItemType.LINE);
        feedItemIdMapping.put("streak", FeedItemType.STREAK);
        feedItemIdMapping.put("leftRightText", FeedItemType.LEFT_RIGHT_TEXT);
        feedItemIdMapping.put("split2x1", FeedItemType.SPLIT_2X1);
        feedItemIdMapping.put("radialGraph1", FeedItemType.RADIAL_GRAPH_1);
        feedItemIdMapping.put("ad", FeedItemType.AD);
        feedItemIdMapping.put("tableHeader", FeedItemType.TABLE_HEADER);
        feedItemIdMapping.put("tableRow", FeedItemType.TABLE_ROW);
        feedItemIdMapping.put("3sectionTable", FeedItemType.SECTION_TABLE_3);
        feedItemIdMapping.put("quadrantGraph", FeedItemType.QUADRANT_GRAPH);
        feedItemIdMapping.put("shotChart", FeedItemType.SHOT_CHART);
        feedItemIdMapping.put("playerMap", FeedItemType.PLAYER_MAP);
        feedItemIdMapping.put("barGraphDetail", FeedItemType.BAR_GRAPH_DETAIL);
        feedItemIdMapping.put("split2x1Padding", FeedItemType.SPLIT_2X1_PADDING);
        feedItemIdMapping.put("lineGraph", FeedItemType.LINE_GRAPH);
        feedItemIdMapping.put("3numberGrid", FeedItemType.NUMBER_GRID_3);
        feedItemIdMapping.put("trendGraph2", FeedItemType.TREND_GRAPH_2);
        feedItemIdMapping.put("barGraph5", FeedItemType.BAR_GRAPH_5);
        feedItemIdMapping.put("radialGraph2", FeedItemType.RADIAL_GRAPH_2);
        feedItemIdMapping.put("eventList", FeedItemType.EVENT_LIST);
        feedItemIdMapping.put("pastMatches", FeedItemType.PAST_MATCHES);
        feedItemIdMapping.put("keyNumber", FeedItemType.KEY_NUMBER);
        feedItemIdMapping.put("1numberGrid", FeedItemType.NUMBER_GRID_1);
        feedItemIdMapping.put("2numberGrid", FeedItemType.NUMBER_GRID_2);
        feedItemIdMapping.put("form", FeedItemType.FORM);
        feedItemIdMapping.put("barGraphSplit", FeedItemType.BAR_GRAPH_SPLIT);
        feedItemIdMapping.put("gauge", FeedItemType.GAUGE);
        feedItemIdMapping.put("radialMulti", FeedItemType.RADIAL_MULTI);
        feedItemIdMapping.put("3graphs", FeedItemType.GRAPHS_3);
        feedItemIdMapping.put("matchResult2", FeedItemType.MATCH_RESULT2);
        feedItemIdMapping.put("matchResult", FeedItemType.MATCH_RESULT);
        feedItemIdMapping.put("text", FeedItemType.TEXT);
        feedItemIdMapping.put("video", FeedItemType.VIDEO);
        feedItemIdMapping.put("poll", FeedItemType.POLL);
        feedItemIdMapping.put("excerpt", FeedItemType.EXCERPT);
        feedItemIdMapping.put("matchMap", FeedItemType.MATCH_MAP);
        feedItemIdMapping.put("topPerformers", FeedItemType.TOP_PERFORMERS);
        feedItemIdMapping.put("players", FeedItemType.TOP_PLAYERS);
        feedItemIdMapping.put("browse", FeedItemType.TOP_BROWSE);
        feedItemIdMapping.put("brightcove-video", FeedItemType.VIDEO_BRIGHTCOVE);
        feedItemIdMapping.put("cricketWagonWheel", FeedItemType.WAGON_WHEEL);
        feedItemIdMapping.put("cricketPitchMap", FeedItemType.PITCH_MAP);
        feedItemIdMapping.put("oddsMatchSlip", FeedItemType.ODDS_MATCH_SLIP);
        feedItemIdMapping.put("draftstarsCompetition", FeedItemType.DRAFTSTARS);
        feedItemIdMapping.put("oddsPlayer", FeedItemType.ODDS_PLAYER);
        feedItemIdMapping.put("draftstarsPlayer", FeedItemType.DRAFTSTARS_PLAYER);
        feedItemIdMapping.put("audio", FeedItemType.AUDIO);
        feedItemIdMapping.put("bowlingBarChart", FeedItemType.BOWNLING_BAR_CHART);
        feedItemIdMapping.put("2numberGridCondensed", FeedItemType.NUMBER_GRID_2_CONDENSED);

        feedItemIdMapping.put("rightRightText", FeedItemType.RIGHT_RIGHT_TEXT);
        feedItemIdMapping.put("standard", FeedItemType.STANDARD);
        feedItemIdMapping.put("ad-banner", FeedItemType.AD_BANNER);
        feedItemIdMapping.put("ad-mixed", FeedItemType.AD_MIXED);
    }

    /**
     * Six fixed tag names held in a HashSet, so callers can test membership with contains in
     * constant time.
     */
    public static final Set<String> ADS_TAGS = new HashSet<String>(
            Arrays.asList("news-article", "news-article-podcast", "news-article-sportsbet", "news-article-subway",
                          "news-article-tips", "news-article-worldcup"));


    /**
     * Returns the eagerly created shared instance; no lazy initialisation or locking is involved.
     */
    public static FeedItemDisplayFragment getInstance() {
        return INSTANCE;
    }

    /**
     * Destroys every stored ad view, detaches it from its parent and then empties the map. Each
     * stored view must still have a parent: a null parent makes the cast call throw, the catch
     * only logs it, and the clear is skipped, so the remaining entries stay in the map.
     */
    public void clearAdViews() {
        try {
            for(View view : adViewHashMap.values()) {
                // Only PublisherAdView instances get destroy(). Banner views of other classes from
                // BannerViewFactory are only detached.
                if(view instanceof PublisherAdView) {
                    ((PublisherAdView) view).destroy();
                }
                ((ViewGroup)view.getParent()).removeView(view);
            }
            adViewHashMap.clear();
        } catch (Exception e) {
            Timber.e(e, "Can't clean admob shit");
        }
    }

    /**
     * Works as a setter despite its name. createAdView reads the flag the next time it builds a
     * banner.
     */
    public void isFromNewsArticle(boolean isFromNewsArticle) {
        this.isFromNewsArticle = isFromNewsArticle;
    }

    /**
     * Looks the view up by the key it was stored under. Unknown keys, and views that are not
     * PublisherAdView instances, are ignored.
     */
    public void resumeAdView(String adsKey) {
        View adView = adViewHashMap.get(adsKey);
        if(adView != null) {
            if(adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).resume();
            }
        }
    }

    /**
     * Mirror of resumeAdView: only a PublisherAdView is paused, and other keys or classes are
     * ignored.
     */
    public void pauseAdView(String adsKey) {
        View adView = adViewHashMap.get(adsKey);
        if(adView != null) {
            if(adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).pause();
            }
        }
    }

    /**
     * Removes the entry before tearing the view down, so the key is gone from the map even if the
     * parent lookup then throws. For a PublisherAdView, its children and listener are cleared
     * before destroy().
     */
    public void destroyAdView(String adsKey) {
        View adView = adViewHashMap.get(adsKey);
        if(adView != null) {
            adViewHashMap.remove(adsKey);

            if(adView instanceof PublisherAdView) {
                ((PublisherAdView) adView).removeAllViews();
                ((PublisherAdView) adView).setAdListener(null);
                ((PublisherAdView)adView).destroy();
            }
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
    }

    /**
     * Returns null for any id not in the table, including null, so callers must handle an unknown
     * id themselves.
     */
    public static FeedItemType getFeedItemType(String feedItemId) {
        return FeedItemDisplayFragment.feedItemIdMapping.get(feedItemId);
    }

    /**
     * Maps a result letter, in either case, to its drawable: B, W, L or D. Any other character
     * returns null, which ImageView.setImageDrawable treats as no image. Each call loads the
     * drawable through Resources.getDrawable(int), without a theme.
     */
    public static Drawable streakImageForCharacter(Context context, char teamResult) {
        Drawable actionImage = null;
        switch (teamResult) {
            case 'B':
            case 'b':
                actionImage =  context.getResources().getDrawable(R.drawable.bye);
                break;
            case 'W':
            case 'w':
                actionImage =  context.getResources().getDrawable(R.drawable.win);
                break;

            case 'L':
            case 'l':
                actionImage =  context.getResources().getDrawable(R.drawable.loss);
                break;

            case 'D':
            case 'd':
                actionImage =  context.getResources().getDrawable(R.drawable.draw);
                break;
        }
        return actionImage;
    }

    /**
     * Every unmapped type, HEAD included, shares one index: one past the largest mapped index.
     */
    public int getItemTypeIndex(FeedItemType feedItemType) {
        // HashMap.get returns null for unmapped types, HEAD among them, and for a null type; both
        // cases end at the fallback.
        Integer index = feedItemTypeIntMapping.get(feedItemType);
        return index == null ? fallbackItemTypeIndex() : index;
    }

    /**
     * A null item and an item whose getType() is null both end at the fallback index.
     */
    public int getItemTypeIndex(VisualStatStyles.BaseFeedItem feedItem) {
        return (feedItem == null) ? fallbackItemTypeIndex() : getItemTypeIndex(feedItem.getType());
    }

    /**
     * Enough slots to cover every mapped index plus the shared fallback index.
     */
    public int getNumberOfFeedItemTypes() {
        return fallbackItemTypeIndex() + 1;
    }

    /**
     * Recomputes the maximum over all mapped values on each call. With the current table the
     * largest value is 63, so the fallback is 64 and getNumberOfFeedItemTypes returns 65. Indices
     * 58 and 59 are never produced.
     */
    private static int fallbackItemTypeIndex() {
        return Collections.max(feedItemTypeIntMapping.values()) + 1;
    }


    /**
     * Entry point for the horizontal list of odds slips in news articles. It refreshes the static
     * bar widths but not the static context, then delegates to createNewsOddsMatchSlipListView.
     */
    public View getViewForNewsArticleOddsMatchFeedItem(Context context, ViewGroup container,
                                                       List<VisualStatStyles.OddsMatchSlip> oddsMatchSlips,
                                                       View convertView, int width, List<Match> matches,
                                                       ArrayMap<String, Team> teamArrayMap) {
        FeedItemDisplayFragment.statBarWidthMax = (int)(0.4 * SMApplicationCore.getScreenWidth()) - 1;
        FeedItemDisplayFragment.statBarSmallWidthMax = (int)(0.3 * SMApplicationCore.getScreenWidth()) - 1;

        return createNewsOddsMatchSlipListView(context, container, oddsMatchSlips, convertView, matches, teamArrayMap);
    }

    /**
     * Convenience overload that supplies no background colours. Both colour arguments reach the
     * builders as null, so the two-bar graph falls back to its width-based colours.
     */
    public View getViewForFeedItem(Context context, ViewGroup container, VisualStatStyles.BaseFeedItem feedItem,
                                            View convertView, boolean isInListView, int width, boolean centerText,
                                            boolean skipTitles) {
        // The static context is overwritten on every call. getColor(String) and createTrendGraph2
        // read this field, so they use the application context of whatever context was passed in
        // most recently.
        FeedItemDisplayFragment.context = context != null ? context.getApplicationContext() : null;
        return getViewForFeedItem(context, container, feedItem, convertView, isInListView, width, centerText, skipTitles,
                                  null, null);
    }

    /**
     * Main dispatcher. Only builders that support recycling receive convertView; several always
     * inflate a new view. A null item or null context gives null. Any exception from a builder,
     * including a ClassCastException when an item's class does not match its type, is logged and
     * replaced with a freshly inflated empty stub.
     */
    public View getViewForFeedItem(Context context, ViewGroup container, VisualStatStyles.BaseFeedItem feedItem,
                                            View convertView, boolean isInListView, int width, boolean centerText,
                                            boolean skipTitles, String leftBgColor, String rightBgColor) {
        // Set again here because createSplit2X1View calls this overload directly for its two
        // halves.
        FeedItemDisplayFragment.context = context != null ? context.getApplicationContext() : null;

        // Recomputed on each call from the current screen width: 0.4 and 0.3 of a 1080-pixel
        // screen give 431 and 323.
        FeedItemDisplayFragment.statBarWidthMax = (int)(0.4 * SMApplicationCore.getScreenWidth()) - 1;
        FeedItemDisplayFragment.statBarSmallWidthMax = (int)(0.3 * SMApplicationCore.getScreenWidth()) - 1;

        // Checked only after the static fields are written, so even a call that returns null
        // leaves them updated.
        if (feedItem == null) {
            return null;
        }

        if(context == null) {
            return null;
        }

        try {

            // A null type makes the switch throw NullPointerException, which the catch turns into
            // the empty stub.
            FeedItemType feedItemType = feedItem.getType();
            switch (feedItemType) {
                // Always inflates a fresh spacer; convertView is ignored.
                case SPLIT_2X1_PADDING: {
                    return createSplit2X1PaddingView(context, container);
                }

                case QUADRANT_GRAPH: {
                    return createQuadrantGraphView(context, container, (VisualStatStyles.QuadrantGraph)feedItem, leftBgColor);
                }

                case BAR_GRAPH_DETAIL: {
                    return createBarGraphDetailView(context, container, (VisualStatStyles.DetailedBarGraph)feedItem, convertView, leftBgColor);
                }

                case PLAYER_MAP: {
                    return createPlayerMapView(context, container, (VisualStatStyles.PlayerMap)feedItem);
                }

                case SHOT_CHART: {
                    return createShotChartView(context, container, (VisualStatStyles.ShotChart)feedItem);
                }

                case SECTION_TABLE_3: {
                    return createSectionTable3View(context, container, (VisualStatStyles.SectionTable3)feedItem);
                }

                case TABLE_HEADER: {
                    return createTableHeaderView(context, container, (VisualStatStyles.TableHeader)feedItem);

                }
                case KEY_NUMBER: {
                    return createKeyNumberView(context, container, (VisualStatStyles.KeyNumber)feedItem);

                }
                case TABLE_ROW: {
                    return createTableRowView(context, container, (VisualStatStyles.TableRow)feedItem);

                }
                case PAST_MATCHES: {
                    return createPastMatchesView(context, container, (VisualStatStyles.PastMatches)feedItem, convertView);

                }
                // && binds tighter than ||, so the odds test needs both of its conditions while
                // the pitch map test stands alone. A null title throws and ends in the empty stub.
                case SECTION_HEADER: {
                    // Odds headers are hidden outside Australia, pitch map headers are always hidden
                    if (!SMApplicationCore.isAustralia() && ((VisualStatStyles.SectionHeader)feedItem).getTitle().toLowerCase().contains("odds")
                            || ((VisualStatStyles.SectionHeader)feedItem).getTitle().toLowerCase().contains("pitch map")) {
                        // break leaves the switch, and the method returns convertView as the
                        // caller gave it, which may be null.
                        break;
                    }
                    return createSectionHeaderView(context, container, (VisualStatStyles.SectionHeader) feedItem, convertView, skipTitles);
                }

                case PLAYER: {
                    return createPlayerView(context, container, (VisualStatStyles.PlayerStat)feedItem, convertView);
                }

                case EXTERNAL_LINK: {
                    return createExternalLinkView(context, container, (VisualStatStyles.ExternalLink)feedItem, convertView);
                }

                case BAR_GRAPH_2: {
                    return createBarGraph2View(context, container, (VisualStatStyles.BarGraph2)feedItem, convertView, leftBgColor, rightBgColor);
                }

                case BAR_GRAPH_SPLIT: {
                    return createBarGraphSplitView(context, container, (VisualStatStyles.BarGraphSplit)feedItem, convertView, leftBgColor, rightBgColor);
                }

                case TEXT_BLOCK : {
                    return createTextBlockView(context, container, (VisualStatStyles.TextBlock)feedItem, convertView);
                }

                // Outside Australia the case breaks and the caller's convertView comes back
                // unchanged. Inside Australia, createOddsMatchView still applies the item's own
                // region restriction.
                case ODDS_MATCH: {
                    if (SMApplicationCore.isAustralia())
                        return createOddsMatchView(context, container, (VisualStatStyles.OddsMatch)feedItem, convertView);
                    else
                        break;
                }

                // Outside Australia this breaks like ODDS_MATCH; inside, the slip's own region
                // rules still apply.
                case ODDS_MATCH_SLIP: {
                    // not used horizontally.
                    if (SMApplicationCore.isAustralia())
                        return createOddsMatchSlipView(context, container, (VisualStatStyles.OddsMatchSlip)feedItem, false, convertView);
                    else
                        break;
                }

                case DRAFTSTARS: {
                    return createDraftstarsView(context, container, (VisualStatStyles.Draftstars)feedItem, convertView);
                }

                case DRAFTSTARS_PLAYER: {
                    return createDraftstarsPlayerView(context, container, (VisualStatStyles.DraftstarsPlayer)feedItem, convertView);
                }

                // Same country gate as ODDS_MATCH; createOddsView then checks the item's own
                // regions.
                case ODDS_PLAYER: {
                    if (SMApplicationCore.isAustralia())
                        return createOddsView(context, container, (VisualStatStyles.Odds)feedItem, convertView);
                    else
                        break;
                }

                case SEPERATOR : {
                    return createSeparatorView(context, container, convertView);
                }

                case PADDING: {
                    return createPaddingView(context, container, convertView);
                }

                // Both types draw the same bottom-line layout but keep their own view-type
                // indices.
                case BOTTOM_LINE:
                case LINE: {
                    return createBottomLineView(context, container, convertView);
                }

                // The streak and form builders take the base item and cast it themselves.
                case STREAK: {
                    return createStreakView(context, container, feedItem, convertView);
                }

                case FORM: {
                    return createFormView(context, container, feedItem, convertView);
                }

                case LEFT_RIGHT_TEXT : {
                    return createLeftRightTextView(context, container, (VisualStatStyles.LeftRightText)feedItem, convertView);
                }

                case EVENT_LIST : {
                    return createEventListView(context, container, (VisualStatStyles.EventList)feedItem, convertView);
                }

                // Builds each half through getViewForFeedItem again, so a half can be any type,
                // including another split.
                case SPLIT_2X1 : {
                    return createSplit2X1View(context, container, (VisualStatStyles.Split2x1)feedItem, convertView, width, skipTitles, leftBgColor, rightBgColor);
                }

                case RADIAL_GRAPH_2 : {
                    return createRadialGraph2View(context, container, (VisualStatStyles.RadialGraph2)feedItem, convertView, leftBgColor);
                }

                case RADIAL_GRAPH_1 : {
                    return createRadialGraph1View(context, container, (VisualStatStyles.RadialGraph1)feedItem, convertView);
                }

                case RADIAL_MULTI : {
                    return createRadialMultiView(context, container, (VisualStatStyles.RadialMulti)feedItem, convertView, leftBgColor);
                }

                case NUMBER_GRID_1 : {
                    return createNumberGrid1View(context, container, (VisualStatStyles.GridNumber1)feedItem, convertView);
                }

                case NUMBER_GRID_2 : {
                    return createNumberGrid2View(context, container, (VisualStatStyles.GridNumber2)feedItem, convertView);
                }

                case NUMBER_GRID_2_CONDENSED : {
                    return createNumberGrid2CondensedView(context, container, (VisualStatStyles.GridNumber2)feedItem, convertView);
                }

                case NUMBER_GRID_3 : {
                    return createNumberGrid3View(context, container, (VisualStatStyles.GridNumber3)feedItem, convertView);
                }

                case LINE_GRAPH : {
                    return createLineGraphView(context, container, (VisualStatStyles.LineGraph)feedItem, convertView, width);
                }

                case BAR_GRAPH_5 : {
                    return createBarGraph5View(context, container, (VisualStatStyles.BarGraph5)feedItem, convertView);
                }

                // Colours are passed straight through, and createTrendGraph2 parses them with
                // Color.parseColor.
                case TREND_GRAPH_2 : {
                    return createTrendGraph2(context, container, feedItem, convertView, leftBgColor, rightBgColor);
                }

                case GAUGE: {
                    return createGaugeView(context, container, (VisualStatStyles.Gauge)feedItem, convertView, leftBgColor);
                }

                case GRAPHS_3 : {
                    return createGraphs3View(context, container, (VisualStatStyles.Graphs3)feedItem, convertView, leftBgColor);
                }

                case MATCH_RESULT2 : {
                    return createMatchResult2(context, container, (VisualStatStyles.MatchResult2)feedItem, convertView);
                }

                case MATCH_RESULT : {
                    return createMatchResult(context, container, (VisualStatStyles.MatchResult)feedItem, convertView);
                }
                // When the ads_enabled resource is false the case breaks; otherwise it falls
                // through into the banner cases. AD_BANNER and AD_MIXED skip that resource check.
                case AD:
                    if (!context.getResources().getBoolean(R.bool.ads_enabled)) {
                        break;
                    }
                case AD_BANNER:
                case AD_MIXED:
                    return createAdView(context, container, (VisualStatStyles.AdItem) feedItem);
                case TEXT: {
                    return createTextView(context, container, (NewsItemBody.Text) feedItem);
                }

                case EXCERPT: {
                    return createExcerptView(context, container, (NewsItemBody.Excerpt) feedItem);
                }

                case VIDEO: {
                    return createVideoView(context, container, (NewsItemBody.Video) feedItem);
                }
                case VIDEO_BRIGHTCOVE: {
                    return createBrightcoveVideoView(context, container, (NewsItemBody.BrightcoveVideo) feedItem);
                }
                case POLL: {
                    return createPollView(context, container, (NewsItemBody.Poll) feedItem);
                }

                case MATCH_MAP: {
                    return createMatchMapView(context, container, (VisualStatStyles.MatchMap) feedItem);
                }

                // Types without a case here, such as HEAD, TOP_PLAYERS, WAGON_WHEEL, AUDIO,
                // RIGHT_RIGHT_TEXT and STANDARD, are built by the application's feed item module.
                default:
                    return SMApplicationCore.getInstance().getFeedItemModule().createView(context, container, feedItem);
            }

            // Reached only after a case breaks: filtered section headers, odds types outside
            // Australia, and AD with ads disabled. The caller gets its own convertView back,
            // possibly null.
            return convertView;
        }
        catch (Exception ex) {
            // Logs with Timber and swaps in empty_stub, inflated without a parent, so the caller
            // still receives a view for the failed item.
            Timber.e(ex, "Can't create feed item view");
            return View.inflate(context,R.layout.empty_stub, null);
        }
    }

    /**
     * Returns null when there are no matches, even if slips exist. Otherwise it sets up a
     * horizontal RecyclerView of slips and shows one page dot per match when there is more than
     * one match. The adapter is attached only when the slip list is non-empty.
     */
    private View createNewsOddsMatchSlipListView(Context context, ViewGroup container,
                                                 List<VisualStatStyles.OddsMatchSlip> oddsMatchSlipList,
                                                 View convertView, List<Match> matches, ArrayMap<String, Team> teamArrayMap) {
        if (Utils.isEmpty(matches)) {
            return null;
        }

        // Reuses a passed container view; otherwise a fresh one is inflated against container
        // without being attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_news_article_odds_match_slip_container, container, false);
        }

        RecyclerView oddsMatchSlipListView = convertView.findViewById(R.id.news_article_odds_match_slip_recycler_view);
        // A new LinearLayoutManager is created on each bind and replaces any previous one on a
        // reused view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        oddsMatchSlipListView.setLayoutManager(linearLayoutManager);
        oddsMatchSlipListView.setNestedScrollingEnabled(false);
        oddsMatchSlipListView.setHasFixedSize(false);

        LinearLayout imageDotsView = convertView.findViewById(R.id.image_dots_view);
        // The dot row is sized from matches, not from the slip list. With only one match it is
        // hidden.
        if (matches.size()>1) {
            // Captured by the scroll listener, which needs both the count and the dot array after
            // this method returns.
            final int dotsCount = matches.size();
            final TextView[] mDotsText = new TextView[dotsCount];

            for (int i = 0; i < dotsCount; i++) {
                mDotsText[i] = new TextView(context);
                mDotsText[i].setText(".");
                mDotsText[i].setTextSize(45);
                mDotsText[i].setTypeface(null, Typeface.BOLD);
                mDotsText[i].setTextColor(Color.GRAY);
                imageDotsView.addView(mDotsText[i]);
            }

            // The first dot starts selected to match the list's initial position.
            mDotsText[0].setTextColor(context.getResources().getColor(R.color.main_background_reverse));

            oddsMatchSlipListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Dots update only once scrolling settles, so a fling changes the selected dot
                    // once, at its end.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for
                        // an empty list, so no index matches and every dot turns gray. A position
                        // at or beyond dotsCount also leaves all dots gray.
                        int firstVisibleItem =  ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Example with three dots: settling on position 1 colours dot 1 with
                        // main_background_reverse and turns dots 0 and 2 gray.
                        for (int i = 0; i < dotsCount; i++) {
                            if (firstVisibleItem != i) {
                                mDotsText[i].setTextColor(Color.GRAY);
                            } else {
                                mDotsText[firstVisibleItem].setTextColor(context.getResources().getColor(R.color.main_background_reverse));
                            }
                        }
                    }
                }
            });
        } else {
            imageDotsView.setVisibility(View.GONE);
        }

        // Without slips no adapter is set, so the list shows nothing while the dot row may still
        // appear.
        if (!Utils.isEmpty(oddsMatchSlipList)) {
            NewsArticlesOddsMatchSlipsRecyclerViewAdapter recyclerViewAdapter = new NewsArticlesOddsMatchSlipsRecyclerViewAdapter(
                    context, oddsMatchSlipList, teamArrayMap);
            oddsMatchSlipListView.setAdapter(recyclerViewAdapter);
            // Matches are handed over after setAdapter, through setMatchesData.
            recyclerViewAdapter.setMatchesData(matches);
        }

        return convertView;
    }

    /**
     * Draws a results grid with three rows, win, lose and deuce, and one column per character of
     * the item's list. Every character adds one cell to each row, so the rows stay the same length
     * and exactly one cell per column is coloured.
     */
    private View createMatchMapView(Context context, ViewGroup container, VisualStatStyles.MatchMap matchMap) {
        ViewGroup matchMapView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sm_feed_item_match_map, container, false);
        TextView title = matchMapView.findViewById(R.id.txt_title);
        title.setText(matchMap.getTitle());

        TextView startLabel = matchMapView.findViewById(R.id.txt_start_label);
        startLabel.setText(matchMap.getStartLabel());

        TextView endLabel = matchMapView.findViewById(R.id.txt_end_label);
        endLabel.setText(matchMap.getEndLabel());

        LinearLayout winContainer = matchMapView.findViewById(R.id.container_win);
        LinearLayout loseContainer = matchMapView.findViewById(R.id.container_lose);
        LinearLayout deuceContainer = matchMapView.findViewById(R.id.container_deuce);
        // The list is upper-cased first, so lower-case letters count the same. A null list throws
        // and ends in the empty stub.
        for (char result : matchMap.getList().toUpperCase().toCharArray()) {
            // Three identical cells are inflated per character, so which variable lands in which
            // row only decides which cell gets the colour.
            View matchMapItemWin = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_match_map_item, matchMapView, false);
            View matchMapItemLose = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_match_map_item, matchMapView, false);
            View matchMapItemDeuce = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_match_map_item, matchMapView, false);
            switch (result) {
                case 'W':
                    matchMapItemWin.setBackgroundColor(ContextCompat.getColor(context, R.color.win));
                    winContainer.addView(matchMapItemWin);
                    loseContainer.addView(matchMapItemLose);
                    deuceContainer.addView(matchMapItemDeuce);
                    break;
                case 'L':
                    matchMapItemLose.setBackgroundColor(ContextCompat.getColor(context, R.color.lose));
                    loseContainer.addView(matchMapItemLose);
                    winContainer.addView(matchMapItemWin);
                    deuceContainer.addView(matchMapItemDeuce);
                    break;
                // Any character other than W or L colours the deuce cell: R.color.deuce for D and
                // light_gray for anything else. For "WLX" the third column shows a light gray
                // deuce cell.
                default:
                    matchMapItemWin.setBackgroundColor(ContextCompat.getColor(context, result == 'D' ? R.color.deuce : R.color.light_gray));
                    deuceContainer.addView(matchMapItemWin);
                    loseContainer.addView(matchMapItemLose);
                    winContainer.addView(matchMapItemDeuce);
                    break;
            }
        }

        return matchMapView;
    }

    /**
     * Builds a poll card and allows one vote per poll id, remembered through SettingsManager. The
     * first tap on an option increments that option locally, redraws every row with the new total,
     * stores the choice and starts NewsArticlePollPostSyncService. Later taps on the same poll are
     * ignored.
     */
    private View createPollView(Context context, ViewGroup container, NewsItemBody.Poll poll) {
        View pollView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_poll, container, false);

        TextView title = pollView.findViewById(R.id.txt_title);
        title.setText(poll.getTitle());
        // The tint must be a colour string that Color.parseColor accepts; otherwise the item
        // becomes the empty stub.
        title.setBackgroundColor(Color.parseColor(poll.getTintColor()));

        TextView question = pollView.findViewById(R.id.txt_question);
        question.setText(poll.getQuestion());

        // Requests the 225x75 variant of the sponsor image; nothing is loaded when the versioned
        // URL is empty.
        String imageUrl = ImageUtils.createVersionedImageUrl(context, poll.getSponsorImage(), "225x75");
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl).into((ImageView) pollView.findViewById(R.id.img_sponsor));
        }

        // The total is a float so later divisions give fractions. Options with 6, 3 and 1 votes
        // give 10, shown as "10" in the votes line.
        float totalVotesCount = 0;
        for (NewsItemBody.Poll.Option option : poll.getOptions()) {
            totalVotesCount += option.getCount();
        }
        // Copy of the total for the click listener, which needs an effectively final value.
        final float finalTotalCount = totalVotesCount;

        TextView voteCounts = pollView.findViewById(R.id.txt_votes_count);
        voteCounts.setText(context.getString(R.string.poll_votes, String.valueOf((int)totalVotesCount)));

        final ViewGroup pollsContainer = pollView.findViewById(R.id.polls_container);

        // Each row reads the stored poll ids itself, so a poll that was already answered shows its
        // result bars as soon as it is displayed.
        for (int i = 0; i < poll.getOptions().size(); i++) {
            setupPollView(i, poll, pollsContainer, totalVotesCount);
        }

        // The container acts as the vote handler. Each row's own listener stores its index in the
        // container's tag and calls performClick, so the chosen index is read here from
        // v.getTag().
        pollsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty stored list is replaced with a new ArrayList so the add below
                // has a list to work on.
                List<String> pollIds = SettingsManager.getPollIds(context);
                if (Utils.isEmpty(pollIds)) {
                    pollIds = new ArrayList<>();
                }
                // Guards against a second vote: once the poll id is stored, taps change nothing.
                if(pollIds.contains(poll.getPollId())) {
                    return;
                }
                // The stored choice is cleared before the rows are rebuilt, so rows drawn before
                // the chosen index are not highlighted by an earlier choice.
                SettingsManager.setPollItem(context, "");
                pollIds.add(poll.getPollId());
                SettingsManager.setPollIds(context, pollIds);
                TextView voteCounts = pollView.findViewById(R.id.txt_votes_count);
                // Shows the old total plus one without summing the options again.
                voteCounts.setText(context.getString(R.string.poll_votes, String.valueOf((int)finalTotalCount + 1)));
                // All rows are removed and rebuilt so each one picks up the new weights and the
                // voted state.
                pollsContainer.removeAllViews();

                for (int i = 0; i < poll.getOptions().size(); i++) {
                    // Rows before the chosen index are rebuilt before the choice is stored and the
                    // chosen row after it, so only that row matches the stored choice and gets the
                    // tinted outline.
                    if (i == (int) v.getTag()) {

                        List<NewsItemBody.Poll.Option> options = poll.getOptions();
                        NewsItemBody.Poll.Option option = poll.getOptions().get(i);
                        // Increments the option object in place, then writes it back into the list
                        // and the poll. With counts 6, 3 and 1 and a vote for index 1, the counts
                        // become 6, 4 and 1 against a total of 11.
                        option.setCount(option.getCount() + 1);
                        options.set(i, option);
                        poll.setOptions(options);
                        // Stores the chosen index as a string, such as "1", which setupPollView
                        // compares with each row's tag.
                        SettingsManager.setPollItem(context, String.valueOf(v.getTag()));
                        // Sends the option's own id, not its index, together with the poll id.
                        postPollItemResult(context, poll.getPollId(), poll.getOptions().get(i).getId());
                    }
                    // Every row is redrawn against the total plus one, which matches the
                    // incremented option.
                    setupPollView(i, poll, pollsContainer, finalTotalCount + 1);
                }
            }
        });

        return pollView;
    }

    /**
     * Starts NewsArticlePollPostSyncService with the poll id and option id as the extras poll_id
     * and poll_option_id; the vote reaches the service only through these two extras.
     */
    private void postPollItemResult(Context context, String pollId, int pollOptionId) {

        Intent intent = new Intent(context, NewsArticlePollPostSyncService.class);
        intent.putExtra("poll_id", pollId);
        intent.putExtra("poll_option_id", pollOptionId);
        context.startService(intent);
    }

    /**
     * Inflates one option row, tags it with its index and sizes it by vote share. The result bar
     * and the highlight appear only once the poll's id is among the stored ids; before that only
     * the count text's weight is set.
     */
    private void setupPollView(int pos, NewsItemBody.Poll poll, ViewGroup pollsContainer, float totalVotesCount) {
        View pollLayout = LayoutInflater.from(pollsContainer.getContext()).inflate(R.layout.poll_line_view, pollsContainer, false);
        pollLayout.setTag(pos);
        pollLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's index to the container through its tag, then triggers the
                // container's click listener.
                View pollContainer = (View) view.getParent();
                pollContainer.setTag(view.getTag());
                pollContainer.performClick();
            }
        });
        // Share of the votes as a fraction; a zero total gives 0 instead of dividing by zero. A
        // count of 4 out of 11 gives about 0.36.
        float votes = totalVotesCount == 0 ? 0 : ((float) poll.getOptions().get(pos).getCount())/totalVotesCount;
        View leftLineView = null;
        List<String> pollIds = SettingsManager.getPollIds(pollsContainer.getContext());
        // The stored ids decide the voted state, so the rows of an answered poll show results
        // whenever they are built.
        if (!Utils.isEmpty(pollIds) && pollIds.contains(poll.getPollId())) {
            leftLineView = pollLayout.findViewById(R.id.left_value_line);
            // Inserting 50 after the hash turns a six-digit #RRGGBB tint into #50RRGGBB, the same
            // colour with alpha 0x50. A tint that already carries an alpha part ends up with too
            // many digits, and Color.parseColor throws.
            leftLineView.setBackgroundColor(Color.parseColor(poll.getTintColor().replace("#", "#50")));
            LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) leftLineView.getLayoutParams();
            // The bar and the count text share the row by weight: with a share of 0.36 the left
            // bar gets 0.64 and the count text 0.36.
            leftLayoutParams.weight = 1 - votes;
            String pollItem = SettingsManager.getPollItem(pollsContainer.getContext());
            // The stored choice is a single value, compared as a string with the row's index tag;
            // a match draws the outline in the poll's tint.
            if (!TextUtils.isEmpty(pollItem) && pollItem.equalsIgnoreCase(String.valueOf(pollLayout.getTag()))) {
                View pollContainer = pollLayout.findViewById(R.id.poll_container);
                // The background is cast to GradientDrawable for setStroke, so the
                // news_article_fan_poll_bg resource must resolve to one.
                pollContainer.setBackground(ContextCompat.getDrawable(pollsContainer.getContext(), R.drawable.news_article_fan_poll_bg));
                ((GradientDrawable) pollContainer.getBackground()).setStroke(3, Color.parseColor(poll.getTintColor()));
            }
        }
        TextView titleLeft = pollLayout.findViewById(R.id.txt_left_value);
        titleLeft.setText(poll.getOptions().get(pos).getLabel());

        TextView titleRight = pollLayout.findViewById(R.id.txt_right_value);
        titleRight.setText(poll.getOptions().get(pos).getCountString());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleRight.getLayoutParams();
        // The count text's weight equals the vote share, so at zero votes it is 0.
        layoutParams.weight = votes;

        pollsContainer.addView(pollLayout);
    }

    /**
     * Returns null when the region rules hide the video, and getViewForFeedItem passes that null
     * on to its caller. Otherwise it shows the tagline and a preview image and opens the video URL
     * with ACTION_VIEW on tap.
     */
    private View createVideoView(final Context context, ViewGroup container, final NewsItemBody.Video feedItem) {
        String restrictionType = feedItem.getRestrictionType();
        List<String> restrictionRegions = feedItem.getRestrictionRegions();
        // Region rules apply only when both a restriction type and a non-empty region list are
        // set. ALLOW shows the item only in listed locales and DENY hides it in listed ones; any
        // other type shows it everywhere. The locale is compared as an exact string.
        if (!TextUtils.isEmpty(restrictionType) && !Utils.isEmpty(restrictionRegions)) {
            String currentLocale = SMApplicationCore.getInstance().getLocale();
            if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_ALLOW) && !restrictionRegions.contains(currentLocale)) {
                return null;
            } else if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_DENY) && restrictionRegions.contains(currentLocale)) {
                return null;
            }
        }
        View videoView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_video, container, false);
        TextView tagline = videoView.findViewById(R.id.txt_tag);
        tagline.setText(feedItem.getTagLine());
        ImageView image = videoView.findViewById(R.id.img_video);

        try {
            if (!TextUtils.isEmpty(feedItem.getImageUrl())) {
                // Builds the image URL from the item's template at 800x360, with the placeholder
                // shown while loading.
                String imageUrl = ImageUtils.createUrlByTemplate(feedItem.getImageUrl(), "800x360");
                Picasso.with(context).load(imageUrl)
                        .placeholder(R.drawable.news_article_placeholder_bak)
                        .into(image);
            } else {
                image.setImageResource(R.drawable.news_article_placeholder_bak);
            }
        } catch (Exception e) {
            // Any exception while building the URL or starting the load leaves the placeholder
            // image in place.
            image.setImageResource(R.drawable.news_article_placeholder_bak);
        }

        // The tap target is the selectable_item child, not the whole card.
        videoView.findViewById(R.id.selectable_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(feedItem.getVideoUrl()));
                context.startActivity(intent);
            }
        });

        return videoView;
    }

    /**
     * Same region rules and layout as createVideoView, but the image is loaded directly from
     * getImage(), and a tap calls BrightcoveVideoActivity.startVideoActivity with the item
     * converted by asNewsItem() and false.
     */
    private View createBrightcoveVideoView(final Context context, ViewGroup container, final NewsItemBody.BrightcoveVideo feedItem) {
        String restrictionType = feedItem.getRestrictionType();
        List<String> restrictionRegions = feedItem.getRestrictionRegions();
        if (!TextUtils.isEmpty(restrictionType) && !Utils.isEmpty(restrictionRegions)) {
            String currentLocale = SMApplicationCore.getInstance().getLocale();
            if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_ALLOW) && !restrictionRegions.contains(currentLocale)) {
                return null;
            } else if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_DENY) && restrictionRegions.contains(currentLocale)) {
                return null;
            }
        }
        View videoView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_video, container, false);
        TextView tagline = videoView.findViewById(R.id.txt_tag);
        tagline.setText(feedItem.getTagLine());
        final ImageView image = videoView.findViewById(R.id.img_video);

        Picasso.with(context).load(feedItem.getImage())
                .placeholder(R.drawable.news_article_placeholder_bak)
                .into(image);

        videoView.findViewById(R.id.selectable_item).setOnClickListener(view -> {
            BrightcoveVideoActivity.startVideoActivity(context, feedItem.asNewsItem(), false);
        });

        return videoView;
    }

    /**
     * Plain excerpt; the value is set as-is, without markdown or HTML parsing.
     */
    private View createExcerptView(Context context, ViewGroup container, NewsItemBody.Excerpt feedItem) {
        View excerptView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_excerpt, container, false);
        TextView excerpt = excerptView.findViewById(R.id.txt_excerpt);
        excerpt.setText(feedItem.getValue());
        return excerptView;
    }

    /**
     * Renders markdown text: MarkDownParse turns it into HTML, Html.fromHtml turns that into
     * styled text, and Linkify makes URLs, email addresses and phone numbers in the result
     * clickable.
     */
    private View createTextView(Context context, ViewGroup container, NewsItemBody.Text feedItem) {
        TextView textView;
        // Inside NewsArticleActivity the article text layout is used; every other context gets the
        // feed text layout.
        if(context instanceof NewsArticleActivity) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.news_article_item_text_block, container, false);
        } else {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.sm_feed_item_text, container, false);
        }

        textView.setText(Html.fromHtml(MarkDownParse.formatAsHTML(feedItem.getValue())));
        Linkify.addLinks(textView, Linkify.ALL);
        return textView;
    }

    /**
     * Binds a finished match: the score as "left - right", team abbreviations when the teams are
     * known, and medium flags. Any exception is logged and the partly bound view is still
     * returned. A tap opens the match screen when the item has a match id.
     */
    private View createMatchResult(Context ctx, ViewGroup container, final VisualStatStyles.MatchResult feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.feed_item_match_result, container, false);
        }

        try {
            TextView subText = convertView.findViewById(R.id.txt_subtext);
            subText.setText(feedItem.getSubText());

            TextView score = convertView.findViewById(R.id.txt_score);
            // Scores are concatenated as they are, so 2 and 1 show as "2 - 1".
            score.setText(feedItem.getLeftScore() + " - " + feedItem.getRightScore());

            Team leftTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(feedItem.getLeftTeamID()));
            Team rightTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(feedItem.getRightTeamID()));
            // An unknown team leaves its abbreviation TextView untouched.
            if (leftTeam != null)
                ((TextView) convertView.findViewById(R.id.txt_left_team)).setText(leftTeam.getAbbreviation());

            if (rightTeam != null)
                ((TextView) convertView.findViewById(R.id.txt_right_team)).setText(rightTeam.getAbbreviation());

            ImageView leftFlag = convertView.findViewById(R.id.img_left_flag);
            TeamImageManager2.getInstance().loadMedium(leftFlag, feedItem.getLeftTeamID());
            ImageView rightFlag = convertView.findViewById(R.id.img_right_flag);
            TeamImageManager2.getInstance().loadMedium(rightFlag, feedItem.getRightTeamID());

            // The listener captures feedItem and is replaced on each bind, so a reused view always
            // opens the match of the item bound last.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(feedItem.getMatchId())) {
                        // The Match is assembled locally from the item's own fields, not loaded,
                        // and then handed to NavigationUtil.startMatchActivityWithId.
                        Match match = new Match();
                        Match.Qs qs = new Match.Qs();
                        qs.ms = "c";

                        match.setId(feedItem.getMatchId());
                        match.setQs(qs);
                        match.setH(feedItem.getLeftTeamID());
                        match.setA(feedItem.getRightTeamID());
                        match.setHs(feedItem.getLeftScore());
                        match.setAs(feedItem.getRightScore());
                        match.setDate(feedItem.getDate());
                        // The item's date goes in twice: raw through setDate and, after DateUtils
                        // parses it, as a yyyy-MM-dd string through setS.
                        match.setS(DateUtils.createStringFromDate(DateUtils.parseStringToDate(feedItem.getDate()),
                                                                              "yyyy-MM-dd"));
                        NavigationUtil.startMatchActivityWithId(ctx, match, true);
                    }
                }
            });

        } catch (Exception e) {
            // Errors are logged with an empty message, and binding stops wherever the exception
            // occurred.
            Timber.e(e, "");
        }

        return convertView;
    }

    /**
     * Like createMatchResult, but with full team names, separate score fields, match name and
     * venue, small logos and no click handling.
     */
    private View createMatchResult2(Context context, ViewGroup container, VisualStatStyles.MatchResult2 feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_match_result2, container, false);
        }

        TextView matchName = convertView.findViewById(R.id.txt_match_name);
        matchName.setText(feedItem.getMatchName());

        TextView venueText = convertView.findViewById(R.id.txt_venue);
        venueText.setText(feedItem.getVenue());

        TextView leftScore = convertView.findViewById(R.id.txt_left_score);
        leftScore.setText(feedItem.getLeftScore());

        TextView rightScore = convertView.findViewById(R.id.txt_right_score);
        rightScore.setText(feedItem.getRightScore());

        Team leftTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(feedItem.getLeftTeamID()));
        Team rightTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(feedItem.getRightTeamID()));
        if (leftTeam != null)
            ((TextView) convertView.findViewById(R.id.txt_left_team)).setText(leftTeam.getName());

        if (rightTeam != null)
            ((TextView) convertView.findViewById(R.id.txt_right_team)).setText(rightTeam.getName());

        ImageView leftLogo = convertView.findViewById(R.id.img_left_team);
        TeamImageManager2.getInstance().loadSmall(leftLogo, feedItem.getLeftTeamID());
        ImageView rightLogo = convertView.findViewById(R.id.img_right_team);
        TeamImageManager2.getInstance().loadSmall(rightLogo, feedItem.getRightTeamID());

        return convertView;
    }

    /**
     * Shows one radial graph for the first graph and two horizontal bar lines for the second and
     * third, all tinted with color.
     */
    private View createGraphs3View(Context context, ViewGroup container, VisualStatStyles.Graphs3 feedItem, View convertView, String color) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_graphs_3, container, false);
        }

        // The title is made visible only when present; an empty title leaves the view's current
        // visibility as it is.
        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            TextView title = convertView.findViewById(R.id.title);
            title.setText(feedItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }
        TextView label1 = convertView.findViewById(R.id.label1);
        label1.setText(feedItem.getGraph1().getLabel());

        LinearLayout radialContainer = convertView.findViewById(R.id.radial_graph_container);
        // A new RadialView is added on each bind, taking its value text and value from graph 1.
        radialContainer.addView(new RadialView(context, feedItem.getGraph1().getValueText(), feedItem.getGraph1().getValue(), color));

        View graph1View = convertView.findViewById(R.id.graph_line_item1);
        View graph2View = convertView.findViewById(R.id.graph_line_item2);
        setupGraph3LineItems(graph1View, feedItem.getGraph2(), color);
        setupGraph3LineItems(graph2View, feedItem.getGraph3(), color);
        return convertView;
    }

    /**
     * Fills one bar line from a Graph whose value is a fraction from 0 to 1.
     */
    private void setupGraph3LineItems(View graphView, VisualStatStyles.Graph graph, String color) {
        float ratio = graph.getValue().floatValue();
        TextView title = graphView.findViewById(R.id.title);
        title.setText(graph.getLabel());

        TextView subText1 = graphView.findViewById(R.id.txt_subtext_left);
        subText1.setText(graph.getValueText());
        TextView subText2 = graphView.findViewById(R.id.txt_subtext_right);
        // The right text shows the fraction as a rounded whole percentage: 0.374 shows "37".
        subText2.setText(String.valueOf(Math.round(ratio * 100)));

        LinearLayout leftDarkLine = graphView.findViewById(R.id.bar_line_dark);
        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) leftDarkLine.getLayoutParams();
        // The dark segment gets weight 1 - ratio and the light one ratio, so a ratio of 0.25
        // splits them 0.75 to 0.25.
        leftLayoutParams.weight = 1 - ratio;

        // The dark segment is tinted only for a non-empty colour; otherwise it keeps the layout's
        // colour.
        if (!TextUtils.isEmpty(color)) {
            leftDarkLine.setBackgroundColor(Color.parseColor(color));
        }

        LinearLayout rightLightLine = graphView.findViewById(R.id.bar_line_light);
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) rightLightLine.getLayoutParams();
        rightLayoutParams.weight = ratio;
    }

    /**
     * Draws a multi-segment radial chart and a legend with one row per sub value. The legend
     * circle for row i gets its colour from RadialMultiView.createColor, called with the same tint
     * and index i.
     */
    private View createRadialMultiView(Context context, ViewGroup container, VisualStatStyles.RadialMulti feedItem, View convertView, String color) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_radial_multi, container, false);
        }

        TextView title = convertView.findViewById(R.id.title);
        title.setText(feedItem.getTitle());

        LinearLayout radialContainer = convertView.findViewById(R.id.radial_multi_container);
        radialContainer.addView(new RadialMultiView(context, feedItem, color));

        LinearLayout radialDescription = convertView.findViewById(R.id.radial_multi_description_container);

        for(int i = 0; i < feedItem.getSubValues().size(); i++) {
            // Legend rows are inflated without a parent and get their layout params when added to
            // the description container.
            View child = View.inflate(context, R.layout.radial_multi_description_container, null);
            CircleView circleView = child.findViewById(R.id.circle_view);
            circleView.setCircleColor(RadialMultiView.createColor(context, color, i));
            String subValueTitle = feedItem.getSubValues().get(i).getTitle();
            // Only non-empty titles are shown; the label line is always set.
            if (!TextUtils.isEmpty(subValueTitle)) {
                TextView subValue = child.findViewById(R.id.title);
                subValue.setText(subValueTitle);
                subValue.setVisibility(View.VISIBLE);
            }
            TextView value = child.findViewById(R.id.value);
            value.setText(feedItem.getSubValues().get(i).getLabel());
            radialDescription.addView(child);
        }

        return convertView;
    }

    /**
     * Gauge card: the value text is always set, the title and sub value are shown only when
     * non-empty, and a GaugeView is built from the numeric value and tint. A null value throws and
     * becomes the empty stub.
     */
    private View createGaugeView(Context context, ViewGroup container, VisualStatStyles.Gauge feedItem, View convertView, String color) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_gauge, container, false);
        }

        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            TextView title = convertView.findViewById(R.id.title);
            title.setText(feedItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }

        TextView value = convertView.findViewById(R.id.value);
        value.setText(feedItem.getValueText());

        if (!TextUtils.isEmpty(feedItem.getSubValueText())) {
            TextView subValue = convertView.findViewById(R.id.sub_value);
            subValue.setText(feedItem.getSubValueText());
            subValue.setVisibility(View.VISIBLE);
        }

        LinearLayout radialContainer = convertView.findViewById(R.id.gauge_container);
        radialContainer.addView(new GaugeView(context, feedItem.getValue().doubleValue(), color));

        return convertView;
    }

    /**
     * Two labelled values with one bar whose side and width come from the chart split.
     */
    private View createBarGraph5View(Context context, ViewGroup container, VisualStatStyles.BarGraph5 feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_bar_graph_5, container, false);
        }

        // A null or empty title hides the title view.
        if ( (feedItem.getTitle() != null) && (!feedItem.getTitle().equalsIgnoreCase("")) )
            ((TextView) convertView.findViewById(R.id.title)).setText(feedItem.getTitle());
        else
            convertView.findViewById(R.id.title).setVisibility(View.GONE);


        ((TextView) convertView.findViewById(R.id.title0)).setText(feedItem.getLeftChartTextLabel());
        ((TextView) convertView.findViewById(R.id.title1)).setText(feedItem.getRightChartTextLabel());
        ((TextView) convertView.findViewById(R.id.value0)).setText(feedItem.getLeftChartTextValue());
        ((TextView) convertView.findViewById(R.id.value1)).setText(feedItem.getRightChartTextValue());

        RelativeLayout  goalTenderBar = convertView.findViewById(R.id.id_winning_bar);
        double chartSplit = feedItem.getChartSplit();

        // The split is read from the left side's point of view, so for a right-side item it is
        // mirrored and 0.8 becomes 0.2.
        if (!feedItem.isLeft())
            chartSplit = 1.0 - chartSplit;

        // Clearing the opposite alignment rule with 0 matters on a reused view, where the rule
        // from the previous bind would otherwise remain alongside the new one.
        if (chartSplit < 0.5 ) {
            ((RelativeLayout.LayoutParams)goalTenderBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            ((RelativeLayout.LayoutParams)goalTenderBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Left-aligned bar of 140 times the screen density times the larger share: density 2
            // and split 0.3 give 140 × 2 × 0.7 = 196 pixels.
            goalTenderBar.getLayoutParams().width = (int) (140 * SMApplicationCore.getScreenDensity() * (1.0 - chartSplit));
        } else {
            ((RelativeLayout.LayoutParams)goalTenderBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            ((RelativeLayout.LayoutParams)goalTenderBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Right-aligned bar sized by the split itself, which is at least 0.5 here: split 0.8
            // at density 2 gives 224 pixels.
            goalTenderBar.getLayoutParams().width = (int) (140 * SMApplicationCore.getScreenDensity() * chartSplit);
        }

        return convertView;
    }

    /**
     * Sizes a line graph to the given width and builds its series legend.
     */
    private View createLineGraphView(Context context, ViewGroup container, VisualStatStyles.LineGraph feedItem, View convertView, int width) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_line_graph, container, false);
        }

        LineGraphView lineGraphView = convertView.findViewById(R.id.line_id);
        lineGraphView.setGraphItem(feedItem);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lineGraphView.getLayoutParams();
        // The height is 60% of the width times the item's height ratio: width 1000 and ratio 0.5
        // give 300 pixels.
        layoutParams.height = (int)(width * feedItem.getHeightRatio() * 0.6);
        layoutParams.width = width;
        lineGraphView.setLayoutParams(layoutParams);
        // The same size is also passed to the graph view through setWidth and setHeight.
        lineGraphView.setWidth(layoutParams.width);
        lineGraphView.setHeight(layoutParams.height);

        // Series legend rows hold two entries each: odd series inflate a row, even series fill its second slot
        LinearLayout seriesLayout = convertView.findViewById(R.id.series_container);
        boolean firstItem = true;
        TextView label2TextView = null;
        View seriesView = null;
        // For series A, B and C, A and B share one row and C starts a second row. Rows are
        // inserted at index 0, so the C row ends up on top. An odd last series leaves its row's
        // second slot as inflated.
        for (VisualStatStyles.SeriesObject seriesObject : feedItem.getSeries()) {

            if (!firstItem) {
                label2TextView.setText(seriesObject.getSeriesLabel());
                // Colour strings must be parseable by Color.parseColor, or the item becomes the
                // empty stub.
                seriesView.setBackgroundColor(Color.parseColor(seriesObject.getColor()));
                firstItem = true;
                continue;
            }

            View seriesItemView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_line_graph_series_item, seriesLayout, false);
            ((TextView)seriesItemView.findViewById(R.id.label)).setText(seriesObject.getSeriesLabel());
            seriesItemView.findViewById(R.id.colour).setBackgroundColor(Color.parseColor(seriesObject.getColor()));
            label2TextView = (TextView) seriesItemView.findViewById(R.id.label2);
            seriesView = seriesItemView.findViewById(R.id.colour2);
            firstItem = false;

            seriesLayout.addView(seriesItemView, 0);
        }

        return convertView;
    }

    /**
     * Single number card. Label and value colours go through getColor, so null colours use the day
     * or night default.
     */
    private View createNumberGrid1View(Context context, ViewGroup container, VisualStatStyles.GridNumber1 feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_1_number_grid, container, false);
        }

        TextView title = convertView.findViewById(R.id.title0);
        TextView value = convertView.findViewById(R.id.value0);

        title.setText(feedItem.getSection0().getLabel());
        title.setTextColor(getColor(feedItem.getSection0().getLabelColor()));
        value.setText(feedItem.getSection0().getValue());
        value.setTextColor(getColor(feedItem.getSection0().getValueColor()));

        String subValueText = feedItem.getSection0().getSubValue();
        if (!TextUtils.isEmpty(subValueText)) {
            TextView subValue = convertView.findViewById(R.id.sub_value);
            subValue.setText(subValueText);
            subValue.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Condensed layout for the same two-number item; binding is shared with createNumberGrid2View.
     */
    private View createNumberGrid2CondensedView(Context context, ViewGroup container, VisualStatStyles.GridNumber2 feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_2_number_grid_condensed, container, false);
        }

        return setupNumberGrid2View(convertView, feedItem);
    }

    private View createNumberGrid2View(Context context, ViewGroup container, VisualStatStyles.GridNumber2 feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_2_number_grid, container, false);
        }

        return setupNumberGrid2View(convertView, feedItem);
    }

    /**
     * Binds both sections of a two-number grid onto any layout that has the title, value, sub
     * value and country_image ids.
     */
    private View setupNumberGrid2View(View view, VisualStatStyles.GridNumber2 feedItem) {
        TextView title0 = view.findViewById(R.id.title0);
        TextView title1 = view.findViewById(R.id.title1);
        TextView value0 = view.findViewById(R.id.value0);
        TextView value1 = view.findViewById(R.id.value1);
        ImageView image = view.findViewById(R.id.country_image);

        title0.setText(feedItem.getSection0().getLabel());
        title0.setTextColor(getColor(feedItem.getSection0().getLabelColor()));
        value0.setText(feedItem.getSection0().getValue());
        value0.setTextColor(getColor(feedItem.getSection0().getValueColor()));

        title1.setText(feedItem.getSection1().getLabel());
        title1.setTextColor(getColor(feedItem.getSection1().getLabelColor()));
        value1.setText(feedItem.getSection1().getValue());
        value1.setTextColor(getColor(feedItem.getSection1().getValueColor()));

        String subValueText0 = feedItem.getSection0().getSubValue();
        String subValueText1 = feedItem.getSection1().getSubValue();
        String imageUrl = feedItem.getSection1().getValueImage();

        if (!TextUtils.isEmpty(subValueText0)) {
            TextView subValue = view.findViewById(R.id.sub_value0);
            subValue.setText(subValueText0);
            subValue.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(subValueText1)) {
            TextView subValue = view.findViewById(R.id.sub_value1);
            subValue.setText(subValueText1);
            subValue.setVisibility(View.VISIBLE);
        }

        // An image replaces the second value only when an image URL is set and the value text is
        // empty. The 72x72 variant is loaded, with the flag placeholder used both while loading
        // and on error.
        if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(feedItem.getSection1().getValue())) {
            image.setVisibility(View.VISIBLE);
            value1.setVisibility(View.GONE);
            imageUrl = ImageUtils.createVersionedImageUrl(view.getContext(), imageUrl, "72x72");
            Picasso.with(view.getContext()).load(imageUrl)
                    .placeholder(R.drawable.placeholder_team_flag_m)
                    .error(R.drawable.placeholder_team_flag_m)
                    .into(image);
        }

        return view;
    }

    /**
     * Three label and value pairs, set as plain text without any colour handling.
     */
    private View createNumberGrid3View(Context context, ViewGroup container, VisualStatStyles.GridNumber3 feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_3_number_grid, container, false);
        }

        TextView title0 = convertView.findViewById(R.id.title0);
        TextView title1 = convertView.findViewById(R.id.title1);
        TextView title2 = convertView.findViewById(R.id.title2);
        TextView value0 = convertView.findViewById(R.id.value0);
        TextView value1 = convertView.findViewById(R.id.value1);
        TextView value2 = convertView.findViewById(R.id.value2);

        title0.setText(feedItem.getSection0().getLabel());
        value0.setText(feedItem.getSection0().getValue());

        title1.setText(feedItem.getSection1().getLabel());
        value1.setText(feedItem.getSection1().getValue());

        title2.setText(feedItem.getSection2().getLabel());
        value2.setText(feedItem.getSection2().getValue());

        return convertView;
    }

    /**
     * Radial graph for a single fraction, plus two labelled values coloured through getColor.
     */
    private View createRadialGraph1View(Context context, ViewGroup container, VisualStatStyles.RadialGraph1 feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_radial_graph, container, false);
        }

        // The two slices are the value and its remainder in percent, so they always add up to 100.
        float[] data = {(float)(feedItem.getValue() * 100.0), (float)(100.0 - feedItem.getValue() * 100.0)};
        // calculateData converts the percentages to degrees in place: a value of 0.25 gives 25 and
        // 75, which become 90 and 270.
        float[] newData = calculateData(data);
        LinearLayout radialContainer = convertView.findViewById(R.id.radial_graph_container);
        // The graph view gets the pixel sizes for 80 dip wide and 85 dip high and is told to use
        // the 80 dip size as its dimension.
        int dimension = UIUtils.getPixelsForDip(context,80);
        int height = UIUtils.getPixelsForDip(context,85);
        radialContainer.addView(new MyGraphView2(context, newData, dimension), new LinearLayout.LayoutParams(dimension, height));

        if (! (TextUtils.isEmpty(feedItem.getTitle()))) {
            TextView title = convertView.findViewById(R.id.title);
            title.setText(feedItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }

        TextView goals = convertView.findViewById(R.id.goals);
        goals.setText(feedItem.getGraphText());

        TextView leftLabel = convertView.findViewById(R.id.leftLabel);
        leftLabel.setText(feedItem.getLabelOne());

        TextView rightLabel = convertView.findViewById(R.id.rightLabel);
        rightLabel.setText(feedItem.getLabelTwo());

        TextView leftValue = convertView.findViewById(R.id.leftValue);
        leftValue.setText(feedItem.getValueOne());
        leftValue.setTextColor(getColor(feedItem.getColorOne()));

        TextView rightValue = convertView.findViewById(R.id.rightValue);
        rightValue.setText(feedItem.getValueTwo());
        rightValue.setTextColor(getColor(feedItem.getColorTwo()));


        return convertView;
    }


    /**
     * Radial graph drawn by RadialView from the graph text, value and tint; the title is hidden
     * when null or empty.
     */
    private View createRadialGraph2View(Context context, ViewGroup container, VisualStatStyles.RadialGraph2 feedItem, View convertView, String tintColor) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_radil_graph_2, container, false);
        }

        float[] data = {(float)(feedItem.getGraphValue() * 100.0), (float)(100.0 - feedItem.getGraphValue() * 100.0)};
        LinearLayout layout = convertView.findViewById(R.id.radial_graph_container);
        // The container is emptied first, so a reused view holds only the graph for the current
        // item.
        layout.removeAllViews();
        layout.addView(new RadialView(context, feedItem.getGraphText(), feedItem.getGraphValue(), tintColor));

        TextView title = convertView.findViewById(R.id.title);
        if ((feedItem.getTitle() != null) && (!feedItem.getTitle().equalsIgnoreCase(""))) {
            title.setVisibility(View.VISIBLE);
            title.setText(feedItem.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Places two feed items side by side. Each half is built through getViewForFeedItem, with its
     * own colour used for both the left and right colour slots. A half that comes back null is
     * skipped, and the other half fills the row.
     */
    private View createSplit2X1View(Context context, ViewGroup container, VisualStatStyles.Split2x1 feedItem, View convertView,
                                    int viewWidth, boolean skipTitles, String bgColor1, String bgColor2) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_split2x1, container, false);
        }
        // Halves are always built fresh, with a null convertView and centerText false, and both
        // receive the same width.
        View leftView = getViewForFeedItem(context, container, feedItem.getLeftItem(), null, false, viewWidth, false, skipTitles, bgColor1, bgColor1);
        View rightView = getViewForFeedItem(context, container, feedItem.getRightItem(), null, false, viewWidth, false, skipTitles, bgColor2, bgColor2);
        TextView splitTitle = convertView.findViewById(R.id.split_title);

        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            splitTitle.setText(feedItem.getTitle());
            splitTitle.setVisibility(View.VISIBLE);
        }

        LinearLayout splitContainer = convertView.findViewById(R.id.split_container);

        // Both halves share one params object with weight 1, so the container divides its space
        // equally between them.
        LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        splitParams.weight = 1;
        if (leftView != null)
            splitContainer.addView(leftView, splitParams);
        if (rightView != null)
            splitContainer.addView(rightView, splitParams);

        return convertView;
    }

    /**
     * Fills up to eight fixed event slots, each with a team bitmap above the sub text and a
     * formatted text line; unused slots are hidden.
     */
    private View createEventListView(Context context, ViewGroup container, VisualStatStyles.EventList feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_event_list, container, false);
        }

        // There are eight slot ids. A ninth event indexes past the arrays, throws, and the item
        // becomes the empty stub.
        int[] textIds = {R.id.text_id0, R.id.text_id1, R.id.text_id2, R.id.text_id3, R.id.text_id4, R.id.text_id5, R.id.text_id6, R.id.text_id7};
        int[] eventIds = {R.id.event_id0, R.id.event_id1, R.id.event_id2, R.id.event_id3, R.id.event_id4, R.id.event_id5, R.id.event_id6, R.id.event_id7};
        int counter = 0;

        for (VisualStatStyles.EventListItem eventItem : feedItem.getEventList()) {
            int teamId = eventItem.getTeamId();
            TextView eventTextView = convertView.findViewById(eventIds[counter]);
            TextView textView = convertView.findViewById(textIds[counter]);

            // The team image comes back as a Bitmap. When there is none, the compound drawables
            // are cleared so a reused slot does not keep an old flag.
            Bitmap bm = TeamImageManager2.getInstance().loadBitmapMedium(context, teamId);

            if (bm != null) {
                Drawable icon = new BitmapDrawable(bm);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // bitmap's own size.
                icon.setBounds(0, 0, bm.getWidth(), bm.getHeight());
                eventTextView.setCompoundDrawables(null, icon, null, null);
            } else {
                eventTextView.setCompoundDrawables(null, null, null, null);
            }

            eventTextView.setText(Html.fromHtml(MarkDownParse.formatAsHTML(eventItem.getSubText())));
            textView.setText(Html.fromHtml(MarkDownParse.formatAsHTML(eventItem.getText())));
            counter++;
        }

        // Hides every slot from the first unused one through the eighth; with three events, slots
        // 3 to 7 are hidden.
        if (counter<8) {
            while (counter < 8) {
                TextView eventTextView = convertView.findViewById(eventIds[counter]);
                TextView textView = convertView.findViewById(textIds[counter]);
                eventTextView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                counter++;
            }
        }

        return convertView;
    }

    /**
     * Title with a left and a right text, each cut to at most 25 characters.
     */
    private View createLeftRightTextView(Context context, ViewGroup container, VisualStatStyles.LeftRightText feedItem, View convertView) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_left_right_text, container, false);
        }


        // The background is set on each bind, including for reused views.
        convertView.setBackgroundColor(context.getResources().getColor(R.color.main_background));

        String leftString = feedItem.getLeft();
        if (leftString != null) {
            // Text longer than 25 characters keeps its first 22 and gains "...", for 25 characters
            // in all; a 30-character value is shortened this way, while one of exactly 25 is kept.
            // Null becomes empty.
            if (leftString.length() > 25 )
                leftString = leftString.substring(0, 22) + "...";
        } else {
            leftString = "";
        }

        String rightString = feedItem.getRight();
        if (rightString != null) {
            if (rightString.length() > 25 )
                rightString = rightString.substring(0, 22) + "...";
        } else {
            rightString = "";
        }

        TextView home = convertView.findViewById(R.id.id_home_value);
        home.setText(leftString);

        TextView away = convertView.findViewById(R.id.id_away_value);
        away.setText(rightString);

        TextView heading = convertView.findViewById(R.id.id_heading);
        heading.setText(feedItem.getTitle());

        return convertView;
    }

    /**
     * Always inflates a new empty cell for a split row.
     */
    private View createSplit2X1PaddingView(Context context, ViewGroup container) throws Exception {
        View rootView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_split2x1_empty, container, false);
        return rootView;
    }

    /**
     * A static layout with nothing to bind, so a reused view is returned untouched; padding and
     * separator work the same way.
     */
    private View createBottomLineView(Context context, ViewGroup container, View convertView) throws Exception {
        return (convertView != null) ? convertView : LayoutInflater.from(context).inflate(R.layout.feed_item_bottom_line, container, false);
    }

    private View createPaddingView(Context context, ViewGroup container, View convertView) throws Exception {
        return (convertView != null) ? convertView : LayoutInflater.from(context).inflate(R.layout.sm_feed_item_padding, container, false);
    }

    private View createSeparatorView(Context context, ViewGroup container, View convertView) throws Exception {
        return (convertView != null) ? convertView : LayoutInflater.from(context).inflate(R.layout.sm_feed_item_seperator, container, false);
    }


    /**
     * Player odds card, public and static so it needs no instance. When the item's region rules
     * hide it, the caller's convertView comes back unchanged, possibly null.
     */
    public static View createOddsView(final Context context, ViewGroup container, VisualStatStyles.Odds feedItem, View convertView) {
        String restrictionType = feedItem.getRestrictionType();
        List<String> restrictionRegions = feedItem.getRestrictionRegions();
        if (!TextUtils.isEmpty(restrictionType) && !Utils.isEmpty(restrictionRegions)) {
            String currentLocale = SMApplicationCore.getInstance().getLocale();
            if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_ALLOW) && !restrictionRegions.contains(currentLocale)) {
                return convertView;
            } else if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_DENY) && restrictionRegions.contains(currentLocale)) {
                return convertView;
            }
        }
        // The layout is inflated only after the region check, so a hidden item never creates a
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_odds_player, container, false);
        }

        TextView odds = convertView.findViewById(R.id.txt_odds);
        TextView description = convertView.findViewById(R.id.txt_description);
        odds.setText(feedItem.getOddsValue());
        // The URL is stored in the tag and read back on tap, so the listener always opens the URL
        // of the item bound last.
        odds.setTag(feedItem.getUrl());

        // A missing or invalid colour is logged, and the badge keeps its current background.
        try {
            odds.setBackgroundColor(Color.parseColor(feedItem.getColor()));
        } catch (Exception e) {
            Timber.e(e);
        }

        description.setText(feedItem.getOddsDescription());

        odds.setOnClickListener(view -> {
                    String urlToOpen = (String)view.getTag();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                    context.startActivity(intent);
                });

        ImageView image = convertView.findViewById(R.id.image);
        // Requests the 300x90 variant of the image; nothing is loaded for an empty URL.
        String imageUrl = ImageUtils.createVersionedImageUrl(convertView.getContext(), feedItem.getImage(), "300x90");
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl).into(image);
        }

        return convertView;
    }

    /**
     * Player card with text, a play button that opens the item's URL, and two number sections
     * coloured through getColor, each with an optional sub value.
     */
    private View createDraftstarsPlayerView(final Context context, ViewGroup container, VisualStatStyles.DraftstarsPlayer feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_draftstars_player, container, false);
        }

        TextView description = convertView.findViewById(R.id.txt_text);
        TextView play = convertView.findViewById(R.id.txt_play);
        description.setText(feedItem.getText());
        play.setTag(feedItem.getUrl());
        play.setOnClickListener(view -> {
            String urlToOpen = (String)view.getTag();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
            context.startActivity(intent);
        });

        TextView title0 = convertView.findViewById(R.id.title0);
        TextView title1 = convertView.findViewById(R.id.title1);
        TextView value0 = convertView.findViewById(R.id.value0);
        TextView value1 = convertView.findViewById(R.id.value1);

        title0.setText(feedItem.getSection0().getLabel());
        title0.setTextColor(getColor(feedItem.getSection0().getLabelColor()));
        value0.setText(feedItem.getSection0().getValue());
        value0.setTextColor(getColor(feedItem.getSection0().getValueColor()));

        title1.setText(feedItem.getSection1().getLabel());
        title1.setTextColor(getColor(feedItem.getSection1().getLabelColor()));
        value1.setText(feedItem.getSection1().getValue());
        value1.setTextColor(getColor(feedItem.getSection1().getValueColor()));

        String smallText0 = feedItem.getSection0().getSubValue();
        String smallText1 = feedItem.getSection1().getSubValue();

        if (!TextUtils.isEmpty(smallText0)) {
            TextView subValue = convertView.findViewById(R.id.sub_value0);
            subValue.setText(smallText0);
            subValue.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(smallText1)) {
            TextView subValue = convertView.findViewById(R.id.sub_value1);
            subValue.setText(smallText1);
            subValue.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Card with a title, optional subtitle and date, and a play button that opens the item's URL
     * with ACTION_VIEW.
     */
    private View createDraftstarsView(final Context ctx, ViewGroup container, final VisualStatStyles.Draftstars feedItem, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.sm_feed_item_draftstars, container, false);
        }

        TextView title = convertView.findViewById(R.id.txt_title);
        TextView subtitle = convertView.findViewById(R.id.txt_subtitle);
        TextView date = convertView.findViewById(R.id.txt_date);
        TextView play = convertView.findViewById(R.id.txt_play);

        title.setText(feedItem.getTitle());

        // An empty subtitle or date is hidden; a non-empty one only gets its text set.
        if (TextUtils.isEmpty(feedItem.getSubtitle())) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(feedItem.getSubtitle());
        }

        if (TextUtils.isEmpty(feedItem.getDate())) {
            date.setVisibility(View.GONE);
        } else {
            date.setText(feedItem.getDate());
        }

        play.setTag(feedItem.getUrl());
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                ctx.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Builds a match odds slip with home, draw and away buttons in the item's colour, their
     * titles, an optional image and a title. It is public and static and throws on an invalid
     * colour, so callers outside getViewForFeedItem must handle that. Region rules work as in
     * createOddsView.
     */
    public static View createOddsMatchSlipView(final Context context, ViewGroup container, final VisualStatStyles.OddsMatchSlip feedItem,
                                               boolean isHorizontal, View convertView) throws Exception {

        String restrictionType = feedItem.getRestrictionType();
        List<String> restrictionRegions = feedItem.getRestrictionRegions();
        if (!TextUtils.isEmpty(restrictionType) && !Utils.isEmpty(restrictionRegions)) {
            String currentLocale = SMApplicationCore.getInstance().getLocale();
            if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_ALLOW) && !restrictionRegions.contains(currentLocale)) {
                return convertView;
            } else if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_DENY) && restrictionRegions.contains(currentLocale)) {
                return convertView;
            }
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_odds_match_slip, container, false);
        }

        // Parsed once and used for all three odds buttons; a null or malformed colour throws
        // before any binding.
        int color = Color.parseColor(feedItem.getColor());

        // Home and away odds are tested for null only, so an empty string still shows an empty
        // button, while draw odds and titles use TextUtils.isEmpty. Hidden parts use INVISIBLE and
        // keep their space.
        if (feedItem.getLeftOdds() != null) {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds);
            homeTeamOddsTextView.setText(feedItem.getLeftOdds());
            homeTeamOddsTextView.setTag(feedItem.getLeftOddsURL());
            homeTeamOddsTextView.setBackgroundColor(color);
            homeTeamOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds);
            homeTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getRightOdds() != null) {
            TextView awayTeamOddsTextView = convertView.findViewById(R.id.away_odds);
            awayTeamOddsTextView.setBackgroundColor(color);
            awayTeamOddsTextView.setText(feedItem.getRightOdds());
            awayTeamOddsTextView.setTag(feedItem.getRightOddsURL());
            awayTeamOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView awayTeamOddsTextView = convertView.findViewById(R.id.away_odds);
            awayTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(feedItem.getDrawOdds())) {
            TextView drawOddsTextView = convertView.findViewById(R.id.draw_odds);
            drawOddsTextView.setText(feedItem.getDrawOdds());
            drawOddsTextView.setBackgroundColor(color);
            drawOddsTextView.setTag(feedItem.getDrawOddsURL());
            drawOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                // Unlike home and away, a draw tap does nothing when the URL is empty.
                if (TextUtils.isEmpty(urlToOpen)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView drawOddsTextView = convertView.findViewById(R.id.draw_odds);
            drawOddsTextView.setVisibility(View.INVISIBLE);
        }

        // Titles carry the matching odds URL in their tag but get no click listener here.
        if (feedItem.getLeftOddsTitle() != null) {
            TextView homeTeamOddsTitleTextView = convertView.findViewById(R.id.home_odds_title);
            homeTeamOddsTitleTextView.setText(feedItem.getLeftOddsTitle());
            homeTeamOddsTitleTextView.setTag(feedItem.getLeftOddsURL());
        } else {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds_title);
            homeTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getRightOddsTitle() != null) {
            TextView awayTeamOddsTitleTextView = convertView.findViewById(R.id.away_odds_title);
            awayTeamOddsTitleTextView.setText(feedItem.getRightOddsTitle());
            awayTeamOddsTitleTextView.setTag(feedItem.getRightOddsURL());
        } else {
            TextView awayTeamOddsTitleTextView = convertView.findViewById(R.id.away_odds_title);
            awayTeamOddsTitleTextView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(feedItem.getDrawOddsTitle())) {
            TextView drawOddsTitleTextView = convertView.findViewById(R.id.draw_odds_title);
            drawOddsTitleTextView.setText(feedItem.getDrawOddsTitle());
            drawOddsTitleTextView.setTag(feedItem.getDrawOddsURL());
        } else {
            TextView drawOddsTitleTextView = convertView.findViewById(R.id.draw_odds_title);
            drawOddsTitleTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getImage() != null) {
            ImageView adImage = convertView.findViewById(R.id.ad_image);
            // When a draw title is present the image goes into ad_image2 instead of ad_image; in
            // the no-image branch only ad_image is hidden.
            if(!TextUtils.isEmpty(feedItem.getDrawOddsTitle())) {
                adImage = (ImageView) convertView.findViewById(R.id.ad_image2);
            }

            adImage.setVisibility(View.VISIBLE);
            // The image is requested at 300x90, with a bundled drawable on error. The tap target
            // comes from getImageUrl(), a different field from the image source.
            String imageUrl = ImageUtils.createVersionedImageUrl(adImage.getContext(), feedItem.getImage(), "300x90");
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(context).load(imageUrl).error(R.drawable.sportsbet_ad_version3_300_90).into(adImage);
            }
            adImage.setVisibility(View.VISIBLE);
            adImage.setTag(feedItem.getImageUrl());
            adImage.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                if (TextUtils.isEmpty(urlToOpen)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            ImageView adImage = convertView.findViewById(R.id.ad_image);
            adImage.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getTitle() != null) {
            TextView titleTextView = convertView.findViewById(R.id.title);
            titleTextView.setText(feedItem.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            TextView titleTextView = convertView.findViewById(R.id.title);
            titleTextView.setVisibility(View.INVISIBLE);
        }

        // The header title shows only for horizontal use with a non-empty title;
        // getViewForFeedItem passes false, so there it is always hidden.
        if (!TextUtils.isEmpty(feedItem.getTitle()) && isHorizontal) {
            LinearLayout headerTitle = convertView.findViewById(R.id.header_title);
            TextView headerTextTitle = convertView.findViewById(R.id.text);

            headerTitle.setVisibility(View.VISIBLE);
            headerTextTitle.setText(feedItem.getTitle());
        } else {
            LinearLayout headerTitle = convertView.findViewById(R.id.header_title);
            headerTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Match odds card in which all three odds buttons and their titles share the item's single
     * URL. Region rules work as in createOddsView, and hidden parts use INVISIBLE.
     */
    private View createOddsMatchView(final Context context, ViewGroup container, final VisualStatStyles.OddsMatch feedItem, View convertView) throws Exception {
        String restrictionType = feedItem.getRestrictionType();
        List<String> restrictionRegions = feedItem.getRestrictionRegions();
        if (!TextUtils.isEmpty(restrictionType) && !Utils.isEmpty(restrictionRegions)) {
            String currentLocale = SMApplicationCore.getInstance().getLocale();
            if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_ALLOW) && !restrictionRegions.contains(currentLocale)) {
                return convertView;
            } else if (restrictionType.equals(VisualStatStyles.OddsMatch.RESTRICTION_DENY) && restrictionRegions.contains(currentLocale)) {
                return convertView;
            }
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_odds_match, container, false);
        }

        if (feedItem.getHomeOdds() != null) {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds);
            homeTeamOddsTextView.setText(feedItem.getHomeOdds());
            homeTeamOddsTextView.setTag(feedItem.getUrl());
            homeTeamOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds);
            homeTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getAwayOdds() != null) {
            TextView awayTeamOddsTextView = convertView.findViewById(R.id.away_odds);
            awayTeamOddsTextView.setText(feedItem.getAwayOdds());
            awayTeamOddsTextView.setTag(feedItem.getUrl());
            awayTeamOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView awayTeamOddsTextView = convertView.findViewById(R.id.away_odds);
            awayTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(feedItem.getDrawOdds())) {
            TextView drawOddsTextView = convertView.findViewById(R.id.draw_odds);
            drawOddsTextView.setText(feedItem.getDrawOdds());
            drawOddsTextView.setTag(feedItem.getUrl());
            drawOddsTextView.setOnClickListener(view -> {
                String urlToOpen = (String)view.getTag();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
                context.startActivity(intent);
            });
        } else {
            TextView drawOddsTextView = convertView.findViewById(R.id.draw_odds);
            drawOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getHomeOddsTitle() != null) {
            TextView homeTeamOddsTitleTextView = convertView.findViewById(R.id.home_odds_title);
            homeTeamOddsTitleTextView.setText(feedItem.getHomeOddsTitle());
            homeTeamOddsTitleTextView.setTag(feedItem.getUrl());
        } else {
            TextView homeTeamOddsTextView = convertView.findViewById(R.id.home_odds_title);
            homeTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getAwayOddsTitle() != null) {
            TextView awayTeamOddsTitleTextView = convertView.findViewById(R.id.away_odds_title);
            awayTeamOddsTitleTextView.setText(feedItem.getAwayOddsTitle());
            awayTeamOddsTitleTextView.setTag(feedItem.getUrl());
        } else {
            TextView awayTeamOddsTextView = convertView.findViewById(R.id.away_odds_title);
            awayTeamOddsTextView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(feedItem.getDrawOddsTitle())) {
            TextView drawOddsTitleTextView = convertView.findViewById(R.id.draw_odds_title);
            drawOddsTitleTextView.setText(feedItem.getDrawOddsTitle());
            drawOddsTitleTextView.setTag(feedItem.getUrl());
        } else {
            TextView drawOddsTitleTextView = convertView.findViewById(R.id.draw_odds_title);
            drawOddsTitleTextView.setVisibility(View.INVISIBLE);
        }

        // Only the visibility of ad_image follows the logo id; no image is loaded into it here.
        if (feedItem.getLogoImageID() != null) {
            ImageView adImage = convertView.findViewById(R.id.ad_image);
            adImage.setVisibility(View.VISIBLE);
        } else {
            ImageView adImage = convertView.findViewById(R.id.ad_image);
            adImage.setVisibility(View.INVISIBLE);
        }

        if (feedItem.getTitle() != null) {
            TextView titleTextView = convertView.findViewById(R.id.title);
            titleTextView.setText(feedItem.getTitle());
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            TextView titleTextView = convertView.findViewById(R.id.title);
            titleTextView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Text block with an optional heading; the markdown is formatted unless the text is long.
     */
    private View createTextBlockView(Context context, ViewGroup container, VisualStatStyles.TextBlock feedItem, View convertView) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_text_block, container, false);
        }

        try
        {
            if (!TextUtils.isEmpty(feedItem.getHeading())) {
                TextView heading = convertView.findViewById(R.id.txt_heading);
                heading.setVisibility(View.VISIBLE);
                heading.setText(feedItem.getHeading());
            }

            TextView blockValue = convertView.findViewById(R.id.id_preview);
            // Text over 1024 characters is set raw, skipping MarkDownParse and Html.fromHtml,
            // while shorter text is formatted. A 1025-character text therefore shows any markdown
            // markers literally.
            blockValue.setText(feedItem.getText().length() > 1024 ? feedItem.getText() : Html.fromHtml(MarkDownParse.formatAsHTML(feedItem.getText())));
        } catch (Exception e) {
            // If formatting throws, the raw text is shown rather than dropping the item.
            Timber.e(e, "");
            TextView blockValue = convertView.findViewById(R.id.id_preview);
            blockValue.setText(feedItem.getText());
        }

        return convertView;
    }


    /**
     * Two coloured blocks whose widths come from weights of 1 minus each side's value, with
     * optional background colours for each.
     */
    private View createBarGraphSplitView(Context context, ViewGroup container, VisualStatStyles.BarGraphSplit feedItem, View convertView, String leftBgColor, String rightBgColor) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_bar_graph_split, container, false);
        }

        ((TextView)convertView.findViewById(R.id.txt_title)).setText(feedItem.getTitle());

        TextView leftTextView = convertView.findViewById(R.id.txt_left);
        TextView rightTextView = convertView.findViewById(R.id.txt_right);
        leftTextView.setText(feedItem.getLeftChartTextValue());
        rightTextView.setText(feedItem.getRightChartTextValue());

        if (!TextUtils.isEmpty(leftBgColor)) {
            leftTextView.setBackgroundColor(Color.parseColor(leftBgColor));
        }

        if (!TextUtils.isEmpty(rightBgColor)) {
            rightTextView.setBackgroundColor(Color.parseColor(rightBgColor));
        }

        float leftChartValue = feedItem.getLeftChartValue().floatValue();
        float rightChartValue = feedItem.getRightChartValue().floatValue();

        // A side equal to exactly 1 is replaced by the other side's complement, and left is
        // adjusted first using the original right. Left 1 and right 0.3 become 0.7 and 0.3, giving
        // weights 0.3 and 0.7. If both are 1, left becomes 0 and right then 1, giving weights 1
        // and 0.
        if (leftChartValue == 1) {
            leftChartValue = 1 - rightChartValue;
        }

        if (rightChartValue == 1) {
            rightChartValue = 1 - leftChartValue;
        }

        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) leftTextView.getLayoutParams();
        leftLayoutParams.weight = 1 - leftChartValue;

        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
        rightLayoutParams.weight = 1 - rightChartValue;

        return convertView;
    }

    /**
     * Two stat bars whose widths scale with each side's value, coloured either by the given
     * colours or by which bar is wider.
     */
    private View createBarGraph2View(Context context, ViewGroup container, VisualStatStyles.BarGraph2 feedItem, View convertView, String leftBgColor, String rightBgColor) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_bar_graph_2, container, false);
            // Bar backgrounds are sized only when the view is first inflated, so a reused view
            // keeps the width computed for the screen at that time.
            convertView.findViewById(R.id.stat_background_left).getLayoutParams().width = FeedItemDisplayFragment.statBarWidthMax;
            convertView.findViewById(R.id.stat_background_right).getLayoutParams().width = FeedItemDisplayFragment.statBarWidthMax;
        }

        double leftValue = feedItem.getLeftChartValue();
        double rightValue = feedItem.getRightChartValue();

        // Linear between statBarWidthMin and statBarWidthMax: with 0 and 431, a value of 0.5 gives
        // 215 pixels and a value of 1 gives the full 431.
        int leftBarWidth = (int) (FeedItemDisplayFragment.statBarWidthMin + leftValue * (FeedItemDisplayFragment.statBarWidthMax - FeedItemDisplayFragment.statBarWidthMin));
        int rightBarWidth = (int) (FeedItemDisplayFragment.statBarWidthMin + rightValue * (FeedItemDisplayFragment.statBarWidthMax - FeedItemDisplayFragment.statBarWidthMin));

        View statBarAway = convertView.findViewById(R.id.id_away_stat_bar);
        View statBarHome = convertView.findViewById(R.id.id_home_stat_bar);

        ViewGroup.LayoutParams homeLayoutParams = (RelativeLayout.LayoutParams) statBarHome.getLayoutParams();
        ViewGroup.LayoutParams awayLayoutParams = (RelativeLayout.LayoutParams) statBarAway.getLayoutParams();

        homeLayoutParams.width = leftBarWidth;
        awayLayoutParams.width = rightBarWidth;
        statBarHome.setLayoutParams(homeLayoutParams);
        statBarAway.setLayoutParams(awayLayoutParams);

        // The given colours are used only when both are non-null; an empty string counts as
        // non-null and makes Color.parseColor throw. Without them, the wider bar is dark and the
        // narrower one light, and equal widths make both dark.
        if (!((leftBgColor == null) || (rightBgColor == null))) {
            statBarHome.setBackgroundColor(Color.parseColor(leftBgColor));
            statBarAway.setBackgroundColor(Color.parseColor(rightBgColor));
        } else if(rightBarWidth > leftBarWidth) {
            statBarHome.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_light));
            statBarAway.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_dark));
        } else if (rightBarWidth < leftBarWidth) {
            statBarHome.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_dark));
            statBarAway.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_light));
        } else {
            statBarHome.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_dark));
            statBarAway.setBackgroundColor(context.getResources().getColor(R.color.bar_graph_line_dark));
        }

        ((TextView) convertView.findViewById(R.id.id_stat_heading)).setText(feedItem.getTitle());
        ((TextView) convertView.findViewById(R.id.id_home_value)).setText(feedItem.getLeftChartTextValue());
        ((TextView) convertView.findViewById(R.id.id_away_value)).setText(feedItem.getRightChartTextValue());

        if (!TextUtils.isEmpty(feedItem.getLeftChartSubTextValue())) // only do this if needed
        {
            convertView.findViewById(R.id.subtext_panel).setVisibility(View.VISIBLE);
            TextView subtextLeft = convertView.findViewById(R.id.txt_subtext_left);
            subtextLeft.setText(feedItem.getLeftChartSubTextValue());
            TextView subtextRight = convertView.findViewById(R.id.txt_subtext_right);
            subtextRight.setText(feedItem.getRightChartSubTextValue());
        }

        return convertView;
    }

    /**
     * Card with a title and message that opens the item's URL with ACTION_VIEW on tap; the URL
     * travels through the view's tag.
     */
    private View createExternalLinkView(Context ctx, ViewGroup container, VisualStatStyles.ExternalLink feedItem, View convertView) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.sm_feed_item_external_link, container, false);
        }

        ((TextView) convertView.findViewById(R.id.id_title)).setText(feedItem.getTitle());
        ((TextView) convertView.findViewById(R.id.id_message)).setText(feedItem.getMessage());

        convertView.setTag(feedItem.getUrl());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String webUrl = (String)v.getTag();
                Intent viewWeb = new Intent(Intent.ACTION_VIEW);
                viewWeb.setData(Uri.parse(webUrl));
                ctx.startActivity(viewWeb);
            }
        });

        return convertView;
    }

    /**
     * Player row linking to the player profile activity named by the app module. The player must
     * be found by id; otherwise a fresh empty stub is returned instead of convertView.
     */
    private View createPlayerView(final Context ctx, ViewGroup container, VisualStatStyles.PlayerStat feedItem, View convertView) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.sm_feed_item_player, container, false);
        }

        // The intent is built on each bind and captured by the click listener, so a reused row
        // opens the player bound last.
        final Intent newIntent = new Intent(ctx, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        int playerId = feedItem.getPlayerId();
        String fullName = null;

        // Inside a MatchContainer the profile intent also gets a match_id, but only while
        // getLiveMatch() is non-null.
        if (ctx instanceof MatchContainer) {
            final MatchContainer mc = (MatchContainer) ctx;
            boolean isPastMatch = mc.getMatch().getLiveMatch() == null;

            Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerId));
            if (player != null) {
                fullName = player.getFullName();
                newIntent.putExtra("player", player);
                if (!isPastMatch) {
                    newIntent.putExtra("match_id", mc.getMatch().getId());
                }
            }
        }

        // Runs for every context and sets the same name and player extra again; the MatchContainer
        // block's only extra effect is the match_id.
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerId));
        if (player != null) {
            fullName = player.getFullName();
            newIntent.putExtra("player", player);
        }

        if (fullName == null) {
            return LayoutInflater.from(ctx).inflate(R.layout.empty_stub, container, false);
        }

        ((TextView)convertView.findViewById(R.id.player_name)).setText(fullName);
        // The player id and team id are kept as tags on their TextViews, where other code can read
        // them back.
        convertView.findViewById(R.id.player_name).setTag(playerId);

        ((TextView)convertView.findViewById(R.id.player_statistic)).setText(feedItem.getSubText());
        convertView.findViewById(R.id.player_statistic).setTag(feedItem.getTeamId());

        // Failures while loading the thumbnail are swallowed, so the row still shows the name and
        // the stats.
        try
        {
            ImageView playerThumb = ((ImageView)convertView.findViewById(R.id.player_image));
            PlayerImageManager.getInstance().loadThumbnailById(playerThumb, playerId, feedItem.getTeamId());
        }
        catch (Exception ex) {

        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctx.startActivity(newIntent);
            }
        });

        return convertView;
    }

    /**
     * Section header whose layout, centred or not, is chosen only when inflating; a reused view
     * keeps the layout it was created with.
     */
    private View createSectionHeaderView(Context context, ViewGroup container, final VisualStatStyles.SectionHeader feedItem, View convertView, boolean skipTitles) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(feedItem.isCentered() ? R.layout.section_header_centered : R.layout.section_header, container, false);
        }
        String title = feedItem.getTitle();

        // skipTitles hides the top divider; when it is false, the divider's visibility is left as
        // it is.
        if (skipTitles) {
            View topDivider = convertView.findViewById(R.id.top_divider);
            topDivider.setVisibility(View.GONE);
        }

        ((TextView)convertView.findViewById(R.id.text)).setText(title);

        return convertView;
    }

    /**
     * Adds one equally weighted cell per past match, holding a formatted title, the winning team's
     * flag, a result icon and the margin.
     */
    private View createPastMatchesView(Context context, ViewGroup container, final VisualStatStyles.PastMatches feedItem, View convertView) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_past_matches, container, false);
        }

        LinearLayout matchContainer = convertView.findViewById(R.id.past_matches);

        for (VisualStatStyles.PastMatchItem subItem : feedItem.getPastMatches()) {
            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_past_matches_item, matchContainer, false);
            matchContainer.addView(layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.weight = 1;

            ((TextView) layout.findViewById(R.id.title)).setText(Html.fromHtml(MarkDownParse.formatAsHTML(subItem.getTitle())));

            ImageView leftFlag = layout.findViewById(R.id.team_flag);
            TeamImageManager2.getInstance().loadMedium(leftFlag, subItem.getWinningTeamId());

            ImageView drawable = layout.findViewById(R.id.match_result);
            // Only the first character of the result picks the icon. An empty result throws and
            // the item becomes the empty stub.
            drawable.setImageDrawable(streakImageForCharacter(context, subItem.getResult().charAt(0)));

            ((TextView) layout.findViewById(R.id.margin)).setText(subItem.getMargin());
        }

        return convertView;
    }

    /**
     * Always inflates a new view and sets the text and the number as given.
     */
    private View createKeyNumberView(Context context, ViewGroup container, final VisualStatStyles.KeyNumber feedItem) throws Exception {
        View convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_key_number, container, false);

        ((TextView)convertView.findViewById(R.id.text)).setText(feedItem.getText());
        ((TextView)convertView.findViewById(R.id.number)).setText(feedItem.getNumber());

        return convertView;
    }

    /**
     * Table row whose label and columns split the width by weight: the label takes 10 and the
     * columns share another 10.
     */
    private View createTableRowView(Context context, ViewGroup container, VisualStatStyles.TableRow feedItem) throws Exception {
        View rowLayout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_table_row_item, container, false);
        LinearLayout layout = rowLayout.findViewById(R.id.id_table_row_layout);

        TextView txtLabel = layout.findViewById(R.id.id_header_text);
        txtLabel.setText(feedItem.getLabel());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)txtLabel.getLayoutParams();
        // Width 0 together with a weight lets LinearLayout share the space by weight alone.
        layoutParams.weight = 10.0f;
        layoutParams.width = 0;

        layout.setOrientation(LinearLayout.HORIZONTAL);

        if (!Utils.isEmpty(feedItem.getColumns())) {
            for (int index=0; index < feedItem.getColumns().size(); index++)
            {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.sm_header_text_view, layout, false);
                textView.setText(feedItem.getColumns().get(index));

                // Each column gets 10 divided by the column count, so four columns get 2.5 each
                // and the label takes half the row.
                float itemWidth = 10.0f / (float)feedItem.getColumns().size();

                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, itemWidth);
                textLayoutParams.gravity = Gravity.CENTER;
                textView.setGravity(Gravity.CENTER);
                layout.addView(textView, textLayoutParams);
            }
        }

        return rowLayout;
    }

    /**
     * Header row built the same way as createTableRowView: the main title has weight 10 and the
     * column titles share another 10.
     */
    private View createTableHeaderView(Context context, ViewGroup container, VisualStatStyles.TableHeader feedItem) throws Exception {
        View headerLayout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_table_header, container, false);
        LinearLayout layout = headerLayout.findViewById(R.id.feed_item);

        TextView txtLabel = headerLayout.findViewById(R.id.id_header_text);
        txtLabel.setText(feedItem.getMainTitle());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)txtLabel.getLayoutParams();
        layoutParams.weight = 10.0f;
        layoutParams.width = 0;

        if ( (feedItem != null) && (feedItem.getColumnTitles() != null) ) {
            for (int index=0; index < feedItem.getColumnTitles().size(); index++)
            {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.sm_feed_item_table_header_text_item, layout, false);
                textView.setText(feedItem.getColumnTitles().get(index));

                float itemWidth = 10.0f / (float)feedItem.getColumnTitles().size();

                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, itemWidth);
                textLayoutParams.gravity = Gravity.CENTER;
                textView.setGravity(Gravity.CENTER);
                layout.addView(textView, textLayoutParams);
            }
        }

        return headerLayout;
    }

    /**
     * Three columns of value and label pairs, one list per column, with value and label colours
     * resolved through getColor. A null section list throws and gives the empty stub.
     */
    private View createSectionTable3View(Context context, ViewGroup container, VisualStatStyles.SectionTable3 feedItem) throws Exception {
        View convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_three_section_table, container, false);

        ((TextView)convertView.findViewById(R.id.title)).setText(feedItem.getTitle());

        ArrayList<VisualStatStyles.SectionTable3.Section> sectionOneList = feedItem.getSection1();
        LinearLayout sectionOneContainer = convertView.findViewById(R.id.sectionOne);
        for (VisualStatStyles.SectionTable3.Section subItem : sectionOneList) {
            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_three_section_table_item, sectionOneContainer, false);
            TextView valueTextView = layout.findViewById(R.id.value);
            valueTextView.setTextColor(getColor(subItem.getValueColor()));
            valueTextView.setText(subItem.getValue());
            TextView sectionLabelTextView = layout.findViewById(R.id.label);
            sectionLabelTextView.setTextColor(getColor(subItem.getLabelColor()));
            sectionLabelTextView.setText(subItem.getSectionLabel());
            sectionOneContainer.addView(layout);
        }

        ArrayList<VisualStatStyles.SectionTable3.Section> sectionTwoList = feedItem.getSection2();
        LinearLayout sectionTwoContainer = convertView.findViewById(R.id.sectionTwo);
        for (VisualStatStyles.SectionTable3.Section subItem : sectionTwoList) {
            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_three_section_table_item, sectionTwoContainer, false);
            TextView valueTextView = layout.findViewById(R.id.value);
            valueTextView.setTextColor(getColor(subItem.getValueColor()));
            valueTextView.setText(subItem.getValue());
            TextView sectionLabelTextView = layout.findViewById(R.id.label);
            sectionLabelTextView.setTextColor(getColor(subItem.getLabelColor()));
            sectionLabelTextView.setText(subItem.getSectionLabel());

            sectionTwoContainer.addView(layout);
            System.out.println("Added View To Section 2");
        }

        ArrayList<VisualStatStyles.SectionTable3.Section> sectionThreeList = feedItem.getSection3();
        LinearLayout sectionThreeContainer = convertView.findViewById(R.id.sectionThree);
        for (VisualStatStyles.SectionTable3.Section subItem : sectionThreeList) {
            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_three_section_table_item, sectionThreeContainer, false);
            TextView valueTextView = layout.findViewById(R.id.value);
            valueTextView.setTextColor(getColor(subItem.getValueColor()));
            valueTextView.setText(subItem.getValue());
            TextView sectionLabelTextView = layout.findViewById(R.id.label);
            sectionLabelTextView.setTextColor(getColor(subItem.getLabelColor()));
            sectionLabelTextView.setText(subItem.getSectionLabel());

            sectionThreeContainer.addView(layout);
            System.out.println("Added View To Section 3");
        }

        return convertView;
    }

    /**
     * Shot chart with a title, a total and three labelled fields, then one marker per goal placed
     * over the goal map.
     */
    private View createShotChartView(Context context, ViewGroup container, VisualStatStyles.ShotChart feedItem) throws Exception {
        View convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_shot_map, container, false);

        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            TextView title = convertView.findViewById(R.id.title1);
            title.setText(feedItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }
        ((TextView)convertView.findViewById(R.id.goals1)).setText(feedItem.getValue());

        View field1 = convertView.findViewById(R.id.field1);
        View field2 = convertView.findViewById(R.id.field2);

        ((TextView)field1.findViewById(R.id.txt_title)).setText(feedItem.getFieldOneLabel());
        ((TextView)field1.findViewById(R.id.txt_value)).setText(feedItem.getFieldOneValue());

        ((TextView)field2.findViewById(R.id.txt_title)).setText(feedItem.getFieldTwoLabel());
        ((TextView)field2.findViewById(R.id.txt_value)).setText(feedItem.getFieldTwoValue());

        ((TextView)convertView.findViewById(R.id.title2)).setText(feedItem.getFieldThreeLabel());
        ((TextView)convertView.findViewById(R.id.goals2)).setText(feedItem.getFieldThreeValue());

        AbsoluteLayout shotMap = convertView.findViewById(R.id.shot_map);

        // Each goal is an [x, y] pair of fractions across the goal map image.
        for (ArrayList<Double> subItem : feedItem.getGoals()) {
            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_shot_map_goal_item, shotMap, false);
            // The background is decoded for each goal only to read its size; decodeResource scales
            // it to the screen density, so positions follow the scaled size of the drawable.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.player_profile_goal_map_background);

            // Markers are shifted left by 7 dip and up by 5 dip. With a 600 by 400 map, the point
            // (0.5, 0.25) and offsets of 21 and 15 pixels, the marker lands at 279, 85.
            int posX = (int)(subItem.get(0) * bitmap.getWidth()) - UIUtils.getPixelsForDip(context, 7);
            int posY = (int)(subItem.get(1) * bitmap.getHeight()) - UIUtils.getPixelsForDip(context, 5);

            // The offsets can push points near the edge below zero, so those are clamped to the
            // top-left corner.
            if (posX < 0) posX = 0;
            if (posY < 0) posY = 0;

            shotMap.addView(layout, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, posX, posY));
        }

        return convertView;
    }

    /**
     * Shows four parts, body, head, left and right, each with a coloured value and a scored marker
     * that getScoredWith() makes VISIBLE or INVISIBLE.
     */
    private View createPlayerMapView(Context context, ViewGroup container, VisualStatStyles.PlayerMap feedItem) throws Exception {
        View convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_player_map, container, false);

        TextView title = convertView.findViewById(R.id.title);
        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            title.setText(feedItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }

        VisualStatStyles.PlayerMap.PlayerMapBodyPart body = feedItem.getBodyPart();
        VisualStatStyles.PlayerMap.PlayerMapBodyPart head = feedItem.getHeadPart();
        VisualStatStyles.PlayerMap.PlayerMapBodyPart left = feedItem.getLeftPart();
        VisualStatStyles.PlayerMap.PlayerMapBodyPart right = feedItem.getRightPart();

        TextView bodyValue = convertView.findViewById(R.id.player_map_body);
        TextView headValue = convertView.findViewById(R.id.player_map_head);
        TextView leftValue = convertView.findViewById(R.id.player_map_left_value);
        TextView rightValue = convertView.findViewById(R.id.player_map_right);

        bodyValue.setText(body.getBodyValue());
        bodyValue.setTextColor(getColor(body.getValueColor()));
        headValue.setText(head.getBodyValue());
        headValue.setTextColor(getColor(head.getValueColor()));
        leftValue.setText(left.getBodyValue());
        leftValue.setTextColor(getColor(left.getValueColor()));
        rightValue.setText(right.getBodyValue());
        rightValue.setTextColor(getColor(right.getValueColor()));

        ImageView bodyImage = convertView.findViewById(R.id.body_scored);
        ImageView headImage = convertView.findViewById(R.id.head_scored);
        ImageView leftImage = convertView.findViewById(R.id.left_scored);
        ImageView rightImage = convertView.findViewById(R.id.right_scored);


        // INVISIBLE keeps each marker's space, so the figure layout does not shift.
        if (body.getScoredWith()) {
            bodyImage.setVisibility(View.VISIBLE);
        } else {
            bodyImage.setVisibility(View.INVISIBLE);
        }

        if (head.getScoredWith()) {
            headImage.setVisibility(View.VISIBLE);
        } else {
            headImage.setVisibility(View.INVISIBLE);
        }

        if (left.getScoredWith()) {
            leftImage.setVisibility(View.VISIBLE);
        } else {
            leftImage.setVisibility(View.INVISIBLE);
        }

        if (right.getScoredWith()) {
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }


    /**
     * Turns a detailed bar graph into a three-part RadialMulti and reuses the radial multi drawing
     * and legend.
     */
    private View createBarGraphDetailView(Context context, ViewGroup container, VisualStatStyles.DetailedBarGraph feedItem, View convertView, String color) throws Exception {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_detail_graph, container, false);
        }

        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            TextView titleView = convertView.findViewById(R.id.title);
            titleView.setText(feedItem.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        ArrayList<VisualStatStyles.SubValue> subValues = new ArrayList<VisualStatStyles.SubValue>();
        subValues.add(new VisualStatStyles.SubValue(feedItem.getFieldLabel1(), feedItem.getFieldValue1(), feedItem.getValueOne()));
        subValues.add(new VisualStatStyles.SubValue(feedItem.getFieldLabel2(), feedItem.getFieldValue2(), feedItem.getValueTwo()));
        // The third share is the remainder: values of 0.5 and 0.3 leave 0.2, and two values adding
        // up to more than 1 make it negative.
        subValues.add(new VisualStatStyles.SubValue(feedItem.getFieldLabel3(), feedItem.getFieldValue3(),
                                                    1 - (feedItem.getValueOne().doubleValue() + feedItem.getValueTwo().doubleValue())));
        // Built with a null title and the item's value text, so the existing multi-segment view
        // and legend code can draw it.
        VisualStatStyles.RadialMulti radialMulti = new VisualStatStyles.RadialMulti(null, feedItem.getValueText(), subValues);

        LinearLayout radialContainer = convertView.findViewById(R.id.radial_multi_container);
        radialContainer.addView(new RadialMultiView(context, radialMulti, color));

        LinearLayout radialDescription = convertView.findViewById(R.id.radial_multi_description_container);

        for(int i = 0; i < radialMulti.getSubValues().size(); i++) {
            View child = View.inflate(context, R.layout.radial_multi_description_container, null);
            CircleView circleView = child.findViewById(R.id.circle_view);
            circleView.setCircleColor(RadialMultiView.createColor(context, color, i));
            String subValueTitle = radialMulti.getSubValues().get(i).getTitle();
            if (!TextUtils.isEmpty(subValueTitle)) {
                TextView subValue = child.findViewById(R.id.title);
                subValue.setText(subValueTitle);
                subValue.setVisibility(View.VISIBLE);
            }
            TextView value = child.findViewById(R.id.value);
            value.setText(radialMulti.getSubValues().get(i).getLabel());
            radialDescription.addView(child);
        }

        return convertView;
    }

    /**
     * Formats a fraction as a rounded percentage: 0.456 gives "46%".
     */
    private String getQuadrantValue(VisualStatStyles.Quadrant obj) throws Exception {
        long value = Math.round(obj.getValue().doubleValue() * 100);
        return String.valueOf(value)+"%";
    }

    /**
     * Quadrant graph with four percentage values and four text lines labelled forward, back, left
     * and right from string resources.
     */
    private View createQuadrantGraphView(Context context, ViewGroup container, VisualStatStyles.QuadrantGraph feedItem, String tintColor) throws Exception {
        View convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_quadrant_graph, container, false);

        LinearLayout linearLayout = convertView.findViewById(R.id.quadrant_graph_container);
        QuadrantGraphView quadrantGraphView = new QuadrantGraphView(context, feedItem, tintColor);
        linearLayout.addView(quadrantGraphView);


        ((TextView) convertView.findViewById(R.id.txt_value_top)).setText(getQuadrantValue(feedItem.getQuadrantTop()));
        ((TextView) convertView.findViewById(R.id.txt_value_right)).setText(getQuadrantValue(feedItem.getQuadrantRight()));
        ((TextView) convertView.findViewById(R.id.txt_value_bottom)).setText(getQuadrantValue(feedItem.getQuadrantBottom()));
        ((TextView) convertView.findViewById(R.id.txt_value_left)).setText(getQuadrantValue(feedItem.getQuadrantLeft()));

        View textLineTop = convertView.findViewById(R.id.text_line_top);
        View textLineBottom = convertView.findViewById(R.id.text_line_bottom);
        View textLineLeft = convertView.findViewById(R.id.text_line_left);
        View textLineRight = convertView.findViewById(R.id.text_line_right);

        ((TextView) textLineTop.findViewById(R.id.txt_title)).setText(R.string.forward);
        ((TextView) textLineBottom.findViewById(R.id.txt_title)).setText(R.string.back);
        ((TextView) textLineLeft.findViewById(R.id.txt_title)).setText(R.string.left);
        ((TextView) textLineRight.findViewById(R.id.txt_title)).setText(R.string.right);

        ((TextView) textLineTop.findViewById(R.id.txt_value)).setText(feedItem.getQuadrantTop().getText());
        ((TextView) textLineBottom.findViewById(R.id.txt_value)).setText(feedItem.getQuadrantBottom().getText());
        ((TextView) textLineLeft.findViewById(R.id.txt_value)).setText(feedItem.getQuadrantLeft().getText());
        ((TextView) textLineRight.findViewById(R.id.txt_value)).setText(feedItem.getQuadrantRight().getText());

        return convertView;
    }

    /**
     * Form row showing both streak strings as text. Each is drawn on the win colour when it starts
     * with "W" and on the lose colour otherwise, so "WWL" is win-coloured and "DWW" lose-coloured.
     * A null streak throws and gives the empty stub.
     */
    private View createFormView(Context context, ViewGroup container, VisualStatStyles.BaseFeedItem item, View convertView) throws Exception {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_item_form, container, false);
        }

        VisualStatStyles.Form feedItem = (VisualStatStyles.Form) item;
        TextView title = convertView.findViewById(R.id.txt_title);
        title.setText(feedItem.getTitle());

        String homeValue = feedItem.getLeftStreak();
        String awayValue = feedItem.getRightStreak();

        TextView homeTextView = convertView.findViewById(R.id.txt_left);
        TextView awayTextView = convertView.findViewById(R.id.txt_right);

        homeTextView.setBackgroundColor(context.getResources().getColor(homeValue.startsWith("W") ? R.color.win : R.color.lose));
        awayTextView.setBackgroundColor(context.getResources().getColor(awayValue.startsWith("W") ? R.color.win : R.color.lose));

        homeTextView.setText(homeValue);
        awayTextView.setText(awayValue);

        return convertView;
    }

    /**
     * Shows up to five result icons per side from the streak strings; characters after the fifth
     * are ignored.
     */
    private View createStreakView(Context context, ViewGroup container, VisualStatStyles.BaseFeedItem item, View convertView) throws Exception {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_streak, container, false);
        }
        convertView.setBackgroundColor(context.getResources().getColor(R.color.main_background));

        VisualStatStyles.Streak feedItem = (VisualStatStyles.Streak)item;
        String homeValue = feedItem.getLeftStreak();
        String awayValue = feedItem.getRightStreak();

        if (!TextUtils.isEmpty(feedItem.getTitle())) {
            TextView heading = convertView.findViewById(R.id.id_heading);
            heading.setText(feedItem.getTitle());
        }

        // An empty string hides all five icons on that side; a null streak throws at length() and
        // gives the empty stub.
        if ("".equalsIgnoreCase(homeValue) || homeValue.length() <= 0) {

            convertView.findViewById(R.id.id_home_value_1).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_home_value_2).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_home_value_3).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_home_value_4).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_home_value_5).setVisibility(View.GONE);

        } else {

            ((ImageView)convertView.findViewById(R.id.id_home_value_1)).setImageDrawable(streakImageForCharacter(context, homeValue.charAt(0)));
            // Each slot is made VISIBLE or GONE on every bind, so a reused row never keeps icons
            // from a longer streak. "WLD" shows three icons and hides slots 4 and 5.
            convertView.findViewById(R.id.id_home_value_1).setVisibility(View.VISIBLE);

            if (homeValue.length() > 1) {
                ((ImageView)convertView.findViewById(R.id.id_home_value_2)).setImageDrawable(streakImageForCharacter(context, homeValue.charAt(1)));
                convertView.findViewById(R.id.id_home_value_2).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_home_value_2).setVisibility(View.GONE);

            if (homeValue.length() > 2) {
                ((ImageView)convertView.findViewById(R.id.id_home_value_3)).setImageDrawable(streakImageForCharacter(context, homeValue.charAt(2)));
                convertView.findViewById(R.id.id_home_value_3).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_home_value_3).setVisibility(View.GONE);

            if (homeValue.length() > 3) {
                ((ImageView)convertView.findViewById(R.id.id_home_value_4)).setImageDrawable(streakImageForCharacter(context, homeValue.charAt(3)));
                convertView.findViewById(R.id.id_home_value_4).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_home_value_4).setVisibility(View.GONE);

            if (homeValue.length() > 4) {
                    ((ImageView)convertView.findViewById(R.id.id_home_value_5)).setImageDrawable(streakImageForCharacter(context, homeValue.charAt(4)));
                    convertView.findViewById(R.id.id_home_value_5).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_home_value_5).setVisibility(View.GONE);
        }


        // The away side follows the same rules as the home side.
        if ("".equalsIgnoreCase(awayValue) || awayValue.length() <= 0) {

            convertView.findViewById(R.id.id_away_value_1).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_away_value_2).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_away_value_3).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_away_value_4).setVisibility(View.GONE);
            convertView.findViewById(R.id.id_away_value_5).setVisibility(View.GONE);

        } else {

            ((ImageView)convertView.findViewById(R.id.id_away_value_1)).setImageDrawable(streakImageForCharacter(context, awayValue.charAt(0)));
            convertView.findViewById(R.id.id_away_value_1).setVisibility(View.VISIBLE);

            if (awayValue.length() > 1)  {
                ((ImageView)convertView.findViewById(R.id.id_away_value_2)).setImageDrawable(streakImageForCharacter(context, awayValue.charAt(1)));
                convertView.findViewById(R.id.id_away_value_2).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_away_value_2).setVisibility(View.GONE);

            if (awayValue.length() > 2)  {
                ((ImageView)convertView.findViewById(R.id.id_away_value_3)).setImageDrawable(streakImageForCharacter(context, awayValue.charAt(2)));
                convertView.findViewById(R.id.id_away_value_3).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_away_value_3).setVisibility(View.GONE);

            if (awayValue.length() > 3)  {
                ((ImageView)convertView.findViewById(R.id.id_away_value_4)).setImageDrawable(streakImageForCharacter(context, awayValue.charAt(3)));
                convertView.findViewById(R.id.id_away_value_4).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_away_value_4).setVisibility(View.GONE);

            if (awayValue.length() > 4)  {
                ((ImageView)convertView.findViewById(R.id.id_away_value_5)).setImageDrawable(streakImageForCharacter(context, awayValue.charAt(4)));
                convertView.findViewById(R.id.id_away_value_5).setVisibility(View.VISIBLE);
            } else
                convertView.findViewById(R.id.id_away_value_5).setVisibility(View.GONE);
        }



        return convertView;
    }

    /**
     * Builds a banner through BannerViewFactory and registers its view under the item's ad tag.
     * When the factory returns null, the PublisherAdView path in createLegacyAdView is used
     * instead.
     */
    private View createAdView(Context context, ViewGroup container, VisualStatStyles.AdItem feedItem) throws Exception
    {
        BaseBannerView bannerView = BannerViewFactory.create(context, feedItem.getBannerList(), isFromNewsArticle);
        final String adsKey = feedItem.getAdTag();

        if (bannerView == null) {
            return createLegacyAdView(context, container, feedItem);
        }
        // Registered here so that pause, resume and destroy can find the view by its ad tag.
        adViewHashMap.put(adsKey, bannerView.getView());
        final ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ads_item_stub2, container, false);
        ViewGroup bannerParent = rootView.findViewById(R.id.banner_parent);

        // Sizes 300x250 or large, compared after trimming and ignoring case, or the
        // news-article-regular style, make the parent full width with wrapped height; other
        // banners keep the layout's params.
        if( (!TextUtils.isEmpty(bannerView.getSize()) && (bannerView.getSize().trim().equalsIgnoreCase("300x250") || bannerView.getSize().trim()
                .equalsIgnoreCase("large"))) || (!TextUtils.isEmpty(bannerView.getStyle()) && bannerView.getStyle().trim().equalsIgnoreCase("news-article-regular")) ) {
            bannerParent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Cleared before adding so the stub holds only this banner, shown over the placeholder the
        // banner view names.
        bannerParent.removeAllViews();
        bannerParent.setBackgroundResource(bannerView.getPlaceholderResource());
        bannerParent.addView(bannerView.getView());

        // The ad is requested only after the view is attached to its parent in the stub.
        bannerView.loadAd();
        return rootView;
    }

    /**
     * Fallback banner: one PublisherAdView per ad unit id from the visual-stats settings, targeted
     * with the item's ad unit id as a custom value.
     */
    private View createLegacyAdView(final Context context, ViewGroup container, VisualStatStyles.AdItem feedItem) {
        SettingsResponse.VisualStats visualStats = SMApplicationCore.getInstance().getVisualStatsBanner();
        String adsKey = visualStats.getAdUnitId();

        final ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ads_item_stub2, container, false);
        ViewGroup bannerParent = rootView.findViewById(R.id.banner_parent);
        bannerParent.removeAllViews();
        bannerParent.setBackgroundResource(R.drawable.ad_placeholder);

        // An existing view under the same ad unit id is destroyed and detached first, so the map
        // holds at most one legacy banner per unit.
        if(adViewHashMap.containsKey(adsKey)) {
            destroyAdView(adsKey);
        }

        PublisherAdView publisherAdView = new PublisherAdView(context);
        publisherAdView.setAdUnitId(adsKey);
        // Always the fixed AdSize.BANNER size, 320x50.
        publisherAdView.setAdSizes(AdSize.BANNER);
        // The custom targeting key comes from the settings and the value from the feed item.
        publisherAdView.loadAd(new PublisherAdRequest.Builder()
                .addCustomTargeting(visualStats.getTarget(), feedItem.getAdUnitId()).build());
        adViewHashMap.put(adsKey, publisherAdView);
        bannerParent.addView(publisherAdView);
        Timber.d("@22 adsKey " + adsKey);
        return rootView;
    }

    /**
     * Per-period bars for home and away with an alternating background tint, plus both team flags.
     * leftBgColor and rightBgColor must both be valid colour strings.
     */
    private View createTrendGraph2(Context context, ViewGroup container, VisualStatStyles.BaseFeedItem item, View convertView, String leftBgColor, String rightBgColor) throws Exception {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_trend_graph_2, container, false);
        }

        VisualStatStyles.TrendGraph2 feedItem = (VisualStatStyles.TrendGraph2) item;
        LinearLayout containerView = convertView.findViewById(R.id.periodContainer);
        boolean drawBg = false;
        // Bars are at most 50 times the screen density, so 150 pixels at density 3.
        int maxBarHeight = (int) (50 * SMApplicationCore.getScreenDensity());

        for (VisualStatStyles.TrendPeriod feedPeriodItem : feedItem.getPeriods()) {
            // Toggled before use, so the first, third and later odd-numbered periods get the tint.
            drawBg = !drawBg;

            View layout = LayoutInflater.from(context).inflate(R.layout.sm_feed_item_trend_graph_2_period_item, containerView, false);

            if (drawBg) {
                // Resolved through the static application context rather than the context
                // argument, so getViewForFeedItem must already have set that field.
                layout.setBackgroundColor(FeedItemDisplayFragment.context.getResources().getColor(R.color.trend_graph_split_odd));
            }

            containerView.addView(layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // Weight 1 on each period shares the width equally. Both params variables point to the
            // same object, which also gets MATCH_PARENT height.
            layoutParams.weight = 1;
            LinearLayout.LayoutParams layoutParamsHeight = (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParamsHeight.height = LinearLayout.LayoutParams.MATCH_PARENT;

            View topBarView = layout.findViewById(R.id.top_bar_id);
            // Heights are fractions of the maximum: a home value of 0.4 at density 3 gives 60
            // pixels.
            topBarView.getLayoutParams().height = (int) (feedPeriodItem.getHomeValue() * maxBarHeight);

            View bottomBarView = layout.findViewById(R.id.bottom_bar_id);
            bottomBarView.getLayoutParams().height = (int) (feedPeriodItem.getAwayValue() * maxBarHeight);

            if (feedPeriodItem.getAwayValue() > feedPeriodItem.getHomeValue()) {
                topBarView.setBackgroundColor(Color.parseColor(leftBgColor));
                bottomBarView.setBackgroundColor(Color.parseColor(rightBgColor));
            } else if(feedPeriodItem.getAwayValue() < feedPeriodItem.getHomeValue()) {
                topBarView.setBackgroundColor(Color.parseColor(leftBgColor));
                bottomBarView.setBackgroundColor(Color.parseColor(rightBgColor));
            } else {
                topBarView.setBackgroundColor(Color.parseColor(leftBgColor));
                bottomBarView.setBackgroundColor(Color.parseColor(rightBgColor));
            }

            ((TextView) layout.findViewById(R.id.homeText)).setText(feedPeriodItem.getHomeTextValue());
            ((TextView) layout.findViewById(R.id.awayText)).setText(feedPeriodItem.getAwayTextValue());
            ((TextView) layout.findViewById(R.id.qtrText)).setText(feedPeriodItem.getTitle());
        }

        ImageView homeFlag = convertView.findViewById(R.id.homeFlag);
        TeamImageManager2.getInstance().loadMedium(homeFlag, feedItem.getHomeTeamId());
        ImageView awayFlag = convertView.findViewById(R.id.awayFlag);
        TeamImageManager2.getInstance().loadMedium(awayFlag, feedItem.getAwayTeamId());

        return convertView;
    }


    /**
     * Resolves a colour name against the night mode read from the static context. Null gives the
     * plain text colour, white at night and black by day.
     */
    public static int getColor(String color)
    {
        if (color == null) {
            if (UIUtils.isNightModeOn(context))
            {
                return Color.WHITE;
            }
            return Color.BLACK;
        } else {
            return getColor(color, UIUtils.isNightModeOn(context));
        }
    }

    /**
     * Fixed palette for black, gray, white and blue: black and white swap at night, gray takes a
     * different value at night, and blue is the same in both modes. A null name throws.
     */
    public static int getColor(String color, boolean isNight)
    {
        if (!isNight) {
            if (color.equals("black")) {
                return Color.BLACK;
            } else if (color.equals("gray")) {
                return 0xff606466;
            } else if (color.equals("white")) {
                return Color.WHITE;
            } else if (color.equals("blue")) {
                return 0xff0094d5;
            }
            // Unknown names fall back to white by day.
            return Color.WHITE;
        } else {
            if (color.equals("black")) {
                return Color.WHITE;
            } else if (color.equals("white")) {
                return Color.BLACK;
            } else if (color.equals("gray")) {
                return Color.LTGRAY;
            } else if (color.equals("blue")) {
                return 0xff0094d5;
            }
            // Unknown names fall back to black at night.
            return Color.BLACK;
        }
    }

    /**
     * Scales the values in place so they add up to 360 and returns the same array. Input 25 and 75
     * gives 90 and 270; an array of zeros divides zero by zero and yields NaN.
     */
    private static float[] calculateData(float [] data) {

        float total = 0;
        for (int i = 0; i < data.length; i++) total+=data[i];
        for (int i = 0; i < data.length; i++) data[i] = (data[i]/total) * 360;
        return data;
    }

}
