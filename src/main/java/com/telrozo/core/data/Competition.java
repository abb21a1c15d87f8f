/*
 * Describes a competition in two ways: as a JSON object that carries its rounds, and as a row in a
 * ProviGen table. getContentValues and parseCursor map the same seven columns in both directions.
 * Rounds are not stored, so a competition rebuilt from the database has null rounds. The factory
 * methods build a minimal entry from an id and a name, and a special entry with id "0" taken from
 * a single team.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.Serializable;
import java.util.List;

public class Competition implements DbObject, Serializable {

    public interface Db extends ProviGenBaseContract {
        @Column(Column.Type.TEXT)
        public static final String ID = "id";

        @Column(Column.Type.TEXT)
        public static final String PLACEHOLDER_TEXT = "placeholderText";

        @Column(Column.Type.TEXT)
        public static final String TWO_LINE_NAME = "twoLineName";

        @Column(Column.Type.TEXT)
        public static final String NAME = "name";

        @Column(Column.Type.TEXT)
        public static final String SHORT_NAME = "shortName";

        /**
         * Declared as INTEGER, unlike the text columns, because it holds the round number.
         */
        @Column(Column.Type.INTEGER)
        public static final String CURRENT_ROUND = "currentRound";

        @Column(Column.Type.TEXT)
        public static final String DISCLOSURE_TEXT = "disclosureText";

        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/competition");
    }

    private String id;

    private String placeholderText;

    private String twoLineName;

    private String name;

    private String shortName;

    private List<Round> rounds;

    /**
     * Starts at 1, so a competition that is freshly created or parsed from JSON points at the
     * first round. There is no getter, so the value is only read by getContentValues.
     */
    private int currentRound = 1;

    private String disclosureText;

    /**
     * Unlike the WRAP_CURSOR functions elsewhere, this one does not move the cursor, so the caller
     * must already have it on a row.
     */
    public static final Function<Cursor, Competition> TRANSFORM_CURSOR = new Function<Cursor, Competition>() {
        @Override
        public Competition apply(Cursor cursor) {
            return parseCursor(cursor);
        }
    };

    public static Competition create(String id, String name) {
        Competition competition = new Competition();
        competition.setId(id);
        competition.setName(name);
        return competition;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Db.ID, id);
        values.put(Db.PLACEHOLDER_TEXT, placeholderText);
        values.put(Db.TWO_LINE_NAME, twoLineName);
        values.put(Db.NAME, name);
        values.put(Db.SHORT_NAME, shortName);
        values.put(Db.CURRENT_ROUND, currentRound);
        values.put(Db.DISCLOSURE_TEXT, disclosureText);
        return values;
    }

    /**
     * Each column is looked up by name, so the query's projection must include all seven columns.
     * A database NULL in currentRound is read by getInt, not kept as null.
     */
    public static Competition parseCursor(Cursor cursor) {
        Competition competition = new Competition();
        competition.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        competition.setName(cursor.getString(cursor.getColumnIndex(Db.NAME)));
        competition.setPlaceholderText(cursor.getString(cursor.getColumnIndex(Db.PLACEHOLDER_TEXT)));
        competition.setTwoLineName(cursor.getString(cursor.getColumnIndex(Db.TWO_LINE_NAME)));
        competition.setShortName(cursor.getString(cursor.getColumnIndex(Db.SHORT_NAME)));
        competition.setCurrentRound(cursor.getInt(cursor.getColumnIndex(Db.CURRENT_ROUND)));
        competition.setDisclosureText(cursor.getString(cursor.getColumnIndex(Db.DISCLOSURE_TEXT)));

        return competition;
    }

    /**
     * The id "0" marks this team-based entry. Only the team's name is copied, and the round is set
     * to 1 explicitly even though that is already the default.
     */
    public static Competition createMyTeamCompetition(Team team) {
        Competition competition = new Competition();
        competition.setId("0");
        competition.setName(team.getName());
        competition.setCurrentRound(1);
        return competition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public String getTwoLineName() {
        return twoLineName;
    }

    public void setTwoLineName(String twoLineName) {
        this.twoLineName = twoLineName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<Round> getRounds() {
        return rounds;
    }

    public void setRounds(List<Round> rounds) {
        this.rounds = rounds;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public String getDisclosureText() {
        return disclosureText;
    }

    public void setDisclosureText(String disclosureText) {
        this.disclosureText = disclosureText;
    }

    /**
     * Returns only the full name, which is null if no name was set.
     */
    @Override
    public String toString() {
        return name;
    }
}
