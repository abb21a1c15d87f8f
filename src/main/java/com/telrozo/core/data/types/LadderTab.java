/*
 * Describes one ladder tab: a title, a team style string and a list of columns, with checks over
 * those columns and Parcelable support. isRestricted and isRowClickable both return true when
 * Utils.isEmpty reports the column list empty.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrozo.core.util.Utils;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class LadderTab implements Parcelable, Cloneable {

    private String title;
    private String teamStyle;

    @Json(name = "columns")
    private List<LadderColumn> ladderColumn;

    /**
     * The tab is restricted unless at least one column's restrictions pass
     * Utils.checkIsRegionAllowed. The loop does not stop early, so every column is checked.
     */
    public boolean isRestricted() {
        if (Utils.isEmpty(ladderColumn)) {
            return true;
        }
        boolean restricted = true;
        for (LadderColumn column : ladderColumn) {
            if (Utils.checkIsRegionAllowed(column.getRestrictions())) {
                restricted = false;
            }
        }
        return restricted;
    }

    /**
     * Rows become unclickable as soon as any one column reports itself as a label.
     */
    public boolean isRowClickable() {
        if (Utils.isEmpty(ladderColumn)) {
            return true;
        }

        for (LadderColumn column : ladderColumn) {
            if (column.isLabel()) {
                return false;
            }
        }

        return true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeamStyle(String teamStyle) {
        this.teamStyle = teamStyle;
    }

    public List<LadderColumn> getLadderColumn() {
        return ladderColumn;
    }

    public void setLadderColumn(List<LadderColumn> ladderColumn) {
        this.ladderColumn = ladderColumn;
    }

    public String getTeamStyle() {
        return teamStyle;
    }

    /**
     * Returns the same list object as getLadderColumn.
     */
    public List<LadderColumn> getLadderColumns() {
        return ladderColumn;
    }

    public static final Creator<LadderTab> CREATOR = new Creator<LadderTab>() {
        @Override
        public LadderTab createFromParcel(Parcel source) {
            return new LadderTab(source);
        }

        @Override
        public LadderTab[] newArray(int size) {
            return new LadderTab[size];
        }
    };

    public LadderTab() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one column list.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.teamStyle);
        // Writes title, teamStyle, a flag byte and then the list, and the Parcel constructor reads
        // them in that order. The flag keeps a null list apart from an empty one.
        if (this.ladderColumn == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.ladderColumn);
        }
    }

    protected LadderTab(Parcel in) {
        this.title = in.readString();
        this.teamStyle = in.readString();
        if (in.readByte() == 0x01) {
            this.ladderColumn = new ArrayList<LadderColumn>();
            in.readList(this.ladderColumn, LadderColumn.class.getClassLoader());
        } else {
            this.ladderColumn = null;
        }
    }
}
