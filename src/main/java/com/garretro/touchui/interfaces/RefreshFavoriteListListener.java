package com.garretro.touchui.interfaces;

/**
 * Told when the favourite list changed; true asks for the panel to be rebuilt.
 */
public interface RefreshFavoriteListListener {
    void getState(Boolean show);
}
