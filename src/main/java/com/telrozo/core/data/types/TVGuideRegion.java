/*
 * Describes a TV guide region by name, id and channel type, and implements Parcelable so it can be
 * passed inside a Bundle or Intent. toString returns the name, so any string conversion of a
 * region shows its display name.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TVGuideRegion implements Parcelable {
    private String name;
    private String id;
    private String channelType;

    public TVGuideRegion(String name, String id, String channelType) {
        this.name = name;
        this.id = id;
        this.channelType = channelType;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Parcelable.Creator<TVGuideRegion> CREATOR
            = new Creator<TVGuideRegion>() {
        public TVGuideRegion createFromParcel(Parcel in) {
            return new TVGuideRegion(in);
        }

        public TVGuideRegion[] newArray(int size) {
            return new TVGuideRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order name, id, channelType. The private Parcel constructor reads
     * them back in the same order, so the two must change together or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(id);
        out.writeString(channelType);
    }

    private TVGuideRegion(Parcel in) {
        name = in.readString();
        id = in.readString();
        channelType = in.readString();
    }
}
