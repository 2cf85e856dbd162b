/*
 * Toggles Bluetooth each time it is launched. If the adapter is off, it opens the system dialog
 * that asks the user to turn it on; if it is on, it switches it off directly. Each branch calls
 * Utils.removeTaskFromRecent, and onResume calls it again once the adapter reports enabled.
 */
package com.garretro.touchui.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garretro.touchui.utils.Utils;

public class Bluetooth_Act extends Activity {

    BluetoothAdapter bAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        bAdapter = BluetoothAdapter.getDefaultAdapter();

        // getDefaultAdapter returns null on devices with no Bluetooth hardware; that case only
        // shows a toast and does not finish the activity.
        if (bAdapter == null) {

            Toast.makeText(getApplicationContext(), "Bluetooth Not Supported", Toast.LENGTH_SHORT).show();

        } else {

            if (!bAdapter.isEnabled()) {
                Utils.log("bluetooth", "ON");
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 3 is not read in an onActivityResult here; instead onResume checks
                // the adapter state when the dialog closes.
                startActivityForResult(intent, 3);
                Utils.removeTaskFromRecent(Bluetooth_Act.this);


            } else if (bAdapter.isEnabled()) {
                Utils.log("bluetooth", "OFF");
                // Turning Bluetooth off needs no user dialog, so disable() is called directly.
                bAdapter.disable();
                Utils.removeTaskFromRecent(Bluetooth_Act.this);


            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers devices without an adapter, where onCreate only showed a toast.
        if (bAdapter != null && bAdapter.isEnabled()) {
            Utils.removeTaskFromRecent(Bluetooth_Act.this);
        }
    }
}
