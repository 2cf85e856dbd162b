package com.garretro.touchui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Small helpers shared by the service and the screens.
 */
public class Utils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Pixels to dp with the density of the given context; never less than 1, so it can size a
     * bitmap.
     */
    public static int pxToDp(float px, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.max(1, Math.round(px / density));
    }

    /**
     * dp to pixels with the display's density; never less than 1, so it can size a bitmap.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.max(1, Math.round(dp * density));
    }

    /**
     * Lets the activity draw under a transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Finishes the activity and drops its task from Recents.
     */
    public static void removeTaskFromRecent(Activity activity) {
        activity.finishAndRemoveTask();
    }
}
