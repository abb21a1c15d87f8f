/*
 * Holds a ladder legend's colour and title, filled by setters from JSON, and able to travel in a
 * Parcel or be Java-serialized.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LadderLegend implements Parcelable, Serializable {
    private String color;
    private String title;

    public LadderLegend() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as title then color; the private Parcel constructor reads them in that same
        // order, so both must change together.
        parcel.writeString(title);
        parcel.writeString(color);
    }

    private LadderLegend(Parcel in) {
        title = in.readString();
        color = in.readString();
    }

    /**
     * Android uses this creator to rebuild legends from a Parcel, since the Parcel constructor is
     * private.
     */
    public static final Creator<LadderLegend> CREATOR = new Creator<LadderLegend>() {
        @Override
        public LadderLegend createFromParcel(Parcel in) {
            return new LadderLegend(in);
        }

        @Override
        public LadderLegend[] newArray(int size) {
            return new LadderLegend[size];
        }
    };
}
