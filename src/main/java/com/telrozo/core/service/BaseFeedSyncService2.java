/*
 * Downloads one JSON feed, parses it with LoganSquare into the configured BaseResponse subclass,
 * and hands it to the subclass's executeSync from a background IntentService. onHandleIntent
 * drives each run in this order: preExecuteSync may cancel it, getData picks a bundled raw
 * resource or the network, and the parsed version is compared with the row stored in the
 * FeedVersion provider under "feedName:feedVersion:feedId". The new version is recorded only when
 * executeSync returns true. Subclasses plug in through the hooks preExecuteSync,
 * failedExecuteSync, postExecuteSync and onEmptyDataLoaded, and can turn on the offline bundled
 * fallback with isBundledFeed.
 */
package com.telrozo.core.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import com.bluelinelabs.logansquare.LoganSquare;
import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.DbObject;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.util.NetworkUtils;
import com.telrozo.core.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import telrozo.cricket.live.R;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class BaseFeedSyncService2 extends IntentService {

    /**
     * Feed id used in the URL and the version key unless setFeedId replaces it; the bundled
     * resource name always uses this default instead.
     */
    protected final String DEFAULT_FEED_ID = "default";
    protected String feedName = null;
    protected String feedVersion = null;
    protected String feedId = DEFAULT_FEED_ID;
    /**
     * When true, getUrl appends a trailing "/" after the feed id.
     */
    protected boolean includeLastSlash = true;
    /**
     * Set by setIgnoreFeedVersion; isNewFeedVersion then returns true for any parsed version, so
     * executeSync always runs.
     */
    protected boolean ignoreFeedVersion = false;
    /**
     * Intent of the current run, stored before preExecuteSync so that every hook can read extras
     * through getIntent.
     */
    private Intent intent;
    private Class<? extends BaseResponse> typeClass;

    public BaseFeedSyncService2(Class<? extends BaseResponse> typeClass, String serviceName, String feedName, String feedVersion) {
        super(serviceName);
        this.feedName = feedName;
        this.feedVersion = feedVersion;
        this.typeClass = typeClass;
    }

    protected void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setIncludeLastSlash(boolean includeLastSlash) {
        this.includeLastSlash = includeLastSlash;
    }

    /**
     * Builds the base URL string resource, then "feeds/m/", then the country code resource, then
     * name, version and id separated by "/". For example, "fixture", "3" and "default" end in
     * ".../fixture/3/default/" when the trailing slash is on.
     */
    protected String getUrl() {
        if (feedName == null || feedVersion == null) {
            throw new IllegalArgumentException("FeedName/FeedVerion wasn't defined");
        }
        Resources res = getResources();
        return res.getString(R.string.base_url_string) + "feeds/m/" + res.getString(R.string.feed_country_code) + "/" +
                feedName + "/" + feedVersion + "/" + feedId + (!includeLastSlash ? "": "/");
    }

    /**
     * Makes a blocking call with 15-second connect and read timeouts and returns the body stream,
     * which onHandleIntent closes. A thrown exception or an OutOfMemoryError is logged and becomes
     * null, which the caller treats as empty data.
     */
    protected InputStream getRemoteData() {
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            return response.body().byteStream();
        } catch (Exception e) {
            Timber.e(e, "@@ Can't load remote data " + getUrl());
        } catch (OutOfMemoryError err) {
            Timber.e(err, "@@ Data is too big to load in memory");
        }
        return null;
    }

    /**
     * Looks up a raw resource named from the feed, with hyphens turned into underscores; for
     * example, "competition" version "3" gives "competition_3_default". If the lookup or open
     * throws, the method falls back to the network.
     */
    protected InputStream getBundleData() {
        Timber.d("@@ bundle [" + feedName + "] load data");
        try {
            return getResources().openRawResource(getResources().getIdentifier(feedName.replace("-", "_") + "_" + feedVersion
                    + "_" + DEFAULT_FEED_ID, "raw", getPackageName()));
        } catch (Exception e) {
            Timber.e(e, "Can't load bundle data " + feedName + "_" + feedVersion);
        }

        //load remote if bundled is unavailable
        return getRemoteData();
    }

    /**
     * Reads the bundled copy only when the subclass allows it, no version is recorded for this key
     * yet, and the device is offline; every other case goes to the network.
     */
    private InputStream getData() {
        return isBundledFeed() && checkIsFeedDataEmpty() && !NetworkUtils.isConnectedToNetwork(getApplicationContext()) ?
                getBundleData() : getRemoteData();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("@@ SyncService [" + feedName + "] started");
        this.intent = intent;
        // Measures this thread's CPU time rather than wall-clock time, and is used only for the
        // timing log at the end.
        long start = SystemClock.currentThreadTimeMillis();
        // A false return ends the run before any fetch, and postExecuteSync is not called on this
        // path.
        if (!preExecuteSync()) {
            return;
        }
        InputStream stream = null;
        try {
            stream = getData();
            // Null means the fetch failed or nothing could be read; the subclass hears about it
            // through postExecuteSync and then onEmptyDataLoaded.
            if (stream == null) {
                postExecuteSync();
                onEmptyDataLoaded();
                return;
            }
            BaseResponse response = LoganSquare.parse(stream, typeClass);
            long version = 0;
            // If reading the version or querying the stored one throws, the exception is swallowed
            // and the sync continues with version 0.
            try {
                version = response.getVersion();
                // An equal or older version skips executeSync, but postExecuteSync is still
                // notified.
                if (!isNewFeedVersion(version)) {
                    Timber.d("@@ no new version for [" + feedName + "]");
                    postExecuteSync();
                    return;
                }
            } catch (Exception ignored) {
            }

            boolean result = executeSync(response);
            // The version is recorded only after a successful write, so a rejected sync is tried
            // again on the next run.
            if (result) {
                updateFeedVersion(version);
            }
        } catch (Exception e) {
            // Parse, query and executeSync errors end up here; failedExecuteSync runs, and the
            // code after the block still calls postExecuteSync.
            Timber.e(e, "@@ Can't sync [" + feedName + "] data");
            failedExecuteSync();
        } finally {
            // Closes the network or resource stream on every path, including the early returns
            // inside the try.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        Timber.d("@@ sync time [" + feedName + "] = " + (SystemClock.currentThreadTimeMillis() - start));
        postExecuteSync();
        // On O and later the foreground state and its notification are removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    protected Intent getIntent() {
        return intent;
    }

    /**
     * Writes a row that pairs the current version key with the version; whether an older row for
     * that key is replaced is left to the FeedVersion provider.
     */
    protected void updateFeedVersion(long newVersion) {
        Timber.d("@@ feed [" + feedName + "] version updated [" + newVersion + "]");
        ContentValues values = new ContentValues();
        values.put("feedKey", getFeedVersionKey());
        values.put("version", newVersion);
        ProviderAction.insert(FeedVersion.Db.CONTENT_URI).values(values).perform(getContentResolver());
    }

    protected String getFeedVersionKey() {
        return getFeedVersionKey(feedName, feedVersion, feedId);
    }

    /**
     * Joins the three parts with colons, for example "fixture:3:default"; the explicit-argument
     * form lets callers build keys for other feeds.
     */
    protected String getFeedVersionKey(String feedName, String feedVersion, String feedId) {
        return new StringBuffer().append(feedName).append(":").append(feedVersion).append(":").append(feedId).toString();
    }

    /**
     * disables verification of feed version
     */
    protected void setIgnoreFeedVersion() {
        ignoreFeedVersion = true;
    }

    protected boolean isNewFeedVersion(long newVersion) throws Exception {
        return ignoreFeedVersion || isNewFeedVersion(newVersion, getFeedVersionKey());
    }

    /**
     * No stored row for the key counts as new. Otherwise only a strictly larger number is new:
     * with 5 stored, 5 is rejected and 6 is accepted. The cursor is closed in finally on both
     * paths.
     */
    protected boolean isNewFeedVersion(long newVersion, String key) throws Exception {
        FluentCursor cursor = (FluentCursor) ProviderAction.query(FeedVersion.Db.CONTENT_URI).
                where("feedKey=?", new String[]{key}).perform(getContentResolver());
        try {
            if (!cursor.moveToFirst()) {
                Timber.d("@@ feedsVersion for [" + key + "] is empty");
                return true;
            }
            long currentVersion = cursor.getLong(cursor.getColumnIndex("version"));
            Timber.d("@@ [" + key + "] old version = " + currentVersion + " new version = " + newVersion);
            return newVersion <= currentVersion ? false : true;
        } finally {
            cursor.close();
        }
    }

    /**
     * Counts FeedVersion rows for this key, not rows of feed data, so it stays true until a first
     * successful sync has been recorded.
     */
    protected boolean checkIsFeedDataEmpty() {
        int rows = ((FluentCursor) ProviderAction.query(FeedVersion.Db.CONTENT_URI).
                where("feedKey=?", new String[]{getFeedVersionKey()}).
                perform(getContentResolver())).toRowCount();
        return rows == 0 ? true : false;
    }

    /**
     * Off by default; subclasses return true to enable the bundled fallback in getData.
     */
    public boolean isBundledFeed() {
        return false;
    }

    /**
     * Converts each element, which must be a DbObject, to ContentValues and bulk-inserts them all,
     * returning the provider's count. A list that Utils.isEmpty reports as empty returns 0 without
     * touching the provider.
     */
    protected int insertValues(Uri uri, List list) throws Exception {
        if (Utils.isEmpty(list)) {
            Timber.d("@@ data is null");
            return 0;
        }

        List<ContentValues> valuesList = new ArrayList<>();
        for (DbObject obj : (List<? extends DbObject>) list) {
            valuesList.add(obj.getContentValues());
        }

        return getContentResolver().bulkInsert(uri, valuesList.toArray(new ContentValues[valuesList.size()]));
    }

    protected boolean preExecuteSync() {
        return true;
    }

    /**
     * Writes the parsed response. Returning true lets onHandleIntent record the feed version;
     * throwing routes the run to failedExecuteSync.
     */
    protected abstract boolean executeSync(BaseResponse data) throws Exception;

    protected void failedExecuteSync() {
    }

    protected void postExecuteSync() {
    }

    protected void onEmptyDataLoaded() {
    }
}
