package com.garretro.touchui.interfaces;

/**
 * Runs a global accessibility action by its code: 1 recents, 2 back, 3 notifications, 4 power.
 */
public interface AccessblityServiceListener {
    void mClickAction(int action);
}
