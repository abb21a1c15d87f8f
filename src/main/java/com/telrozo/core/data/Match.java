/*
 * Models one match and moves it between three forms: JSON through the LoganSquare mappers,
 * ContentValues written through the ProviGen content provider, and Cursor rows read back by
 * parseCursor and its live and preview variants. Scores and status strings live in the nested Qs
 * object, which the flat getters and setters reach into. Live and preview detail arrive as raw
 * JSON strings and are parsed into LiveMatchOld and PreviewMatchOld only on first access, then
 * cached. Reading a row depends on the isFlipHomeAwayTeams setting, which swaps the h/a and hs/as
 * columns.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.data.types.PreviewMatchOld;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.Utils;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Match implements DbObject, Serializable {


    public interface Db extends ProviGenBaseContract {

        @Column(Column.Type.TEXT)
        public static final String ID = "id";

        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/match");

        @Column(Column.Type.TEXT)
        public static final String COMPETITION_ID = "competitionId";

        @Column(Column.Type.INTEGER)
        public static final String ROUND_ID = "roundId";

        @Column(Column.Type.INTEGER)
        public static final String H = "h";

        @Column(Column.Type.INTEGER)
        public static final String A = "a";

        @Column(Column.Type.TEXT)
        public static final String S = "s";

        @Column(Column.Type.TEXT)
        public static final String DATE = "date";

        @Column(Column.Type.TEXT)
        public static final String VENUE_JSON = "venueJson";

        @Column(Column.Type.TEXT)
        public static final String VIDEO_JSON = "videoJson";

        @Column(Column.Type.INTEGER)
        public static final String LIVE_DATA_ATTACHED = "liveDataAttached";

        @Column(Column.Type.INTEGER)
        public static final String PREVIEW_DATA_ATTACHED = "previewDataAttached";

        @Column(Column.Type.TEXT)
        public static final String LIVE_MATCH_JSON = "liveMatchJson";

        @Column(Column.Type.TEXT)
        public static final String PREVIEW_MATCH_JSON = "previewMatchJson";

        @Column(Column.Type.INTEGER)
        public static final String V = "v";

        @Column(Column.Type.TEXT)
        public static final String HS = "hs";

        /**
         * The column is named "aas", not "as", while the JSON key and the Qs field stay "as"; code
         * touching the table must go through this constant.
         */
        @Column(Column.Type.TEXT)
        public static final String AS = "aas";

        @Column(Column.Type.TEXT)
        public static final String WT = "wt";

        @Column(Column.Type.TEXT)
        public static final String MS = "ms";

        @Column(Column.Type.TEXT)
        public static final String CS = "cs";

        @Column(Column.Type.TEXT)
        public static final String CSF = "csf";

        @Column(Column.Type.TEXT)
        public static final String CC = "cc";

        @Column(Column.Type.INTEGER)
        public static final String CP = "cp";

        @Column(Column.Type.INTEGER)
        public static final String TP = "tp";

        @Column(Column.Type.INTEGER)
        public static final String SIGNIFICANT_SCORES = "significantScores";

        @Column(Column.Type.TEXT)
        public static final String HSSUB = "hssub";

        @Column(Column.Type.TEXT)
        public static final String ASSUB = "assub";

        @Column(Column.Type.TEXT)
        public static final String MARGIN = "margin";
    }

    /**
     * Exactly the 25 columns parseCursor reads; LIVE_MATCH_JSON and PREVIEW_MATCH_JSON are absent,
     * so queries feeding parseCursorLive or parseCursorPreview need a projection that adds them.
     */
    public static final String[] PROJECTION_FIXTURE = new String[]{
            Db.ID, Db.COMPETITION_ID, Db.ROUND_ID, Db.H, Db.A,
            Db.S, Db.DATE, Db.V, Db.HS, Db.AS, Db.WT, Db.MS,
            Db.CS, Db.CSF, Db.CC, Db.CP, Db.TP, Db.SIGNIFICANT_SCORES, Db.HSSUB, Db.ASSUB, Db.MARGIN, Db.VENUE_JSON,
            Db.VIDEO_JSON, Db.LIVE_DATA_ATTACHED, Db.PREVIEW_DATA_ATTACHED};

    public static final Function<Cursor, Match> TRANSFORM_CURSOR = new Function<Cursor, Match>() {
        @Override
        public Match apply(Cursor input) {
            // Reads the cursor's current row without moving it, so the caller must position the
            // cursor first.
            return parseCursor(input);
        }
    };

    public static final Function<Cursor, Match> WRAP_CURSOR_LIVE = new Function<Cursor, Match>() {
        @Override
        public Match apply(Cursor input) {
            // Moves to the first row itself; an empty cursor gives a blank Match whose qs is null,
            // so callers must check getQs before using qs-backed getters such as getHs.
            return input.moveToFirst() ? parseCursorLive(input) : new Match();
        }
    };

    public static final Function<Cursor, Match> TRANSFORM_CURSOR_PREVIEW = new Function<Cursor, Match>() {
        @Override
        public Match apply(Cursor input) {
            // Like TRANSFORM_CURSOR, uses whatever row the caller has positioned the cursor on.
            return parseCursorPreview(input);
        }
    };

    /**
     * Flattens the match and its qs into one row; qs must be set because its fields are read
     * without a check. VIDEO_JSON is not written here; Qs.getContentValues supplies it.
     */
    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Db.ID, id);
        values.put(Db.COMPETITION_ID, competitionId);
        values.put(Db.ROUND_ID, roundId);
        values.put(Db.H, h);
        values.put(Db.A, a);
        values.put(Db.S, s);
        // DATE is recomputed from s on every call, so it holds only the day part and follows any
        // change to s on the next save.
        values.put(Db.DATE, parseDate(s));
        values.put(Db.V, v);
        values.put(Db.AS, qs.as);
        values.put(Db.HS, qs.hs);
        values.put(Db.WT, qs.wt);
        values.put(Db.MS, qs.ms);
        values.put(Db.CS, qs.cs);
        values.put(Db.CSF, qs.csf);
        values.put(Db.CC, qs.cc);
        values.put(Db.CP, qs.cp);
        values.put(Db.TP, qs.tp);
        values.put(Db.SIGNIFICANT_SCORES, qs.significantScores);
        values.put(Db.HSSUB, qs.hssub);
        values.put(Db.ASSUB, qs.assub);
        values.put(Db.MARGIN, qs.margin);
        // Booleans are stored as 1 or 0; parseCursor turns only 1 back into true.
        values.put(Db.LIVE_DATA_ATTACHED, liveDataAttached ? 1 : 0);
        values.put(Db.PREVIEW_DATA_ATTACHED, previewDataAttached ? 1 : 0);
        // A parsed Venue is written back as fresh JSON; otherwise the raw venueJson string is
        // stored as it came.
        values.put(Db.VENUE_JSON, venue != null ? venue.toJson() : venueJson);
        values.put(Db.LIVE_MATCH_JSON, liveMatchJson);
        values.put(Db.PREVIEW_MATCH_JSON, previewMatchJson);
        return values;
    }

    private String parseDate(String dateString) {
        // Null or empty input is returned unchanged, so DATE stays null or empty; other text is
        // parsed by DateUtils and reformatted as yyyy-MM-dd, dropping any time of day.
        if (TextUtils.isEmpty(dateString)) return dateString;
        Date date = DateUtils.parseStringToDate(dateString);
        return DateUtils.createStringFromDate(date, "yyyy-MM-dd");
    }


    public static Match parseCursor(Cursor cursor) {
        Match m = new Match();
        // When the flag is set, h and a, and hs and as, are read from each other's columns, so
        // stored h=3 and a=7 come back as h=7 and a=3; hssub and assub are not swapped.
        boolean reverseTeams = SMApplicationCore.getInstance().isFlipHomeAwayTeams();
        m.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        m.setCompetitionId(cursor.getString(cursor.getColumnIndex(Db.COMPETITION_ID)));
        m.setRoundId(cursor.getString(cursor.getColumnIndex(Db.ROUND_ID)));
        m.setH(cursor.getInt(cursor.getColumnIndex(reverseTeams ? Db.A : Db.H)));
        m.setA(cursor.getInt(cursor.getColumnIndex(reverseTeams ? Db.H : Db.A)));
        m.setV(cursor.getString(cursor.getColumnIndex(Db.V)));
        m.setS(cursor.getString(cursor.getColumnIndex(Db.S)));
        m.setDate(cursor.getString(cursor.getColumnIndex(Db.DATE)));
        // setHs is the only setter here that creates qs when it is null, so it must stay ahead of
        // setAs and the other qs setters below.
        m.setHs(cursor.getString(cursor.getColumnIndex(reverseTeams ? Db.AS : Db.HS)));
        m.setAs(cursor.getString(cursor.getColumnIndex(reverseTeams ? Db.HS : Db.AS)));
        m.setWt(cursor.getString(cursor.getColumnIndex(Db.WT)));
        m.setMs(cursor.getString(cursor.getColumnIndex(Db.MS)));
        m.setCc(cursor.getString(cursor.getColumnIndex(Db.CC)));
        m.setCsf(cursor.getString(cursor.getColumnIndex(Db.CSF)));
        m.setCs(cursor.getString(cursor.getColumnIndex(Db.CS)));
        m.setCp(cursor.getInt(cursor.getColumnIndex(Db.CP)));
        m.setTp(cursor.getInt(cursor.getColumnIndex(Db.TP)));
        m.setSignificantScores(cursor.getInt(cursor.getColumnIndex(Db.SIGNIFICANT_SCORES)));
        m.setHssub(cursor.getString(cursor.getColumnIndex(Db.HSSUB)));
        m.setAssub(cursor.getString(cursor.getColumnIndex(Db.ASSUB)));
        m.setMargin(cursor.getString(cursor.getColumnIndex(Db.MARGIN)));
        m.setLiveDataAttached(cursor.getInt(cursor.getColumnIndex(Db.LIVE_DATA_ATTACHED)) == 1);
        m.setPreviewDataAttached(cursor.getInt(cursor.getColumnIndex(Db.PREVIEW_DATA_ATTACHED)) == 1);
        String venueJson = cursor.getString(cursor.getColumnIndex(Db.VENUE_JSON));
        // venue is filled directly from the column, leaving the venueJson field unset.
        m.setVenue(Venue.fromJson(venueJson));
        String videoJson = cursor.getString(cursor.getColumnIndex(Db.VIDEO_JSON));
        m.setVideoList(Utils.fromJson(videoJson, String.class));
        return m;
    }

    public static Match parseCursorLive(Cursor cursor) {
        Match m = parseCursor(cursor);
        // Needs LIVE_MATCH_JSON in the cursor; getLiveMatch parses this string later, on first
        // call.
        m.setLiveMatchJson(cursor.getString(cursor.getColumnIndex(Db.LIVE_MATCH_JSON)));
        m.setLiveDataAttached(cursor.getInt(cursor.getColumnIndex(Db.LIVE_DATA_ATTACHED)) == 1);
        return m;
    }

    public static Match parseCursorPreview(Cursor cursor) {
        Match m = parseCursor(cursor);
        // Needs PREVIEW_MATCH_JSON in the cursor; getPreviewMatch parses it on first call.
        m.setPreviewMatchJson(cursor.getString(cursor.getColumnIndex(Db.PREVIEW_MATCH_JSON)));
        m.setPreviewDataAttached(cursor.getInt(cursor.getColumnIndex(Db.PREVIEW_DATA_ATTACHED)) == 1);
        return m;
    }

    private String id;
    private String competitionId;
    private String roundId;
    private int h;
    private int a;
    private String s;
    private String date;
    private String v;
    private Qs qs;
    private Venue venue;
    private String venueJson;

    private boolean liveDataAttached = false;
    private boolean previewDataAttached = false;
    private String liveMatchJson;
    private String previewMatchJson;
    /**
     * Caches built from liveMatchJson and previewMatchJson on first getter call; being transient,
     * Java serialization drops them and they are rebuilt from the JSON strings on next access.
     */
    private transient LiveMatchOld liveMatchOld;
    private transient PreviewMatchOld previewMatchOld;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getHs() {
        // Like most qs-backed accessors this reads qs without a null check, so qs must exist;
        // getVideoList is the exception and returns null when qs is null.
        return qs.hs;
    }

    public void setHs(String hs) {
        if (qs == null) {
            qs = new Qs();
        }
        qs.hs = hs;
    }

    public String getAs() {
        return qs.as;
    }

    public void setAs(String as) {
        qs.as = as;
    }

    public void setWt(String wt) {
        this.qs.wt = wt;
    }

    public String getMs() {
        return qs.ms;
    }

    public void setMs(String ms) {
        qs.ms = ms;
    }

    public void setVideoList(List<String> videoList) {
        qs.videoList = videoList;
    }

    public List<String> getVideoList() {
        return qs != null ? qs.videoList : null;
    }

    public String getCs() {
        return qs.cs;
    }

    public void setCs(String cs) {
        qs.cs = cs;
    }

    public String getCsf() {
        return qs.csf;
    }

    public void setCsf(String csf) {
        qs.csf = csf;
    }

    public String getCc() {
        return qs.cc;
    }

    public void setCc(String cc) {
        qs.cc = cc;
    }

    public void setCp(int cp) {
        qs.cp = cp;
    }


    public void setTp(int tp) {
        qs.tp = tp;
    }

    public void setHssub(String hssub) {
        qs.hssub = hssub;
    }

    public void setAssub(String assub) {
        qs.assub = assub;
    }

    public void setMargin(String margin) {
        qs.margin = margin;
    }

    public void setSignificantScores(int significantScores) {
        qs.significantScores = significantScores;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }


    /**
     * Get the Date of the Match.
     *
     * @return {@link Date}
     */
    public Date getDateTime() {
        // Null s or "TBC" in any letter case gives null; any other text is handed to DateUtils.
        if (s == null || s.equalsIgnoreCase("TBC")) return null;
        return DateUtils.parseStringToDate(s);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    /**
     * Method to get the Venue for {@link Match}.
     *
     * @return {@link Venue}
     */
    public Venue getVenue() {
        // Builds venue from venueJson once and keeps it, so a later setVenueJson does not replace
        // an already built venue.
        if (venue == null && !TextUtils.isEmpty(venueJson)) {
            venue = Venue.fromJson(venueJson);
        }
        return venue;
    }

    /**
     * Sets Venue object.
     *
     * @param venue
     */
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public void setVenueJson(String venueJson) {
        this.venueJson = venueJson;
    }

    public Qs getQs() {
        return qs;
    }

    public void setQs(Qs qs) {
        this.qs = qs;
    }

    /**
     * check if live data is attached to the match
     *
     * @return boolean
     */
    public boolean isLiveDataAttached() {
        return liveDataAttached;
    }

    public void setLiveDataAttached(boolean liveDataAttached) {
        this.liveDataAttached = liveDataAttached;
    }

    public boolean isPreviewDataAttached() {
        return previewDataAttached;
    }

    public void setPreviewDataAttached(boolean previewDataAttached) {
        this.previewDataAttached = previewDataAttached;
    }

    public void setLiveMatchJson(String liveMatchJson) {
        this.liveMatchJson = liveMatchJson;
    }

    public void setPreviewMatchJson(String previewMatchJson) {
        this.previewMatchJson = previewMatchJson;
    }

    /**
     * Method to get the {@link LiveMatchOld}.
     *
     * @return {@link LiveMatchOld}
     */
    public LiveMatchOld getLiveMatch() {
        if (liveMatchOld == null) {
            // The parsed result is cached, so setting a new liveMatchJson after the first call
            // does not change what this returns; getPreviewMatch caches the same way.
            liveMatchOld = Parser.parseLiveMatchOld(liveMatchJson);
        }
        return liveMatchOld;
    }

    /**
     * Method to get the {@link PreviewMatchOld}
     *
     * @return {@link PreviewMatchOld}
     */
    public PreviewMatchOld getPreviewMatch() {
        if (previewMatchOld == null) {
            previewMatchOld = Parser.parsePreviewMatchOld(previewMatchJson);
        }
        return previewMatchOld;
    }

    /**
     * Return true if the live match JSON is set.
     *
     * @return boolean
     */
    public boolean isLiveMatchLoaded() {
        // Only checks for null, so an empty string counts as loaded, unlike isPreviewMatchLoaded
        // which requires non-empty text.
        return liveMatchJson != null;
    }

    /**
     * Return true if the preview match JSON is set and not empty, false if not.
     *
     * @return boolean
     */
    public boolean isPreviewMatchLoaded() {
        return !TextUtils.isEmpty(previewMatchJson);
    }

    /**
     * Check if Match status is completed or not.
     * @return true if match completed
     * else false.
     */
    public boolean isCompleted() {
        // True when qs.ms equals "c" ignoring case, so "C" also counts; a null qs gives false.
        return getQs()!= null && getQs().ms.equalsIgnoreCase("c");
    }

    /**
     * Inner class to represent the Qs object nested inside
     * {@link Match}.
     */
    public static class Qs implements Serializable {

        /**
         * Public so Match$Qs$$JsonObjectMapper can fill them directly; the JSON key "video" maps
         * to videoList.
         */
        public String as;
        public String hs;
        public String wt;
        public String ms;
        public String cs;
        public String csf;
        public String cc;
        public String hssub;
        public String assub;
        public String margin;
        public int cp;
        public int tp;
        public int significantScores;
        private String videoJson;
        public List<String> videoList;

        public ContentValues getContentValues() {
            // Writes the qs-derived columns, including VIDEO_JSON, which Match.getContentValues
            // leaves out; it puts no id, competition or round columns.
            ContentValues values = new ContentValues();
            values.put(Db.HS, hs);
            values.put(Db.AS, as);
            values.put(Db.WT, wt);
            values.put(Db.MS, ms);
            values.put(Db.CS, cs);
            values.put(Db.CSF, csf);
            values.put(Db.CP, cp);
            values.put(Db.TP, tp);
            values.put(Db.SIGNIFICANT_SCORES, significantScores);
            // videoList is serialized with Utils.toJson when present; otherwise the videoJson
            // field is stored as it is.
            values.put(Db.VIDEO_JSON, videoList != null ? Utils.toJson(videoList, String.class) : videoJson);
            // cc, hssub, assub and margin are put only when non-empty, so in an update an empty
            // value leaves the stored column as it was instead of clearing it; the columns above
            // are always put, null included.
            if (!TextUtils.isEmpty(cc)) values.put(Db.CC, cc);
            if (!TextUtils.isEmpty(hssub)) values.put(Db.HSSUB, hssub);
            if (!TextUtils.isEmpty(assub)) values.put(Db.ASSUB, assub);
            if (!TextUtils.isEmpty(margin)) values.put(Db.MARGIN, margin);
            return values;
        }
    }


}
