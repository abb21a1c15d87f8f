/*
 * Holds one cricket series and moves it between three forms. In JSON it goes through the mapper
 * classes; in SQLite rows it goes through ContentValues and Cursor, using the column names in the
 * nested Db contract; and it is also written to and read from Android Parcels. The nested
 * MatchFormat is a separate object in JSON and in a Parcel, but in the database it is flattened
 * into the odi, test and twenty columns. In a Parcel the read order must mirror the write order
 * exactly.
 */
package cricket.live.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.telrozo.core.data.DbObject;
import com.telrozo.core.util.Utils;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.util.ArrayList;
import java.util.List;

public class Series implements Parcelable, DbObject {

    private long id;

    private String name;

    private String color;

    private String type;

    private String image;

    private boolean isFeatured;

    private String dates;

    private MatchFormat matchFormat;

    private List<String> participatingTeams;

    private String startDate;

    private String endDate;

    private String seriesDescription;

    private String seriesSegment;

    /**
     * Adapter for code that maps a Cursor to a Series through a Guava Function; it only forwards
     * to parseCursor.
     */
    public static final Function<Cursor, Series> TRANSFORM_CURSOR = new Function<Cursor, Series>() {
        @Override
        public Series apply(Cursor input) {
            return parseCursor(input);
        }
    };

    @Override
    public ContentValues getContentValues () {

        ContentValues values = new ContentValues();

        // Column keys come from Db, so this method, parseCursor and the provider table use the
        // same names.
        values.put(Db.ID, this.id);
        values.put(Db.NAME, this.name);
        values.put(Db.COLOR, this.color);
        values.put(Db.TYPE, this.type);
        values.put(Db.DATES, this.dates);
        // Stored as 1 or 0; parseCursor reads it back as true only for exactly 1.
        values.put(Db.IS_FEATURED, this.isFeatured ? 1 : 0);
        values.put(Db.IMAGE, this.image);
        // With no format, the three columns are left out of the values entirely rather than
        // written as 0.
        if (this.matchFormat != null) {
            values.put(Db.ODI, this.matchFormat.getOdi());
            values.put(Db.TEST, this.matchFormat.getTest());
            values.put(Db.TWENTY, this.matchFormat.getTwenty());
        }
        values.put(Db.START_DATE, this.startDate);
        values.put(Db.END_DATE, this.endDate);
        values.put(Db.DESCRIPTION, this.seriesDescription);
        values.put(Db.SEGMENT, this.seriesSegment);
        // The list is stored as its toString text, for example [India, Australia], and a null list
        // as "[]", so this method never puts a null in this column.
        values.put(Db.PARTICIPATING_TEAMS, participatingTeams != null ? participatingTeams.toString() : "[]");

        return values;
    }

    /**
     * Reads the row the cursor is positioned on. getColumnIndex returns -1 for a column that is
     * not in the projection, so the query must include every column used here.
     */
    public static Series parseCursor(Cursor cursor) {

        Series result = new Series();
        result.setId(cursor.getLong(cursor.getColumnIndex(Db.ID)));
        result.setName(cursor.getString(cursor.getColumnIndex(Db.NAME)));
        result.setColor(cursor.getString(cursor.getColumnIndex(Db.COLOR)));
        result.setType(cursor.getString(cursor.getColumnIndex(Db.TYPE)));
        result.setDates(cursor.getString(cursor.getColumnIndex(Db.DATES)));
        result.setImage(cursor.getString(cursor.getColumnIndex(Db.IMAGE)));
        result.setIsFeatured(cursor.getInt(cursor.getColumnIndex(Db.IS_FEATURED)) == 1);
        result.setParticipatingTeams(Utils.parseStringAsList(cursor.getString(cursor.getColumnIndex(Db.PARTICIPATING_TEAMS))));
        result.setStartDate(cursor.getString(cursor.getColumnIndex(Db.START_DATE)));
        result.setEndDate(cursor.getString(cursor.getColumnIndex(Db.END_DATE)));
        result.setSeriesDescription(cursor.getString(cursor.getColumnIndex(Db.DESCRIPTION)));
        result.setSeriesSegment(cursor.getString(cursor.getColumnIndex(Db.SEGMENT)));

        // A MatchFormat is always attached here, even when the row was saved without one, so a
        // null format does not survive a database round trip.
        MatchFormat format = new MatchFormat();

        format.setOdi(cursor.getInt(cursor.getColumnIndex(Db.ODI)));
        format.setTest(cursor.getInt(cursor.getColumnIndex(Db.TEST)));
        format.setTwenty(cursor.getInt(cursor.getColumnIndex(Db.TWENTY)));
        result.setMatchFormat(format);

        return result;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public long getId() {
    return id;
    }

    public void setId(long id) {
    this.id = id;
    }

    public String getName() {
    return name;
    }

    public void setName(String name) {
    this.name = name;
    }

    public String getColor() {
    return color;
    }

    public void setColor(String color) {
    this.color = color;
    }

    public String getType() {
    return type;
    }

    public void setType(String type) {
    this.type = type;
    }

    public String getDates() {
    return dates;
    }

    public void setDates(String dates) {
    this.dates = dates;
    }

    public MatchFormat getMatchFormat() {
    return matchFormat;
    }

    public void setMatchFormat(MatchFormat matchFormat) {
    this.matchFormat = matchFormat;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSeriesDescription() {
        return seriesDescription;
    }

    public void setSeriesDescription(String seriesDescription) {
        this.seriesDescription = seriesDescription;
    }

    public String getSeriesSegment() {
        return seriesSegment;
    }

    public void setSeriesSegment(String seriesSegment) {
        this.seriesSegment = seriesSegment;
    }

    public List<String> getParticipatingTeams() {
        return participatingTeams;
    }

    public void setParticipatingTeams(List<String> participatingTeams) {
        this.participatingTeams = participatingTeams;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one;
     * adding or moving a field here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.type);
        dest.writeString(this.image);
        dest.writeByte(this.isFeatured ? (byte) 1 : (byte) 0);
        dest.writeString(this.dates);
        // writeParcelable records the class name with the object, and a null format is carried
        // through and read back as null.
        dest.writeParcelable(this.matchFormat, flags);
        dest.writeList(this.participatingTeams);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.seriesDescription);
        dest.writeString(this.seriesSegment);
    }

