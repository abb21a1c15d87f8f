/*
 * Holds one series profile as raw JSON text plus its id, and moves it between a content-provider
 * table, a Parcel and a parsed feed object. Rows are read through WRAP_CURSOR or parseCursor and
 * written back with getContentValues, using the column names declared in Db. Parcel round trips go
 * through writeToParcel and the protected Parcel constructor, which must keep the same field
 * order. The parsed SeriesProfileFeedContent is produced only on demand by getSeriesProfile, from
 * the stored json string.
 */
package cricket.live.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.DbObject;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import cricket.live.data.response.SeriesProfileResponse;

import java.io.IOException;

import timber.log.Timber;

public class SeriesProfileJson implements Parcelable, DbObject {
    /**
     * Guava Function that turns a query result into one object by moving to the first row and
     * reading it. An empty cursor yields a blank instance with null id and json rather than null,
     * so callers need no null check.
     */
    public static final Function<Cursor, SeriesProfileJson> WRAP_CURSOR = new Function<Cursor, SeriesProfileJson>() {
        @Override
        public SeriesProfileJson apply(Cursor input) {
            return (input.moveToFirst()) ? SeriesProfileJson.parseCursor(input) : new SeriesProfileJson();
        }
    };

    private String id;

    private String json;

    private SeriesProfileResponse.SeriesProfileFeedContent seriesFeedContent;

    public SeriesProfileJson() {

    }

    @Override
    public ContentValues getContentValues() {
        // Keys come from Db so they match the columns declared there; the parsed content is not
        // stored, only the raw json and id.
        ContentValues values = new ContentValues();
        values.put(Db.JSON, json);
        values.put(Db.ID, id);
        return values;
    }


    /**
     * Reads the row the cursor is already on, so the caller must have positioned it first, as
     * WRAP_CURSOR does. Only json and id are read; the parsed content is left unset.
     */
    public static SeriesProfileJson parseCursor(Cursor c){

        SeriesProfileJson seriesProfileJson = new SeriesProfileJson();
        seriesProfileJson.setJson(c.getString(c.getColumnIndex(SeriesProfileJson.Db.JSON)));
        seriesProfileJson.setId(c.getString(c.getColumnIndex(SeriesProfileJson.Db.ID)));
        return seriesProfileJson;
    }

    public String getJson(){
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setId(String id){
        this.id = id;
    }

    /**
     * While seriesFeedContent is null, each call parses json afresh with LoganSquare. If parsing
     * throws IOException, the error is logged and the still-null field is returned, so callers
     * must handle a null result.
     */
    public SeriesProfileResponse.SeriesProfileFeedContent getSeriesProfile(){
        try {
            if (seriesFeedContent == null) {
                return LoganSquare.parse(json, SeriesProfileResponse.SeriesProfileFeedContent.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse series profile");
        }

        return seriesFeedContent;
    }

    /**
     * Db
     * Database column and uri definitions.
     */
    public interface Db extends ProviGenBaseContract {
        /**
         * These names double as ContentValues keys in getContentValues and as cursor column
         * lookups in parseCursor, so renaming one changes both the stored column and the read.
         */
        @Column(Column.Type.TEXT)
        String ID = "id";

        @Column(Column.Type.TEXT)
        String JSON = "json";

        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/seriesprofile");
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<SeriesProfileJson> CREATOR = new Creator<SeriesProfileJson>() {
        @Override
        public SeriesProfileJson createFromParcel(Parcel in) {
            return new SeriesProfileJson(in);
        }

        @Override
        public SeriesProfileJson[] newArray(int size) {
            return new SeriesProfileJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes json then id; the Parcel constructor reads them in the same order, and swapping
        // either side would put the id into json. The parsed content is not parcelled, so a
        // receiver re-parses it from json.
        dest.writeString(this.json);
        dest.writeString(this.id);
    }

    protected SeriesProfileJson(Parcel in) {
        this.json = in.readString();
        this.id = in.readString();
    }
}
