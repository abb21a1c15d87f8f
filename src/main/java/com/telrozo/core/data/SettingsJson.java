/*
 * Holds the app's settings feed as raw JSON text, stored in a content-provider table and passable
 * in a Parcel. getContentValues always writes id "1", so each save targets that one settings row.
 * getSettings turns the stored text into a SettingsFeedContent with LoganSquare whenever it is
 * asked. Only the json string travels through the Parcel.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.response.SettingsResponse;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.IOException;

import timber.log.Timber;

public class SettingsJson implements Parcelable, DbObject {
    /**
     * An empty cursor gives an instance with null JSON, for which getSettings yields null.
     */
    public static final Function<Cursor, SettingsJson> WRAP_CURSOR = new Function<Cursor, SettingsJson>() {
        @Override
        public SettingsJson apply(Cursor input) {
            return input.moveToFirst() ? parseCursor(input) : new SettingsJson();
        }
    };

    private String json;
    /**
     * Never assigned in this class, so it stays null.
     */
    private SettingsResponse.SettingsFeedContent settingsFeedContent;

    @Override
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Db.JSON, this.json);
        // Fixed id so that the stored settings occupy a single row.
        values.put(Db.ID, "1");
        return values;
    }

    public static SettingsJson parseCursor(Cursor cursor) {
        final SettingsJson instance = new SettingsJson();
        instance.setJson(cursor.getString(cursor.getColumnIndex(Db.JSON)));
        return instance;
    }

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/settings");
        @Column("TEXT")
        String JSON = "json";

        @Column("TEXT")
        String ID = "id";
    }

    public String getJson() {
        return json;
    }

    public void setJson(String jsonRef) {
        this.json = jsonRef;
    }

    /**
     * The parse result is returned without being stored, so every call parses json again. A parse
     * failure is logged and returns the field, which is null.
     */
    public SettingsResponse.SettingsFeedContent getSettings() {
        try {
            if (settingsFeedContent == null) {
                return LoganSquare.parse(json, SettingsResponse.SettingsFeedContent.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse settings");
        }
        return settingsFeedContent;
    }

    public boolean hasPushSettings() {
        // Calls getSettings twice, which means the JSON is parsed twice on every check.
        return getSettings() != null && getSettings().getOnBoardingPushChannels() != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only json is written. The Parcel constructor reads that one string back in the same
        // order.
        dest.writeString(this.json);
    }

    public SettingsJson() {
    }

    private SettingsJson(Parcel in) {
        this.json = in.readString();
    }

    /**
     * Builds instances through the private Parcel constructor, matching what writeToParcel wrote.
     */
    public static Parcelable.Creator<SettingsJson> CREATOR = new Parcelable.Creator<SettingsJson>() {
        @Override
        public SettingsJson createFromParcel(Parcel source) {
            return new SettingsJson(source);
        }

        @Override
        public SettingsJson[] newArray(int size) {
            return new SettingsJson[size];
        }
    };
}