    public Series() {
    }

    protected Series(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.color = in.readString();
        this.type = in.readString();
        this.image = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written for isFeatured.
        this.isFeatured = in.readByte() != 0;
        this.dates = in.readString();
        this.matchFormat = in.readParcelable(MatchFormat.class.getClassLoader());
        // A fresh list is always created, so participatingTeams is never null after unparcelling;
        // a null list written by writeList reads back as empty.
        this.participatingTeams = new ArrayList<String>();
        in.readList(this.participatingTeams, List.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.seriesDescription = in.readString();
        this.seriesSegment = in.readString();
    }

    /**
     * Required by Parcelable so that Android can rebuild Series objects, and arrays of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<Series> CREATOR = new Parcelable.Creator<Series>() {
        @Override
        public Series createFromParcel(Parcel source) {
            return new Series(source);
        }

        @Override
        public Series[] newArray(int size) {
            return new Series[size];
        }
    };

    /**
     * Holds three int values, odi, test and twenty, which default to 0 and are parcelled in that
     * order.
     */
    public static class MatchFormat implements Parcelable {

        private int odi;

        private int test;

        private int twenty;

        public int getOdi() {
        return odi;
        }

        public void setOdi(int odi) {
        this.odi = odi;
        }

        public int getTest() {
        return test;
        }

        public void setTest(int test) {
        this.test = test;
        }

        public int getTwenty() {
        return twenty;
        }

        public void setTwenty(int twenty) {
        this.twenty = twenty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.odi);
            dest.writeInt(this.test);
            dest.writeInt(this.twenty);
        }

        public MatchFormat() {
        }

        /**
         * Reads the three ints back in the order writeToParcel wrote them.
         */
        protected MatchFormat(Parcel in) {
            this.odi = in.readInt();
            this.test = in.readInt();
            this.twenty = in.readInt();
        }

        /**
         * Used by readParcelable in the Series Parcel constructor to rebuild the nested format.
         */
        public static final Parcelable.Creator<MatchFormat> CREATOR = new Parcelable.Creator<MatchFormat>() {
            @Override
            public MatchFormat createFromParcel(Parcel source) {
                return new MatchFormat(source);
            }

            @Override
            public MatchFormat[] newArray(int size) {
                return new MatchFormat[size];
            }
        };
    }

    public interface Db extends ProviGenBaseContract {

        /**
         * Content provider address of the series table.
         */
        @ContentUri
        public Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/series");

        @Column("INTEGER")
        String ID = "id";

        @Column("INTEGER")
        String NAME = "name";

        @Column("INTEGER")
        String COLOR = "color";

        @Column("INTEGER")
        String TYPE = "type";

        @Column("INTEGER")
        String DATES = "dates";

        @Column("INTEGER")
        String IS_FEATURED = "is_featured";

        @Column("TEXT")
        String IMAGE = "image";

        @Column("INTEGER")
        String ODI = "odi";

        @Column("INTEGER")
        String TEST = "test";

        @Column("INTEGER")
        String TWENTY = "twenty";

        @Column("TEXT")
        String START_DATE = "start_date";

        @Column("TEXT")
        String END_DATE = "end_date";

        @Column("TEXT")
        String DESCRIPTION = "series_Description";

        @Column("TEXT")
        String SEGMENT = "series_segment";

        @Column("TEXT")
        String PARTICIPATING_TEAMS = "participating_teams";
    }
}
