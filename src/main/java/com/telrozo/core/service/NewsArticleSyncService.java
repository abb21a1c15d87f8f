/*
 * Fetches one news article by id, keeps the service in the foreground while running, and upserts
 * the article into the news provider table. preExecuteSync posts a started event and builds the
 * feed id from the intent's news id. executeSync maps the JSON to a NewsItem, copies its fields
 * into ContentValues and updates the row by id, inserting only when nothing matched.
 * postExecuteSync posts a finished event after the base handling.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.event.NewsArticleSyncFinishedEvent;
import com.telrozo.core.event.NewsArticleSyncStartedEvent;
import com.telrozo.core.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NewsArticleSyncService extends BaseFeedSyncService {

    private String newsId;

    public NewsArticleSyncService() {
        super(NewsArticleSyncService.class.getName(), "news-article", "3");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later the notification comes from Utils.createFakeNotification; earlier
        // versions use a blank Notification, each under its own id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the Foreground Service
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            // Create the Foreground Service
            startForeground(1, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean preExecuteSync() {
        EventBus.getDefault().post(new NewsArticleSyncStartedEvent());
        newsId = getIntent().getStringExtra("news_id");
        // For example, news id 42 gives "default/?articleID=42".
        setFeedId("default/?articleID=" + newsId);
        setIncludeLastSlash(false);
        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new NewsArticleSyncFinishedEvent());
    }

    @Override
    protected boolean executeSync(JSONObject jsonObject) throws Exception {
        // The body's string value is placed without quotes, so a body value of [1,2] becomes
        // {"body":[1,2]}.
        StringBuffer bodyJson = new StringBuffer("{\"body\":").append(jsonObject.getString("body")).append("}");

        NewsItem newsItem = new NewsItem();
        // getString throws JSONException when a key is missing, and the exception propagates out
        // of executeSync.
        newsItem.setId(jsonObject.getString("contentID"));
        newsItem.setHeadline(jsonObject.getString("headline"));
        newsItem.setImageUrl(jsonObject.getString("image"));
        JSONObject sharingJson = jsonObject.getJSONObject("sharing");
        NewsItem.Sharing sharing = new NewsItem.Sharing();
        sharing.setText(sharingJson.getString("text"));
        sharing.setUrl(sharingJson.getString("url"));
        newsItem.setSharing(sharing);
        newsItem.setBodyJson(bodyJson.toString());

        // The ad tag is optional; without an "ad" key, advTag keeps whatever value NewsItem holds
        // by default.
        if (jsonObject.has("ad")) {
            newsItem.setAdvTag(jsonObject.getString("ad"));
        }

        ContentValues values = new ContentValues();
        values.put("bodyJson", newsItem.getBodyJson());
        values.put("advTag", newsItem.getAdvTag());
        values.put("id", newsItem.getId());
        values.put("headline", newsItem.getHeadline());
        values.put("imageUrl", newsItem.getImageUrl());
        values.put("sharingText", newsItem.getSharing().getText());
        values.put("sharingUrl", newsItem.getSharing().getUrl());

        // The row is matched by the contentID from the JSON, not by the news id from the intent.
        int updateCount = ProviderAction.update(NewsItem.Db.CONTENT_URI)
                .where("id=?", new String[]{newsItem.getId()})
                .values(values)
                .perform(getContentResolver());

        if (updateCount == 0) {
            ProviderAction.insert(NewsItem.Db.CONTENT_URI).values(values).perform(getContentResolver());
        }

        return true;
    }
}
