/*
 * Holds the data for one ladder section: its title, group title, separator row and ordered team
 * ids. JSON mappers fill it or a Parcel rebuilds it. LadderSort uses teamIds to size and index
 * sections, and compares separatorIndex with 1-based row numbers, where 0 means no separator.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class LadderSortSection implements Parcelable {
    
    private String title;
    private String groupTitle;
    @Json(name = "separator")
    private int separatorIndex;
    @Json(name = "teamIDs")
    private List<Integer> teamIds;

    /**
     * Left empty so mappers can create an instance and fill it through the setters.
     */
    public LadderSortSection() {
        // empty constructor
    }
    
    public String getTitle() {
        return title;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeparatorIndex() {
        return separatorIndex;
    }

    public void setSeparatorIndex(int separatorIndex) {
        this.separatorIndex = separatorIndex;
    }

    public List<Integer> getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(List<Integer> teamIds) {
        this.teamIds = teamIds;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the order the Parcel constructor reads: title, groupTitle, separator,
        // flag byte, list.
        dest.writeString(this.title);
        dest.writeString(this.groupTitle);
        dest.writeInt(this.separatorIndex);
        // The flag byte lets the reader restore a null list as null rather than as an empty list.
        if (this.teamIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.teamIds);
        }
    }

    private LadderSortSection(Parcel in) {
        this.title = in.readString();
        this.groupTitle = in.readString();
        this.separatorIndex = in.readInt();
        if (in.readByte() == 0x01) {
            this.teamIds = new ArrayList<Integer>();
            // readList fills the list created just above, and uses Integer's class loader to
            // resolve the stored values.
            in.readList(this.teamIds, Integer.class.getClassLoader());
        } else {
            this.teamIds = null;
        }
    }

    public static final Parcelable.Creator<LadderSortSection> CREATOR = new Parcelable.Creator<LadderSortSection>() {
        @Override
        public LadderSortSection createFromParcel(Parcel source) {
            return new LadderSortSection(source);
        }

        @Override
        public LadderSortSection[] newArray(int size) {
            return new LadderSortSection[size];
        }
    };
}
