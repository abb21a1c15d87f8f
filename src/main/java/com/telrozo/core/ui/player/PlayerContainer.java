package com.telrozo.core.ui.player;

import com.telrozo.core.data.Player;

/**
 * A screen that supplies its own players by id, ahead of the application-wide lookup.
 */
public interface PlayerContainer {
    Player getPlayerBytId(String playerId);
}
