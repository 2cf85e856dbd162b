/*
 * Locks the screen at once through DevicePolicyManager.lockNow when this app's MyAdminReceiver is
 * an active device admin; otherwise it opens the system screen that asks the user to grant admin
 * rights. onActivityResult only logs the grant result, so the lock happens on a later launch, not
 * right after approval. onResume removes the task from recents when MyAdminReceiver.IsEnable is
 * set.
 */
package com.garretro.touchui.view;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garretro.touchui.utils.Utils;

public class LockScreen extends Activity {
    SharedPreferences sharedPreferences;
    boolean active;
    /**
     * The request code onActivityResult uses to recognise the answer from the admin-grant screen.
     */
    private static final int ADMIN_INTENT = 12;
    private static final String description = "Some Description About Your Admin";
    private ComponentName mComponentName;
    private DevicePolicyManager mDevicePolicyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(LockScreen.this);
        sharedPreferences = getSharedPreferences("myPreferences", MODE_PRIVATE);
        mDevicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        mComponentName = new ComponentName(this, MyAdminReceiver.class);
        // Checked on every creation, so granting or revoking admin between launches changes which
        // branch runs.
        active = mDevicePolicyManager.isAdminActive(mComponentName);

        if (active) {
            Utils.log("lockScreen", "true");
            // lockNow needs an active admin holding the force-lock policy and throws a
            // SecurityException otherwise, which is why it sits behind the isAdminActive check.
            mDevicePolicyManager.lockNow();
            Utils.removeTaskFromRecent(LockScreen.this);

        } else {
            Utils.log("lockScreen", "false");
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mComponentName);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "Additional text explaining why this needs to be added.");
            startActivityForResult(intent, ADMIN_INTENT);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ADMIN_INTENT: {
                if (resultCode == Activity.RESULT_OK) {
                    Utils.log("DeviceAdminSample", "Admin enabled!");
                } else {
                    Utils.log("DeviceAdminSample", "Admin enable FAILED!");
                }
                // Returning here keeps the admin result away from super.onActivityResult; other
                // request codes fall through to it.
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the static MyAdminReceiver.IsEnable flag instead of asking DevicePolicyManager
        // again.
        if (MyAdminReceiver.IsEnable) {
            Utils.removeTaskFromRecent(LockScreen.this);
        }
    }
}
