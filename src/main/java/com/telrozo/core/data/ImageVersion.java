/*
 * Holds one image-type record of three strings and moves it two ways: into a ContentValues row for
 * the content provider table declared by Db, and across process boundaries as an Android Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order, because a
 * Parcel carries no field names.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class ImageVersion implements Parcelable, DbObject {
    private String imageType;
    private String versionsJson;
    private String urlTemplate;

    public ImageVersion() {
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues content = new ContentValues();
        content.put(Db.IMAGE_TYPE, imageType);
        content.put(Db.VERSIONS_JSON, versionsJson);
        content.put(Db.URL_TEMPLATE, urlTemplate);
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageType);
        dest.writeString(versionsJson);
        dest.writeString(urlTemplate);
    }

    private ImageVersion(Parcel in) {
        imageType = in.readString();
        versionsJson = in.readString();
        urlTemplate = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<ImageVersion> CREATOR
            = new Parcelable.Creator<ImageVersion>() {
        public ImageVersion createFromParcel(Parcel in) {
            return new ImageVersion(in);
        }

        public ImageVersion[] newArray(int size) {
            return new ImageVersion[size];
        }
    };

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/imageversions");

        @Column(Column.Type.TEXT)
        public static final String IMAGE_TYPE = "imageType";

        @Column(Column.Type.TEXT)
        public static final String VERSIONS_JSON = "versionsJson";

        @Column(Column.Type.TEXT)
        public static final String URL_TEMPLATE = "urlTemplate";
    }
}
