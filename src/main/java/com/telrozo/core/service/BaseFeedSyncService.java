/*
 * Base for IntentService jobs that download a versioned JSON feed and pass its content to a
 * subclass. onHandleIntent runs preExecuteSync, fetches the data, unwraps "c" and compares "v"
 * with the version stored for this feed's key. When the version is new, it calls executeSync,
 * records the version and runs postExecuteSync. A fetch uses the network unless the feed is
 * bundled, has no stored version and the device is offline; in that case it reads a packaged raw
 * resource. Subclasses choose the feed id and URL slashes and override the hooks. The key
 * feedName:feedVersion:feedId links the URL to the stored version rows.
 */
package com.telrozo.core.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;

import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.provider.ProviderAction;
import com.getbase.android.db.provider.Query;
import com.telrozo.core.data.DbObject;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.util.NetworkUtils;
import com.telrozo.core.util.StreamConverter;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * IntentService handles intents one at a time on a worker thread, so blocking network and provider
 * calls are allowed here; fields are not reset between intents.
 */
public abstract class BaseFeedSyncService extends IntentService {
    /**
     * Also used as the suffix of bundled resource names, whatever feedId is.
     */
    protected final String DEFAULT_FEED_ID = "default";

    protected String feedName = null; // feed name
    protected String feedVersion = null; // feed data version
    protected String feedId = DEFAULT_FEED_ID; // feed data id (e.g. team_id)
    protected boolean includeLastSlash = true; // add last slash to url
    protected boolean includeMidSlash = true;  // add second slash to url

    /**
     * Saved at the start of onHandleIntent so getIntent works inside the hooks.
     */
    private Intent intent;

    public BaseFeedSyncService(String className, String feedName, String feedVersion) {
        super(className);

        this.feedName = feedName;
        this.feedVersion = feedVersion;
    }

    protected void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setIncludeLastSlash(boolean includeLastSlash) {
        this.includeLastSlash = includeLastSlash;
    }

    public void setIncludeMidSlash(boolean includeMidSlash) {
        this.includeMidSlash = includeMidSlash;
    }

    /**
     * Example: feed "almanac", version "2", id "15" with both slashes gives base + "feeds/m/" +
     * country + "/almanac/2/15/"; without the middle slash the tail is "almanac/215".
     */
    private String getUrl() {
        if (feedName == null || feedVersion == null) {
            throw new IllegalArgumentException("FeedName/FeedVerion wasn't defined");
        }

        Resources resources = getResources();

        return resources.getString(R.string.base_url_string) + "feeds/m/" + resources.getString(R.string.feed_country_code) + "/" + feedName + "/" + feedVersion +
                (includeMidSlash ? "/" : "") + feedId +
                (includeLastSlash ? "/" : "");
    }

    protected JSONObject getRemoteData() {
        JSONObject feed = null;

        try {
            // A new client is built per fetch, with 15-second connect and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();

            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);
            // Synchronous call, allowed on this worker thread; the HTTP status is not checked, so
            // a body that is not a JSON object throws and yields null.
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            feed = new JSONObject(response.body().string());
        } catch (Exception e) {
            Timber.e(e, "@@ Can't load remote data " + getUrl());
        } catch (OutOfMemoryError e) {
            Timber.e(e, "@@ Data is too big to load in memory");
        }

