/*
 * Maps one injury row between a database cursor and ContentValues, using the column names in Db as
 * the shared keys. parseCursor reads the cursor's current row through the setters. WRAP_CURSOR and
 * TRANSFORM_CURSOR wrap it as Guava Functions that differ only in whether they move the cursor
 * first. getContentValues writes the same three columns back.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class Injury implements DbObject {

    /**
     * Moves to the first row before reading, so it suits a fresh query result. An empty cursor
     * yields an Injury whose three fields are all null, not a null Injury.
     */
    public static final Function<Cursor, Injury> WRAP_CURSOR = new Function<Cursor, Injury>() {
        @Override
        public Injury apply(Cursor cursor) {
            if (cursor.moveToFirst()) {
                return parseCursor(cursor);
            } else {
                return new Injury();
            }
        }
    };
    /**
     * Reads whatever row the cursor already sits on, so the caller must position it, for instance
     * while stepping through rows.
     */
    public static final Function<Cursor, Injury> TRANSFORM_CURSOR = new Function<Cursor, Injury>() {
        @Override
        public Injury apply(Cursor cursor) {
            return parseCursor(cursor);
        }
    };
    private String playerId;
    private String dText;
    private String iText;

    @Override
    public ContentValues getContentValues() {
        ContentValues content = new ContentValues();
        content.put(Db.PLAYER_ID, playerId);
        content.put(Db.I, iText);
        content.put(Db.D, dText);
        return content;
    }

    /**
     * Each column is looked up by name, so the cursor's projection must include playerId, i and d.
     */
    public static Injury parseCursor(Cursor cursor) {
        Injury injury = new Injury();
        injury.setPlayerId(cursor.getString(cursor.getColumnIndex(Db.PLAYER_ID)));
        injury.setI(cursor.getString(cursor.getColumnIndex(Db.I)));
        injury.setD(cursor.getString(cursor.getColumnIndex(Db.D)));
        return injury;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setI(String iText) {
        this.iText = iText;
    }

    public void setD(String dText) {
        this.dText = dText;
    }

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/injury");

        @Column(Column.Type.TEXT)
        public static final String PLAYER_ID = "playerId";
        @Column(Column.Type.TEXT)
        public static final String I = "i";
        @Column(Column.Type.TEXT)
        public static final String D = "d";
    }
}
