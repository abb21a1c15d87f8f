/*
 * Models a player row stored in a content-provider table described by the nested Db contract, and
 * derives display names from it. getContentValues and parseCursor map the fields to and from the
 * Db columns, and the names list is stored in one column as JSON text. The name getters form a
 * fallback chain: empty first or last names are taken from the first entry of names, and
 * getFullName tries knownName, then fullName, then first plus last, then names[0]. fullName has no
 * column, so it is lost after a database round trip. The two newInstance factories copy players
 * out of live-match feed rows.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.common.base.Function;
import com.telrozo.core.data.types.LiveMatchOld;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.StringTokenizer;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class Player implements DbObject, Serializable {
    /**
     * Only the first row is read. An empty cursor gives a blank Player with number -1 rather than
     * null.
     */
    public static final Function<Cursor, Player> TRANSFORM_CURSOR = new Function<Cursor, Player>() {
        @Override
        public Player apply(Cursor input) {
            return input.moveToFirst() ? parseCursor(input) : new Player();
        }
    };
    private String id;
    private String fullName;
    private String firstName;
    private String lastName;
    private String position;
    /**
     * -1 marks "no number". getNumber turns it into an empty string.
     */
    private int num = -1;
    private String teamId;
    private List<String> names;
    private String knownName;
    private String imageVersion;

    @Override
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(Player.Db.ID, this.id);
        values.put(Player.Db.P, this.position);
        values.put(Player.Db.NUM, this.num);
        values.put(Player.Db.TEAM_ID, this.teamId);
        values.put(Player.Db.IMAGE_VERSION, this.imageVersion);
        values.put(Player.Db.FIRST_NAME, this.firstName);
        values.put(Db.LAST_NAME, lastName);
        values.put(Db.KNOWN_NAME, knownName);
        // When names is null, or serializing it fails (the error is only logged), the NAMES key is
        // left out of the values entirely.
        if (names != null) {
            try {
                values.put(Db.NAMES, LoganSquare.serialize(names));
            } catch (IOException e) {
                Timber.e(e, "Can't serialize");
            }
        }
        return values;
    }

    /**
     * The cursor must already sit on a row that contains the Db columns. Nothing here moves it.
     */
    public static Player parseCursor(Cursor cursor) {
        final Player instance = new Player();
        instance.setId(cursor.getString(cursor.getColumnIndex(Db.ID)));
        instance.setP(cursor.getString(cursor.getColumnIndex(Db.P)));
        instance.setNum(cursor.getInt(cursor.getColumnIndex(Db.NUM)));
        instance.setTeamId(cursor.getString(cursor.getColumnIndex(Db.TEAM_ID)));
        instance.setImageVersion(cursor.getString(cursor.getColumnIndex(Db.IMAGE_VERSION)));
        instance.setFirstName(cursor.getString(cursor.getColumnIndex(Db.FIRST_NAME)));
        instance.setLastName(cursor.getString(cursor.getColumnIndex(Db.LAST_NAME)));
        instance.setKnownName(cursor.getString(cursor.getColumnIndex(Db.KNOWN_NAME)));

        String namesString = cursor.getString(cursor.getColumnIndex(Db.NAMES));
        // A null or empty NAMES column, or text that fails to parse, leaves names null, so the
        // name fallbacks then give empty strings.
        if (!TextUtils.isEmpty(namesString)) {
            try {
                List<String> names = LoganSquare.parseList(namesString, String.class);
                instance.names = names;
            } catch (IOException e) {
                Timber.e(e, "Can't parse player names");
            }
        }
        return instance;
    }

    /**
     * Column names for the player table. P holds the position. C is declared as a column, but this
     * class neither writes nor reads it.
     */
    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/player");
        @Column("TEXT")
        String ID = "id";

        @Column("TEXT")
        String P = "p";

        @Column("INTEGER")
        String NUM = "num";

        @Column("TEXT")
        String TEAM_ID = "teamId";

        @Column("TEXT")
        String IMAGE_VERSION = "imageVersion";

        @Column("TEXT")
        String FIRST_NAME = "firstName";

        @Column("TEXT")
        String LAST_NAME = "lastName";

        @Column("TEXT")
        String KNOWN_NAME = "knownName";

        @Column("INTEGER")
        String C = "c";

        @Column("TEXT")
        String NAMES = "names";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP() {
        return position;
    }

    public void setP(String position) {
        this.position = position;
    }

    public int getNum() {
        return num;
    }

    /**
     * 0 counts as empty here, yet getNumber still prints it as "0".
     */
    public boolean isNumberEmpty() {
        return num == 0 || num == -1;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Traced: num -1 gives "". With the player_numbers_00_enabled resource true, 100 gives "00"
     * and 7 gives "7". With it false, 100 gives "100".
     */
    public String getNumber(Context context) {
        if (num == -1) {
            return "";
        } else if (context.getResources().getBoolean(R.bool.player_numbers_00_enabled)) {
            if (num == 100) {
                return "00";
            } else {
                return String.valueOf(num);
            }
        } else {
            return String.valueOf(num);
        }
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    /**
     * Falls back to the first whitespace-separated word of names[0]: ["Virat Kohli"] gives
     * "Virat". A null or empty list, or a blank entry, throws inside the try and ends in "".
     */
    public String getFirstName() {
        if (TextUtils.isEmpty(firstName)) {
            try {
                StringTokenizer tokenizer = new StringTokenizer(names.get(0));
                String token = tokenizer.nextToken();
                return token;
            } catch (Exception e) {
            }
            return "";
        }
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Takes the second word of names[0] when there is one: "Virat Kohli" gives "Kohli". A
     * single-word entry such as "Sachin" is returned as is, so first and last name can then be the
     * same word.
     */
    public String getLastName() {
        if (TextUtils.isEmpty(lastName)) {
            try {
                StringTokenizer tokenizer = new StringTokenizer(names.get(0));
                String token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    token = tokenizer.nextToken();
                }
                return token;
            } catch (Exception e) {
            }
            return "";
        }
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Reads the raw fields, not the fallback getters. Example: knownName empty, fullName empty,
     * firstName "A", lastName "B" gives "A B". A first name with no last name is ignored, and the
     * result falls through to names[0] or "".
     */
    public String getFullName() {
        String name;
        if (!TextUtils.isEmpty(knownName)) {
            name = knownName;
        } else if (!TextUtils.isEmpty(fullName)) {
            name = fullName;
        } else {
            if (!TextUtils.isEmpty(lastName)) {
                name = TextUtils.isEmpty(firstName) ? lastName : firstName + " " + lastName;
            } else {
                name = names != null && !names.isEmpty() ? names.get(0) : "";
            }
        }
        return name;
    }

    /**
     * Uses the fallback getters. First "Virat" and last "Kohli" gives "V. Kohli". An empty first
     * name returns the last name alone, which may itself be "".
     */
    public String getShortName() {
        final String firstName = getFirstName();
        final String lastName = getLastName();

        String fullName_ = "";

        if (TextUtils.isEmpty(firstName)) {
            fullName_ = lastName;
        } else {
            fullName_ = firstName.charAt(0) + ". " + lastName;
        }

        return fullName_;
    }

    /**
     * Uses only the raw fields, with no fallback to names. "Virat" and "Kohli" give "V K", and
     * either one empty gives "".
     */
    public String getNameInitials() {
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) ? firstName.charAt(0) + " " + lastName.charAt(0) : "";
    }

    /**
     * Like getNameInitials, empty unless both raw fields are set.
     */
    public String getLongName() {
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) ? firstName + " " + lastName : "";
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    /**
     * The numeric feed id becomes a string. Team id and image version come from the caller rather
     * than the feed row.
     */
    public static Player newInstance(LiveMatchOld.LiveMatchTeamPlayer livePlayer, String teamId, String imageVersion) {
        final Player dbPlayer = new Player();
        dbPlayer.setId(String.valueOf(livePlayer.getPlayerId()));
        dbPlayer.setP(livePlayer.getPosition());
        dbPlayer.setNum(livePlayer.getNumber());
        dbPlayer.setFirstName(livePlayer.getFirstName());
        dbPlayer.setLastName(livePlayer.getLastName());
        dbPlayer.setTeamId(teamId);
        dbPlayer.setImageVersion(imageVersion);
        dbPlayer.setKnownName(livePlayer.getKnownName());
        return dbPlayer;
    }

    /**
     * Unlike the other factory, this one copies no known name and reads team id and image version
     * from the row itself.
     */
    public static Player newInstance(LiveMatchOld.LiveMatchLineUpsStatsTablePlayer livePlayer) {
        final Player dbPlayer = new Player();
        dbPlayer.setId(String.valueOf(livePlayer.getPlayerId()));
        dbPlayer.setP(livePlayer.getPosition());
        dbPlayer.setNum(livePlayer.getNum());
        dbPlayer.setFirstName(livePlayer.getFirstName());
        dbPlayer.setLastName(livePlayer.getLastName());
        dbPlayer.setTeamId(livePlayer.getTeamId());
        dbPlayer.setImageVersion(livePlayer.getImageVersion());
        return dbPlayer;
    }
}
