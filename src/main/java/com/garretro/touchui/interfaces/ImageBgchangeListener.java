package com.garretro.touchui.interfaces;

import android.graphics.Bitmap;

/**
 * Told of the picture picked for the panels (type 2); null when there is none.
 */
public interface ImageBgchangeListener {
    void mchangeColor(int type, Bitmap bg);
}
