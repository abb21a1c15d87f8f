/*
 * Refreshes the video tab from the video feed. Each item is tagged with type 4, view type
 * brightcove-video and tab type 4, and restricted items are dropped. The remaining items replace
 * earlier video rows in both the content provider and the app database's news DAO. The feed's
 * sections are also tagged with tab 4 and replace the stored tab-4 sections, and a
 * VideoSyncServiceFinished event follows the base post-sync hook.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.NewsSection;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse2;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.VideoSyncServiceFinished;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoSyncService extends BaseFeedSyncService2 {

    public VideoSyncService() {
        super(NewsResponse2.class, VideoSyncService.class.getName(), "video", "1");
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        NewsResponse2.NewsFeedContent content = ((NewsResponse2) response).getContent();
        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> videoItemList = content.getVideoItemList();
        List<NewsItem> filteredList = new ArrayList<>();

        // A feed without a video list returns success before any delete runs, so the existing
        // video rows are kept.
        if (videoItemList == null) return true;

        for (NewsItem newsItem : videoItemList) {

            newsItem.setType(4);
            newsItem.setViewType("brightcove-video");
            newsItem.setTabType(4);

            // Restricted items are collected here and removed after the loop, because removing
            // them inside the for-each would throw ConcurrentModificationException.
            if (newsItem.isRestricted()) {
                filteredList.add(newsItem);
            }
        }
        videoItemList.removeAll(filteredList);

        // Content provider rows of type 4, or rows with a Brightcove id, are cleared before the
        // new video items are inserted.
        getContentResolver().delete(NewsItem.Db.CONTENT_URI, "type=? OR brightcoveId IS NOT NULL", new String[] {String.valueOf(4)});
        insertValues(NewsItem.Db.CONTENT_URI, videoItemList);

        NewsDao dao = appDatabase.getNewsDao();

        dao.deleteAllByTabType(4);
        dao.insertItems(videoItemList);

        for (NewsSection newsSection : content.getSectionList()) {
            newsSection.setTabType(4);
        }

        appDatabase.geNewsSectionDao().deleteAll(4);
        appDatabase.geNewsSectionDao().insertItems(content.getSectionList());

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new VideoSyncServiceFinished());
    }

    @Override
    public boolean isBundledFeed() {
        return false;
    }
}
