/*
 * A team record with four representations: JSON through its mapper, database rows through a
 * ProviGen contract, Android Parcels and Java serialization. Colors live in a nested TeamColor,
 * and Team's flat color accessors read and write through that object. getContentValues spreads the
 * colors into four columns and parseCursor rebuilds them through those accessors. Row conversion
 * carries only scalar fields, so a Team read from a cursor has players left null. The Parcel form
 * also carries the player list, with a marker byte that keeps a null list separate from an empty
 * one.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Function;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Team implements Parcelable, DbObject, Serializable {

    public interface Db extends ProviGenBaseContract {

        @Column("TEXT")
        public static final String ID = "id";

        @Column("TEXT")
        public static final String NAME = "name";

        @Column("TEXT")
        public static final String TWO_LINE_NAME = "twoLineName";

        @Column("TEXT")
        public static final String ABBREVIATION = "abbreviation";

        @Column("TEXT")
        public static final String NICKNAME = "nickName";

        @Column("TEXT")
        public static final String JUMBER_TEXT_SHADOW_COLOR_HEX = "jumperTextShadowColorHex";

        @Column("INTEGER")
        public static final String JUMPER_NUMBER_IS_CENTERED = "jumperNumberIsCentered";

        @Column("INTEGER")
        public static final String LARGE_JUMPER_NUMBER_IS_CENTERED = "largeJumperNumberIsCentered";

        @Column("TEXT")
        public static final String JUMPER_TEXT_COLOR_HEX = "jumperTextColorHex";

        @Column("TEXT")
        public static final String TEAM_BASE_COLOR = "teamBaseColor";
        @Column("TEXT")
        public static final String TEAM_SECONDARY_COLOR = "teamSecondaryColor";
        @Column("TEXT")
        public static final String TEAM_ICON_COLOR = "teamIconColor";

        @Column("TEXT")
        public static final String ACTION_BAR_HEX = "actionBarHex";

        @Column("TEXT")
        public static final String BACKGROUND_HEX = "backgroundHex";

        @Column("TEXT")
        public static final String HEADER_BAR_HEX = "headerBarHex";

        @Column("INTEGER")
        public static final String SHOWN_IN_TEAM_LIST = "showInTeamsList";

        /**
         * This column holds isPrimaryTeam in both getContentValues and parseCursor.
         */
        @Column("INTEGER")
        public static final String CAN_BE_MY_TEAM = "canBeMyTeam";
        @Column("INTEGER")
        public static final String USE_OFFICIAL_LOGO = "useOfficialLogo";

        @Column("TEXT")
        public static final String PRIMARY_COMPETITION_NAME = "primaryCompetitionName";

        @Column("TEXT")
        public static final String IMAGE_VERSION = "imageVersion";

        /**
         * ProviGen binds the table to this content URI.
         */
        @ContentUri
        public static final Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/team");
    }


    private String id;

    private String name;

    private String abbreviation;

    private String nickName;

    private String twoLineName;

    /**
     * Starts non-null so that the flat color setters can write into it right away. setColors, or a
     * null "colors" in JSON, can replace it with null.
     */
    private TeamColor colors = new TeamColor();

    private boolean isPrimaryTeam;

    private boolean useOfficialLogo;

    /**
     * Left null unless set from JSON, a Parcel or setPlayers. null means no list was supplied,
     * which is distinct from an empty list.
     */
    private List<Player> players;

    private String primaryCompetitionName;

    private String imageVersion;

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put(Db.ID, id);
        values.put(Db.NAME, name);
        values.put(Db.ABBREVIATION, abbreviation);
        values.put(Db.NICKNAME, nickName);
        values.put(Db.TWO_LINE_NAME, twoLineName);
        values.put(Db.JUMPER_TEXT_COLOR_HEX, colors.jumperTextColor);
        values.put(Db.TEAM_BASE_COLOR, colors.primaryColor);
        values.put(Db.TEAM_SECONDARY_COLOR, colors.secondaryColor);
        values.put(Db.TEAM_ICON_COLOR, colors.iconColor);
        // Booleans are stored as 1 or 0, which matches parseCursor's test of equality with 1.
        values.put(Db.CAN_BE_MY_TEAM, isPrimaryTeam ? 1 : 0);
        values.put(Db.USE_OFFICIAL_LOGO, useOfficialLogo ? 1 : 0);

        values.put(Db.PRIMARY_COMPETITION_NAME, primaryCompetitionName);
        values.put(Db.IMAGE_VERSION, imageVersion);

        values.put(Db.PRIMARY_COMPETITION_NAME, primaryCompetitionName);
        values.put(Db.IMAGE_VERSION, imageVersion);

        return values;
    }

    /**
     * Reads the cursor's current row without moving it, so the caller must position it first.
     * Columns are found by name each time. Players are not restored, and the colors go through the
     * flat setters into the TeamColor created by default.
     */
    public static Team parseCursor(Cursor cursor) {
        Team t = new Team();

        t.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        t.setName(cursor.getString(cursor.getColumnIndex(Db.NAME)));
        t.setAbbreviation(cursor.getString(cursor.getColumnIndex(Db.ABBREVIATION)));
        t.setNickName(cursor.getString(cursor.getColumnIndex(Db.NICKNAME)));
        t.setTwoLineName(cursor.getString(cursor.getColumnIndex(Db.TWO_LINE_NAME)));
        t.setJumperTextColorHex(cursor.getString(cursor.getColumnIndex(Db.JUMPER_TEXT_COLOR_HEX)));
        t.setTeamBaseColor(cursor.getString(cursor.getColumnIndex(Db.TEAM_BASE_COLOR)));
        // Only exactly 1 counts as true, so a stored 2 reads back as false.
        t.setIsPrimaryTeam(cursor.getInt(cursor.getColumnIndex(Db.CAN_BE_MY_TEAM)) == 1);
        t.setUseOfficialLogo(cursor.getInt(cursor.getColumnIndex(Db.USE_OFFICIAL_LOGO)) == 1);
        t.setTeamSecondaryColor(cursor.getString(cursor.getColumnIndex(Db.TEAM_SECONDARY_COLOR)));
        t.setTeamIconColor(cursor.getString(cursor.getColumnIndex(Db.TEAM_ICON_COLOR)));
        t.setPrimaryCompetitionName(cursor.getString(cursor.getColumnIndex(Db.PRIMARY_COMPETITION_NAME)));
        t.setImageVersion(cursor.getString(cursor.getColumnIndex(Db.IMAGE_VERSION)));

        return t;
    }

    public static Team parseCursorFull(Cursor cursor) {
        // Gives exactly the same result as parseCursor; both Function constants that use it depend
        // on that.
        return parseCursor(cursor);
    }

    public int getIntId(){
        // Throws NumberFormatException if id is null or not a decimal integer. An id of "12" gives
        // 12.
        return Integer.parseInt(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTwoLineName() {
        // Falls back to name when twoLineName is null or empty. With twoLineName "" and name
        // "Alpha", the result is "Alpha".
        return TextUtils.isEmpty(twoLineName) ? name : twoLineName;
    }

    public String getTwoLineNameInOneLine(){
        // Has no fallback to name and returns "" instead. Line breaks become spaces, so
        // "North\nStars" becomes "North Stars".
        return !TextUtils.isEmpty(twoLineName) ? twoLineName.replace("\n", " ") : "";
    }

    public void setTwoLineName(String twoLineName) {
        this.twoLineName = twoLineName;
    }

    public String getJumperTextColorHex() {
        return colors.jumperTextColor;
    }

    public void setJumperTextColorHex(String jumperTextColorHex) {
        // This writes into the shared colors object, so getColors().getJumperTextColor() sees the
        // new value.
        this.colors.jumperTextColor = jumperTextColorHex;
    }

    public String getTeamBaseColor() {
        return colors.primaryColor;
    }

    public void setTeamBaseColor(String teamBaseColor) {
        this.colors.primaryColor = teamBaseColor;
    }

    public void setTeamIconColor(String teamBaseColor) {
        this.colors.iconColor = teamBaseColor;
    }

    /**
     * Private, and called here only by parseCursor.
     */
    private void setTeamSecondaryColor(String color) {
        this.colors.secondaryColor = color;
    }

    public String getTeamSecondaryColor() {
        return colors.secondaryColor;
    }

    public String getTeamIconColor() {
        return colors.iconColor;
    }

    public String getJumperTextColor() {
        // Returns the same value as getJumperTextColorHex.
        return colors.jumperTextColor;
    }

    public boolean isPrimaryTeam() {
        return isPrimaryTeam;
    }

    public void setIsPrimaryTeam(boolean isPrimaryTeam) {
        this.isPrimaryTeam = isPrimaryTeam;
    }

    public boolean isUseOfficialLogo() {
        return useOfficialLogo;
    }

    public void setUseOfficialLogo(boolean useOfficialLogo) {
        this.useOfficialLogo = useOfficialLogo;
    }

    public String getPrimaryCompetitionName() {
        return primaryCompetitionName;
    }

    public void setPrimaryCompetitionName(String primaryCompetitionName) {
        this.primaryCompetitionName = primaryCompetitionName;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null until a name is set.
        return name;
    }

    public TeamColor getColors() {
        return colors;
    }

    public void setColors(TeamColor colors) {
        // Replaces the shared object; the flat color setters then write into the new one.
        this.colors = colors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.abbreviation);
        dest.writeString(this.nickName);
        dest.writeString(this.twoLineName);
        dest.writeString(this.primaryCompetitionName);
        dest.writeString(this.imageVersion);
        dest.writeByte(isPrimaryTeam ? (byte) 1 : (byte) 0);
        dest.writeByte(useOfficialLogo ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.colors, 0);
        // A marker byte, 0 or 1, comes before the list so the reader can restore null rather than
        // an empty list.
        if(players == null){
            dest.writeByte((byte) 0);
        }else {
            dest.writeByte((byte) 1);
            dest.writeList(this.players);
        }
    }

    public Team() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    private Team(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.abbreviation = in.readString();
        this.nickName = in.readString();
        this.twoLineName = in.readString();
        this.primaryCompetitionName = in.readString();
        this.imageVersion = in.readString();
        this.isPrimaryTeam = in.readByte() != 0;
        this.useOfficialLogo = in.readByte() != 0;
        // TeamColor's class loader is passed so the nested Parcelable can be created when the
        // Parcel is read.
        this.colors = in.readParcelable(TeamColor.class.getClassLoader());
        if(in.readByte() == 1) {
            this.players = new ArrayList<>();
            // readList appends into the new ArrayList, using Player's class loader for each
            // element.
            in.readList(this.players, Player.class.getClassLoader());
        }else {
            this.players = null;
        }

    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * Guava Function adapters for mapping cursors to Teams. These two read the current row and do
     * not move the cursor.
     */
    public static final Function<Cursor, Team> TRANSFORM_CURSOR = new Function<Cursor, Team>() {
        @Override
        public Team apply(Cursor cursor) {
            return parseCursor(cursor);
        }
    };

    public static final Function<Cursor, Team> TRANSFORM_CURSOR_FULL = new Function<Cursor, Team>() {
        @Override
        public Team apply(Cursor cursor) {
            return parseCursorFull(cursor);
        }
    };

    public static final Function<Cursor, Team> WRAP_CURSOR_FULL = new Function<Cursor, Team>() {
        @Override
        public Team apply(Cursor cursor) {
            // Moves to the first row before reading. An empty cursor yields a blank Team, with
            // null strings and false flags, never null.
            return cursor.moveToFirst() ? parseCursorFull(cursor) : new Team();
        }
    };


    /**
     * Four color strings for a team. Both the JSON mapper and the Parcel form carry them.
     */
    public static class TeamColor implements Parcelable , Serializable {

        private String iconColor;
        private String jumperTextColor;
        private String primaryColor;
        private String secondaryColor;

        public String getPrimaryColor() {
            return primaryColor;
        }

        public void setPrimaryColor(String primaryColor) {
            this.primaryColor = primaryColor;
        }

        public String getSecondaryColor() {
            return secondaryColor;
        }

        public void setSecondaryColor(String secondaryColor) {
            this.secondaryColor = secondaryColor;
        }

        public String getIconColor() {
            return iconColor;
        }

        public void setIconColor(String iconColor) {
            this.iconColor = iconColor;
        }

        public String getJumperTextColor() {
            return jumperTextColor;
        }

        public void setJumperTextColor(String jumperTextColor) {
            this.jumperTextColor = jumperTextColor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.primaryColor);
            dest.writeString(this.secondaryColor);
            dest.writeString(this.iconColor);
            dest.writeString(this.jumperTextColor);
        }

        public TeamColor() {
        }

        private TeamColor(Parcel in) {
            this.primaryColor = in.readString();
            this.secondaryColor = in.readString();
            this.iconColor = in.readString();
            this.jumperTextColor = in.readString();
        }

        public static final Parcelable.Creator<TeamColor> CREATOR = new Parcelable.Creator<TeamColor>() {
            public TeamColor createFromParcel(Parcel source) {
                return new TeamColor(source);
            }

            public TeamColor[] newArray(int size) {
                return new TeamColor[size];
            }
        };
    }
}
