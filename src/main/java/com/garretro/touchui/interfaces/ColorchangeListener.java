package com.garretro.touchui.interfaces;

/**
 * Told of the solid colour picked for the panels (type 0).
 */
public interface ColorchangeListener {
    void mchangeColor(int type, int color);
}
