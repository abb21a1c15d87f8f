/*
 * Fetches the headline news feed and replaces the stored headline items in both the content
 * provider and the Room database. The base sync service drives the calls. preExecuteSync sets the
 * feed id from a string resource, executeSync receives the parsed NewsResponse2 and writes it, and
 * postExecuteSync posts a finished event on the EventBus. onStartCommand puts the service in the
 * foreground before passing the intent to the base class. An appWidgetId extra in that intent also
 * makes executeSync broadcast a widget refresh. Headline rows use type and tab type 0, and both
 * the deletes and the inserts are scoped by that value.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse2;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsSyncServiceFinished;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class NewsSyncService extends BaseFeedSyncService2 {
    public NewsSyncService() {
        super(NewsResponse2.class, NewsSyncService.class.getName(), "news-list", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        setFeedId(getFeedId(this));

        return true;
    }

    /**
     * Static and needs only a Context, so the headline feed id can be read without a service
     * instance; preExecuteSync uses it to set the feed id.
     */
    public static String getFeedId(Context context) {
        return context.getString(R.string.news_headlines_url);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns 0 at once, so neither startForeground nor the base onStartCommand
        // runs.
        if (intent == null)
            return 0;

        int appWidgetId = intent.getIntExtra("appWidgetId", -1);

        // On Android O and later both branches call startForeground with id 2 and the notification
        // from Utils.createFakeNotification, whether or not a widget id was passed. Below O the
        // service uses id 1 and an empty Notification.
        if (appWidgetId != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(2, Utils.createFakeNotification(this));
            } else {
                startForeground(1, new Notification());
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        NewsResponse2.NewsFeedContent content = ((NewsResponse2) response).getContent();
        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> newsItemList = content.getNewsItemList();

        List<NewsItem> restrictedNewsItemList = new ArrayList<>();

        long currentDate = 0;

        // Each non-null item is tagged as a headline, with type and tab type both 0, before it is
        // stored.
        for (NewsItem newsItem: newsItemList) {
            if (newsItem != null) {
                newsItem.setTabType(0);
                newsItem.setType(0);

                // Ad items take a time one below the item before them, so they order right after
                // it. With the previous item at 5000 an ad gets 4999, and a second ad in a row
                // gets 4998 because currentDate follows each updated time. An ad first in the list
                // gets -1.
                if (newsItem.getViewType().equals("ad-banner")
                        || newsItem.getViewType().equals("ad-native")
                        || newsItem.getViewType().equals("ad-mixed")) {
                    newsItem.setDateTime((currentDate - 1));
                }

                currentDate = newsItem.getDateTime();

                // Restricted items are only collected here, because removing from newsItemList
                // while iterating over it would throw ConcurrentModificationException.
                if (newsItem.isRestricted()) {
                    restrictedNewsItemList.add(newsItem);
                }
            }
        }

        newsItemList.removeAll(restrictedNewsItemList);

        // Delete stored records of this type
        getContentResolver().delete(NewsItem.Db.CONTENT_URI,
                "type=?", new String[]{String.valueOf(0)});
        // Clears every feed version row whose key starts with news-article, not only rows tied to
        // headlines.
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI,
                "feedKey like 'news-article%'", null);

        // The provider insert comes after the type-0 delete above, so the provider ends up holding
        // only this response's unrestricted headlines.
        insertValues(NewsItem.Db.CONTENT_URI, newsItemList);


        //Send broadcast for widget
        sendWidgetBroadcast();

        // Applies tab type 0 to the content before the Room writes below, which delete and
        // reinsert by that same value.
        content.setupTabType(0);

        NewsDao newsDao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
        // The Room copy is replaced in the same delete-then-insert order. The banner, native,
        // mixed and poll lists are optional in the response and are skipped when null.
        newsDao.deleteAllByTabType(0);
        newsDao.insertItems(newsItemList);

        if (content.getAdBannerList() != null) {
            newsDao.insertItems(content.getAdBannerList());
        }

        if (content.getAdNativeList() != null) {
            newsDao.insertItems(content.getAdNativeList());
        }

        if (content.getAdMixedList() != null) {
            newsDao.insertItems(content.getAdMixedList());
        }

        if (content.getPollList() != null) {
            newsDao.insertItems(content.getPollList());
        }

        // Sections for tab type 0 are replaced the same way, and this happens after the item
        // lists.
        appDatabase.geNewsSectionDao().deleteAll(0);
        appDatabase.geNewsSectionDao().insertItems(content.getSectionList());

        return true;
    }

    /**
     * Reads the starting intent's appWidgetId, using -100 to mark it absent, and returns when no
     * id was passed. Otherwise it sends a WIDGET_NEWS_LOADED broadcast limited to this app's
     * package and carrying the id. It runs after the provider insert and before the Room writes.
     */
    private void sendWidgetBroadcast() {
        // Broadcast Widget Refresh if a widget id was passed
        int appWidgetId = getIntent().getIntExtra(
                "appWidgetId",
                -100
        );

        if (appWidgetId == -100) {
            return;
        }

        Intent ds = new Intent();
        ds.setAction("telrozo.cricket.live.WIDGET_NEWS_LOADED");
        ds.setPackage(getPackageName());
        ds.putExtra("appWidgetId", appWidgetId);
        sendBroadcast(ds);
    }

    /**
     * Runs the base post-sync step first, then tells EventBus subscribers that the headline sync
     * finished.
     */
    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();

        EventBus.getDefault().post(new NewsSyncServiceFinished());
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

}
