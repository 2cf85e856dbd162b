package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.utils.AnimationUtil;
import com.garretro.touchui.utils.Utils;

public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {
    private WindowManager.LayoutParams params;
    private int LAYOUT_FLAG;

    //For Volume
    AudioManager audioManager1;
    //For DND
    NotificationManager mNotificationManager1;
    int DNDMode;

    View Volumeview;
    public static View AssistiveTouchview;

    final Handler handler = new Handler();
    public static Runnable timeoutRunnable1;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    RelativeLayout volume_back;
    public static WindowManager windowManage;
    ContentResolver cResolver = null;
    int volume = 0;

    public void showVolumeView() {


        windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // From API 26 on, overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManage.getDefaultDisplay().getMetrics(displaymetrics);

        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Volumeview = inflater1.inflate(R.layout.volume_view, null);

        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManage.addView(Volumeview, params);

        // sharedPreferences and audioManager1 must already be set before this method runs.
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);

        SeekBar volume_bar = (SeekBar) Volumeview.findViewById(R.id.volume_SeekBar);
        volume_back = (RelativeLayout) Volumeview.findViewById(R.id.volume_back);
        ImageView volume_img = (ImageView) Volumeview.findViewById(R.id.Volume_img);
        ImageView volumeBack_img = (ImageView) Volumeview.findViewById(R.id.volumeBack_img);
        TextView volume_txt= (TextView) Volumeview.findViewById(R.id.Volume_txt);

        volume_txt.setTextColor(mColor);

        volume_img.setColorFilter(mColor);
        volumeBack_img.setColorFilter(mColor);

        // Progress tint lists are only available from API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = ColorStateList.valueOf(mColor);
            volume_bar.setProgressTintList(colorStateList);
        }


        CardView cardlay= (CardView) Volumeview.findViewById(R.id.volume_card_lay);
        ImageView img_back= (ImageView) Volumeview.findViewById(R.id.volume_img_bg);

        // Defaults to 30% opacity when no alpha has been saved.
        float alpha=sharedPreferences.getFloat("AssistiveCenterAlpha",.3f);
        cardlay.setAlpha(alpha);
        // mImgFlag selects the card background: 0 is a saved solid color, 1 is a gradient and 2 is
        // an image from storage. Any other value leaves the layout default.
        int which = sharedPreferences.getInt("mImgFlag", 0);
        Utils.log("mImgFlag",""+ which);

        if (which == 2) {
            cardlay.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            img_back.setVisibility(View.VISIBLE);
            img_back.setImageBitmap(loadImageFromStorage());
        } else if (which == 0) {
            img_back.setVisibility(View.GONE);
            cardlay.setVisibility(View.VISIBLE);
            int color = sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK);
            cardlay.setCardBackgroundColor(color);
        } else if(which == 1){
            img_back.setVisibility(View.VISIBLE);
            LoadDataFromPreferencesGradient();
            applyGradientBackground(img_back);
        }



        volume_back.setOnClickListener(this);
        volumeBack_img.setOnClickListener(this);


        cResolver = this.getContentResolver();
        Utils.log("getVolumeMode",""+getVolumeMode());
        // Only the music and system streams configure the bar. For any other stream, the bar keeps
        // its layout range and progress.
        if (getVolumeMode() == AudioManager.STREAM_MUSIC) {

            volume = audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setMin exists from API 26; on older releases the minimum is already 0.
                volume_bar.setMin(0);
            }

            volume_bar.setMax(audioManager1.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            Utils.log("getMode", "STREAM_MUSIC mMode" + audioManager1.getMode());

            if (audioManager1.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                volume_bar.setProgress(0);
            }
            volume_bar.setProgress(volume);
            // A volume of exactly 3 keeps whichever icon was set before.
            if (volume > 3) {
                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up));
            } else if (volume < 3) {
                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_down));
            }
        } else {

            if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {

                volume = audioManager1.getStreamVolume(AudioManager.STREAM_SYSTEM);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    volume_bar.setMin(0);
                }

                volume_bar.setMax(audioManager1.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));

                Utils.log("getMode", "STREAM_SYSTEM mMode" + audioManager1.getMode());
                Utils.log("getMode", "STREAM_SYSTEM mMode vi1");
                Utils.log("getMode", "STREAM_SYSTEM mMode condition" + (audioManager1.getMode() == AudioManager.MODE_RINGTONE));
                if (audioManager1.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                    volume_bar.setProgress(0);
                }
                volume_bar.setProgress(volume);
                if (volume > 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up));
                } else if (volume < 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_down));
                }


            }
        }
        // The listener is attached only after the bar has been filled from the current volume, so
        // that initial setProgress does not write the volume back. onProgressChanged ignores
        // fromUser, so any later programmatic progress change also writes the stream volume.
        volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mNotificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (audioManager1.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));
                }
                if (progress > 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up));
                } else if (progress < 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_down));
                }
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // If zen_mode is missing, the exception leaves DNDMode at its previous
                        // value (0 before the first read). A value of 1 shows the muted icon, and
                        // any value above 0 takes the Do Not Disturb branch below.
                        DNDMode = Settings.Global.getInt(getContentResolver(), "zen_mode");

                        if (DNDMode == 1) {
                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.volume_off));
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Changing the interruption filter needs notification policy access. Without
                    // it, no volume is written: the settings screen is opened and both overlays
                    // are hidden.
                    if (mNotificationManager1.isNotificationPolicyAccessGranted()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (DNDMode > 0) {
                                // With Do Not Disturb active, the filter is reset to allow all
                                // interruptions before the volume is written.
                                mNotificationManager1.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                                Utils.log("progress", "" + progress);
                                if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
                                    Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC0");
                                    audioManager1.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                                } else {
                                    if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
                                        Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM0");
                                        audioManager1.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                                        // Once the system stream reaches its minimum, the mode
                                        // switches to ringtone and the vibrate icon is shown.
                                        if (audioManager1.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == progress) {
                                            audioManager1.setMode(AudioManager.MODE_RINGTONE);
                                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                                        }
                                    }
                                }
                            } else {
                                Utils.log("progress", "" + progress);
                                if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
                                    Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC1");
                                    // At maximum music volume, the bar does not change the stream
                                    // in this branch.
                                    if (audioManager1.getStreamMaxVolume(AudioManager.STREAM_MUSIC) != audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                                        audioManager1.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                                    }
                                } else {
                                    if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
                                        Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM1");
                                        audioManager1.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                                        if (audioManager1.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == progress) {
                                            audioManager1.setMode(AudioManager.MODE_RINGTONE);
                                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        // The timeout runnable is posted after 5000 ms, while the user is in the
                        // settings screen.
                        handler.postDelayed(timeoutRunnable1, 5000);
                        hideAssistiveCenter();

                        hideVolumeview();
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    public void hideAssistiveTouch() {
        // Exceptions from removeView are only logged, such as when the view is not attached.
        try {
            // windowManage is static and shared with hideVolumeview. Either hide method clears it,
            // so the other does nothing until showVolumeView fetches the window manager again.
            if (windowManage != null)
                if (AssistiveTouchview != null) {
                    windowManage.removeView(AssistiveTouchview);
                    windowManage = null;

                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void hideVolumeview() {
        try {
            if (windowManage != null)
                if (Volumeview != null) {
                    windowManage.removeView(Volumeview);
                    windowManage = null;

                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * show_imm set to true skips the animation entirely. AnimationSpeed 1 is slow, 2 (the default)
     * is normal and any other value is fast. AssistiveTouchview must already be inflated.
     */
    public void onEvent(CenterStateEvent event) {

        int mAnimationSpeed = sharedPreferences.getInt("AnimationSpeed", 2);
        Utils.log("AnimationSpeed", mAnimationSpeed + "");
        boolean show_imm = sharedPreferences.getBoolean("show_imm", false);
        if (show_imm == true) {
        } else {
            // An open center zooms the icon out; a closed one zooms it back in.
            if (event.isOpen()) {
                if (mAnimationSpeed == 1) {
                    View iv = AssistiveTouchview.findViewById(R.id.iv);
                    AnimationUtil.zoomOutSlowAnimation(iv);

                } else if (mAnimationSpeed == 2) {
                    View iv = AssistiveTouchview.findViewById(R.id.iv);

                    AnimationUtil.zoomOutAnimation(iv);

                } else {

                    View iv = AssistiveTouchview.findViewById(R.id.iv);

                    AnimationUtil.zoomOutFastAnimation(iv);

                }
            } else {
                if (mAnimationSpeed == 1) {

                    View iv = AssistiveTouchview.findViewById(R.id.iv);
                    AnimationUtil.zoomInSlowAnimation(iv);
                } else if (mAnimationSpeed == 2) {

                    View iv = AssistiveTouchview.findViewById(R.id.iv);

                    AnimationUtil.zoomInAnimation(iv);
                } else {

                    View iv = AssistiveTouchview.findViewById(R.id.iv);
                    AnimationUtil.zoomInFastAnimation(iv);

                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs only while the service is still listed as enabled. It removes the overlay,
        // clears ViewOn and stops the notification service.
        boolean isAssistiveServiceOn = isAccessibilityServiceEnabled(this, AssistiveTouch.class);
        if (isAssistiveServiceOn) {
            hideAssistiveTouch();
            editor.putBoolean("ViewOn", false);
            editor.apply();
            editor.commit();
            stopService(new Intent(this, notificationService.class));
            // disableSelf exists only from API 24.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                disableSelf();
            }
        }
    }

}
