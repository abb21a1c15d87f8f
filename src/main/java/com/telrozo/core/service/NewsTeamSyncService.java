/*
 * Fetches the news feed for a single team and replaces that team's stored items in the content
 * provider and the Room database. preExecuteSync picks the team from the intent's team_id extra
 * and falls back to the saved my-team id. It declines the sync when neither is set. executeSync
 * keys every delete and insert by a tab type derived from the team id, and postExecuteSync posts a
 * finished event. The teamId field carries the chosen team from preExecuteSync to executeSync.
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
import com.telrozo.core.event.NewsTeamSyncServiceFinished;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class NewsTeamSyncService extends BaseFeedSyncService2 {
    private String teamId;

    public NewsTeamSyncService() {
        super(NewsResponse2.class, NewsTeamSyncService.class.getName(), "news-list", "4");
    }

    @Override
    protected boolean preExecuteSync() {
        // Without an intent there is no team extra to read, so the sync is declined.
        if (getIntent() == null) {
            return false;
        }

        teamId = getIntent().getStringExtra("team_id");

        if (TextUtils.isEmpty(teamId)) {
            teamId = SettingsManager.getMyTeamId(getApplicationContext());
        }

        if (TextUtils.isEmpty(teamId)) {
            Timber.d("@@ My team was not selected. Cancel news team sync process");

            return false;
        }

        // With team id 12 the feed id becomes the news_team_url string followed by -12.
        setFeedId(getString(R.string.news_team_url) + "-" + teamId);

        return true;
    }

    /**
     * Builds a per-team number by putting 888 in front of the id and parsing it, so team 12 gives
     * 88812. Ids with non-digits make Integer.valueOf throw NumberFormatException. So do ids of
     * seven or more digits, since 8881234567 already exceeds Integer.MAX_VALUE.
     */
    public static int getTabType(String teamId) {
        return Integer.valueOf("888" + teamId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        NewsResponse2.NewsFeedContent content = ((NewsResponse2) response).getContent();
        AppDatabase appDatabase = SMApplicationCore.getInstance().getDatabase();

        List<NewsItem> newsItemList = content.getNewsItemList();

        List<NewsItem> restrictedNewsItemList = new ArrayList<>();

        long currentDate = 0;

        // Each item is bound to this team: it gets the team id, a one-element teams list, and the
        // derived value as both tab type and type. Ad timestamps follow the same
        // previous-minus-one rule as the headline sync.
        for (NewsItem newsItem: newsItemList) {
            if (newsItem != null) {
                newsItem.setTeamId(teamId);
                newsItem.setTabType(getTabType(teamId));
                newsItem.setType(getTabType(teamId));
                newsItem.setTeams(Arrays.asList(teamId));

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

        // Restricted items are removed after the loop, because removing them during iteration
        // would throw.
        newsItemList.removeAll(restrictedNewsItemList);

        // Delete stored records of this type
        getContentResolver().delete(NewsItem.Db.CONTENT_URI,
                "type=?", new String[]{String.valueOf(getTabType(teamId))});
        // This delete covers every news-article feed version, not just this team's.
        getContentResolver().delete(FeedVersion.Db.CONTENT_URI,
                "feedKey like 'news-article%'", null);

        insertValues(NewsItem.Db.CONTENT_URI, newsItemList);

        content.setupTabType(getTabType(teamId));

        NewsDao newsDao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
        // Only rows with this team's tab type are deleted, so other teams' stored news stays in
        // Room.
        newsDao.deleteAllByTabType(getTabType(teamId));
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

        appDatabase.geNewsSectionDao().deleteAll(getTabType(teamId));
        appDatabase.geNewsSectionDao().insertItems(content.getSectionList());

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();

        EventBus.getDefault().post(new NewsTeamSyncServiceFinished());
    }

}
