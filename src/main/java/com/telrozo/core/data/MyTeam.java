/*
 * Models one team's screen data and maps it to a content-provider row. The nested Db contract
 * declares the provider URI and two text columns, and getContentValues fills only those two
 * columns, from teamId and json. The other lists and objects (injuries, players, detail labels,
 * top players, articles, tweets, info items, odds, merchandise link) live only in memory on this
 * object. The nested TeamInjuries and DetailsLabel classes are small Serializable value holders
 * used inside those lists.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;

import com.telrozo.core.data.types.VisualStatStyles;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.Serializable;
import java.util.List;

public class MyTeam implements DbObject, Serializable {

	public interface Db extends ProviGenBaseContract {
		@ContentUri
		public static final Uri CONTENT_URI = Uri
				.parse("content://telrozo.cricket.live/myteam");
		@Column(Column.Type.TEXT)
		public static final String TEAM_ID = "teamId";
		@Column(Column.Type.TEXT)
		public static final String JSON = "json";
	}

	/**
	 * Puts exactly two keys, Db.TEAM_ID and Db.JSON, so every other field of this object is left
	 * out of the stored row; null values are put as-is.
	 */
	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();
		cv.put(Db.TEAM_ID, teamId);
		cv.put(Db.JSON, json);
		return cv;
	}

	private String teamId;

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	private String json;

	public void setJson(String json) {
		this.json = json;
	}

    /**
     * Plain list of player-id and injury-text pairs; never written by getContentValues.
     */
    private List<TeamInjuries> teamInjuries;

    /**
     * Immutable once built: both fields are set only in the constructor and exposed by getters.
     */
    public static class TeamInjuries implements Serializable{
        int playerId;
        String injury;

        public TeamInjuries(int playerId, String injury) {
            this.playerId = playerId;
            this.injury = injury;
        }

        public int getPlayerId() {
            return playerId;
        }

        public String getInjury() {
            return injury;
        }
    }

    public List<TeamInjuries> getTeamInjuries() {
        return teamInjuries;
    }

    public void setTeamInjuries(List<TeamInjuries> teamInjuries) {
        this.teamInjuries = teamInjuries;
    }

    private List<Player> players;

    public List<Player> getPlayers() {
        return players;
    }
    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    /**
     * Title and value pair for a details row; both fields are set only in the constructor.
     */
    public static class DetailsLabel implements Serializable{
        public DetailsLabel(String title, String value) {
            this.title = title;
            this.value = value;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        private String value;
    }

    private List<DetailsLabel> detailsLabels;

    public List<DetailsLabel> getDetailsLabels() {
        return detailsLabels;
    }

    public void setDetailsLabels(List<DetailsLabel> detailsLabels) {
        this.detailsLabels = detailsLabels;
    }

    /**
     * A single item, not a list, despite holding the top three players.
     */
    private VisualStatStyles.StandardPlayerItem topThreePlayers;

    public VisualStatStyles.StandardPlayerItem getTopThreePlayers() {
        return topThreePlayers;
    }
    public void setTopThreePlayers(VisualStatStyles.StandardPlayerItem topThreePlayers) {
        this.topThreePlayers = topThreePlayers;
    }

    private List<NewsItem> articles;

    public List<NewsItem> getArticles() {
        return articles;
    }
    public void setArticles(List<NewsItem> x) {
        this.articles = x;
    }

    private List<NewsItem> tweets;

    public List<NewsItem> getTweets() {
        return tweets;
    }
    public void setTweets(List<NewsItem> x) {
        this.tweets = x;
    }

    private String merchandiseURL;

    public String getMerchandiseURL() {
        return merchandiseURL;
    }
    public void setMerchandiseURL(String x) {
        this.merchandiseURL = x;
    }

    private List<VisualStatStyles.BaseFeedItem> teamInfoItems;

    public List<VisualStatStyles.BaseFeedItem> getTeamInfoItems() {
        return teamInfoItems;
    }

    public void setTeamInfoItems(List<VisualStatStyles.BaseFeedItem> teamInfoItems) {
        this.teamInfoItems = teamInfoItems;
    }

    private VisualStatStyles.Odds odds;

    public VisualStatStyles.Odds getOdds() {
        return odds;
    }

    public void setOdds(VisualStatStyles.Odds odds) {
        this.odds = odds;
    }
}
