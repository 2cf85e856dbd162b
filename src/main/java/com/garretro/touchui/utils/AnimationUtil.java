package com.garretro.touchui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Zoom animations at the three "AnimationSpeed" settings: 1 slow, 2 normal, else fast.
 * Zoom out grows a view from its centre to full size; zoom in settles it from larger to full size.
 */
public class AnimationUtil {

    private static final long SLOW = 600, NORMAL = 350, FAST = 150;

    private static void zoom(View view, float from, long duration) {
        ScaleAnimation animation = new ScaleAnimation(from, 1f, from, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void zoomOutSlowAnimation(View view) {
        zoom(view, 0f, SLOW);
    }

    public static void zoomOutAnimation(View view) {
        zoom(view, 0f, NORMAL);
    }

    public static void zoomOutFastAnimation(View view) {
        zoom(view, 0f, FAST);
    }

    public static void zoomInSlowAnimation(View view) {
        zoom(view, 1.5f, SLOW);
    }

    public static void zoomInAnimation(View view) {
        zoom(view, 1.5f, NORMAL);
    }

    public static void zoomInFastAnimation(View view) {
        zoom(view, 1.5f, FAST);
    }
}
