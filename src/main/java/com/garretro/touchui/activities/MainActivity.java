/*
 * Builds the launcher screen: each entry row opens another settings screen, the switch goes
 * through toggleFloatingButton, and the three gesture spinners and three check boxes are bound
 * straight to keys in the "myPreferences" file. Each binding loads the saved value first and then
 * writes every later change back with apply(), so no setting is kept in a field here; only views
 * and the preferences handle are. onResume re-reads the switch because the service and the overlay
 * permission are turned on in system screens the user comes back from.
 */
package com.garretro.touchui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.garretro.touchui.R;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.services.AssistiveTouch;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: switches the floating button on and off, opens the settings screens, and holds the
 * settings that the service reads and no other screen writes.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The same "myPreferences" file that AppListAdepter and CustomBackground open; opened in
     * onCreate, so no method here may run before it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Its checked state is always set by code after a click or on resume, never left as the user's
     * tap alone.
     */
    Switch floatingSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before the bind calls below, which read their start values from it.
        sharedPreferences = getSharedPreferences("myPreferences", MODE_PRIVATE);

        floatingSwitch = findViewById(R.id.floating_switch);
        floatingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFloatingButton();
            }
        });
        findViewById(R.id.layout_settings_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Layout_Settings.class));
            }
        });
        findViewById(R.id.change_background_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChangeBackgroundColor.class));
            }
        });
        findViewById(R.id.display_setting_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DisplaySetting sizes its preview from the running button's window manager.
                if (AssistiveTouch.windowManager == null) {
                    // With no running button there is nothing to size the preview from, so the tap
                    // falls back to the switch logic, which either starts the button or sends the
                    // user to grant what is missing.
                    toggleFloatingButton();
                } else {
                    startActivity(new Intent(MainActivity.this, DisplaySetting.class));
                }
            }
        });

        // Each gesture has its own key and default; a single tap opens the floating menu until the
        // user picks otherwise, the other two do nothing.
        bindGesture(R.id.single_tap_spinner, "SingleTapAction", "FLOATING MENU");
        bindGesture(R.id.double_tap_spinner, "DoubleTapAction", "NONE");
        bindGesture(R.id.long_press_spinner, "LongPressAction", "NONE");
        // All three options start unchecked when nothing is saved.
        bindCheck(R.id.feedback_check, "feedback");
        bindCheck(R.id.fix_fingerprint_check, "fix_fingerprint");
        bindCheck(R.id.showimm_check, "showimm");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch is on only when both hold: the accessibility service is enabled and "ViewOn"
        // is true. This class only reads "ViewOn", so it reflects whatever last wrote it.
        floatingSwitch.setChecked(AssistiveTouch.isAccessibilityServiceEnabled(this, AssistiveTouch.class)
                && sharedPreferences.getBoolean("ViewOn", false));
    }

    /**
     * Shows or hides the floating button through the service's STOP broadcast, after the service
     * is enabled and the app may draw over other apps.
     */
    void toggleFloatingButton() {
        // Checked in order: the accessibility service first, then overlay permission. At each
        // missing step the switch is unset because the user leaves for a system settings screen
        // and the button was not shown.
        if (!AssistiveTouch.isAccessibilityServiceEnabled(this, AssistiveTouch.class)) {
            floatingSwitch.setChecked(false);
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } else if (!Settings.canDrawOverlays(this)) {
            floatingSwitch.setChecked(false);
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            // Read before the broadcast, so the new state is the opposite of the saved one:
            // "ViewOn" false gives true, and the switch ends up checked.
            boolean switchingOn = !sharedPreferences.getBoolean("ViewOn", false);
            // The same broadcast is sent whether switching on or off; only the on case adds the
            // notification service below.
            sendBroadcast(new Intent("com.garretro.touchui.action.STOP"));
            if (switchingOn) {
                // Started only when switching on, so the ongoing notification exists while the
                // button is meant to be shown.
                startService(new Intent(this, notificationService.class));
            }
            floatingSwitch.setChecked(switchingOn);
        }
    }

    /**
     * Links one spinner to one preference key through the gesture_actions array, saving the label
     * text rather than its position.
     */
    private void bindGesture(int id, final String key, String defaultAction) {
        final List<String> actions = Arrays.asList(getResources().getStringArray(R.array.gesture_actions));
        Spinner spinner = findViewById(id);
        // The saved label is looked up by text, so the spinner selects the entry at that label's
        // index in the array.
        spinner.setSelection(actions.indexOf(sharedPreferences.getString(key, defaultAction)));
        // A spinner may report its first selection after layout; that just writes back the value
        // already loaded.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                // Position maps back to the same array, so the stored string is always one of its
                // labels.
                sharedPreferences.edit().putString(key, actions.get(position)).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Links one check box to one boolean key, default false.
     */
    private void bindCheck(int id, final String key) {
        CheckBox checkBox = findViewById(id);
        // Set before the listener is attached, so loading the saved value does not trigger a
        // write.
        checkBox.setChecked(sharedPreferences.getBoolean(key, false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreferences.edit().putBoolean(key, isChecked).apply();
            }
        });
    }
}
