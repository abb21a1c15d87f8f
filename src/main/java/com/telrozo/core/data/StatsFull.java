/*
 * Database row of full stats JSON stored under an id the caller supplies rather than a fixed one.
 * The JSON is parsed lazily into two StatItem lists, one for team player stats and one for team
 * stats, each filtered by keys the caller passes in. It is not Parcelable, and rows come back
 * through parseCursor or WRAP_CURSOR.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.ArrayList;
import java.util.List;

public class StatsFull implements DbObject {
	private String statsJson;
	private String id;
	private ArrayList<StatItem> teamPlayerStats;
	private ArrayList<StatItem> teamsStat;

	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();
		cv.put(Db.STATS_JSON, statsJson);
		// This is null unless setId or parseCursor has set it.
		cv.put(Db.ID, id);
		return cv;
	}

	public ArrayList<StatItem> getTeamPlayersStats(List<String> keys) {
		// The keys are used only on the first call. A later call with other keys returns the
		// cached list from the first call. For example, asking for ["runs"] and then
		// ["runs","wickets"] returns the runs-only list both times.
		if (teamPlayerStats == null) {
			teamPlayerStats = Parser.parseTeamPlayerStats(statsJson, keys);
		}
		return teamPlayerStats;
	}

	public ArrayList<StatItem> getTeamsStats(List<String> keys) {
		if (teamsStat == null) {
			// This caches on its own, separate from teamPlayerStats, and the first call's keys
			// decide its content.
			teamsStat = Parser.parseTeamStats(statsJson, keys);
		}

		return teamsStat;
	}

	public String getStatsJson() {
		return statsJson;
	}

	public void setStatsJson(String statsJson) {
		this.statsJson = statsJson;
	}

	public void setId(String id) {
		this.id = id;
	}

	public static StatsFull parseCursor(Cursor c) {
		StatsFull stats = new StatsFull();
		stats.setStatsJson(c.getString(c.getColumnIndex(Db.STATS_JSON)));
		// Both columns are read here, so a query must project id as well as statsJson.
		stats.setId(c.getString(c.getColumnIndex(Db.ID)));
		return stats;
	}

	public static final Function<Cursor, StatsFull> WRAP_CURSOR = new Function<Cursor, StatsFull>() {
		public StatsFull apply(Cursor cur) {
			// Only the first row is used, and an empty cursor gives an instance whose JSON and id
			// are null.
			return cur.moveToFirst() ? StatsFull.parseCursor(cur) : new StatsFull();
		}
	};

	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		String ID = "id";
		@Column(Column.Type.TEXT)
		String STATS_JSON = "statsJson";

		@ContentUri
		Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/statsfull");
	}
}
