/*
 * Caches one JSON payload in a table row and can also be passed between Android components as a
 * Parcelable. getContentValues always writes the id "1", so every stored copy uses the same key.
 * WRAP_CURSOR reads the first row back, or gives an empty object whose json is null when the
 * cursor has no rows.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class AskTheExpertJson implements Parcelable, DbObject {

	public interface Db extends ProviGenBaseContract {
		@Column(Column.Type.TEXT)
		public static final String ID = "id";

		@Column(Column.Type.TEXT)
		public static final String JSON = "json";
		
		@ContentUri
		public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/askexpert");
	}
	
	/**
	 * Moves to the first row itself, so callers can hand over a fresh query cursor; any further
	 * rows are ignored.
	 */
	public static final Function<Cursor, AskTheExpertJson> WRAP_CURSOR = new Function<Cursor, AskTheExpertJson>() {
		@Override
		public AskTheExpertJson apply(Cursor cursor) {
			return cursor.moveToFirst() ? parseCursor(cursor) : new AskTheExpertJson();
		}
	};
	
	private String json;

	@Override
	public ContentValues getContentValues() {
		ContentValues values = new ContentValues();
		values.put(Db.JSON, json);
		// The fixed id makes every stored payload share one key, so this table holds a single
		// logical record.
		values.put(Db.ID, "1");

		return values;
	}
	
	/**
	 * Expects the cursor to be on a row already, and reads only the json column; the id is not
	 * copied into the object.
	 */
	public static AskTheExpertJson parseCursor(Cursor cursor) {
		AskTheExpertJson object = new AskTheExpertJson();
		
		object.setJson(cursor.getString(cursor.getColumnIndex(Db.JSON)));
		
		return object;
	}

	public void setJson(String json) {
		this.json = json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json);
	}

	public static Parcelable.Creator<AskTheExpertJson> CREATOR = new Parcelable.Creator<AskTheExpertJson>() {
		public AskTheExpertJson createFromParcel(Parcel source) {
			return new AskTheExpertJson(source);
		}

		public AskTheExpertJson[] newArray(int size) {
			return new AskTheExpertJson[size];
		}
	};

	private AskTheExpertJson(Parcel parcel) {
		this.json = parcel.readString();
	}
	
	public AskTheExpertJson() {
	}
}
