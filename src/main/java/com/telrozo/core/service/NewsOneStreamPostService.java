/*
 * Posts the stream source ids saved in settings to the feed endpoint and replaces the stored
 * stream news with the result. preExecuteSync can clear old stream data and sets the endpoint
 * path. getRemoteData sends a form POST whose data field comes from getPostJson. executeSync tags,
 * filters and writes the items to both the content provider and the NewsDao, after which a
 * finished event is posted.
 */
package com.telrozo.core.service;

import android.content.Intent;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsOneStreamSyncServiceFinished;
import com.telrozo.core.util.SettingsManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NewsOneStreamPostService extends BaseFeedSyncService2 {

    public NewsOneStreamPostService() {
        super(NewsResponse.class, NewsOneStreamPostService.class.getName(), "onestream-dynamic", "1");
    }

    @Override
    protected boolean preExecuteSync() {
        final Intent intent = getIntent();
        if (intent != null) {
            // A "clear" extra of true wipes the stored stream rows and the matching feed-version
            // entries before fetching.
            if (intent.getBooleanExtra("clear", false)) {
                clearOneStreamNews();
            }
        }
        setFeedId("view.php");
        setIncludeLastSlash(false);
        return true;
    }

    /**
     * Builds the POST payload from the source set; for example, sources a and b give
     * {"2":["a","b"]}. The order follows the set's iteration order, and a null set yields null.
     */
    private String getPostJson() {
        Set<String> oneStreamSourceSet = SettingsManager.getOneStreamSourceSet(getApplicationContext());
        if (oneStreamSourceSet == null) return null;
        StringBuffer jsonBuf = new StringBuffer();
        jsonBuf.append("{\"2\":[");
        int pos = 0;
        for (String sourceId : oneStreamSourceSet) {
            // pos adds a comma before every id after the first.
            if (pos > 0) jsonBuf.append(",");
            jsonBuf.append("\"").append(sourceId).append("\"");
            pos++;
        }
        jsonBuf.append("]}");
        return jsonBuf.toString();
    }

    @Override
    protected InputStream getRemoteData() {
        try {
            // A new client with 15-second connect and read timeouts is built on each call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);

            FormBody postBody = new FormBody.Builder()
                    .add("data", getPostJson())
                    .build();

            final Request request = new Request.Builder()
                    .url(url)
                    .post(postBody)
                    .build();
            // The open response stream is handed to the caller; any exception or OutOfMemoryError
            // is logged and null is returned instead.
            return client.newCall(request).execute().body().byteStream();
        } catch (Exception ioe) {
            Timber.e(ioe, "@@ Can't load remote data " + getUrl());
        } catch (OutOfMemoryError e) {
            Timber.e(e, "@@ Data is too big to load in memory");
        }
        return null;
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        List<NewsItem> newsItemsList = ((NewsResponse) response).getContent().getNewsItemsList();


        List<NewsItem> forDelete = new ArrayList<NewsItem>();

        long dateTime = 0;
        for (NewsItem item : newsItemsList) {
            if (item == null) continue;
            item.setType(6);
            item.setTabType(6);
            // Ads take a timestamp one below the item before them. After an item at 1000, an ad
            // gets 999 and a second ad in a row gets 998; an ad first in the list gets -1.
            if (item.getViewType().equals("ad-banner") || item.getViewType().equals("ad-native")) {
                item.setDateTime(dateTime - 1);
            }
            dateTime = item.getDateTime();

            // Restricted items are gathered and removed after the loop, since removing them during
            // a for-each would throw ConcurrentModificationException.
            if (item.isRestricted()) {
                forDelete.add(item);
            }
        }

        newsItemsList.removeAll(forDelete);

        // Clearing right before inserting makes the provider copy a full replacement; the DAO copy
        // is replaced the same way by tab type 6.
        clearOneStreamNews();
        insertValues(NewsItem.Db.CONTENT_URI, newsItemsList);

        NewsDao newsDao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
        newsDao.deleteAllByTabType(6);
        newsDao.insertItems(newsItemsList);
        return true;
    }

    private void clearOneStreamNews() {
        getContentResolver().delete(NewsItem.Db.CONTENT_URI, "type=?", new String[]{String.valueOf(6)});
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI, "feedKey like 'news-article%'", null);
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI, "feedKey like 'onestream-dynamic%'", null);
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new NewsOneStreamSyncServiceFinished());
    }
}
