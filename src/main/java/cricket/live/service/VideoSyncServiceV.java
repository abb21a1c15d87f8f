/*
 * Fetches the video headlines feed, whose feed id comes from a string resource exposed by the
 * static getFeedId. It marks every item as a type 4 video, drops restricted ones and writes the
 * rest to both the content provider and NewsDao. postExecuteSync posts VideoSyncServiceVFinished,
 * and isBundledFeed reports false.
 */
package cricket.live.service;

import android.content.Context;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.VideoSyncServiceVFinished;
import com.telrozo.core.service.BaseFeedSyncService2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class VideoSyncServiceV extends BaseFeedSyncService2 {

    public VideoSyncServiceV() {
        super(NewsResponse.class, VideoSyncServiceV.class.getName(), "news-list", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        setFeedId(getFeedId(this));
        return true;
    }

    public static String getFeedId(Context context) {
        return context.getString(R.string.videos_headlines_url);
    }

    @Override
    protected boolean executeSync(BaseResponse responseDefaut) throws Exception {

        NewsResponse.NewsFeedContent content = ((NewsResponse)responseDefaut).getContent();

        AppDatabase db = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> localItems = content.getNewsItemsList();
        List<NewsItem> invalidNewsList = new ArrayList<>();

        // A null list ends the sync as a success and leaves both stores untouched.
        if (localItems == null) return true;

        for (NewsItem newsItem : localItems) {
            // Type, tab type and view type are overwritten regardless of what the feed sent.
            newsItem.setType(4);
            newsItem.setViewType("brightcove-video");
            newsItem.setTabType(4);
            // Remove restricted videos
            if (newsItem.isRestricted())
                invalidNewsList.add(newsItem);
        }
        localItems.removeAll(invalidNewsList);


        // Removes provider rows of type 4 or with any brightcoveId before inserting the filtered
        // items.
        getContentResolver().delete(NewsItem.Db.CONTENT_URI , "type=? OR brightcoveId IS NOT NULL", new String[]{String.valueOf(4)});
        // insertValues writes the filtered list into the provider table just cleared.
        insertValues(NewsItem.Db.CONTENT_URI, localItems);


        NewsDao newsDao = db.getNewsDao();
        // The DAO is cleared for tab 4 and refilled with the same list, so both stores hold the
        // same filtered items.
        newsDao.deleteAllByTabType(4);
        newsDao.insertItems(localItems);
        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new VideoSyncServiceVFinished());
    }

    @Override
    public boolean isBundledFeed() {
        return false;
    }
}
