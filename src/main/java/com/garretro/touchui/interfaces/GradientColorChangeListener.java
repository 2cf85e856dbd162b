package com.garretro.touchui.interfaces;

import android.graphics.drawable.GradientDrawable;

/**
 * Told of the gradient set for the panels: orientation, the two colours, type ("LINEAR" or
 * "RADIAL"), radial radius in percent and ratio.
 */
public interface GradientColorChangeListener {
    void setGradientcolor(String startcolor, int mgsColor, String endcolor, GradientDrawable.Orientation orntn, int[] color,
                          String gradientType, int prog_r, String mRatio, String cPos, boolean isRadio);
}
