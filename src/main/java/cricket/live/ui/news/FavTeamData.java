/*
 * Holds one row of the favourite-teams feed: a viewType string that selects how the adapter draws
 * the row, plus a title, a news item, a match and a team id, which are read only through getters.
 */
package cricket.live.ui.news;

import com.telrozo.core.data.NewsItem;

import cricket.live.data.MatchV;

import java.io.Serializable;
import java.util.List;

public class FavTeamData implements Serializable {
    /**
     * Compared case-insensitively with "header", "news" and "footer" by the adapter, and any other
     * value is drawn as a match row; it must be non-null.
     */
    private String viewType;
    private String title;

    private NewsItem newsItem;

    private MatchV match;

    private List<NewsItem> articles;

    private List<MatchV> matchesData;

    private String id;

    /**
     * Parsed with Integer.parseInt by the adapter when non-empty, so it must then hold a decimal
     * integer.
     */
    private String favTeamId;

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    public MatchV getMatch() {
        return match;
    }

    public String getFavTeamId() {
        return favTeamId;
    }
}
