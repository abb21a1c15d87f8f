/*
 * Models one cricket match that is stored in a content-provider table and read back from cursors.
 * The nested Db contract declares the table's columns. getContentValues flattens the match and its
 * quick-score block Qs into one row, storing scores, players and headToHead as JSON text, and the
 * static parseCursor methods rebuild a MatchV from a row, parsing those columns back. Live and
 * preview details arrive as raw JSON strings that are parsed and cached on first use. The other
 * helpers format start times, test the match-state codes and read per-key score lists from Qs.
 */
package cricket.live.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.internal.objectmappers.ObjectMapper;
import com.google.common.base.Function;
import com.telrozo.core.data.DbObject;
import com.telrozo.core.data.types.PreviewMatchItem;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.Utils;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchV implements DbObject, Serializable {

    /**
     * ProviGen contract: each annotated constant names a column and its SQLite type, and
     * CONTENT_URI is the provider URI for the table.
     */
    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/match");

        @Column(Column.Type.TEXT)
        String ID = "id";

        @Column(Column.Type.INTEGER)
        String HOME_TEAM_ID = "home_team_id";

        @Column(Column.Type.INTEGER)
        String AWAY_TEAM_ID = "away_team_id";

        @Column(Column.Type.TEXT)
        String START_TIME_UTC = "start_time_utc";

        @Column(Column.Type.TEXT)
        String END_TIME_UTC = "end_time_utc";

        @Column(Column.Type.TEXT)
        String START_TIME_LOCAL = "start_time_local";

        /**
         * date has no JSON counterpart; getContentValues derives it from the UTC start time.
         */
        @Column(Column.Type.TEXT)
        String DATE = "date";

        @Column(Column.Type.TEXT)
        String MATCH_DATES = "match_dates";

        @Column(Column.Type.TEXT)
        String VENUE_NAME = "venue_name";

        @Column(Column.Type.TEXT)
        String VENUE_LOCATION = "venue_location";

        @Column(Column.Type.INTEGER)
        String SERIES_ID = "series_id";

        @Column(Column.Type.TEXT)
        String MATCH_SEGMENT = "match_segment";

        @Column(Column.Type.TEXT)
        String RESULT = "result";

        @Column(Column.Type.TEXT)
        String MATCH_NAME = "match_name";

        @Column(Column.Type.TEXT)
        String MATCH_STATE = "match_state";

        @Column(Column.Type.TEXT)
        String WINNING_TEAM = "winning_team";

        @Column(Column.Type.TEXT)
        String MATCH_PROGRESS = "match_progress";

        @Column(Column.Type.INTEGER)
        String BATTING_TEAM_ID = "batting_team_id";

        @Column(Column.Type.INTEGER)
        String VERSION = "version";

        /**
         * This and the next two TEXT columns hold JSON produced by LoganSquare's ObjectMapper,
         * which parseCursor parses back into Qs.
         */
        @Column(Column.Type.TEXT)
        String SCORES = "scores";

        @Column(Column.Type.TEXT)
        String PLAYER_STATS = "players";

        @Column(Column.Type.TEXT)
        String HEAD_TO_HEAD = "headToHead";

        /**
         * Booleans are stored as INTEGER 1 or 0 and read back as true only for exactly 1.
         */
        @Column(Column.Type.INTEGER)
        String LIVE_DATA_ATTACHED = "liveDataAttached";

        @Column(Column.Type.INTEGER)
        String PREVIEW_DATA_ATTACHED = "previewDataAttached";

        @Column(Column.Type.INTEGER)
        String IS_FEATURED = "is_featured";

        @Column(Column.Type.INTEGER)
        String FEATURED_PRIORITY = "featured_priority";

        /**
         * Neither JSON column is in PROJECTION_FIXTURE. Only parseCursorLive and
         * parseCursorPreview read them.
         */
        @Column(Column.Type.TEXT)
        String LIVE_MATCH_JSON = "liveMatchJson";

        @Column(Column.Type.TEXT)
        String PREVIEW_MATCH_JSON = "previewMatchJson";

    }

    // Table projections

    public static final String[] PROJECTION_FIXTURE = new String[]{
            Db.ID,
            Db.HOME_TEAM_ID,
            Db.AWAY_TEAM_ID,
            Db.START_TIME_UTC,
            Db.END_TIME_UTC,
            Db.START_TIME_LOCAL,
            Db.DATE,
            Db.MATCH_DATES,
            Db.VENUE_NAME,
            Db.VENUE_LOCATION,
            Db.SERIES_ID,
            Db.MATCH_SEGMENT,
            Db.RESULT,
            Db.MATCH_NAME,
            Db.MATCH_STATE,
            Db.WINNING_TEAM,
            Db.MATCH_PROGRESS,
            Db.BATTING_TEAM_ID,
            Db.VERSION,
            Db.SCORES,
            Db.PLAYER_STATS,
            Db.HEAD_TO_HEAD,
            Db.LIVE_DATA_ATTACHED,
            Db.PREVIEW_DATA_ATTACHED,
            Db.IS_FEATURED,
            Db.FEATURED_PRIORITY,
    };

    /**
     * Holds just series_id, the one column TRANSFORM_SERIES reads. PROJECTION_FIXTURE above covers
     * every column parseCursor reads but leaves out the two detail-JSON columns.
     */
    public static final String[] PROJECTION_SERIES = {
            Db.SERIES_ID
    };

    // Fields

    private String id;

    private int homeTeamId;

    private int awayTeamId;

    private String utcStartTime;

    private String utcEndTime;

    private String localStartTime;

    private String date;

    private String matchDates;

    private String venueName;

    private String venueLocation;

    private int seriesId;

    private String matchSegment;

    /**
     * Holds the quick-score fields. Several MatchV setters below write through to it, so it has to
     * exist before they run.
     */
    private Qs quickScore;

    private boolean liveDataAttached = false;

    private boolean previewDataAttached = false;

    private boolean isFeatured;

    private int featuredPriority;

    /**
     * Parsed from liveMatchJson and previewMatchJson on first access and cached. These objects are
     * not written to the table.
     */
    private MatchDetails liveMatchDetails;
    private PreviewMatchItem previewItems;

    /**
     * Raw detail JSON, stored as is in the liveMatchJson and previewMatchJson columns.
     */
    private String liveMatchJson;
    private String previewMatchJson;

    // Transformers

    public static final Function<Cursor, MatchV> TRANSFORM_CURSOR = new Function<Cursor, MatchV>() {
        // Maps the cursor's current row without moving it, so the caller must position the cursor
        // first.
        @Override
        public MatchV apply(Cursor cursor) {
            return parseCursor(cursor);
        }
    };

    /**
     * Moves to the first row itself. An empty cursor yields a blank MatchV whose quickScore is
     * null.
     */
    public static final Function<Cursor, MatchV> WRAP_CURSOR_LIVE = new Function<Cursor, MatchV>() {
        @Override
        public MatchV apply(Cursor cursor) {
            if (cursor.moveToFirst()) {
                return parseCursorLive(cursor);
            } else {
                return new MatchV();
            }
        }
    };

    /**
     * Like TRANSFORM_CURSOR, but it also fills previewMatchJson, so the cursor must carry that
     * column.
     */
    public static final Function<Cursor, MatchV> TRANSFORM_CURSOR_PREVIEW = new Function<Cursor, MatchV>() {
        @Override
        public MatchV apply(Cursor cursor) {
            return parseCursorPreview(cursor);
        }
    };

    /**
     * Returns the row's series id as text, so 42 becomes "42". It needs only the column in
     * PROJECTION_SERIES.
     */
    public static final Function<Cursor, String> TRANSFORM_SERIES = new Function<Cursor, String>() {
        @Override
        public String apply(Cursor cursor) {
            return String.valueOf(cursor.getInt(cursor.getColumnIndex(Db.SERIES_ID)));
        }
    };

    // Data

    @Override
    public ContentValues getContentValues() {

        // Reads quickScore without a null check, so a Qs must be attached before a row is built.
        ContentValues values = new ContentValues();

        values.put(Db.ID, id);
        values.put(Db.HOME_TEAM_ID, homeTeamId);
        values.put(Db.AWAY_TEAM_ID, awayTeamId);
        values.put(Db.START_TIME_UTC, utcStartTime);
        values.put(Db.END_TIME_UTC, utcEndTime);
        values.put(Db.START_TIME_LOCAL, localStartTime);
        // parseDate re-renders the UTC start as yyyy-MM-dd, a form whose text order matches date
        // order.
        values.put(Db.DATE, parseDate(utcStartTime));
        values.put(Db.MATCH_DATES, matchDates);
        values.put(Db.VENUE_NAME, venueName);
        values.put(Db.VENUE_LOCATION, venueLocation);
        values.put(Db.SERIES_ID, seriesId);
        values.put(Db.MATCH_SEGMENT, matchSegment);
        values.put(Db.RESULT, quickScore.getResult());
        values.put(Db.MATCH_NAME, quickScore.getMatchName());
        values.put(Db.MATCH_STATE, quickScore.getMatchState());
        values.put(Db.WINNING_TEAM, quickScore.getWinningTeam());
        values.put(Db.MATCH_PROGRESS, quickScore.getMatchProgress());
        values.put(Db.BATTING_TEAM_ID, quickScore.getBattingTeamId());
        values.put(Db.VERSION, quickScore.getVersion());
        values.put(Db.IS_FEATURED, isFeatured ? 1 : 0);
        values.put(Db.FEATURED_PRIORITY, featuredPriority);
        values.put(Db.LIVE_DATA_ATTACHED, liveDataAttached ? 1 : 0);
        values.put(Db.PREVIEW_DATA_ATTACHED, previewDataAttached ? 1 : 0);
        values.put(Db.LIVE_MATCH_JSON, liveMatchJson);
        values.put(Db.PREVIEW_MATCH_JSON, previewMatchJson);

        // On an IOException the column is left out of the values and the error is logged. An
        // update then leaves that stored column as it was.
        try {
            values.put(Db.SCORES, new ObjectMapper().serialize(quickScore.getScores()));
        } catch (IOException e) {
            Timber.e(e, "Can't serialize scores");
        }

        try {
            values.put(Db.PLAYER_STATS, new ObjectMapper().serialize(quickScore.getPlayerStats()));
        } catch (IOException e) {
            Timber.e(e, "Can't serialize players stats");
        }

        try {
            values.put(Db.HEAD_TO_HEAD, new ObjectMapper().serialize(quickScore.getHeadToHead()));
        } catch (IOException e) {
            Timber.e(e, "Can't serialize headtohead");
        }

        return values;
    }


    public static MatchV parseCursor(Cursor cursor) {
        MatchV ms = new MatchV();
        ms.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        ms.setHomeTeamId(cursor.getInt(cursor.getColumnIndex(Db.HOME_TEAM_ID)));
        ms.setAwayTeamId(cursor.getInt(cursor.getColumnIndex(Db.AWAY_TEAM_ID)));
        ms.setUtcStartTime(cursor.getString(cursor.getColumnIndex(Db.START_TIME_UTC)));
        ms.setUtcEndTime(cursor.getString(cursor.getColumnIndex(Db.END_TIME_UTC)));
        ms.setLocalStartTime(cursor.getString(cursor.getColumnIndex(Db.START_TIME_LOCAL)));
        ms.setDate(cursor.getString(cursor.getColumnIndex(Db.DATE)));
        ms.setMatchDates(cursor.getString(cursor.getColumnIndex(Db.MATCH_DATES)));
        ms.setVenueName(cursor.getString(cursor.getColumnIndex(Db.VENUE_NAME)));
        ms.setVenueLocation(cursor.getString(cursor.getColumnIndex(Db.VENUE_LOCATION)));
        ms.setSeriesId(cursor.getInt(cursor.getColumnIndex(Db.SERIES_ID)));
        ms.setMatchSegment(cursor.getString(cursor.getColumnIndex(Db.MATCH_SEGMENT)));
        // setResult must run first. It creates quickScore, and the quick-score setters that follow
        // write to it without checking.
        ms.setResult(cursor.getString(cursor.getColumnIndex(Db.RESULT)));
        ms.setMatchName(cursor.getString(cursor.getColumnIndex(Db.MATCH_NAME)));
        ms.setMatchState(cursor.getString(cursor.getColumnIndex(Db.MATCH_STATE)));
        ms.setWinningTeam(cursor.getString(cursor.getColumnIndex(Db.WINNING_TEAM)));
        ms.setMatchProgress(cursor.getString(cursor.getColumnIndex(Db.MATCH_PROGRESS)));
        ms.setBattingTeamId(cursor.getInt(cursor.getColumnIndex(Db.BATTING_TEAM_ID)));
        ms.setVersion(cursor.getLong(cursor.getColumnIndex(Db.VERSION)));
        ms.setLiveDataAttached(cursor.getInt(cursor.getColumnIndex(Db.LIVE_DATA_ATTACHED)) == 1);
        ms.setPreviewDataAttached(cursor.getInt(cursor.getColumnIndex(Db.PREVIEW_DATA_ATTACHED)) == 1);
        ms.setIsFeatured(cursor.getInt(cursor.getColumnIndex(Db.IS_FEATURED)) == 1);
        ms.setFeaturedPriority(cursor.getInt(cursor.getColumnIndex(Db.FEATURED_PRIORITY)));

        // Empty or null JSON leaves the collection unset. Any parse exception is swallowed without
        // a log, which also leaves the field null.
        try {
            String json = cursor.getString(cursor.getColumnIndex(Db.SCORES));
            if (!TextUtils.isEmpty(json)) {
                ms.setScores(LoganSquare.parse(json, HashMap.class));
            }
        } catch (Exception e) {}


        try {
            String json = cursor.getString(cursor.getColumnIndex(Db.PLAYER_STATS));
            if (!TextUtils.isEmpty(json)) {
                ms.setPlayerStats(LoganSquare.parseList(json, Qs.PlayerStats.class));
            }
        } catch (Exception e) {}


        try {
            String json = cursor.getString(cursor.getColumnIndex(Db.HEAD_TO_HEAD));
            if (!TextUtils.isEmpty(json)) {
                ms.setHeadToHead(LoganSquare.parse(json, HashMap.class));
            }
        } catch (Exception e) {}

        return ms;
    }

    /**
     * Builds on parseCursor, then adds the live JSON. The live flag is read again and gets the
     * same value parseCursor already set.
     */
    public static MatchV parseCursorLive(Cursor cursor) {
        MatchV ms = parseCursor(cursor);
        ms.setLiveMatchJson(cursor.getString(cursor.getColumnIndex(Db.LIVE_MATCH_JSON)));
        ms.setLiveDataAttached(cursor.getInt(cursor.getColumnIndex(Db.LIVE_DATA_ATTACHED)) == 1);
        return ms;
    }

    public static MatchV parseCursorPreview(Cursor cursor) {
        MatchV ms = parseCursor(cursor);
        ms.setPreviewMatchJson(cursor.getString(cursor.getColumnIndex(Db.PREVIEW_MATCH_JSON)));
        ms.setPreviewDataAttached(cursor.getInt(cursor.getColumnIndex(Db.PREVIEW_DATA_ATTACHED)) == 1);
        return ms;
    }

    /**
     * Parses liveMatchJson on the first call and caches the result. A failed parse is logged,
     * leaves the cache null and is tried again on the next call.
     */
    public MatchDetails getLiveMatchDetails() {

        try {
            if (liveMatchDetails == null && !TextUtils.isEmpty(liveMatchJson)) {
                liveMatchDetails = LoganSquare.parse(liveMatchJson, MatchDetails.class);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't parse matchDetails");
        }
        return liveMatchDetails;
    }

    // Getters n Setters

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

    public String getUtcStartTime() {
        return utcStartTime;
    }

    public void setUtcStartTime(String utcStartTime) {
        this.utcStartTime = utcStartTime;
    }

    public String getUtcEndTime() {
        return utcEndTime;
    }

    public void setUtcEndTime(String utcEndTime) {
        this.utcEndTime = utcEndTime;
    }

    public String getLocalStartTime() {
        return localStartTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    public String getMatchDates() {
        return matchDates;
    }

    public void setMatchDates(String matchDates) {
        this.matchDates = matchDates;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueLocation() {
        return venueLocation;
    }

    public void setVenueLocation(String venueLocation) {
        this.venueLocation = venueLocation;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getMatchSegment() {
        return matchSegment;
    }

    public void setMatchSegment(String matchSegment) {
        this.matchSegment = matchSegment;
    }

    public Qs getQs() {
        return this.quickScore;
    }


    /**
     * Returns dt unchanged when there is no quick score. Otherwise it appends " - " and a
     * localized label: R.string.complete for state "c", R.string.in_progress for "l". For example,
     * dt "Sat" with state "c" gives "Sat - " followed by that label. Any other state leaves dt as
     * is.
     */
    public String getMatchStateString(Context context, String dt) {

        if (quickScore == null)
            return dt;

        StringBuffer sb = new StringBuffer(dt);

        switch(quickScore.getMatchState()) {
            case "c":
                sb.append(" - ");
                sb.append(context.getString(R.string.complete));
                break;
            case "l":
                sb.append(" - ");
                sb.append(context.getString(R.string.in_progress));
                break;
        }

        return sb.toString();
    }

    public void setQs(Qs quickScore) {
        this.quickScore = quickScore;
    }

    public String getDate() {
        return date;
    }



    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Creates quickScore on demand. The quick-score setters that follow rely on this and do not
     * create it themselves.
     */
    public void setResult(String result) {
        if (this.quickScore == null) {
            this.quickScore = new Qs();
        }
        this.quickScore.result = result;
    }

    public void setMatchName(String matchName) {
        this.quickScore.matchName = matchName;
    }

    public void setMatchState(String matchState) {
        this.quickScore.matchState = matchState;
    }

    public void setWinningTeam(String winningTeam) {
        this.quickScore.winningTeam = winningTeam;
    }

    public void setMatchProgress(String matchProgress) {
        this.quickScore.matchProgress = matchProgress;
    }

    public void setBattingTeamId(int battingTeamId) {
        this.quickScore.battingTeamId = battingTeamId;
    }

    public void setVersion(long version) {
        this.quickScore.version = version;
    }

    /**
     * Unlike the setters above, these three silently do nothing while quickScore is null.
     */
    public void setScores(HashMap<String, List<String>> scores) {
        if (this.quickScore != null) {
            this.quickScore.scores = scores;
        }
    }

    public void setPlayerStats(List<Qs.PlayerStats> playerStats) {
        if (this.quickScore != null) {
            this.quickScore.playerStats = playerStats;
        }
    }

    public void setHeadToHead(HashMap<String, String> headToHead) {
        if (this.quickScore != null) {
            this.quickScore.headToHead = headToHead;
        }
    }

    public boolean isLiveDataAttached() {
        return liveDataAttached;
    }

    public void setLiveDataAttached (boolean liveDataAttached) {
        this.liveDataAttached = liveDataAttached;
    }

    public boolean isPreviewDataAttached() {
        return previewDataAttached;
    }

    public void setPreviewDataAttached (boolean previewDataAttached){
        this.previewDataAttached = previewDataAttached;
    }

    public void setLiveMatchJson(String liveMatchJson) { this.liveMatchJson = liveMatchJson; }

    public void setPreviewMatchJson(String previewMatchJson) { this.previewMatchJson = previewMatchJson; }

    public boolean getIsFeatured() { return isFeatured;}

    public void setIsFeatured(boolean isFeatured) { this.isFeatured = isFeatured; }

    public int getFeaturedPriority() { return featuredPriority;}

    public void setFeaturedPriority(int featuredPriority) { this.featuredPriority = featuredPriority; }

    /**
     * Parses previewMatchJson through Parser on the first call and caches the result. It stays
     * null while the JSON is empty or null.
     */
    public PreviewMatchItem getPreviewItems() {

        if (previewItems == null && !TextUtils.isEmpty(previewMatchJson)) {
            previewItems = Parser.parsePreviewItems(previewMatchJson);
        }
        return previewItems;
    }

    // Helper

    private String parseDate(String utcStartTime) {
        // Empty or null input comes back as is, so the date column stays empty or null.
        if (TextUtils.isEmpty(utcStartTime))
            return utcStartTime;
        return DateUtils.createStringFromDate(DateUtils.parseStringToDate(utcStartTime), "yyyy-MM-dd");
    }

    public String getFullTimes() {

        // Returns null without a UTC start. If formatting the UTC time as HH:mm z fails, s is
        // still null and that is what comes back.
        if (utcStartTime == null)
            return null;

        String s = null;

        try {
            s = DateUtils.createStringFromDate(DateUtils.parseStringToDate(this.utcStartTime), "HH:mm z");
        } catch (Exception e) {
            Timber.d(e, "Can't format date");
            return s;
        }

        // The local part is optional. localStartTime is normalized by DateUtils.formatDateString,
        // parsed as yyyy-MM-dd HH:mm:ss, cut down to HH:mm and appended, giving text shaped like
        // "09:30 zone / 15:00 local". Any failure here keeps just the UTC part.
        try {
            String local = null;
            try {
                local = DateUtils.createStringFromDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateUtils.formatDateString(this.localStartTime)), "HH:mm");
            } catch (ParseException e) {
                Timber.e(e, "");
            }
            if (local != null)
                s += " / " + local + " local";
        }
        catch(Exception e )
        {
            Timber.d(e, "Can't format date");
        }

        return s;
    }
    public Date  getDateTime() {

        // A missing start, or the text TBC in any case, yields null without a parse attempt.
        if (this.utcStartTime == null  || this.utcStartTime.equalsIgnoreCase("TBC"))
            return null;

        return DateUtils.parseStringToDate(this.utcStartTime);

    }


    /**
     * True as soon as liveMatchJson is set, even if it is empty or cannot be parsed.
     */
    public boolean isLiveMatchLoaded() {
        return (liveMatchJson != null);
    }


    /**
     * Returns the first entry of the best player list in the parsed live details. An empty list or
     * a null overview throws inside the try, is logged, and ends in null.
     */
    public BestPlayerList.BestPlayer getBestPlayer() {

        try {
            MatchDetails details = this.getLiveMatchDetails();
            if (details == null)
                return null;

            if (details.getOverview().getBestPlayerList()==null)
                return null;

            return (BestPlayerList.BestPlayer) details.getOverview().getBestPlayerList().getBestPlayer().get(0);
        } catch (Exception e) {
            Timber.e(e, "");
        }

        return null;
    }


    /**
     * State codes are compared ignoring case: "l" here, "s" in isPreview and "c" in isCompleted. A
     * null quickScore gives false.
     */
    public boolean isLive() {
        if ( getQs() == null)
            return false;

        return getQs().getMatchState().equalsIgnoreCase("l");

    }

    public boolean isPreview() {
        if ( getQs() == null)
            return false;

        return getQs().getMatchState().equalsIgnoreCase("s");

    }
    public boolean isCompleted() {
        if ( getQs() == null)
            return false;

        return getQs().getMatchState().equalsIgnoreCase("c");

    }
    /**
     * True only when winningTeam is "h", ignoring case. A null quick score or a null winner gives
     * false.
     */
    public boolean isHomeWinning() {
        if ( getQs() == null || (getQs().getWinningTeam() == null))
            return false;

        return getQs().getWinningTeam().equalsIgnoreCase("h");

    }

    /**
     * Equality uses only id, both team ids, the UTC start and the derived date. Two snapshots of
     * one match with different scores therefore compare equal. hashCode hashes the same five
     * fields, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatchV matchV = (MatchV) o;
        return homeTeamId == matchV.homeTeamId &&
                awayTeamId == matchV.awayTeamId &&
                Objects.equals(id, matchV.id) &&
                Objects.equals(utcStartTime, matchV.utcStartTime) &&
                Objects.equals(date, matchV.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, homeTeamId, awayTeamId, utcStartTime, date);
    }

    /**
     * Quick-score block of a match, found under quickScore in the match JSON. Its fields match the
     * quick-score columns of the match row.
     */
    public static class Qs implements Serializable {

        private String result;

        private String matchName;

        private String matchState;

        private String winningTeam;

        private String matchProgress;

        private int battingTeamId;

        private long version;

        /**
         * Maps a string key to a list of score strings. getScoresByKey and its siblings look keys
         * up with String.valueOf of an int.
         */
        private HashMap<String, List<String>> scores;

        private List<PlayerStats> playerStats;

        /**
         * String keys map to string values. getHeadToHeadCharArray looks keys up from an int.
         */
        private HashMap<String, String> headToHead;

        /**
         * Writes the same quick-score columns as MatchV.getContentValues and none of the match
         * fields, so these values touch only the score columns.
         */
        public ContentValues getContentValues() {
            ContentValues values = new ContentValues();
            values.put(Db.RESULT, result);
            values.put(Db.MATCH_NAME, matchName);
            values.put(Db.MATCH_STATE, matchState);
            values.put(Db.WINNING_TEAM, winningTeam);
            values.put(Db.MATCH_PROGRESS, matchProgress);
            values.put(Db.BATTING_TEAM_ID, battingTeamId);
            values.put(Db.VERSION, version);

            try {
                values.put(Db.SCORES, new ObjectMapper().serialize(scores));
            } catch (IOException e) {
                Timber.e(e, "Can't serialize scores");
            }

            try {
                values.put(Db.PLAYER_STATS, new ObjectMapper().serialize(playerStats));
            } catch (IOException e) {
                Timber.e(e, "Can't serialize players stats");
            }

            try {
                values.put(Db.HEAD_TO_HEAD, new ObjectMapper().serialize(headToHead));
            } catch (IOException e) {
                Timber.e(e, "Can't serialize headtohead");
            }

            return values;
        }


        public HashMap<String, String> getHeadToHead() {
            return headToHead;
        }

        /**
         * A type of 2 looks up key "2". A missing map or value gives an empty array rather than
         * null.
         */
        public char[] getHeadToHeadCharArray(int type) {
            if (headToHead == null || headToHead.get(String.valueOf(type)) == null)
                return new char[0];
            return  headToHead.get(String.valueOf(type)).toCharArray();
        }

        public void setHeadToHead(HashMap<String, String> headToHead) {
            this.headToHead = headToHead;
        }

        public List<PlayerStats> getPlayerStats() {
            return playerStats;
        }

        public void setPlayerStats(List<PlayerStats> playerStats) {
            this.playerStats = playerStats;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchState() {
            return matchState;
        }

        public void setMatchState(String matchState) {
            this.matchState = matchState;
        }

        public String getWinningTeam() {
            return winningTeam;
        }

        public void setWinningTeam(String winningTeam) {
            this.winningTeam = winningTeam;
        }

        public String getMatchProgress() {
            return matchProgress;
        }

        public void setMatchProgress(String matchProgress) {
            this.matchProgress = matchProgress;
        }

        public int getBattingTeamId() {
            return battingTeamId;
        }

        public void setBattingTeamId(int battingTeamId) {
            this.battingTeamId = battingTeamId;
        }

        public long getVersion() {
            return version;
        }

        public void setVersion(long version) {
            this.version = version;
        }

        public HashMap<String, List<String>> getScores() {
            return scores;
        }

        /**
         * Joins the list for String.valueOf(key) with " & ", so ["120/3","85"] gives "120/3 & 85".
         * With no map, or a list that Utils.isEmpty rejects, it returns "".
         */
        public String getScoresByKey(int key) {

            if (scores == null)
                return "";

            List<String> list = scores.get(String.valueOf(key));

            if (Utils.isEmpty(list))
                return "";

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < list.size(); i++) {
                if (i > 0)
                    sb.append(" & ");

                sb.append(list.get(i));
            }

            return sb.toString();

        }

        /**
         * Returns the first entry only, or "" under the same conditions as getScoresByKey.
         */
        public String getFirstScoresByKey(int key) {

            if (scores == null)
                return "";

            List<String> list = scores.get(String.valueOf(key));

            if (Utils.isEmpty(list))
                return "";

           return list.get(0);
        }

        /**
         * Needs at least two entries. A one-entry list gives "".
         */
        public String getSecondScoresByKey(int key) {

            if (scores == null)
                return "";

            List<String> list = scores.get(String.valueOf(key));

            if (Utils.isEmpty(list) || list.size() < 2)
                return "";

            return list.get(1);
        }

        /**
         * True when any key's list has more than one entry, so {"1":["120"],"2":["200","150/4"]}
         * gives true. An empty or null map gives false.
         */
        public boolean has2ndInnnings() {

            if (scores == null || scores.values().size() == 0)
                return false;

            if (scores == null) {
                return false;
            }

            boolean has2 = false;

            for (List<String> innings : scores.values()) {
                if (innings.size() > 1)
                    has2 = true;
            }

            return has2;
        }

        public void setScores(HashMap<String, List<String>> scores) {
            this.scores = scores;
        }

        /**
         * Three text fields, each written to the players JSON only when non-null.
         */
        public static class PlayerStats implements Serializable {


            private String heading;

            private String text;

            private String subtext;

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getSubtext() {
                return subtext;
            }

            public void setSubtext(String subtext) {
                this.subtext = subtext;
            }
        }
    }
}
