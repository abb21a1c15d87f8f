/*
 * Holds one competition ladder in two forms: four JSON strings that match the database columns,
 * and four typed lists filled either by a JSON mapper or lazily from those strings. parseCursor
 * and getContentValues move only the id, the title and the JSON strings between a cursor row and
 * the Db table. Each list getter parses its string into the list the first time it finds the list
 * null. Because getContentValues reads only the strings, a list set through its setter reaches the
 * table only if the matching string is also set.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.types.LadderLegend;
import com.telrozo.core.data.types.LadderRow;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.data.types.LadderTab;
import com.telrozo.core.util.Utils;
import com.squareup.moshi.Json;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class Ladder implements DbObject {

    @Json(name = "competitionID")
    private String competitionId;
    private String title;
    /**
     * Raw JSON text for each list, as stored in the table. rowJson is kept in the SECTIONS_JSON
     * column, not in a column named after rows.
     */
    private String tabsJson;
    private String rowJson;
    private String legendJson;
    private String sortJson;

    @Json(name = "tabs")
    private List<LadderTab> tabList;

    @Json(name = "rows")
    private List<LadderRow> rowList;

    @Json(name = "legend")
    private List<LadderLegend> legendList;

    @Json(name = "sort")
    private List<LadderSort> sortList;

    @Override
    public ContentValues getContentValues() {
        ContentValues content = new ContentValues();
        content.put(Db.COMPETITION_ID, competitionId);
        content.put(Db.TITLE, title);
        content.put(Db.TABS_JSON, tabsJson);
        content.put(Db.SECTIONS_JSON, rowJson);
        content.put(Db.LEGEND_JSON, legendJson);
        content.put(Db.SORT_JSON, sortJson);
        return content;
    }

    /**
     * Reads the cursor's current row without moving it, so the caller positions the cursor first.
     */
    public static final Function<Cursor, Ladder> TRANSFORM_CURSOR = new Function<Cursor, Ladder>() {
        @Override
        public Ladder apply(Cursor cursor) {
            return parseCursor(cursor);
        }
    };

    /**
     * Columns are looked up by name, so the query's projection must include all six. The lists
     * stay null until a getter parses them.
     */
    public static Ladder parseCursor(Cursor cursor) {
        Ladder ladder = new Ladder();
        ladder.setCompetitionId(cursor.getString(cursor.getColumnIndex(Db.COMPETITION_ID)));
        ladder.setTitle(cursor.getString(cursor.getColumnIndex(Db.TITLE)));
        ladder.setTabsJson(cursor.getString(cursor.getColumnIndex(Db.TABS_JSON)));
        ladder.setRowJson(cursor.getString(cursor.getColumnIndex(Db.SECTIONS_JSON)));
        ladder.setLegendJson(cursor.getString(cursor.getColumnIndex(Db.LEGEND_JSON)));
        ladder.setSortJson(cursor.getString(cursor.getColumnIndex(Db.SORT_JSON)));
        return ladder;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTabsJson() {
        return tabsJson;
    }

    public void setTabsJson(String tabsJson) {
        this.tabsJson = tabsJson;
    }

    public String getRowJson() {
        return rowJson;
    }

    public void setRowJson(String rowJson) {
        this.rowJson = rowJson;
    }

    public String getLegendJson() {
        return legendJson;
    }

    public void setLegendJson(String legendJson) {
        this.legendJson = legendJson;
    }

    public String getSortJson() {
        return sortJson;
    }

    public void setSortJson(String sortJson) {
        this.sortJson = sortJson;
    }

    /**
     * Parses tabsJson only while tabList is null, then caches the result so later calls skip
     * parsing. A null or empty string leaves the list null. On an IOException the error is logged
     * and null is returned, and because the list stays null the next call tries again. The other
     * three list getters follow the same pattern.
     */
    public List<LadderTab> getTabList() {
        try {
            if (tabList == null && !TextUtils.isEmpty(this.tabsJson)) {
                tabList = LoganSquare.parseList(this.tabsJson, LadderTab.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse tab list");
        }
        return tabList;
    }

    public List<LadderRow> getRowList() {
        try {
            if (rowList == null && !TextUtils.isEmpty(this.rowJson)) {
                rowList = LoganSquare.parseList(this.rowJson, LadderRow.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse row list");
        }
        return rowList;
    }

    public List<LadderLegend> getLegendList() {
        try {
            if (legendList == null && !TextUtils.isEmpty(this.legendJson)) {
                legendList = LoganSquare.parseList(this.legendJson, LadderLegend.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse legend list");
        }
        return legendList;
    }

    public List<LadderSort> getSortList() {
        try {
            if (sortList == null && !TextUtils.isEmpty(this.sortJson)) {
                sortList = LoganSquare.parseList(this.sortJson, LadderSort.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse sort list");
        }
        return sortList;
    }

    /**
     * A list set here wins over the JSON string, because the getter only parses while the list is
     * null. Passing null lets the next getter call parse the string again.
     */
    public void setTabList(List<LadderTab> tabList) {
        this.tabList = tabList;
    }

    public void setRowList(List<LadderRow> rowList) {
        this.rowList = rowList;
    }

    public void setLegendList(List<LadderLegend> legendList) {
        this.legendList = legendList;
    }

    public void setSortList(List<LadderSort> sortList) {
        this.sortList = sortList;
    }

    /**
     * Falls back to the first sort when the index is past the end: with three sorts, index 5
     * returns the first and index 1 the second. Returns null when Utils.isEmpty reports no sorts.
     * A negative index is passed straight to List.get.
     */
    public LadderSort getLadderSortByIndex(int ladderSortIndex){
        List<LadderSort> sorts = getSortList();
        if(Utils.isEmpty(sorts))    {
            return null;
        } else if(sorts.size() <= ladderSortIndex){
            return sorts.get(0);
        }
        return sorts.get(ladderSortIndex);
    }

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/ladder");

        @Column(Column.Type.TEXT)
        String COMPETITION_ID = "competitionId";
        @Column(Column.Type.TEXT)
        String TITLE = "title";
        @Column(Column.Type.TEXT)
        String SECTIONS_JSON = "sectionsJson";
        @Column(Column.Type.TEXT)
        String TABS_JSON = "tabsJson";
        @Column(Column.Type.TEXT)
        String LEGEND_JSON = "legendJson";
        @Column(Column.Type.TEXT)
        String SORT_JSON = "sortJson";
    }
}
