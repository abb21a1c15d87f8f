/*
 * Database row that holds the stats-central JSON under the fixed id "1" and parses it lazily into
 * a list of VisualStatStyles.BaseFeedItem sections. Rows come back through parseCursor or
 * WRAP_CURSOR. Unlike Stats, WRAP_CURSOR does not parse eagerly, so the first getSections call
 * pays for the parse. The Parcel form carries only the JSON string, and sections are parsed again
 * after unparcelling.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.List;

public class StatsCentral implements Parcelable, DbObject {

	private String statsJson;

	private List<VisualStatStyles.BaseFeedItem> sections;

	public StatsCentral() {
	}

	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();
		cv.put(Db.STATS_JSON, statsJson);
		// Every instance writes the same id, so this table is keyed as a single record.
		cv.put(Db.ID, "1");
		return cv;
	}

	public String getStatsJson() {
		return statsJson;
	}

	public void setStatsJson(String statsJson) {
		this.statsJson = statsJson;
	}

	public static StatsCentral parseCursor(Cursor c) {
		StatsCentral stats = new StatsCentral();
		stats.setStatsJson(c.getString(c.getColumnIndex(StatsCentral.Db.STATS_JSON)));
		return stats;
	}

	public static final Function<Cursor, StatsCentral> WRAP_CURSOR = new Function<Cursor, StatsCentral>() {
		public StatsCentral apply(Cursor cur) {
			// Only the first row is used. An empty cursor gives an instance with null JSON.
			return cur.moveToFirst() ? StatsCentral.parseCursor(cur) : new StatsCentral();
		}
	};

	public List<VisualStatStyles.BaseFeedItem> getSections() {
		// The result is cached once it is non-null, and setStatsJson does not reset it, so a new
		// JSON string set after the first call is not reflected here.
		if (sections == null) {
			sections = Parser.parseStatsCentralJson(statsJson);
		}
		return sections;
	}

	/**
	 * These column names must match the ones parseCursor and getContentValues use.
	 */
	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		String ID = "id";
		@Column(Column.Type.TEXT)
		String STATS_JSON = "statsJson";

		@ContentUri
		Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/statscentral");
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This writes a single string, which the protected Parcel constructor reads back in the
		// same order.
		dest.writeString(statsJson);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected StatsCentral(Parcel in) {
		this.statsJson = in.readString();
	}

	public static final Parcelable.Creator<StatsCentral> CREATOR = new Parcelable.Creator<StatsCentral>() {
		@Override
		public StatsCentral createFromParcel(Parcel source) {
			return new StatsCentral(source);
		}

		@Override
		public StatsCentral[] newArray(int size) {
			return new StatsCentral[size];
		}
	};
}
