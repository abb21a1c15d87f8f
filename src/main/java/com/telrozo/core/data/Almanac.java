/*
 * Holds one team's almanac record for a ProviGen table. getContentValues stores only the team id
 * and the raw JSON. The parsed Year sections live only in memory, are built up through addYear,
 * and are not part of the stored values.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;

import com.telrozo.core.data.types.VisualStatStyles;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.ArrayList;
import java.util.List;

public class Almanac implements DbObject {
	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		public static final String TEAM_ID = "teamId";
		
		@Column(Column.Type.TEXT)
		public static final String JSON = "json";
		
		@ContentUri
		public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/almanac");
	}

	private String teamId;
	private String json;
	/**
	 * Created lazily by the first addYear, so getYearsList returns null until at least one year
	 * has been added.
	 */
	private List<Year> yearsList;

	@Override
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(Db.TEAM_ID, teamId);
		values.put(Db.JSON, json);
		return values;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void addYear(Year year) {
		if (yearsList == null) {
			yearsList = new ArrayList<Year>();
		}
		yearsList.add(year);
	}

	public List<Year> getYearsList() {
		return yearsList;
	}

	/**
	 * One titled section of the almanac with its table rows. The constructor keeps the caller's
	 * list reference, so later changes the caller makes to that list show through getTableItems.
	 */
	public static class Year {
		private String title;
		private ArrayList<VisualStatStyles.BaseFeedItem> tableItems;

		public Year(String title, ArrayList<VisualStatStyles.BaseFeedItem> tableItems) {
			this.title = title;
			this.tableItems = tableItems;
		}

		public String getTitle() {
			return title;
		}

		public ArrayList<VisualStatStyles.BaseFeedItem> getTableItems() {
			return tableItems;
		}
	}
}
