/*
 * Opens all of its database LiveData queries once, in the constructor, keyed to the user's team
 * id. Because a ViewModel outlives configuration changes, these queries are not reopened on
 * rotation. Only the featured-matches and table-row queries have getters.
 */
package cricket.live.ui.news;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.data.NewsItem;

import java.util.List;

public class HubViewModel extends ViewModel {

    private LiveData<List<NewsItem>> highlights;
    private LiveData<List<NewsItem>> playersNews;

    private LiveData<List<NewsItem>> teamNews;
    private LiveData<HubFeaturedMatches> hubFeaturedMatches;
    private LiveData<List<HubTableRow>> hubTableData;

    public HubViewModel() {
        String myTeamId = SMApplicationCore.getMyTeamId();
        // A null or empty team id falls back to "1", so the "team-" feed id and the players query
        // always get a non-empty key.
        if(TextUtils.isEmpty(myTeamId)) {
            myTeamId = "1";
        }

        highlights = SMApplicationCore.getInstance().getDatabase().getNewsDao().loadByFeedId("highlights",2);

        // The team feed id is the text "team-" followed by the team id, so a team id of "1"
        // queries the feed "team-1".
        teamNews = SMApplicationCore.getInstance().getDatabase().getNewsDao().loadByFeedId("team-" + myTeamId,2);

        playersNews = SMApplicationCore.getInstance().getDatabase().getNewsDao().loadPlayers(myTeamId, 2);
        hubFeaturedMatches = SMApplicationCore.getInstance().getDatabase().getHubFeaturedMatchesDao().load();
        hubTableData = SMApplicationCore.getInstance().getDatabase().getHubTableRowDao().loadAll();
    }

    /**
     * Returns the same LiveData instance on every call, so each observer shares one query.
     */
    public LiveData<HubFeaturedMatches> loadHubFeaturedMatches() {
        return hubFeaturedMatches;
    }

    public LiveData<List<HubTableRow>> loadHubTableData() {
        return hubTableData;
    }
}
