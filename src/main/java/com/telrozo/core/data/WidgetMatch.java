/*
 * Holds one widget match and moves it between the database and Java objects. The Db contract names
 * the table's columns and content URI, getContentValues turns a match into a row, and parseCursor
 * reads a row back into a new match. Each field maps to one column, with startTime stored under
 * timeString.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;

import com.getbase.android.db.cursors.FluentCursor;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

/**
 * A match shown by the scores home-screen widget. The widget feed replaces the whole table on each
 * sync, and rows are read back in timeString order.
 */
public class WidgetMatch implements DbObject {

    /**
     * ProviGen builds the table from these annotated constants, and getContentValues and
     * parseCursor name columns only through them, so each column name is kept in one place.
     */
    public interface Db extends ProviGenBaseContract {

        @Column(Column.Type.TEXT)
        public static final String ID = "id";

        @Column(Column.Type.INTEGER)
        public static final String HOME_TEAM_ID = "homeTeamId";

        /**
         * This column is spelled "awayTeamID", unlike "homeTeamId", so queries should use the
         * constant rather than a guessed spelling.
         */
        @Column(Column.Type.INTEGER)
        public static final String AWAY_TEAM_ID = "awayTeamID";

        @Column(Column.Type.TEXT)
        public static final String HOME_TEAM_NAME = "homeTeamName";

        @Column(Column.Type.TEXT)
        public static final String AWAY_TEAM_NAME = "awayTeamName";

        @Column(Column.Type.TEXT)
        public static final String HOME_SCORE = "homeScore";

        @Column(Column.Type.TEXT)
        public static final String AWAY_SCORE = "awayScore";

        @Column(Column.Type.TEXT)
        public static final String QUARTER_STRING = "quarterString";

        /**
         * Holds the startTime field, which is the feed's "timeString" text.
         */
        @Column(Column.Type.TEXT)
        public static final String TIME_STRING = "timeString";

        @Column(Column.Type.TEXT)
        public static final String STATE = "state";

        @Column(Column.Type.TEXT)
        public static final String VENUE_NAME = "venueName";

        /**
         * Content URI for widget rows; ProviGen serves the table here, so queries and inserts for
         * this class go through it.
         */
        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/widgetmatch");
    }

    /**
     * Match id as text, read from the feed's "matchID".
     */
    private String id;

    /**
     * -1 for a match parsed from a feed object that had no homeTeamID; the same holds for
     * awayTeamId.
     */
    private int homeTeamId;

    private int awayTeamId;

    private String homeTeamName;

    private String awayTeamName;

    private String homeScore;

    private String awayScore;

    private String quarterString;

    /**
     * Start time as the feed's text, not parsed into a date; it is stored and read back under
     * TIME_STRING.
     */
    private String startTime;

    private String state;

    private String venueName;

    @Override
    public ContentValues getContentValues() {
        // Every field is put, null ones as SQL NULL, so an update from these values overwrites
        // every column, not just the set ones.
        ContentValues values = new ContentValues();
        values.put(Db.ID, id);
        values.put(Db.HOME_TEAM_ID, homeTeamId);
        values.put(Db.AWAY_TEAM_ID, awayTeamId);
        values.put(Db.HOME_TEAM_NAME, homeTeamName);
        values.put(Db.AWAY_TEAM_NAME, awayTeamName);
        values.put(Db.HOME_SCORE, homeScore);
        values.put(Db.AWAY_SCORE, awayScore);
        values.put(Db.QUARTER_STRING, quarterString);
        values.put(Db.TIME_STRING, startTime);
        values.put(Db.STATE, state);
        values.put(Db.VENUE_NAME, venueName);
        return values;
    }

    /**
     * Reads the row the cursor is already on, without moving it.
     */
    public static WidgetMatch parseCursor(FluentCursor cursor) {
        // Each value is looked up by column name, so the cursor's projection must include all
        // eleven columns.
        WidgetMatch m = new WidgetMatch();
        m.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        m.setHomeTeamId(cursor.getInt(cursor.getColumnIndex(Db.HOME_TEAM_ID)));
        m.setAwayTeamId(cursor.getInt(cursor.getColumnIndex(Db.AWAY_TEAM_ID)));
        m.setHomeTeamName(cursor.getString(cursor.getColumnIndex(Db.HOME_TEAM_NAME)));
        m.setAwayTeamName(cursor.getString(cursor.getColumnIndex(Db.AWAY_TEAM_NAME)));
        m.setHomeScore(cursor.getString(cursor.getColumnIndex(Db.HOME_SCORE)));
        m.setAwayScore(cursor.getString(cursor.getColumnIndex(Db.AWAY_SCORE)));
        m.setQuarterString(cursor.getString(cursor.getColumnIndex(Db.QUARTER_STRING)));
        // Fills startTime from the timeString column, mirroring getContentValues.
        m.setStartTime(cursor.getString(cursor.getColumnIndex(Db.TIME_STRING)));
        m.setState(cursor.getString(cursor.getColumnIndex(Db.STATE)));
        m.setVenueName(cursor.getString(cursor.getColumnIndex(Db.VENUE_NAME)));
        return m;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getQuarterString() {
        return quarterString;
    }

    public void setQuarterString(String quarterString) {
        this.quarterString = quarterString;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
