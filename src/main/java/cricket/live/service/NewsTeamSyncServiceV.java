/*
 * Syncs the news feed for one team and stores it as that team's tab. preExecuteSync picks the team
 * id from the "team_id" extra or the saved team setting and builds the feed id. The result is kept
 * in the teamId field, which executeSync needs, so preExecuteSync must run first. executeSync tags
 * each item with the team, fixes the order of ad items, drops restricted items and replaces the
 * tab's rows in NewsDao. postExecuteSync then posts NewsTeamSyncServiceFinished.
 */
package cricket.live.service;

import android.text.TextUtils;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsTeamSyncServiceFinished;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class NewsTeamSyncServiceV extends BaseFeedSyncService2 {

    private String teamId;

    public NewsTeamSyncServiceV() {
        super(NewsResponse.class, NewsTeamSyncServiceV.class.getName(), "news-list", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        if (getIntent() == null)
            return false;
        String teamIntend = getIntent().getStringExtra("team_id");
        // A missing or empty extra falls back to the saved team, so an explicit extra always takes
        // priority.
        teamId = TextUtils.isEmpty(teamIntend) ? SettingsManager.getMyTeamId(getApplicationContext()) : teamIntend;

        // With no team from either source, false is returned, which the log message treats as
        // cancelling the sync.
        if (TextUtils.isEmpty(teamId)) {
            Timber.d("@@ My teamV was not selected. Cancel news team sync process");
            return false;
        }

        // The feed id is the team news URL resource, a dash, then the team id.
        setFeedId(getString(R.string.news_team_url) + "-" + teamId);
        return true;
    }

    /**
     * Prefixes "888" to the team id and parses it, so team "12" gives 88812. A non-numeric id, or
     * one long enough to pass the int range, throws NumberFormatException.
     */
    public static int getTabType(String teamId) {
        return Integer.valueOf("888" + teamId);
    }

    @Override
    protected boolean executeSync(BaseResponse responseDefaut) throws Exception {

        List<NewsItem> allNewsItems = ((NewsResponse)responseDefaut).getContent().getNewsItemsList();
        List<NewsItem> invalidNewsItems = new ArrayList<>();
        // Starts at 0, so an ad that comes first in the list gets -1.
        long dateTimeOfPreviousItem = 0;
        for (NewsItem newsItem : allNewsItems) {
            if (newsItem != null) {
                newsItem.setTeamId(teamId);
                newsItem.setTabType(getTabType(teamId));
                newsItem.setType(getTabType(teamId));
                newsItem.setTeams(Arrays.asList(teamId));

                // Ads take the time just before the previous item so they keep their position
                if (newsItem.getViewType().equals("ad-banner") || newsItem.getViewType().equals("ad-native")) {
                    newsItem.setDateTime(dateTimeOfPreviousItem - 1);
                }
                dateTimeOfPreviousItem = newsItem.getDateTime();

                // Remove restricted news
                if (newsItem.isRestricted())
                    invalidNewsItems.add(newsItem);
            }
        }
        // Restricted items are collected during the loop and removed afterwards, so the list is
        // not changed while it is being iterated.
        allNewsItems.removeAll(invalidNewsItems);

        NewsDao newsDao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
        // Clearing this team's tab type first leaves only this response's items in the tab.
        newsDao.deleteAllByTabType(getTabType(teamId));
        newsDao.insertItems(allNewsItems);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new NewsTeamSyncServiceFinished());
    }
}
