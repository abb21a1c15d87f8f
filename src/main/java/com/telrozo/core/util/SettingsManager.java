/*
 * Keeps app-wide settings and screen state in one private SharedPreferences file whose name comes
 * from a string resource. Static setters and getters, mostly in pairs, each read or write one
 * fixed key. Most writers open a new editor and call apply() on API 9 and above, or commit() below
 * that. Scalars are stored directly, string sets as ArraySet copies, and lists and maps as JSON
 * from LoganSquare or Gson that is parsed back on read. A few entries depend on each other: the
 * competition id is returned only within a day of its timestamp, and the channel list is split
 * into a count key plus one key per index.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.LiveMatchOld;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Every member is static and the only fields are key constants, so each call goes to the
 * preferences file and no value is cached in this class.
 */
public class SettingsManager {

    /**
     * Opens the file in MODE_PRIVATE under the name held by the preferences_key string resource,
     * so every method shares one file. A null context returns null instead of throwing.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(context.getString(telrozo.cricket.live.R.string.preferences_key), Context.MODE_PRIVATE);
    }

    /**
     * On API 9 and above, apply() updates the in-memory map at once and writes to disk in the
     * background. commit() blocks until the disk write finishes. The same split is used by most
     * setters below.
     */
    public static void setLadderIndexCompetitionId(final Context context, final String id) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("ladder_index_competition_id", id).apply();
        } else {
            prefs.edit().putString("ladder_index_competition_id", id).commit();
        }
    }

    /**
     * Returns null until setLadderIndexCompetitionId has stored a value.
     */
    public static String getLadderIndexCompetitionId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("ladder_index_competition_id", null);
    }

    /**
     * Stores the current time first and then the id, and getCompetitionId uses that time to expire
     * the id. Each write uses its own editor, so the two are separate changes. If the preferences
     * file is unavailable, the method returns without writing.
     */
    public static void setCompetitionId(final Context context, final String competitionId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (prefs == null) return;
        // The timestamp has to be refreshed on every id write. Without it, getCompetitionId would
        // measure age from an older write, or from zero, and return null.
        SettingsManager.setCompetitionIdTimestamp(context, System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("competition_id", competitionId).apply();
        } else {
            prefs.edit().putString("competition_id", competitionId).commit();
        }
    }

    /**
     * Treats the stored id as valid for one day after its timestamp. Example: stored at 1,000,000
     * ms and read at 50,000,000 ms gives an age of 49,000,000, which is below 86,400,000, so the
     * id is returned. Read at 90,000,000 ms the age is 89,000,000 and the result is null. With no
     * timestamp stored, the age equals the current epoch time, so the result is null.
     */
    public static String getCompetitionId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        long sessionDuration = System.currentTimeMillis() - SettingsManager.getCompetitionIdTimestamp(context);
        // 1000*60*60*24 equals 86,400,000 ms. The comparison is strict, so an id exactly one day
        // old already reads as null.
        if (sessionDuration < 1000 * 60 * 60 * 24) // 1 day session
        {
            return prefs.getString("competition_id", null);
        } else {
            return null;
        }
    }

    /**
     * Holds epoch milliseconds. setCompetitionId calls this itself, so callers that store an id
     * through it do not need a separate call.
     */
    public static void setCompetitionIdTimestamp(final Context context, final long competitionIdTimestamp) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putLong("competition_id_timestamp", competitionIdTimestamp).apply();
        } else {
            prefs.edit().putLong("competition_id_timestamp", competitionIdTimestamp).commit();
        }
    }

    /**
     * Returns 0 when nothing is stored, which makes getCompetitionId treat any id as expired.
     */
    public static long getCompetitionIdTimestamp(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getLong("competition_id_timestamp", 0);
    }

    /**
     * Always stores the id as a string. getMyTeamId relies on this after it migrates an older
     * integer entry.
     */
    public static void setMyTeamId(final Context context, final String myTeamId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("MyTeam", myTeamId).apply();
        } else {
            prefs.edit().putString("MyTeam", myTeamId).commit();
        }
    }

    /**
     * Reads the id as a string. SharedPreferences throws ClassCastException when the key holds
     * another type, and that case is handled as an integer entry that gets rewritten.
     */
    public static String getMyTeamId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        String myTeamId;
        try {
            myTeamId = prefs.getString("MyTeam", null);
        } catch (Exception ex) {
            // The key holds a non-string value here. Reading it as an int and saving its text
            // turns an int 12 into "12", so later reads take the plain getString path.
            myTeamId = String.valueOf(prefs.getInt("MyTeam", 0));
            SettingsManager.setMyTeamId(context, myTeamId);
        }
        return myTeamId;
    }

    /**
     * Stored as a plain int under its own key, separate from the ladder's competition id and sort
     * index.
     */
    public static void setLadderIndex(final Context context, final int ladderIndex) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("ladder_index", ladderIndex).apply();
        } else {
            prefs.edit().putInt("ladder_index", ladderIndex).commit();
        }
    }

    /**
     * Returns 0 when unset, so first-time readers get index 0.
     */
    public static int getLadderIndex(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("ladder_index", 0);
    }

    /**
     * The sort index is kept apart from ladder_index, so changing one leaves the other as it was.
     */
    public static void setLadderSortIndex(final Context context, final int ladderSortIndex) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("ladder_sort_index", ladderSortIndex).apply();
        } else {
            prefs.edit().putInt("ladder_sort_index", ladderSortIndex).commit();
        }
    }

    /**
     * Returns 0 when unset, the same default as getLadderIndex.
     */
    public static int getLadderSortIndex(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("ladder_sort_index", 0);
    }

    /**
     * Stores the first head-to-head team under "team1". The second team and the two players each
     * use their own key, so each slot can be set alone.
     */
    public static void setHeadToHeadTeam1(final Context context, final String team1) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("team1", team1).apply();
        } else {
            prefs.edit().putString("team1", team1).commit();
        }
    }

    /**
     * Returns null until a first team has been chosen.
     */
    public static String getHeadToHeadTeam1(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("team1", null);
    }

    /**
     * Mirrors setHeadToHeadTeam1 under the "team2" key.
     */
    public static void setHeadToHeadTeam2(final Context context, final String team2) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("team2", team2).apply();
        } else {
            prefs.edit().putString("team2", team2).commit();
        }
    }

    /**
     * Returns null until a second team is stored.
     */
    public static String getHeadToHeadTeam2(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("team2", null);
    }

    /**
     * Stores the first head-to-head player under "player1", apart from the team keys.
     */
    public static void setHeadToHeadPlayer1(final Context context, final String player1) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("player1", player1).apply();
        } else {
            prefs.edit().putString("player1", player1).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getHeadToHeadPlayer1(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("player1", null);
    }

    /**
     * Mirrors setHeadToHeadPlayer1 under the "player2" key.
     */
    public static void setHeadToHeadPlayer2(final Context context, final String player2) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("player2", player2).apply();
        } else {
            prefs.edit().putString("player2", player2).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getHeadToHeadPlayer2(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("player2", null);
    }

    /**
     * Stores the region value under "Region". Its display name is written separately through
     * setTVRegionName.
     */
    public static void setTVRegion(final Context context, final String region) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("Region", region).apply();
        } else {
            prefs.edit().putString("Region", region).commit();
        }
    }

    /**
     * Returns null until a region is chosen.
     */
    public static String getTVRegion(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("Region", null);
    }

    /**
     * Uses a different key from setTVRegion, so the region and its name must be written one by one
     * to stay matched.
     */
    public static void setTVRegionName(final Context context, final String regionName) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("tv_gerion_name", regionName).apply();
        } else {
            prefs.edit().putString("tv_gerion_name", regionName).commit();
        }
    }

    /**
     * Returns null when no name has been stored.
     */
    public static String getTVRegionName(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("tv_gerion_name", null);
    }

    public static void setUseOfficialLogos(final Context context, final boolean isUseOfficialLogos) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("use_official_logos", isUseOfficialLogos).apply();
        } else {
            prefs.edit().putBoolean("use_official_logos", isUseOfficialLogos).commit();
        }
    }

    /**
     * The fallback comes from the use_official_team_logo_default boolean resource instead of a
     * fixed literal. The context must be non-null because its resources are read even when a value
     * is stored.
     */
    public static boolean isUseOfficialLogos(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("use_official_logos", context.getResources().getBoolean(telrozo.cricket.live.R.bool.use_official_team_logo_default));
    }

    /**
     * Stores whatever int the caller passes. No range check is made here.
     */
    public static void setLiveRefreshPeriod(final Context context, final int liveRefreshPeriod) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("live_refresh_period", liveRefreshPeriod).apply();
        } else {
            prefs.edit().putInt("live_refresh_period", liveRefreshPeriod).commit();
        }
    }

    /**
     * Returns 60 until a value has been stored. The unit is whatever callers of the setter use.
     */
    public static int getLiveRefreshPeriod(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("live_refresh_period", 60);
    }

    /**
     * Kept under its own key, so the quick-score period can differ from the live refresh period.
     */
    public static void setQuickScoreRefreshPeriod(final Context context, final int quickScoreRefreshPeriod) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("quickscore_refresh_period", quickScoreRefreshPeriod).apply();
        } else {
            prefs.edit().putInt("quickscore_refresh_period", quickScoreRefreshPeriod).commit();
        }
    }

    /**
     * Returns 60 when unset, the same default as getLiveRefreshPeriod.
     */
    public static int getQuickScoreRefreshPeriod(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("quickscore_refresh_period", 60);
    }

    public static void setHomeActivityId(final Context context, final String homeActivityId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("HomeActivityIdentifier", homeActivityId).apply();
        } else {
            prefs.edit().putString("HomeActivityIdentifier", homeActivityId).commit();
        }
    }

    /**
     * Falls back to "news" when no home identifier has been stored.
     */
    public static String getHomeActivityId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("HomeActivityIdentifier", "news");
    }

    /**
     * Stored separately from competition_id, so it has no one-day expiry like getCompetitionId.
     */
    public static void setDefaultCompetitionId(final Context context, final String defaultCompetitionId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("default_competition_id", defaultCompetitionId).apply();
        } else {
            prefs.edit().putString("default_competition_id", defaultCompetitionId).commit();
        }
    }

    /**
     * Returns null when unset, with no timestamp check.
     */
    public static String getDefaultCompetitionId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("default_competition_id", null);
    }

    /**
     * The list lives as a count under "Channels" plus one key per position. With a count of 2, the
     * loop reads "Channel0" and "Channel1". A missing index key yields an empty string. A null
     * context returns null, and an unset count gives an empty list.
     */
    public static ArrayList<String> getChannelSubscriptions(final Context context) {
        if (context == null)
            return null;

        SharedPreferences prefs = getSharedPreferences(context);
        int numberOfChannelsSubscribedTo = prefs.getInt("Channels", 0);
        ArrayList<String> channels = new ArrayList<>();
        for (int i = 0; i < numberOfChannelsSubscribedTo; i++) {
            String channel = prefs.getString("Channel" + i, "");
            channels.add(channel);
        }
        return channels;
    }

    /**
     * The count and all indexed entries go through one editor and are written in a single apply or
     * commit. When the new list is shorter, higher-index keys stay in the file but are never read,
     * because reading stops at the count.
     */
    public static void setChannelSubscriptions(final Context context, final ArrayList<String> channelSubscriptions) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt("Channels", channelSubscriptions.size());
        int i = 0;
        for (String channelSubscription : channelSubscriptions) {
            editor.putString("Channel" + i, channelSubscription);
            i++;
        }
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void clearChannelSubscriptions(final Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Reads the stored count through getChannelSubscriptions before any removal, so the range
        // of removed keys matches the list that was last written.
        int numberOfChannelsSubscribedTo = getChannelSubscriptions(context).size();
        for (int i = 0; i < numberOfChannelsSubscribedTo; i++) {
            editor.remove("Channel" + i);
        }
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * The widget id is appended to the key, so widget 7 uses "widget_score_match_id7" and each
     * widget keeps its own value.
     */
    public static void setWidgetItemIndex(final Context context, final int widgetId, final int selectedScore) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("widget_score_match_id" + widgetId, selectedScore).apply();
        } else {
            prefs.edit().putInt("widget_score_match_id" + widgetId, selectedScore).commit();
        }
    }

    /**
     * Returns 0 for a widget with no stored entry.
     */
    public static int getWidgetItemIndex(final Context context, final int widgetId) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("widget_score_match_id" + widgetId, 0);
    }

    /**
     * Removes that widget's key, so a later getWidgetItemIndex for the same id falls back to 0.
     */
    public static void removeWidgetItemIndex(final Context context, final int widgetId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().remove("widget_score_match_id" + widgetId).apply();
        } else {
            prefs.edit().remove("widget_score_match_id" + widgetId).commit();
        }
    }

    public static void setSplashImage(final Context context, final String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("image_splash", url).apply();
        } else {
            prefs.edit().putString("image_splash", url).commit();
        }
    }

    /**
     * Returns null until a splash image URL has been stored.
     */
    public static String getSplashImage(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("image_splash", null);
    }

    /**
     * Stores under "image_sponsor_lineups", a different key from the light variant written by
     * setSponsorLineupsImageLight.
     */
    public static void setSponsorLineupsImage(final Context context, final String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("image_sponsor_lineups", url).apply();
        } else {
            prefs.edit().putString("image_sponsor_lineups", url).commit();
        }
    }

    public static void setSponsorWormImage(final Context context, final String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("image_sponsor_worm", url).apply();
        } else {
            prefs.edit().putString("image_sponsor_worm", url).commit();
        }
    }

    /**
     * Returns null when no worm sponsor image has been stored.
     */
    public static String getSponsorWormImage(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("image_sponsor_worm", null);
    }

    /**
     * Keeps the light lineups image apart from image_sponsor_lineups, so each can change alone.
     */
    public static void setSponsorLineupsImageLight(final Context context, final String url) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("sponsor_lineups_light", url).apply();
        } else {
            prefs.edit().putString("sponsor_lineups_light", url).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getSponsorLineupsImageLight(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("sponsor_lineups_light", null);
    }

    /**
     * This key stores the serialized list of remote tab navigation items.
     */
    private static final String PREF_REMOTE_ITEMS_JSON = "remote_items_json";

    /**
     * Returns without writing when Utils.isEmpty reports the list empty, so any list stored
     * earlier stays in place. Otherwise the list is stored as LoganSquare JSON.
     */
    public static void setRemoteTabNavigationItems(final Context context, final List<SettingsResponse.RemoteTabNavigationItem> items) {
        if (Utils.isEmpty(items)) {
            return;
        }

        SharedPreferences prefs = getSharedPreferences(context);

        try {
            String json = LoganSquare.serialize(items);
            if (Build.VERSION.SDK_INT >= 9) {
                prefs.edit().putString(PREF_REMOTE_ITEMS_JSON, json).apply();
            } else {
                prefs.edit().putString(PREF_REMOTE_ITEMS_JSON, json).commit();
            }
        } catch (IOException e) {
            // On a serialization failure the error is logged and the previous JSON, if any, is
            // left unchanged.
            Timber.e(e, "Can't serialize");
        }
    }

    /**
     * Parses the stored JSON and then filters it, so region rules are applied on every read, not
     * when writing. Example: three stored items with one failing Utils.checkIsRegionAllowed return
     * a list of two. Returns null when nothing is stored or parsing fails, and an empty list when
     * every item is filtered out.
     */
    public static List<SettingsResponse.RemoteTabNavigationItem> getRemoteTabNavigationItems(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        String json = prefs.getString(PREF_REMOTE_ITEMS_JSON, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            List<SettingsResponse.RemoteTabNavigationItem> inList = LoganSquare.parseList(json, SettingsResponse.RemoteTabNavigationItem.class);
            List<SettingsResponse.RemoteTabNavigationItem> outList = new ArrayList<>();

            for (SettingsResponse.RemoteTabNavigationItem item : inList) {
                if (Utils.checkIsRegionAllowed(item.getRestrictions())) {
                    outList.add(item);
                }
            }

            return outList;
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * The flag is written as given, so it can be set back to false.
     */
    public static void setFixtureInitialLoaded(final Context context, final boolean isFirstLoad) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("is_fixture_first_load", isFirstLoad).apply();
        } else {
            prefs.edit().putBoolean("is_fixture_first_load", isFirstLoad).commit();
        }
    }

    /**
     * Returns false until true has been stored.
     */
    public static boolean isFixtureInitialLoaded(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("is_fixture_first_load", false);
    }

    /**
     * Written under "fixture_snackbar_shown" and kept in the preferences file like the other
     * flags.
     */
    public static void setFixtureShownSnackbarInSession(final Context context, final boolean shown) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("fixture_snackbar_shown", shown).apply();
        } else {
            prefs.edit().putBoolean("fixture_snackbar_shown", shown).commit();
        }
    }

    /**
     * The three fixture notification fields use separate keys and are written one at a time.
     */
    public static void setFixtureNotificationCompetitionId(final Context context, final String competitionId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("fixture_notification_competition_id", competitionId).apply();
        } else {
            prefs.edit().putString("fixture_notification_competition_id", competitionId).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getFixtureNotificationCompetitionId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("fixture_notification_competition_id", null);
    }

    public static void setFixtureNotificationTitle(final Context context, final String title) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("fixture_notification_title", title).apply();
        } else {
            prefs.edit().putString("fixture_notification_title", title).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getFixtureNotificationTitle(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("fixture_notification_title", null);
    }

    public static void setFixtureNotificationSubTitle(final Context context, final String subTitle) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("fixture_notification_subtitle", subTitle).apply();
        } else {
            prefs.edit().putString("fixture_notification_subtitle", subTitle).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getFixtureNotificationSubTitle(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("fixture_notification_subtitle", null);
    }


    /**
     * Stores a new ArraySet copy rather than the caller's set, so later changes to that set do not
     * affect what is stored.
     */
    public static void setOneStreamSourceSet(final Context context, final Set<String> oneStreamSourceSet) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("one_stream_source_set", new ArraySet<String>(oneStreamSourceSet)).apply();
        } else {
            prefs.edit().putStringSet("one_stream_source_set", new ArraySet<String>(oneStreamSourceSet)).commit();
        }
    }

    /**
     * Returns a new copy, because a set returned by getStringSet must not be modified. Callers may
     * change the result freely. Returns an empty set when nothing is stored.
     */
    public static Set<String> getOneStreamSourceSet(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("one_stream_source_set", new ArraySet<String>());
        return new ArraySet<>(s);
    }

    /**
     * Can only set the flag to true. No method here clears it.
     */
    public static void setFirstRunDone(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("is_first_run_done_", true).apply();
        } else {
            prefs.edit().putBoolean("is_first_run_done_", true).commit();
        }
    }

    /**
     * Returns false until setFirstRunDone has run.
     */
    public static boolean isFirstRunDone(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("is_first_run_done_", false);
    }

    /**
     * A separate one-way flag from the first-run flag, also only ever set to true here.
     */
    public static void setSecondRunDone(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("is_second_run_done", true).apply();
        } else {
            prefs.edit().putBoolean("is_second_run_done", true).commit();
        }
    }

    /**
     * Returns false until setSecondRunDone has run.
     */
    public static boolean isSecondRunDone(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("is_second_run_done", false);
    }

    /**
     * Sets a one-way flag, so once marked it stays true.
     */
    public static void setMatchPlayerStatsSettingsMsgShown(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("match_player_stats_msg_shown", true).apply();
        } else {
            prefs.edit().putBoolean("match_player_stats_msg_shown", true).commit();
        }
    }

    /**
     * Returns false until setMatchPlayerStatsSettingsMsgShown has run.
     */
    public static boolean isMatchPlayerStatsSettingsMsgShown(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("match_player_stats_msg_shown", false);
    }

    /**
     * Reads a copy of the stored set, adds or removes the id, and writes a new copy back. Adding
     * an id already present, or removing one that is absent, leaves the contents the same but
     * still performs a write.
     */
    public static void updateMatchSubscribed(final Context context, final String matchId, final boolean isAdd) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> matchIds = getMatchSubscribed(context);
        if (isAdd) {
            matchIds.add(matchId);
        } else {
            matchIds.remove(matchId);
        }
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("match_subscibed_set", new ArraySet<String>(matchIds)).apply();
        } else {
            prefs.edit().putStringSet("match_subscibed_set", new ArraySet<String>(matchIds)).commit();
        }
    }

    /**
     * Checks membership on a fresh copy read from the file, so it sees the latest applied update.
     */
    public static boolean isMatchSubscribed(final Context context, final String matchId) {
        Set<String> matchIds = getMatchSubscribed(context);
        return matchIds.contains(matchId);
    }

    /**
     * Returns an empty ArraySet when nothing is stored, so updateMatchSubscribed can add to it
     * directly.
     */
    public static Set<String> getMatchSubscribed(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("match_subscibed_set", new ArraySet<String>());
        return new ArraySet<>(s);
    }


    /**
     * Takes a raw Set whose elements are treated as Strings. The stored set is replaced by a copy
     * of it.
     */
    public static void setFavoriteTeams(final Context context, final Set teamList) {
        SharedPreferences prefs = getSharedPreferences(context);
        prefs.edit().remove("favorite_teams");
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("favorite_teams", new ArraySet<String>(teamList)).apply();
        } else {
            prefs.edit().putStringSet("favorite_teams", new ArraySet<String>(teamList)).commit();
        }
    }

    /**
     * Returns a raw Set holding a String copy of the stored favorites, empty when unset.
     */
    public static Set getFavoriteTeams(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("favorite_teams", new ArraySet<String>());
        return new ArraySet<String>(s);
    }

    /**
     * Replaces the stored favorite players with a copy of the given set.
     */
    public static void setFavoritePlayers(final Context context, final Set playerList) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("favorite_players", new ArraySet<String>(playerList)).apply();
        } else {
            prefs.edit().putStringSet("favorite_players", new ArraySet<String>(playerList)).commit();
        }
    }

    /**
     * Returns a new String set, empty when unset.
     */
    public static Set getFavoritePlayers(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("favorite_players", new ArraySet<String>());
        return new ArraySet<String>(s);
    }

    /**
     * Replaces the stored favorite series with a copy of the given set.
     */
    public static void setFavoriteSeries(final Context context, final Set seriesList) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("favorite_series", new ArraySet<String>(seriesList)).apply();
        } else {
            prefs.edit().putStringSet("favorite_series", new ArraySet<String>(seriesList)).commit();
        }
    }

    /**
     * Returns a new String set, empty when unset.
     */
    public static Set getFavoriteSeries(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("favorite_series", new ArraySet<String>());
        return new ArraySet<String>(s);
    }

    /**
     * Key for the LoganSquare JSON of the match player stat columns.
     */
    private static final String MATCH_PLAYER_STATS_JSON = "match_player_stats_json";

    /**
     * Follows setRemoteTabNavigationItems: an empty list is not written, and a serialization
     * failure is logged while the old value stays.
     */
    public static void setMatchPlayerStatColumns(final Context context, final List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> items) {
        if (Utils.isEmpty(items)) {
            return;
        }

        SharedPreferences prefs = getSharedPreferences(context);

        try {
            String json = LoganSquare.serialize(items);
            if (Build.VERSION.SDK_INT >= 9) {
                prefs.edit().putString(MATCH_PLAYER_STATS_JSON, json).apply();
            } else {
                prefs.edit().putString(MATCH_PLAYER_STATS_JSON, json).commit();
            }
        } catch (IOException e) {
            Timber.e(e, "Can't serialize");
        }
    }

    /**
     * Unlike getRemoteTabNavigationItems, this returns the parsed list as it is, with no
     * filtering. It returns null when unset, when the text is empty, or when parsing throws
     * IOException.
     */
    public static List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> getMatchPlayerStatColumns(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        String json = prefs.getString(MATCH_PLAYER_STATS_JSON, null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return LoganSquare.parseList(json, LiveMatchOld.LiveMatchLineUpsStatsTableColumn.class);
        } catch (IOException e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * Stores the flag as given, so it can be cleared again.
     */
    public static void setBottomMessageSeen(final Context context, final boolean bottomMessageSeen) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("bottom_message_seen", bottomMessageSeen).apply();
        } else {
            prefs.edit().putBoolean("bottom_message_seen", bottomMessageSeen).commit();
        }
    }

    /**
     * Returns false until true has been stored.
     */
    public static boolean isBottomMessageSeen(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("bottom_message_seen", false);
    }

    /**
     * Kept under "bottom_video_message", separate from the general bottom message flag.
     */
    public static void setVideoBottomMessageSeen(final Context context, final boolean seen) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("bottom_video_message", seen).apply();
        } else {
            prefs.edit().putBoolean("bottom_video_message", seen).commit();
        }
    }

    /**
     * Returns false when unset.
     */
    public static boolean isVideoBottomMessageSeen(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("bottom_video_message", false);
    }

    /**
     * Stores the endpoint type string passed in.
     */
    public static void setSocketsType(final Context context, final String endPointType) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("sockets_type", endPointType).apply();
        } else {
            prefs.edit().putString("sockets_type", endPointType).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getSocketsType(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("sockets_type", null);
    }

    /**
     * Stores the flag as given.
     */
    public static void setMatchUpdateEventTriggersFeedRefresh(final Context context, final boolean isTriggered) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putBoolean("matchUpdateEventTriggersFeedRefresh", isTriggered).apply();
        } else {
            prefs.edit().putBoolean("matchUpdateEventTriggersFeedRefresh", isTriggered).commit();
        }
    }

    /**
     * Returns false when unset.
     */
    public static boolean isMatchUpdateEventTriggersFeedRefresh(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getBoolean("matchUpdateEventTriggersFeedRefresh", false);
    }

    /**
     * Adds the prompt id as text, so 5 becomes "5", to a copy of the finished set and writes it
     * back. It does not touch the pending set, so a prompt stays pending until removePromptPending
     * is called.
     */
    public static void setPromptFinished(final Context context, final int promptId) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set promptIds = getFinishedPrompt(context);
        promptIds.add(String.valueOf(promptId));
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("prompt_finished", new ArraySet<String>(promptIds)).apply();
        } else {
            prefs.edit().putStringSet("prompt_finished", new ArraySet<String>(promptIds)).commit();
        }
    }

    /**
     * Returns a fresh copy of the pending ids, empty when unset, so setPromptPending and
     * removePromptPending can change it before writing.
     */
    public static Set getPendingPrompt(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("prompt_pending", new ArraySet<String>());
        return new ArraySet<String>(s);
    }

    /**
     * Read-copy-write on "prompt_pending". Adding an id already present leaves the set as it was.
     */
    public static void setPromptPending(final Context context, final int promptId) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set promptIds = getPendingPrompt(context);

        promptIds.add(String.valueOf(promptId));

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("prompt_pending", new ArraySet<String>(promptIds)).apply();
        } else {
            prefs.edit().putStringSet("prompt_pending", new ArraySet<String>(promptIds)).commit();
        }
    }

    /**
     * Removes the text form of the id. If it was not pending, the same set is written back.
     */
    public static void removePromptPending(final Context context, final int promptId) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set promptIds = getPendingPrompt(context);
        promptIds.remove(String.valueOf(promptId));

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putStringSet("prompt_pending", new ArraySet<String>(promptIds)).apply();
        } else {
            prefs.edit().putStringSet("prompt_pending", new ArraySet<String>(promptIds)).commit();
        }
    }

    /**
     * Returns a fresh copy of the finished ids, empty when unset.
     */
    public static Set getFinishedPrompt(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Set<String> s = prefs.getStringSet("prompt_finished", new ArraySet<String>());
        return new ArraySet<>(s);
    }

    /**
     * Each prompt has its own counter key, so prompt 5 reads "prompt_id5". Returns 0 when unset.
     */
    public static int getPromptCount(final Context context, final int promptId) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("prompt_id" + promptId, 0);
    }

    /**
     * Reads the current count and writes count plus one. A stored 2 becomes 3, and an unset
     * counter becomes 1.
     */
    public static void incrementPromptCount(final Context context, final int promptId) {
        SharedPreferences prefs = getSharedPreferences(context);
        int newCount = getPromptCount(context, promptId) + 1;
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("prompt_id" + promptId, newCount).apply();
        } else {
            prefs.edit().putInt("prompt_id" + promptId, newCount).commit();
        }
    }

    /**
     * Returns 0 until a count has been stored.
     */
    public static int getReviewRunCount(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("review_run_count", 0);
    }

    /**
     * Stores the value passed in and does not add to it. A caller that wants an increment passes
     * getReviewRunCount plus one.
     */
    public static void incrementReviewRunCount(final Context context, final int newCount) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("review_run_count", newCount).apply();
        } else {
            prefs.edit().putInt("review_run_count", newCount).commit();
        }
    }

    /**
     * Returns 0 when unset.
     */
    public static long getNextReviewDateTime(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getLong("next_review_timestamp", 0);
    }

    /**
     * Stores the long exactly as given.
     */
    public static void setNextReviewDateTime(final Context context, final long nextReviewTimestamp) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putLong("next_review_timestamp", nextReviewTimestamp).apply();
        } else {
            prefs.edit().putLong("next_review_timestamp", nextReviewTimestamp).commit();
        }
    }

    /**
     * Returns 0 when unset.
     */
    public static long getNextReviewThreshold(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getLong("next_review_threshold", 0);
    }

    /**
     * Stores the long exactly as given.
     */
    public static void setNextReviewThreshold(final Context context, final long newReviewThreshold) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putLong("next_review_threshold", newReviewThreshold).apply();
        } else {
            prefs.edit().putLong("next_review_threshold", newReviewThreshold).commit();
        }
    }

    /**
     * Returns 0 when no version code has been recorded.
     */
    public static int getVersionCodeBeforeUpdate(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("version_code", 0);
    }

    /**
     * Stores the code passed in, overwriting any earlier one.
     */
    public static void setVersionCodeBeforeUpdate(final Context context, final int code) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("version_code", code).apply();
        } else {
            prefs.edit().putInt("version_code", code).commit();
        }
    }

    public static void setNewsSyncInterval(final Context context, final long time) {
        // Always uses commit(), so this write blocks the calling thread on every API level.
        getSharedPreferences(context).edit().putLong("news_feed_refresh", time).commit();
    }

    public static long getNewsSyncInterval(final Context context) {
        // Returns 0 when unset.
        return getSharedPreferences(context).getLong("news_feed_refresh", 0);
    }

    // Stores the featured match ids as JSON
    public static void setFeaturedMatchIdsList(final Context context, List<String> matchIdsList) {
        // Gson turns the list into a JSON array such as ["a","b"]. A null list is written as the
        // text "null", which reads back as null.
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(matchIdsList);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("featured_match_id_list", json).apply();
        } else {
            prefs.edit().putString("featured_match_id_list", json).commit();
        }
    }

    /**
     * Defaults to an empty string, and Gson returns null for empty input, so an unset key gives
     * null, not an empty list.
     */
    public static List<String> getFeaturedMatchIdsList(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("featured_match_id_list", "");
        // The anonymous Guava TypeToken subclass captures List<String> as a full generic Type,
        // which Gson then uses to build the list.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stored as an int under its own key.
     */
    public static void setFeatureMatchHomeTeamId(final Context context, final int homeTeamId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("featured_match_home_teamid", homeTeamId).apply();
        } else {
            prefs.edit().putInt("featured_match_home_teamid", homeTeamId).commit();
        }
    }

    /**
     * Stored as an int under its own key, beside the home team id.
     */
    public static void setFeatureMatchAwayTeamId(final Context context, final int awayTeamId) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("featured_match_away_teamid", awayTeamId).apply();
        } else {
            prefs.edit().putInt("featured_match_away_teamid", awayTeamId).commit();
        }
    }

    /**
     * Stores the team selection tag.
     *
     * @param context activity context
     * @param teamTag team tag
     */
    public static void setTeamTag(final Context context, final String teamTag) {
        // Stores the tag under "team_select_tag".
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("team_select_tag", teamTag).apply();
        } else {
            prefs.edit().putString("team_select_tag", teamTag).commit();
        }
    }

    /**
     * Stored as a Gson JSON object. For example, a map of "a" to "3" becomes {"a":"3"}.
     */
    public static void setCurrentRoundsFromQuickScore(final Context context, final Map<String, String> currentRound) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(currentRound);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("current_round_index", json).apply();
        } else {
            prefs.edit().putString("current_round_index", json).commit();
        }
    }

    /**
     * Returns null when unset, because the empty default parses to null. Otherwise the TypeToken
     * rebuilds a Map from String to String.
     */
    public static Map<String, String> getCurrentRoundsFromQuickScore(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("current_round_index", "");
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stores the poll ids as a Gson JSON array under "fan_poll_id".
     */
    public static void setPollIds(final Context context, final List<String> pollIdsList) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(pollIdsList);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("fan_poll_id", json).apply();
        } else {
            prefs.edit().putString("fan_poll_id", json).commit();
        }
    }

    /**
     * Returns null when unset. Otherwise the stored array is parsed back into a List of Strings.
     */
    public static List<String> getPollIds(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("fan_poll_id", "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Returns without writing when the preferences file is unavailable. The poll itself is stored
     * as a plain string.
     */
    public static void setPollItem(final Context context, final String poll) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (prefs == null) return;
        SettingsManager.setCompetitionIdTimestamp(context, System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("fan_poll_item", poll).apply();
        } else {
            prefs.edit().putString("fan_poll_item", poll).commit();
        }
    }

    /**
     * Returns null when no poll has been stored.
     */
    public static String getPollItem(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("fan_poll_item", null);
    }

    /**
     * Stores the counter value the caller passes. No increment is done here.
     */
    public static void setInterstitialViewCounter(final Context context, final int viewCounter) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("interstitial_view_counter", viewCounter).apply();
        } else {
            prefs.edit().putInt("interstitial_view_counter", viewCounter).commit();
        }
    }

    /**
     * Returns 0 when unset.
     */
    public static int getInterstitialViewCounter(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("interstitial_view_counter", 0);
    }

    /**
     * Uses the key "news_article_view_date". The setNewsPromptViewDate pair uses
     * "prompt_view_date", so the two dates are separate entries.
     */
    public static void setPromptViewDate(final Context context, final String viewDate){
        SharedPreferences prefs = getSharedPreferences(context);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("news_article_view_date", viewDate).apply();
        } else {
            prefs.edit().putString("news_article_view_date", viewDate).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getPromptViewDate(Context context){
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("news_article_view_date", null);
    }

    /**
     * Serializes the ids as a JSON number array, so ids 12 and 34 become [12,34].
     */
    public static void setPromotedSeries(final Context context, final List<Long> seriesIdsList) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(seriesIdsList);
        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("promoted_series_list", json).apply();
        } else {
            prefs.edit().putString("promoted_series_list", json).commit();
        }
    }

    /**
     * The List<Long> TypeToken has Gson read the numbers as Long values. An unset key returns
     * null.
     */
    public static List<Long> getPromotedSeries(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString("promoted_series_list", "");
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stores the counter value given. No increment is done here.
     */
    public static void setNewsArticleCounter(final Context context, final int viewCounter) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putInt("news_article_counter", viewCounter).apply();
        } else {
            prefs.edit().putInt("news_article_counter", viewCounter).commit();
        }
    }

    /**
     * Returns 0 when unset.
     */
    public static int getNewsArticleCounter(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getInt("news_article_counter", 0);
    }

    /**
     * Writes "prompt_view_date", the key that getNewsPromptViewDate reads.
     */
    public static void setNewsPromptViewDate(final Context context, final String viewDate) {
        SharedPreferences prefs = getSharedPreferences(context);

        if (Build.VERSION.SDK_INT >= 9) {
            prefs.edit().putString("prompt_view_date", viewDate).apply();
        } else {
            prefs.edit().putString("prompt_view_date", viewDate).commit();
        }
    }

    /**
     * Returns null when unset.
     */
    public static String getNewsPromptViewDate(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        return prefs.getString("prompt_view_date", null);
    }
}
