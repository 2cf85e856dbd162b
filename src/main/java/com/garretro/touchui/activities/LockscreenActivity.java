package com.garretro.touchui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

/**
 * Locks without device admin, so fingerprint unlock keeps working: it sets the shortest screen
 * timeout over a black screen, and puts the saved timeout back when the screen goes off or the
 * activity is left.
 */
public class LockscreenActivity extends Activity {

    private static final int SHORTEST_TIMEOUT = 1000;
    private int savedTimeout;
    private boolean restored;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            restoreAndFinish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View black = new View(this);
        black.setBackgroundColor(Color.BLACK);
        setContentView(black);
        savedTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, SHORTEST_TIMEOUT);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    protected void onPause() {
        super.onPause();
        restoreAndFinish();
    }

    private void restoreAndFinish() {
        if (restored) {
            return;
        }
        restored = true;
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, savedTimeout);
        unregisterReceiver(screenOffReceiver);
        finish();
    }
}
