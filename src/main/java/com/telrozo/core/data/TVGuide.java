/*
 * Database row holding TV guide JSON in the json column under the fixed id "1", parsed lazily into
 * a TVGuideOld. Rows come back through parseCursor or WRAP_CURSOR, and getTVGuideOld parses once,
 * then reuses the result.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class TVGuide implements DbObject {
	private String json;

	private TVGuideOld tvGuideOld;

	public TVGuide() {
	}

	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();
		cv.put(Db.JSON, json);
		cv.put(Db.ID, "1");
		return cv;
	}

	public static TVGuide parseCursor(Cursor c) {
		TVGuide tvGuide = new TVGuide();
		tvGuide.setJson(c.getString(c.getColumnIndex(TVGuide.Db.JSON)));
		return tvGuide;
	}

	public static final Function<Cursor, TVGuide> WRAP_CURSOR = new Function<Cursor, TVGuide>() {
		public TVGuide apply(Cursor cur) {
			// An empty cursor gives a TVGuide with null JSON, and only the first row is read.
			return cur.moveToFirst() ? TVGuide.parseCursor(cur) : new TVGuide();
		}
	};

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public TVGuideOld getTVGuideOld() {
		// The parse is cached once it is non-null, and setJson does not clear it. If the parser
		// returns null, it runs again on the next call.
		if (tvGuideOld == null)
			tvGuideOld = Parser.parseTVGuide(json);

		return tvGuideOld;
	}

	/**
	 * The column here is named json, not statsJson as in the stats contracts.
	 */
	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		String ID = "id";
		@Column(Column.Type.TEXT)
		String JSON = "json";

		@ContentUri
		Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/tvguide");
	}
}
