/*
 * Syncs the news list for one team into both the news content provider and the database DAOs,
 * replacing earlier rows for that team's tab type. preExecuteSync resolves the team id from the
 * intent or the saved team setting, and returns false when none is found. executeSync tags,
 * filters and stores the items, ads and sections. postExecuteSync posts a finished event.
 */
package com.telrozo.core.service;

import android.text.TextUtils;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse2;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsPlayerSyncServiceFinished;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NewsPlayerSyncService extends BaseFeedSyncService2 {
    private String teamId;

    public NewsPlayerSyncService() {
        super(NewsResponse2.class, NewsPlayerSyncService.class.getName(), "news-list", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        if (getIntent() == null) return false;
        String teamId = getIntent().getStringExtra("team_id");
        // An empty or missing team_id extra falls back to SettingsManager.getMyTeamId; if that is
        // empty too, the method returns false.
        this.teamId = TextUtils.isEmpty(teamId) ? SettingsManager.getMyTeamId(getApplicationContext()) : teamId;
        if (TextUtils.isEmpty(this.teamId)) {
            Timber.d("@@ My team was not selected. Cancel news players sync process");
            return false;
        }
        setFeedId("twitter-team-" + this.teamId);
        return true;
    }

    /**
     * Parses "999" followed by the team id, so team 12 gives 99912. A non-numeric id, or one
     * longer than six digits, exceeds int range and throws NumberFormatException.
     */
    public static int getTabType(String teamId) {
        return Integer.valueOf("999" + teamId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        NewsResponse2.NewsFeedContent content = ((NewsResponse2) response).getContent();
        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> newsItemList = content.getNewsItemList();

        List<NewsItem> forDelete = new ArrayList<NewsItem>();

        long dateTime = 0;
        for (NewsItem item : newsItemList) {
            if (item == null) continue;
            item.setTeamId(teamId);
            item.setTabType(getTabType(teamId));
            item.setType(getTabType(teamId));
            // Each ad, including ad-mixed, gets one less than the previous item's time, so after
            // an item at 1000 an ad gets 999.
            if (item.getViewType().equals("ad-banner") || item.getViewType().equals("ad-native") || item.getViewType().equals("ad-mixed")) {
                item.setDateTime(dateTime - 1);
            }
            dateTime = item.getDateTime();

            if (item.isRestricted()) {
                forDelete.add(item);
            }
        }

        // Removal happens after the loop, which avoids a ConcurrentModificationException.
        newsItemList.removeAll(forDelete);

        // Before the insert, this deletes the old provider rows for this team's tab type and every
        // feed-version row whose key starts with news-article.
        getContentResolver().delete(NewsItem.Db.CONTENT_URI, "type=?", new String[]{String.valueOf(NewsPlayerSyncService.getTabType(teamId))});
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI, "feedKey like 'news-article%'", null);

        insertValues(NewsItem.Db.CONTENT_URI, newsItemList);

        // Called before the ad and section lists are written below.
        content.setupTabType(NewsPlayerSyncService.getTabType(teamId));

        NewsDao newsDao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
        newsDao.deleteAllByTabType(NewsPlayerSyncService.getTabType(teamId));
        newsDao.insertItems(newsItemList);
        // Each ad list may be absent from the response and is inserted only when present.
        if (content.getAdBannerList() != null) newsDao.insertItems(content.getAdBannerList());
        if (content.getAdNativeList() != null) newsDao.insertItems(content.getAdNativeList());
        if (content.getAdMixedList() != null) newsDao.insertItems(content.getAdMixedList());

        appDatabase.geNewsSectionDao().deleteAll(NewsPlayerSyncService.getTabType(teamId));
        appDatabase.geNewsSectionDao().insertItems(content.getSectionList());
        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new NewsPlayerSyncServiceFinished());
    }
}
