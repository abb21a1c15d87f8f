/*
 * Describes a venue row. The Db contract names the text columns and content URI of its table, and
 * getContentValues fills those columns for an insert or update. toJson and fromJson go through
 * Venue's JSON mapper, which uses the keys "venueID", "name" and "location".
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.IOException;
import java.io.Serializable;

import timber.log.Timber;

/**
 * A venue from the fixture feed, stored in its own table and also embedded in each match row as
 * JSON through toJson and fromJson.
 */
public class Venue implements DbObject, Serializable {

    /**
     * ProviGen builds the venue table from the annotated column constants and serves it at
     * CONTENT_URI.
     */
    public interface Db extends ProviGenBaseContract {

        @Column(Column.Type.TEXT)
        public static final String ID = "id";

        @Column(Column.Type.TEXT)
        public static final String NAME = "name";

        @Column(Column.Type.TEXT)
        public static final String LOCATION = "location";

        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/venue");
    }

    private String id;

    private String name;

    private String location;

    @Override
    public ContentValues getContentValues() {
        // Null fields are put as SQL NULL, so each column is written every time.
        ContentValues values = new ContentValues();
        values.put(Db.ID, id);
        values.put(Db.NAME, name);
        values.put(Db.LOCATION, location);
        return values;
    }

    /**
     * Gives null for empty json or on a parse failure.
     */
    public static Venue fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Can still give null, for text such as "null" that is not an object.
            return LoganSquare.parse(json, Venue.class);
        } catch (IOException e) {
            Timber.e(e, "Can't parse venue");
        }
        return null;
    }

    /**
     * Gives null on a serialization failure.
     */
    public String toJson() {
        try {
            // Only non-null fields appear, e.g. a venue with just id "7" gives {"venueID":"7"}.
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            Timber.e(e, "Can't serialize venue");
        }
        return null;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
