/*
 * Holds one row of a ladder table: a team id, a legend colour, nextFiveHomeAwayValues, a grid of
 * cell strings, and a group title with its flag. The JSON mappers fill only the first four,
 * through the setters. The group fields are carried only through a Parcel, where writeToParcel and
 * the Parcel constructor share one field order.
 */
package com.telrozo.core.data.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class LadderRow implements Parcelable {

    @Json(name = "teamID")
    private int teamId;
    private String legendColor;
    private String nextFiveHomeAwayValues;
    private List<List<String>> values;
    private String groupTitle;
    /**
     * Rows built by the no-argument constructor start with false, and only the Parcel constructor
     * sets it otherwise.
     */
    private boolean isGroupTitle = false;

    public LadderRow() {}

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setLegendColor(String legendColor) {
        this.legendColor = legendColor;
    }

    public void setNextFiveHomeAwayValues(String nextFiveHomeAwayValues) {
        this.nextFiveHomeAwayValues = nextFiveHomeAwayValues;
    }

    public void setValues(List<List<String>> values) {
        this.values = values;
    }

    public List<List<String>> getValues() {
        return values;
    }

    public String getLegendColor() {
        return legendColor;
    }

    public String getNextFiveHomeAwayValues() {
        return nextFiveHomeAwayValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (int, string, byte, two strings, then the list) must match the reads in
        // the Parcel constructor one for one, or every later field is read from the wrong bytes.
        dest.writeInt(teamId);
        dest.writeString(legendColor);
        dest.writeByte((byte) (isGroupTitle ? 1 : 0));
        dest.writeString(groupTitle);
        dest.writeString(nextFiveHomeAwayValues);
        dest.writeList(values);
    }

    protected LadderRow(Parcel in) {
        teamId = in.readInt();
        legendColor = in.readString();
        isGroupTitle = in.readByte() != 0;
        groupTitle = in.readString();
        nextFiveHomeAwayValues = in.readString();
        // readList adds into an existing list, so an empty list is created first.
        values = new ArrayList<>();
        in.readList(values, List.class.getClassLoader());
    }

    public static final Creator<LadderRow> CREATOR = new Creator<LadderRow>() {
        @Override
        public LadderRow createFromParcel(Parcel in) {
            return new LadderRow(in);
        }

        @Override
        public LadderRow[] newArray(int size) {
            return new LadderRow[size];
        }
    };
}
