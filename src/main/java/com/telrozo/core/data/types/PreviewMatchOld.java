/*
 * Carries everything shown before a match starts: weather, the line-up field, players in a
 * SparseArray, three feed-item tables (history, preview and head-to-head), string-keyed KPI rows
 * and news items. The constructor sets every field once and the getters hand back the stored
 * objects. Weather is the only part given null handling. When weather is absent, its text getter
 * returns an empty string and its drawable getter returns null. Otherwise the drawable is resolved
 * from the weather's image id through SMWeatherConditions.
 */
package com.telrozo.core.data.types;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.telrozo.core.data.KpiRow;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.util.SMWeatherConditions;

import java.util.ArrayList;
import java.util.HashMap;

public class PreviewMatchOld {
    private LiveMatchOld.LiveMatchWeather weather;
    private LiveMatchOld.LiveMatchLineUpsField lineUpsField;
    private SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players;
    private ArrayList<VisualStatStyles.BaseFeedItem> historyTable;
    private ArrayList<VisualStatStyles.BaseFeedItem> previewTable;
    private ArrayList<VisualStatStyles.BaseFeedItem> headToHeadTable;
    private HashMap<String, ArrayList<KpiRow>> kpis;
    private ArrayList<NewsDisplayItem> newsItems;

    public PreviewMatchOld(LiveMatchOld.LiveMatchWeather weather, LiveMatchOld.LiveMatchLineUpsField lineUpsField,
                           SparseArray<LiveMatchOld.LiveMatchTeamPlayer> players,
                           ArrayList<VisualStatStyles.BaseFeedItem> historyTable,
                           ArrayList<VisualStatStyles.BaseFeedItem> previewTable,
                           ArrayList<VisualStatStyles.BaseFeedItem> headToHeadTable,
                           HashMap<String, ArrayList<KpiRow>> kpis,
                           ArrayList<NewsDisplayItem> newsItems) {
        this.weather = weather;
        this.lineUpsField = lineUpsField;
        this.players = players;
        this.historyTable = historyTable;
        this.previewTable = previewTable;
        this.headToHeadTable = headToHeadTable;
        this.kpis = kpis;
        this.newsItems = newsItems;
    }

    public ArrayList<VisualStatStyles.BaseFeedItem> getHeadToHeadTable() {
        return headToHeadTable;
    }
    /**
     * Returns the kpis map itself, where each string key maps to its own list of KpiRow.
     */
    public HashMap<String, ArrayList<KpiRow>> getKpiTable() {
        return kpis;
    }
    /**
     * Returns an empty string rather than null when no weather was supplied, so callers can show
     * the result directly.
     */
    public String getWeatherText() {
        return weather != null ? weather.getText() : "";
    }
    /**
     * Returns null when there is no weather; otherwise the weather's image id is mapped to a
     * drawable by SMWeatherConditions.getImageForId.
     */
    public Drawable getWeartherDrawable() {
        if (weather == null)
            return null;
        return SMWeatherConditions.getImageForId(weather.getImage());
    }

    public LiveMatchOld.LiveMatchLineUpsField getLineUpsField() {
        return lineUpsField;
    }

    public SparseArray<LiveMatchOld.LiveMatchTeamPlayer> getPlayers() {
        return players;
    }
    public ArrayList<VisualStatStyles.BaseFeedItem> getHistoryTable() {
        return historyTable;
    }
    public ArrayList<VisualStatStyles.BaseFeedItem> getPreviewTable() {
        return previewTable;
    }
    public ArrayList<NewsDisplayItem> getNewsItems() {
        return newsItems;
    }
}
