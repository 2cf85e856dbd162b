/*
 * Toggles the flashlight each time it is launched, using a stored "isOn" flag in the "my assistive
 * touch touchui" preferences to choose the direction. onCreate loads the flag and, on Android M
 * and up, requests the camera permission. The switch happens only in onRequestPermissionsResult
 * once the answer comes back: the torch of the first listed camera is turned on or off, and the
 * flag is written back for the next launch. Below M no request is made, so nothing is toggled.
 */
package com.garretro.touchui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.garretro.touchui.utils.Utils;

public class FlashLight extends Activity {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean isOn = false;
    String[] cameraPermission = new String[]{Manifest.permission.CAMERA};
    /**
     * The request code that onRequestPermissionsResult matches to pick out this permission answer.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA_FLASHLIGHT = 125;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("my assistive touch touchui", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The flag records what this class last set, not the hardware state, so a torch changed
        // elsewhere leaves it out of step.
        isOn = sharedPreferences.getBoolean("isOn", false);

        Utils.setStatusBarTransparent(FlashLight.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The toggle waits for the permission callback; when the permission is already held,
            // the system still calls back at once with a grant.
            requestPermissions(cameraPermission, MY_PERMISSIONS_REQUEST_CAMERA_FLASHLIGHT);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA_FLASHLIGHT) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (!granted) {
                Toast.makeText(FlashLight.this, "Cannot use this feature without requested permission", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // A device without a flash skips both the toggle and the removal from recents.
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        if (!isOn) {
                            flashLightOn();
                        } else if (isOn) {
                            flashLightOff();
                        }
                        Utils.removeTaskFromRecent(FlashLight.this);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "Exception flashLight()", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }


    /**
     * Returns FLASH_INFO_AVAILABLE for the first front-facing camera it finds. It returns true
     * when there is no front camera, when the camera list cannot be read, or below Lollipop.
     */
    public boolean hasFlash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                for (String cameraId : cameraIdList) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);

                    if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                        return cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void flashLightOn() {

        CameraManager cameraManager = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Index 0 is simply the first id the system lists. An empty list throws
                // ArrayIndexOutOfBoundsException, which is not a CameraAccessException and so
                // reaches the generic catch in onRequestPermissionsResult.
                String cameraId = cameraManager.getCameraIdList()[0];
                // On Lollipop, which has CameraManager but not setTorchMode, the flag is still
                // written even though no torch changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    cameraManager.setTorchMode(cameraId, true);
            }

            editor.putBoolean("isOn", true);

            // apply writes asynchronously and commit writes synchronously; both store the same
            // value.
            editor.apply();
            editor.commit();
        } catch (CameraAccessException e) {
            // The "" concatenation keeps the toast text non-null when the exception carries no
            // message.
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirrors flashLightOn with setTorchMode false. An access failure is ignored without a
     * message, and because it is thrown before putBoolean, the flag stays true.
     */
    private void flashLightOff() {
        CameraManager cameraManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        }
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String cameraId = cameraManager.getCameraIdList()[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    cameraManager.setTorchMode(cameraId, false);
            }

            editor.putBoolean("isOn", false);
            editor.apply();
            editor.commit();
        } catch (CameraAccessException e) {
        }
    }
}
