/*
 * Stores a player's profile JSON for one match, keyed by both player id and match id, in its own
 * content-provider table. Rows are written and read through getContentValues and parseCursor. The
 * JSON text is turned into profile data lazily by Parser and kept for reuse. It follows the same
 * flow as the match-independent player profile, with matchId added to every step.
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

public class PlayerProfileLive implements DbObject {
    /**
     * Reads the first row only, and falls back to an empty instance with null ids and JSON when
     * the cursor has no rows.
     */
    public static final Function<Cursor, PlayerProfileLive> WRAP_CURSOR = new Function<Cursor, PlayerProfileLive>() {
        @Override
        public PlayerProfileLive apply(Cursor input) {
            return input.moveToFirst() ? parseCursor(input) : new PlayerProfileLive();
        }
    };

    private String playerId;
    private String matchId;
    private String profileJson;
    /**
     * Held in memory only. No column backs it, and it is rebuilt from profileJson after loading.
     */
    private PlayerProfileDataOld playerProfileDataOld;

    @Override
    public ContentValues getContentValues() {
        final ContentValues values = new ContentValues();
        values.put(PlayerProfileLive.Db.PLAYER_ID, this.playerId);
        values.put(PlayerProfileLive.Db.MATCH_ID, this.matchId);
        values.put(PlayerProfileLive.Db.PROFILE_JSON, this.profileJson);
        return values;
    }

    /**
     * The caller must have placed the cursor on a row, because this reads the current position
     * without moving it.
     */
    public static PlayerProfileLive parseCursor(Cursor cursor) {
        final PlayerProfileLive instance = new PlayerProfileLive();
        instance.setPlayerId(cursor.getString(cursor.getColumnIndex(Db.PLAYER_ID)));
        instance.setMatchId(cursor.getString(cursor.getColumnIndex(Db.MATCH_ID)));
        instance.setProfileJson(cursor.getString(cursor.getColumnIndex(Db.PROFILE_JSON)));
        return instance;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Column names for the per-match profile table. A row is told apart by player and match id
     * together.
     */
    public interface Db extends ProviGenBaseContract {
        @ContentUri
        Uri CONTENT_URI = Uri.parse("content://telrozo.cricket.live/playerprofilelive");
        @Column("TEXT")
        String PLAYER_ID = "playerId";

        @Column("TEXT")
        String MATCH_ID = "matchId";

        @Column("TEXT")
        String PROFILE_JSON = "profileJson";
    }

    public String getProfileJson() {
        return profileJson;
    }

    public void setProfileJson(String profileJson) {
        this.profileJson = profileJson;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * The first non-null parse result is memoized. A later setProfileJson leaves the old parsed
     * data in place, and a null parse is attempted again on each call.
     */
    public PlayerProfileDataOld getPlayerProfileData() {
        if (playerProfileDataOld == null) {
            playerProfileDataOld = Parser.parsePlayerProfileTabData(profileJson);
        }
        return playerProfileDataOld;
    }
}
