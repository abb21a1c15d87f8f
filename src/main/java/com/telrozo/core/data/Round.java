/*
 * Models a round of a competition, stored in a content-provider table through the nested Db
 * contract and compared by id. getContentValues and parseCursor persist id, the three names and
 * competitionId. The matches list and the type are held in memory only. compareTo orders rounds by
 * the string value of their ids.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.List;

public class Round implements DbObject, Comparable {
    /**
     * Unlike the other cursor functions, this does not call moveToFirst. The cursor must already
     * be on the row to read.
     */
    public static final Function<Cursor, Round> TRANSFORM_CURSOR = new Function<Cursor, Round>() {
        @Override
        public Round apply(Cursor input) {
            return parseCursor(input);
        }
    };
    private String id;
    private String name;
    private String shortName;
    private String miniName;
    /**
     * Filled from JSON only. It has no column and is null after loading from the database.
     */
    private List<Match> matches;
    private String competitionId;
    /**
     * Defaults to standart. It has no column, so a loaded round is always standart until setType
     * is called.
     */
    private Type type = Type.standart;

    public enum Type {
        standart,
        date
    }

    @Override
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Round.Db.ID, id);
        values.put(Round.Db.NAME, name);
        values.put(Round.Db.SHORT_NAME, shortName);
        values.put(Round.Db.MINI_NAME, miniName);
        values.put(Round.Db.COMPETITION_ID, competitionId);
        return values;
    }

    /**
     * Reads the current cursor row without moving it, and requires every Round.Db column to be
     * present.
     */
    public static Round parseCursor(Cursor cursor) {
        final Round instance = new Round();
        instance.setId(cursor.getString(cursor.getColumnIndex(Round.Db.ID)));
        instance.setName(cursor.getString(cursor.getColumnIndex(Round.Db.NAME)));
        instance.setShortName(cursor.getString(cursor.getColumnIndex(Round.Db.SHORT_NAME)));
        instance.setMiniName(cursor.getString(cursor.getColumnIndex(Round.Db.MINI_NAME)));
        instance.setCompetitionId(cursor.getString(cursor.getColumnIndex(Round.Db.COMPETITION_ID)));
        return instance;
    }

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/round");
        @Column("TEXT")
        String ID = "id";

        @Column("TEXT")
        String NAME = "name";

        @Column("TEXT")
        String SHORT_NAME = "shortName";

        @Column("TEXT")
        String MINI_NAME = "miniName";

        @Column("TEXT")
        String COMPETITION_ID = "competitionId";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMiniName() {
        return miniName;
    }

    public void setMiniName(String miniName) {
        this.miniName = miniName;
    }

    public List<Match> getMatches() {return matches;}

    public void setMatches(List<Match> matches) { this.matches = matches;}

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Compares ids as strings, so "10" sorts before "9". Any exception, such as a null id or a
     * non-Round argument, makes the two count as equal and returns 0.
     */
    @Override
    public int compareTo(Object o) {
        try{
            return getId().compareTo(((Round)o).getId());
        } catch (Exception e){
            return 0;
        }
    }
}
