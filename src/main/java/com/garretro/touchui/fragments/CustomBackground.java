/*
 * Drives the Custom background tab: a button asks for storage permission if needed and opens the
 * system content picker, and the returned picture is re-encoded as a JPEG file under external
 * storage. Whenever the saved tab index is 2, the picture is handed to the screen's listener as
 * type 2, both when the view is built and right after a pick. Becoming the visible tab detaches
 * and reattaches the fragment, which runs onCreateView again and so reloads the saved file into
 * the preview.
 */
package com.garretro.touchui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garretro.touchui.R;
import com.garretro.touchui.activities.ChangeBackgroundColor;
import com.garretro.touchui.interfaces.ImageBgchangeListener;
import com.garretro.touchui.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The Custom tab: the user picks a picture, which is kept as bgImg.jpg in the app folder and shown
 * in the preview while this tab is current.
 */
public class CustomBackground extends Fragment {

    /**
     * Request codes that tell the picker result and the permission result apart from other
     * requests.
     */
    private static final int PICK_IMAGE = 21;
    private static final int STORAGE_PERMISSION = 22;

    /**
     * Receives the picture for the preview; may come from the constructor or, after recreation,
     * from the hosting activity.
     */
    ImageBgchangeListener imageBgchangeListener;
    SharedPreferences sharedPreferences;

    public CustomBackground() {}

    public CustomBackground(ImageBgchangeListener imageBgchangeListener) {
        this.imageBgchangeListener = imageBgchangeListener;
    }

    /**
     * The context must be a ChangeBackgroundColor, or the cast throws when the listener was not
     * passed in.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes back through the no-argument constructor.
        if (imageBgchangeListener == null)
            imageBgchangeListener = ((ChangeBackgroundColor) context).imageBgchangeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_background, container, false);
        // Must be set before the click listener or the tab check below read it.
        sharedPreferences = getActivity().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        rootView.findViewById(R.id.pick_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission already held the picker opens at once; otherwise it opens only
                // from the permission result.
                if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickPicture();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
                }
            }
        });
        // Tab index 2 is this tab; on other tabs the view is built without touching the preview.
        if (sharedPreferences.getInt("getCurrentTab", 0) == 2) {
            // If no picture has been saved yet, decodeFile returns null and the listener gets
            // null.
            imageBgchangeListener.mchangeColor(2, BitmapFactory.decodeFile(pictureFile().getPath()));
        }
        return rootView;
    }

    /**
     * Builds the picture path in the folder named by the folder_name resource, creating the
     * folders on each call.
     */
    private File pictureFile() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + getResources().getString(R.string.folder_name) + "/My BackgroundPic/");
        dir.mkdirs();
        return new File(dir, "bgImg.jpg");
    }

    /**
     * The flag is written before the picker starts so it is in place when control returns.
     */
    private void pickPicture() {
        // ChangeBackgroundColor comes back to this tab when the picker returns.
        sharedPreferences.edit().putBoolean("custom", true).apply();
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied or cancelled request does nothing, so the user has to tap again.
        if (requestCode == STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickPicture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick, or a result with no Uri leaves the saved picture as
        // it was.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Both streams close when the block ends, including when decoding or writing throws.
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
             FileOutputStream out = new FileOutputStream(pictureFile())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // Whatever format was picked is stored as a JPEG at quality 100; a PNG comes out as
            // bgImg.jpg too.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The preview only changes if this tab is still the current one.
            if (sharedPreferences.getInt("getCurrentTab", 0) == 2) {
                imageBgchangeListener.mchangeColor(2, picture);
            }
        } catch (Exception e) {
            // If the stream does not decode, decodeStream returns null and compress throws; that
            // and any I/O failure end here with only a log line.
            Utils.log("CustomBackground", "picture not saved: " + e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Rebuilds the view when the tab becomes current, so the preview shows the saved picture.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
