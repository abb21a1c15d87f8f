/*
 * Holds one poll answer's label and vote count and moves it between Android components through a
 * Parcel, or through Java serialization. Fields are written label first, then count, and read back
 * in that same order.
 */
package com.telrozo.core.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One answer of a news list poll with its vote count.
 */
public class PollOption implements Parcelable, Serializable {

    private String label;

    private int count;

    public PollOption() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Gives the count as decimal text, e.g. 42 gives "42".
     */
    public String getCountString() {
        return String.valueOf(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(count);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping or adding a field on one
     * side only would misread every later value.
     */
    protected PollOption(Parcel in) {
        label = in.readString();
        count = in.readInt();
    }

    public static final Creator<PollOption> CREATOR = new Creator<PollOption>() {
        @Override
        public PollOption createFromParcel(Parcel source) {
            return new PollOption(source);
        }

        @Override
        public PollOption[] newArray(int size) {
            return new PollOption[size];
        }
    };
}
