/*
 * Database row that holds the raw stats JSON and a lazily parsed StatsOld view of it. Every row it
 * writes carries the same id "1". Rows come back through parseCursor or WRAP_CURSOR. Between
 * components it travels as a Parcel that holds only the JSON string, so the parsed view is built
 * again on demand after unparcelling.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.telrozo.core.data.types.StatsOld;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class Stats implements Parcelable, DbObject {

	private String statsJson;
    private StatsOld statsOld;

	public Stats() {
	}

	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();
		cv.put(Db.STATS_JSON, statsJson);
        // The id is fixed rather than taken from the data, so every Stats writes under the same
        // id.
        cv.put(Db.ID, "1");
		return cv;
	}

	public static Stats parseCursor(Cursor c) {
		Stats stats = new Stats();
		stats.setStatsJson(c.getString(c.getColumnIndex(Db.STATS_JSON)));
		return stats;
	}

	public static final Function<Cursor, Stats> WRAP_CURSOR = new Function<Cursor, Stats>() {
		public Stats apply(Cursor cur) {
			// Only the first row is read. An empty cursor gives a Stats whose JSON is null.
			if (cur.moveToFirst()) {
				Stats stats = Stats.parseCursor(cur);
				// parse eagerly so the result is ready for use
				stats.getStatsOld();
				return stats;
			}
			return new Stats();
		}
	};

	public void setStatsJson(String statsJson) { this.statsJson = statsJson; }

    public StatsOld getStatsOld() {
        // The parse is cached after the first non-null result, and setStatsJson does not clear it.
        // If the parser returns null, it runs again on the next call.
        if (statsOld == null)
            statsOld = Parser.parseStats(statsJson);

        return statsOld;
    }

    public static interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		public static final String ID = "id";
		@Column(Column.Type.TEXT)
		public static final String STATS_JSON = "statsJson";

		@ContentUri
		public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/stats");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the JSON string goes into the Parcel, and the private Parcel constructor must read
		// it in this same order.
		dest.writeString(statsJson);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private Stats(Parcel in) {
		this.statsJson = in.readString();
	}

	public static Parcelable.Creator<Stats> CREATOR = new Parcelable.Creator<Stats>() {

		@Override
		public Stats createFromParcel(Parcel source) {
			return new Stats(source);
		}

		@Override
		public Stats[] newArray(int size) {
			return new Stats[size];
		}
	};
}
