/*
 * Holds one column of a ladder table: its title, column type, bold and label flags, label colour,
 * an Android URL and optional restrictions. The @Json annotations give Moshi the JSON names, the
 * same ones the LoganSquare mapper uses. Parcelable lets a column travel in a Parcel, with
 * writeToParcel and the Parcel constructor handling the fields in one fixed order.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrozo.core.data.response.SettingsResponse;
import com.squareup.moshi.Json;

public class LadderColumn implements Parcelable {

    private String title;
    /**
     * Moshi reads JSON columnType into this field, while its getter and setter use the name
     * column.
     */
    @Json(name = "columnType")
    private String column;
    private boolean isBold;
    private boolean isLabel;
    @Json(name = "labelColor")
    private String labelColour;
    @Json(name = "androidURL")
    private String androidUrl;
    private SettingsResponse.Restrictions restrictions;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public void setIsLabel(boolean isLabel) {
        this.isLabel = isLabel;
    }

    /**
     * The JSON mapper creates columns through this constructor and fills them through the setters.
     */
    public LadderColumn() {}

    public String getTitle() {
        return title;
    }

    public String getColumn() {
        return column;
    }

    public String getLabelColour() {
        return labelColour;
    }

    public void setLabelColour(String labelColour) {
        this.labelColour = labelColour;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public SettingsResponse.Restrictions getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(SettingsResponse.Restrictions restrictions) {
        this.restrictions = restrictions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in exactly this order and with the same types; a
        // write added or moved without a matching read shifts every later value.
        dest.writeString(title);
        dest.writeString(column);
        // Booleans travel as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isBold ? 1 : 0));
        dest.writeByte((byte) (isLabel ? 1 : 0));
        dest.writeString(labelColour);
        dest.writeString(androidUrl);
        // Restrictions must be Parcelable; it is read back with its own class's loader, and a null
        // value comes back as null.
        dest.writeParcelable(restrictions, flags);
    }

    protected LadderColumn(Parcel in) {
        title = in.readString();
        column = in.readString();
        isBold = in.readByte() != 0;
        isLabel = in.readByte() != 0;
        labelColour = in.readString();
        androidUrl = in.readString();
        restrictions = in.readParcelable(SettingsResponse.Restrictions.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a column through the protected Parcel constructor.
     */
    public static final Creator<LadderColumn> CREATOR = new Creator<LadderColumn>() {
        @Override
        public LadderColumn createFromParcel(Parcel in) {
            return new LadderColumn(in);
        }

        @Override
        public LadderColumn[] newArray(int size) {
            return new LadderColumn[size];
        }
    };
}
