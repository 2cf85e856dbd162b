/*
 * Checks the app's one-shot action activities under Robolectric. Each test builds an activity with
 * setup(), which runs its launch code. It then reads what that code left behind, either the system
 * state it changed or the intent it started, often with a second launch to see the other branch.
 * All services come from the single Application held in the app field.
 */
package com.garretro.touchui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.provider.MediaStore;
import android.provider.Settings;

import com.garretro.touchui.activities.LockscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ActionActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two branches. Without an active admin, the activity asks for one with
     * ACTION_ADD_DEVICE_ADMIN through startActivityForResult. Once MyAdminReceiver is made active
     * on the DevicePolicyManager shadow, a fresh instance locks the device and finishes.
     */
    @Test
    public void lockScreenLocksWhenAdminAndAsksForAdminOtherwise() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        LockScreen asking = Robolectric.buildActivity(LockScreen.class).setup().get();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN,
                shadowOf(asking).getNextStartedActivityForResult().intent.getAction());

        shadowOf(dpm).setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
        LockScreen locking = Robolectric.buildActivity(LockScreen.class).setup().get();
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked());
        assertTrue(locking.isFinishing());
    }

    /**
     * Camera "0" is registered and the flash feature is declared so that the activity finds a
     * torch. Request code 125 is fed back by hand, since Robolectric never answers a permission
     * request. Torch state lives in the CameraManager shadow across both launches, so the second
     * launch, finding it on, turns it off.
     */
    @Test
    public void flashLightTurnsTheTorchOnThenOff() throws Exception {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        String[] camera = {Manifest.permission.CAMERA};
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        FlashLight first = Robolectric.buildActivity(FlashLight.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        first.onRequestPermissionsResult(125, camera, granted);
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        FlashLight second = Robolectric.buildActivity(FlashLight.class).setup().get();
        second.onRequestPermissionsResult(125, camera, granted);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    /**
     * The second launch relies on the first having switched the adapter off. With Bluetooth now
     * disabled, it asks the user with ACTION_REQUEST_ENABLE instead.
     */
    @Test
    public void bluetoothTurnsOffWhenOnAndAsksToTurnOnWhenOff() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Robolectric.buildActivity(Bluetooth_Act.class).setup();
        assertFalse(adapter.isEnabled());

        Bluetooth_Act asking = Robolectric.buildActivity(Bluetooth_Act.class).setup().get();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(asking).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cameraHandsOffToTheStillImageCamera() {
        // The activity is expected to hand off to the still-image camera intent and finish at
        // once.
        Activity camera = Robolectric.buildActivity(Camera.class).setup().get();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(camera).getNextStartedActivity().getAction());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void brightnessWritesTheSystemSetting() throws Exception {
        // The value travels in the "brightness" extra; 120 is expected unchanged in
        // SCREEN_BRIGHTNESS.
        Intent intent = new Intent(app, Brightness.class).putExtra("brightness", 120);
        Activity brightness = Robolectric.buildActivity(Brightness.class, intent).setup().get();
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(brightness.isFinishing());
    }

    @Test
    public void lockscreenActivityShortensTheTimeoutUntilTheScreenGoesOff() throws Exception {
        // The 60000 ms starting value is what the activity must restore after the screen goes off.
        // In between it must hold the timeout at 1000 ms.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Activity lock = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        assertEquals(1000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Robolectric delivers broadcasts on the main looper, so the receiver runs only once the
        // looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertTrue(lock.isFinishing());
    }
}
