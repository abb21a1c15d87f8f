/*
 * Fetches a feed as a whole String, from the network or a bundled raw resource, parses it with a
 * Moshi adapter for typeClass, and passes the BaseResponse to the subclass's executeSync inside a
 * background IntentService. onHandleIntent runs preExecuteSync, then getData, then a version check
 * against the FeedVersion provider row keyed "feedName:feedVersion:feedId", then executeSync. It
 * records the new version only when executeSync returns true. Subclasses plug in through the
 * preExecuteSync, failedExecuteSync, postExecuteSync and onEmptyDataLoaded hooks and the
 * isBundledFeed switch.
 */
package com.telrozo.core.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;

import com.getbase.android.db.cursors.FluentCursor;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.util.NetworkUtils;
import com.telrozo.core.util.Utils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import telrozo.cricket.live.R;

import timber.log.Timber;

public abstract class BaseFeedSyncService3 extends IntentService {

    protected final String DEFAULT_FEED_ID = "default";
    protected String feedName = null;
    protected String feedVersion = null;
    /**
     * Stays "default" unless a subclass assigns it, and appears in both the URL and the version
     * key.
     */
    protected String feedId = DEFAULT_FEED_ID;
    protected boolean includeLastSlash = true;
    private Intent intent;
    private Class<? extends BaseResponse> typeClass;

    public BaseFeedSyncService3(Class<? extends BaseResponse> typeClass, String serviceName, String feedName, String feedVersion) {
        super(serviceName);
        this.feedName = feedName;
        this.feedVersion = feedVersion;
        this.typeClass = typeClass;
    }

    /**
     * Joins the base URL resource, "feeds/m/", the country code resource, and then name, version
     * and id separated by "/"; for example, ".../collections/1/default/". Throws at once when the
     * name or version is missing.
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
     * Blocks until the whole body is read into memory, with 15-second timeouts. Any exception or
     * an OutOfMemoryError is logged and yields null.
     */
    protected String getRemoteData() {
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);
            Request request = new Request.Builder().url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            Timber.e(e, "@@ Can't load remote data " + getUrl());
        } catch (OutOfMemoryError err) {
            Timber.e(err, "@@ Data is too big to load in memory");
        }
        return null;
    }

    /**
     * Builds the resource name with hyphens replaced by underscores, for example
     * "collections_1_default", and reads it through Utils.read; any failure falls back to the
     * network.
     */
    protected String getBundleData() {
        Timber.d("@@ bundle [" + feedName + "] load data");
        try {
            return Utils.read(getResources().openRawResource(getResources().getIdentifier(feedName.replace("-", "_") + "_" + feedVersion
                    + "_" + DEFAULT_FEED_ID, "raw", getPackageName())));
        } catch (Exception e) {
            Timber.e(e, "Can't load bundle data " + feedName + "_" + feedVersion);
        }

        //load remote if bundled is unavailable
        return getRemoteData();
    }

    /**
     * Uses the bundle only when isBundledFeed allows it, no version is recorded for the key yet,
     * and there is no network.
     */
    private String getData() {
        return isBundledFeed() && checkIsFeedDataEmpty() && !NetworkUtils.isConnectedToNetwork(getApplicationContext()) ?
                getBundleData() : getRemoteData();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("@@ SyncService [" + feedName + "] started");
        this.intent = intent;
        // Thread CPU time, used only for the timing log.
        long start = SystemClock.currentThreadTimeMillis();
        if (!preExecuteSync()) {
            return;
        }
        try {
            String data = getData();
            // TextUtils.isEmpty treats both null and "" as no data, so an empty body ends the run
            // here instead of reaching the parser.
            if (TextUtils.isEmpty(data)) {
                postExecuteSync();
                onEmptyDataLoaded();
                return;
            }
            // Builds a fresh Moshi adapter for the runtime response class on each run; malformed
            // JSON throws and is handled by the outer catch.
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<? extends BaseResponse> jsonAdapter = moshi.adapter(typeClass);
            BaseResponse response = jsonAdapter.fromJson(data);
            long version = 0;
            // Any failure while reading or comparing the version is swallowed, which leaves
            // version 0 and lets executeSync run anyway.
            try {
                version = response.getVersion();
                if (!isNewFeedVersion(version)) {
                    Timber.d("@@ no new version for [" + feedName + "]");
                    postExecuteSync();
                    return;
                }
            } catch (Exception ignored) {
            }

            // Recording the version only on success keeps a failed write eligible for the next
            // run.
            if (executeSync(response)) {
                updateFeedVersion(version);
            }
        } catch (Exception e) {
            // Errors from parsing or executeSync call failedExecuteSync, and postExecuteSync still
            // follows below.
            Timber.e(e, "@@ Can't sync [" + feedName + "] data");
            failedExecuteSync();
        }
        Timber.d("@@ sync time [" + feedName + "] = " + (SystemClock.currentThreadTimeMillis() - start));
        // Reached after a success, a false result or an error; the early returns above call
        // postExecuteSync themselves.
        postExecuteSync();
    }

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

    protected String getFeedVersionKey(String feedName, String feedVersion, String feedId) {
        return new StringBuffer().append(feedName).append(":").append(feedVersion).append(":").append(feedId).toString();
    }

    protected boolean isNewFeedVersion(long newVersion) throws Exception {
        return isNewFeedVersion(newVersion, getFeedVersionKey());
    }

    /**
     * A missing row counts as new. Otherwise only a strictly greater version counts: with 12
     * stored, 12 is rejected and 13 is accepted.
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
     * Checks the version table, not the feed data, so it reports empty until a version has been
     * recorded.
     */
    protected boolean checkIsFeedDataEmpty() {
        int rows = ((FluentCursor) ProviderAction.query(FeedVersion.Db.CONTENT_URI).
                where("feedKey=?", new String[]{getFeedVersionKey()}).
                perform(getContentResolver())).toRowCount();
        return rows == 0 ? true : false;
    }

    public boolean isBundledFeed() {
        return false;
    }

    protected boolean preExecuteSync() {
        return true;
    }

    /**
     * Return true to have the version recorded; throw to trigger failedExecuteSync.
     */
    protected abstract boolean executeSync(BaseResponse data) throws Exception;

    protected void failedExecuteSync() {
    }

    protected void postExecuteSync() {
    }

    protected void onEmptyDataLoaded() {
    }
}
