/*
 * Caches a head-to-head comparison for a set of players. The player ids and the raw JSON are
 * written to and read from a ProviGen table. The stat tables are parsed from the JSON only on the
 * first call to getStatTables and are then kept in memory.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.ArrayList;

public class HeadToHeadPlayer implements DbObject {
	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		public static final String PLAYERS_IDS = "playersIds";

		@Column(Column.Type.TEXT)
		public static final String JSON = "json";
		
		@ContentUri
		public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/headtoheadplayer");
	}
	
	/**
	 * Returns an empty object when the query has no rows, so callers always get a non-null value,
	 * whose json may be null.
	 */
	public static final Function<Cursor, HeadToHeadPlayer> WRAP_CURSOR = new Function<Cursor, HeadToHeadPlayer>() {
		@Override
		public HeadToHeadPlayer apply(Cursor cursor) {
			return cursor.moveToFirst() ? parseCursor(cursor) : new HeadToHeadPlayer();
		}
	};
	
	private String playersIds, json;
	/**
	 * Not stored in the table; getStatTables builds it lazily from json.
	 */
	private ArrayList<VisualStatStyles.BaseFeedItem> statTables;

	@Override
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(Db.PLAYERS_IDS, playersIds);
		values.put(Db.JSON, json);
		
		return values;
	}
	
	/**
	 * Expects the cursor to be on a row already; WRAP_CURSOR handles the move to the first row.
	 */
	public static HeadToHeadPlayer parseCursor(Cursor cursor) {
		HeadToHeadPlayer object = new HeadToHeadPlayer();
		
		object.setPlayersIds(cursor.getString(cursor.getColumnIndex(Db.PLAYERS_IDS)));
		object.setJson(cursor.getString(cursor.getColumnIndex(Db.JSON)));
		
		return object;
	}

	public void setPlayersIds(String playersIds) {
		this.playersIds = playersIds;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public ArrayList<VisualStatStyles.BaseFeedItem> getStatTables() {
		// Parsed once and cached. A later setJson does not clear the cache, so later calls still
		// return tables built from the earlier json. If the parser returns null, the next call
		// parses again.
		if (statTables == null) {
			statTables = Parser.parseHeadToHeadTables(json);
		}

		return statTables;
	}
}
