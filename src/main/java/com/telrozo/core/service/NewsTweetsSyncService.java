/*
 * Fetches the Twitter news feed and replaces the stored items of type 5 in the content provider
 * and the Room database. preExecuteSync sets the feed id from a string resource. executeSync tags,
 * filters and writes the items, and postExecuteSync posts a NewsVideoSyncServiceFinished event on
 * the EventBus.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse2;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsVideoSyncServiceFinished;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class NewsTweetsSyncService extends BaseFeedSyncService2 {
    public NewsTweetsSyncService() {
        super(NewsResponse2.class, NewsTweetsSyncService.class.getName(), "news-list", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        setFeedId(getString(R.string.news_twitter_url));

        return true;
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        NewsResponse2.NewsFeedContent content = ((NewsResponse2) response).getContent();
        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> newsItemList = content.getNewsItemList();

        List<NewsItem> restrictedNewsItemList = new ArrayList<>();

        // When Utils.isEmpty reports the list empty, this returns true before any delete, so
        // previously stored tweets stay in place.
        if (Utils.isEmpty(newsItemList)) {
            return true;
        }

        long currentDate = 0;

        // Each non-null item gets type and tab type 5. Ads get the previous item's time minus one,
        // for example 4999 after an item at 5000.
        for (NewsItem newsItem: newsItemList) {
            if (newsItem != null) {
                newsItem.setType(5);
                newsItem.setTabType(5);

                if (newsItem.getViewType().equals("ad-banner")
                        || newsItem.getViewType().equals("ad-native")
                        || newsItem.getViewType().equals("ad-mixed")) {
                    newsItem.setDateTime((currentDate - 1));
                }

                currentDate = newsItem.getDateTime();

                if (newsItem.isRestricted()) {
                    restrictedNewsItemList.add(newsItem);
                }
            }
        }

        // Restricted items are filtered out only after the loop, so the list is not changed while
        // it is being iterated.
        newsItemList.removeAll(restrictedNewsItemList);

        // Delete stored records of this type
        getContentResolver().delete(NewsItem.Db.CONTENT_URI,
                "type=?", new String[]{String.valueOf(5)});
        // This delete removes every news-article feed version key, whichever news type it belongs
        // to.
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI,
                "feedKey like 'news-article%'", null);

        insertValues(NewsItem.Db.CONTENT_URI, newsItemList);

        content.setupTabType(5);

        // Room rows with tab type 5 are deleted before the filtered items and the optional ad and
        // poll lists are inserted.
        NewsDao newsDao = appDatabase.getNewsDao();
        newsDao.deleteAllByTabType(5);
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

        // Sections for tab type 5 are replaced last.
        appDatabase.geNewsSectionDao().deleteAll(5);
        appDatabase.geNewsSectionDao().insertItems(content.getSectionList());

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();

        EventBus.getDefault().post(new NewsVideoSyncServiceFinished());
    }

}
