/*
 * Keeps one team's id and raw feed JSON. It turns the "articles" or "tweets" array under the
 * "news" object into NewsItem lists through Parser.parseNewsItemJsonObject, parsing the whole JSON
 * text again on each call.
 */
package com.telrozo.core.data;

import com.telrozo.core.feed.parser.Parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The raw "myteam" feed JSON of one team, stored in `teamjson`. Articles and tweets are read from
 * its "news" object on each call.
 */
public class TeamJson {
    private String teamId;
    private String json;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<NewsItem> getArticles() {
        return parseNews("articles");
    }

    public List<NewsItem> getTweets() {
        return parseNews("tweets");
    }

    /**
     * Never returns null: a missing array gives an empty list. Any exception, such as invalid JSON
     * or no "news" object, is logged, and the list holds whatever items were added before it.
     */
    private List<NewsItem> parseNews(String key) {
        List<NewsItem> list = new ArrayList<>();
        try {
            JSONObject news = new JSONObject(json).getJSONObject("news");
            JSONArray array = news.optJSONArray(key);
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.length(); i++) {
                NewsItem item = Parser.parseNewsItemJsonObject(array.getJSONObject(i));
                // Items the parser rejects with null are dropped, so three entries with one bad
                // one give two.
                if (item != null) {
                    list.add(item);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Can't parse team " + key);
        }
        return list;
    }
}
