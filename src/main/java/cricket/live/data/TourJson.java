/*
 * Keeps the tour feed as raw JSON text and moves it between a content-provider table, a Parcel and
 * a parsed TourFeedContent. It holds no id of its own: every write through getContentValues stores
 * the fixed id "1", and reads take only the json column. hasJson lets callers tell a real payload
 * from an absent or empty one before calling getTourFeedContent.
 */
package cricket.live.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.DbObject;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import cricket.live.data.response.TourResponse;

import java.io.IOException;

import timber.log.Timber;

public class TourJson implements Parcelable, DbObject {
    /**
     * Moves to the first row and reads it; an empty cursor gives a TourJson with null json, for
     * which hasJson returns false.
     */
    public static final Function<Cursor, TourJson> WRAP_CURSOR = new Function<Cursor, TourJson>() {
        @Override
        public TourJson apply(Cursor input) {
            return (input.moveToFirst()) ? TourJson.parseCursor(input) : new TourJson();
        }
    };

    private String json;

    private TourResponse.TourFeedContent tourFeedContent;

    public TourJson() {

    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Db.JSON, json);
        // Every tour row is written with the same id, so stored tours cannot be told apart by id.
        values.put(Db.ID, "1");
        return values;
    }

    /**
     * Reads only the json column from the current row; the caller must position the cursor first.
     */
    public static TourJson parseCursor(Cursor c){
        TourJson tourJson = new TourJson();
        tourJson.setJson(c.getString(c.getColumnIndex(TourJson.Db.JSON)));
        return tourJson;
    }

    public boolean hasJson() {
        // True only for non-empty text other than exactly "{}". null, "" and "{}" give false,
        // while "{ }" with a space gives true, because the check is a plain string comparison.
        return !TextUtils.isEmpty(json) && !json.equals("{}");
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * While tourFeedContent is null, each call parses json with LoganSquare. On IOException the
     * error is logged and null is returned.
     */
    public TourResponse.TourFeedContent getTourFeedContent(){
        try {
            if (tourFeedContent == null) {
                return LoganSquare.parse(json, TourResponse.TourFeedContent.class);
            }
        } catch (IOException e) {
            Timber.e(e, "Can't parse tour");
        }

        return tourFeedContent;
    }

    /**
     * Db
     * Database column and uri definitions.
     */
    public interface Db extends ProviGenBaseContract {
        /**
         * Used as the ContentValues keys and cursor column lookups above.
         */
        @Column(Column.Type.TEXT)
        String ID = "id";

        @Column(Column.Type.TEXT)
        String JSON = "json";

        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/tour");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only json is written; the Parcel constructor must read exactly one string to stay in
        // step.
        dest.writeString(this.json);
    }

    protected TourJson(Parcel in) {
        this.json = in.readString();
    }

    public static final Creator<TourJson> CREATOR = new Creator<TourJson>() {
        @Override
        public TourJson createFromParcel(Parcel in) {
            return new TourJson(in);
        }

        @Override
        public TourJson[] newArray(int size) {
            return new TourJson[size];
        }
    };
}
