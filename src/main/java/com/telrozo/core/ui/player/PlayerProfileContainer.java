package com.telrozo.core.ui.player;

import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.data.PlayerProfileLive;

/**
 * A player profile screen holding the loaded profile, the live match profile and the player's
 * team id, read by its profile tab fragments. T is the player type shown.
 */
public interface PlayerProfileContainer<T> {
    PlayerProfile getPlayerProfile();

    PlayerProfileLive getPlayerProfileLive();

    String getTeamId();
}
