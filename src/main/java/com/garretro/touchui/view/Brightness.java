/*
 * Applies a brightness value passed as the launching intent's "brightness" int extra. It sets the
 * window's own brightness attribute, writes the same value to the system SCREEN_BRIGHTNESS
 * setting, then removes the task from recents and finishes. If the extra is missing, the activity
 * only removes itself from recents and stays open with no layout set. The brightness-mode helpers
 * read or write SCREEN_BRIGHTNESS_MODE in the same system settings table.
 */
package com.garretro.touchui.view;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garretro.touchui.utils.Utils;

public class Brightness extends AppCompatActivity {
    int brightness=0;
    ContentResolver cResolver = null;
    Window window = null;
    RelativeLayout brightness_back;
    WifiManager wifiManager;
    ComponentName myService;

    public static ImageView bluetooth_img,wifi_img;

    private WindowManager.LayoutParams params;
    private int LAYOUT_FLAG;
    private static WindowManager windowManager;
    private View AssistiveCenterview,Brightnessview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the extra is checked, so the task leaves recents even when no brightness
        // is supplied.
        Utils.removeTaskFromRecent(Brightness.this);
        Intent intent=getIntent();
        if(intent.hasExtra("brightness"))
        {
            // The default of 0 is never used, because hasExtra guards this call.
            setBrightness(intent.getIntExtra("brightness",0));
        }
    }

    void setBrightness(int brightness)
    {
        cResolver = getContentResolver();
        //get the current window attributes
        window = getWindow();
        // The int is widened into the float screenBrightness, whose scale runs from 0 to 1, while
        // SCREEN_BRIGHTNESS below uses the system's integer scale.
        WindowManager.LayoutParams layoutpars = window.getAttributes();
        //set the brightness of this window
        layoutpars.screenBrightness = brightness;
        //apply attribute changes to this window
        window.setAttributes(layoutpars);
        // Writing system settings needs the WRITE_SETTINGS grant; without it putInt throws a
        // SecurityException.
        Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        Utils.removeTaskFromRecent(Brightness.this);
        // Finishing right after the value is applied closes the activity before it shows any
        // screen of its own.
        this.finish();
    }


    /**
     * When the mode setting is absent, this reports automatic mode rather than failing.
     */
    private int getBrightnessMode() {
        try {
            return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        }
    }

    /**
     * Switches the system to automatic brightness, under which the device picks the level itself.
     */
    private void setAutomaticBrightness() {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * Switches to manual mode, the mode in which a written SCREEN_BRIGHTNESS level is the one
     * used.
     */
    private void setManualBrightness() {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
}
