/*
 * Caches a head-to-head comparison for a set of teams. The team ids and the raw JSON are written
 * to and read from a ProviGen table. The parsed stat tables are built from the JSON on first
 * request and are then held only in memory.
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

public class HeadToHeadTeam implements DbObject {
	public interface Db extends ProviGenBaseContract {
		/**
		 * The column is named "teamsId" without the trailing s, so queries must use this constant
		 * rather than the field name.
		 */
		@Column(Column.Type.TEXT)
		public static final String TEAMS_IDS = "teamsId";

		@Column(Column.Type.TEXT)
		public static final String JSON = "json";
		
		@ContentUri
		public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/headtoheadteam");
	}
	
	/**
	 * Moves to the first row itself. When the query has no rows, it gives an empty object with
	 * null ids and null json.
	 */
	public static final Function<Cursor, HeadToHeadTeam> WRAP_CURSOR = new Function<Cursor, HeadToHeadTeam>() {
		@Override
		public HeadToHeadTeam apply(Cursor cursor) {
			return cursor.moveToFirst() ? parseCursor(cursor) : new HeadToHeadTeam();
		}
	};
	
	private String teamsIds, json;
	/**
	 * Not part of getContentValues; filled lazily from json by getStatTables.
	 */
	private ArrayList<VisualStatStyles.BaseFeedItem> statTables;
	

	@Override
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(Db.TEAMS_IDS, teamsIds);
		values.put(Db.JSON, json);
		
		return values;
	}
	
	/**
	 * Reads the ids and json columns from the current row; the caller or WRAP_CURSOR must have
	 * positioned the cursor first.
	 */
	public static HeadToHeadTeam parseCursor(Cursor cursor) {
		HeadToHeadTeam object = new HeadToHeadTeam();
		
		object.setTeamsIds(cursor.getString(cursor.getColumnIndex(Db.TEAMS_IDS)));
		object.setJson(cursor.getString(cursor.getColumnIndex(Db.JSON)));
		
		return object;
	}

	public void setTeamsIds(String teamsIds) {
		this.teamsIds = teamsIds;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public ArrayList<VisualStatStyles.BaseFeedItem> getStatTables() {
		// The tables are parsed only while the cache is null. A json changed after the first call
		// is not re-parsed, but a null result is retried on the next call.
		if (statTables == null) {
			statTables = Parser.parseHeadToHeadTables(json);
		}

		return statTables;
	}
}
