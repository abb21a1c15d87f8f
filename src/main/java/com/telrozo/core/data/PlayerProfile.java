/*
 * Caches a player's profile feed as raw JSON text in a content-provider table, one row per player
 * id. getContentValues and parseCursor move only playerId and profileJson. getPlayerProfileData
 * parses the stored JSON on first use through Parser and keeps the result in memory for later
 * calls.
 */
package com.telrozo.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Function;
import com.telrozo.core.data.types.PlayerProfileDataOld;
import com.telrozo.core.feed.parser.Parser;
import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

public class PlayerProfile implements DbObject {
    /**
     * An empty cursor gives a blank profile whose JSON is null.
     */
    public static final Function<Cursor, PlayerProfile> WRAP_CURSOR = new Function<Cursor, PlayerProfile>() {
        @Override
        public PlayerProfile apply(Cursor input) {
            return input.moveToFirst() ? parseCursor(input) : new PlayerProfile();
        }
    };

    private String playerId;
    private String profileJson;
    /**
     * Not persisted. It is derived from profileJson on demand.
     */
    private PlayerProfileDataOld playerProfileDataOld;

    @Override
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(PlayerProfile.Db.PLAYER_ID, this.playerId);
        values.put(PlayerProfile.Db.PROFILE_JSON, this.profileJson);
        return values;
    }

    /**
     * Expects the cursor to be positioned on a row already.
     */
    public static PlayerProfile parseCursor(Cursor cursor) {
        final PlayerProfile instance = new PlayerProfile();
        instance.setPlayerId(cursor.getString(cursor.getColumnIndex(Db.PLAYER_ID)));
        instance.setProfileJson(cursor.getString(cursor.getColumnIndex(Db.PROFILE_JSON)));
        return instance;
    }

    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/playerprofile");
        @Column("TEXT")
        String PLAYER_ID = "playerId";

        @Column("TEXT")
        String PROFILE_JSON = "profileJson";
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getProfileJson() {
        return profileJson;
    }

    public void setProfileJson(String profileJson) {
        this.profileJson = profileJson;
    }

    /**
     * Parses at most once while the result is non-null. A null result is retried on the next call.
     * Calling setProfileJson after the first successful call does not reset the cached object.
     */
    public PlayerProfileDataOld getPlayerProfileData() {
        if (playerProfileDataOld == null) {
            playerProfileDataOld = Parser.parsePlayerProfileTabData(profileJson);
        }
        return playerProfileDataOld;
    }
}
