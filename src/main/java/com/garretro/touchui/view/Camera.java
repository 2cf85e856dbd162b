/*
 * Opens the still-image camera app through MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA with a
 * plain startActivity, then finishes at once, so this activity serves only as a launch step with
 * no screen of its own.
 */
package com.garretro.touchui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.garretro.touchui.utils.Utils;

public class Camera extends Activity {

    private int CAMERA_PIC_REQUEST = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        startActivity(cameraIntent);
        finish();
    }


}
