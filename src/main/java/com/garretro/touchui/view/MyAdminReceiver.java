package com.garretro.touchui.view;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Device admin that lets LockScreen lock the screen. IsEnable is true while this app is an
 * enabled admin.
 */
public class MyAdminReceiver extends DeviceAdminReceiver {

    public static boolean IsEnable;

    @Override
    public void onEnabled(Context context, Intent intent) {
        IsEnable = true;
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        IsEnable = false;
    }
}