        // Null on any failure, which onHandleIntent treats as empty data.
        return feed;
    }

    protected JSONObject getBundleData() {
        Timber.d("@@ bundle [" + feedName + "] load data");
        InputStream is = null;

        try {
            // Example: feed "almanac", version "2" looks for raw resource "almanac_2_default";
            // hyphens become underscores because resource names cannot contain them.
            String resourceName = (feedName.replace("-", "_") + "_" + feedVersion + "_" + DEFAULT_FEED_ID);
            // getIdentifier returns 0 when the resource is missing, and openRawResource then
            // throws, which sends control to the remote fallback below.
            int resourceId = getResources().getIdentifier(resourceName, "raw", getPackageName());
            is = getResources().openRawResource(resourceId);

            return new JSONObject(StreamConverter.readFullyString(is));
        } catch (Exception e) {
            Timber.e(e, "Can't load bundle data " + feedName + "_" + feedVersion);
            // Fallback to the network, although this path is normally reached while offline.
            return getRemoteData();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private JSONObject getData() {
        // The bundle is used only when all three hold: the feed is bundled, no version row exists
        // for its key, and there is no network.
        if (isBundledFeed() && checkIsFeedDataEmpty() && !NetworkUtils.isConnectedToNetwork(getApplicationContext())) {
            return getBundleData();
        }

        return getRemoteData();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("@@ SyncService [" + feedName + "] started");
        this.intent = intent;

        // currentThreadTimeMillis measures this thread's running time, not wall-clock time, so the
        // logged sync time is CPU time.
        long startTs = SystemClock.currentThreadTimeMillis();

        // false skips the rest, including postExecuteSync.
        if (!preExecuteSync()) {
            // No further hooks run, not even postExecuteSync.
            return;
        }

        try {
            JSONObject jsonObject;
            jsonObject = getData();
            // No data: postExecuteSync runs before onEmptyDataLoaded.
            if (jsonObject == null) {
                postExecuteSync();
                onEmptyDataLoaded();
                return;
            }

            // Content may be wrapped in "c"; otherwise the whole object is the content.
            JSONObject content = jsonObject.has("c") ? jsonObject.getJSONObject("c") : jsonObject;
            long newVersion = 0;

            // If "v" is missing or the lookup throws, the error is swallowed, newVersion stays 0
            // and the sync goes ahead, storing version 0.
            try {
                newVersion = jsonObject.getLong("v");

                // An equal or older version skips executeSync, but postExecuteSync still runs.
                if (!isNewFeedVersion(newVersion)) {
                    Timber.d("@@ no new version for [" + feedName + "]");
                    postExecuteSync();
                    return;
                }
            } catch (Exception e) {
            }

            // The version is recorded only when processing succeeds, so a false result makes the
            // next run try the same version again.
            if (executeSync(content)) {
                updateFeedVersion(newVersion);
            }
        } catch (Exception e) {
            // Errors from unwrapping or executeSync reach failedExecuteSync, then fall through to
            // postExecuteSync below.
            Timber.e(e, "@@ Can't sync [" + feedName + "] data");
            failedExecuteSync();
        }

        Timber.d("@@ sync time [" + feedName + "] = " + (SystemClock.currentThreadTimeMillis() - startTs));

        // Across the paths that return normally, postExecuteSync runs once after preExecuteSync
        // has succeeded.
        postExecuteSync();
    }

    protected Intent getIntent() {
        return intent;
    }

    protected void updateFeedVersion(long version) {
        Timber.d("@@ feed [" + feedName + "] version updated [" + version + "]");

        ContentValues contentValues = new ContentValues();
        contentValues.put("feedKey", getFeedVersionKey());
        contentValues.put("version", version);

        // A row is inserted for the key; isNewFeedVersion later reads the first row matching that
        // key.
        ProviderAction.insert(FeedVersion.Db.CONTENT_URI)
                .values(contentValues)
                .perform(getContentResolver());
    }

    protected String getFeedVersionKey() {
        return getFeedVersionKey(feedName, feedVersion, feedId);
    }

    /**
     * Each feed has it's own key. Unique based on the 3-values:
     * 1. Feed name
     * 2. Version
     * 3. Feed id
     *
     * @param feedName
     * @param feedVersion
     * @param feedId
     * @return key
     */
    protected String getFeedVersionKey(String feedName, String feedVersion, String feedId) {
        // Example: "almanac", "2", "15" gives "almanac:2:15".
        return new StringBuffer()
                .append(feedName)
                .append(":")
                .append(feedVersion)
                .append(":")
                .append(feedId)
                .toString();
    }

    protected boolean isNewFeedVersion(long newVersion) throws Exception {
        return isNewFeedVersion(newVersion, getFeedVersionKey());
    }

    protected boolean isNewFeedVersion(long newVersion, String feedVersionKey) throws Exception {
        Query query = ProviderAction.query(FeedVersion.Db.CONTENT_URI);
        FluentCursor cursor = query.where("feedKey=?", feedVersionKey)
                .perform(getContentResolver());

        try {
            // No stored row means the feed was never synced, so any version counts as new.
            if (!cursor.moveToFirst()) {
                Timber.d("@@ feedsVersion for [" + feedVersionKey + "] is empty");
                return true;
            }

            long oldVersion = cursor.getLong(cursor.getColumnIndex("version"));
            Timber.d("@@ [" + feedVersionKey + "] old version = " + oldVersion + " new version = " + newVersion);

            // Strictly greater: an equal version counts as already synced.
            return newVersion > oldVersion;
        } finally {
            cursor.close();
        }
    }

    protected boolean checkIsFeedDataEmpty() {
        Query query = ProviderAction.query(FeedVersion.Db.CONTENT_URI);
        FluentCursor cursor = query.where("feedKey=?", getFeedVersionKey())
                .perform(getContentResolver());

        // No version row for this key means the feed has never been synced successfully.
        return cursor.toRowCount() == 0;
    }

    protected int insertValues(Uri contentUri, List items) throws Exception {
        // With empty input the provider is not touched and 0 is returned.
        if (Utils.isEmpty(items)) {
            Timber.d("@@ data is null");
            return 0;
        }

        List<ContentValues> contentValues = new ArrayList<>();

        // Each item must be a DbObject, otherwise the cast throws ClassCastException.
        for (DbObject item : (List<DbObject>) items) {
            contentValues.add(item.getContentValues());
        }

        ContentResolver contentResolver = getContentResolver();
        // Returns the row count reported by bulkInsert.
        return contentResolver.bulkInsert(contentUri, contentValues.toArray(new ContentValues[contentValues.size()]));
    }

    /**
     * Callback called with the loaded feed content
     *
     * @param data
     * @return true if data has been successfully processed
     * @throws Exception
     */
    protected abstract boolean executeSync(JSONObject data) throws Exception;

    /**
     * Subclasses return true to allow the offline bundled-resource path in getData.
     */
    public boolean isBundledFeed() {
        return false;
    }

    /**
     * Runs after postExecuteSync when the fetch returned null.
     */
    protected void onEmptyDataLoaded() {
    }

    /**
     * Runs on a sync exception, before postExecuteSync.
     */
    protected void failedExecuteSync() {
    }

    protected void postExecuteSync() {
    }

    /**
     * Returning false abandons the intent; subclasses set the feed id here before the URL is
     * built.
     */
    protected boolean preExecuteSync() {
        return true;
    }
}
