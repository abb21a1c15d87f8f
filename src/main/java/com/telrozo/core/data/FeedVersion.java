/*
 * Records a version number for a feed key as one row of a ProviGen table. Both values are fixed at
 * construction. The only output is getContentValues, which stores the key as text and the version
 * in an INTEGER column.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class FeedVersion implements DbObject {
    public interface Db extends ProviGenBaseContract {
        @Column(Column.Type.TEXT)
        public static final String FEED_KEY = "feedKey";

        @Column(Column.Type.INTEGER)
        public static final String VERSION = "version";

        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/feedversion");
    }

    private String feedKey;

    /**
     * Kept as a long; ContentValues boxes it as a Long, which fits the 64-bit INTEGER column
     * without loss.
     */
    private long version;

    public FeedVersion(String feedKey, long version) {
        this.feedKey = feedKey;
        this.version = version;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Db.FEED_KEY, feedKey);
        values.put(Db.VERSION, version);
        return values;
    }
}
