package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.utils.Utils;
import com.garretro.touchui.view.Brightness;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

// Accessibility service that shows the floating touch overlay and the brightness panel.
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {
    /**
     * Static so that other components can reach the overlay. A null view means no floating button
     * has been built.
     */
    public static WindowManager windowManage;
    public static View AssistiveTouchview;
    private WindowManager.LayoutParams params;
    int brightness = 0;
    private static int widthPixels;
    private static int heightPixels;
    SharedPreferences.Editor editor;
    SeekBar mBrightnessSeekbar;
    View Brightnessview;
    WifiManager wifiManager;
    SharedPreferences sharedPreferences;
    RelativeLayout brightness_back;
    private int LAYOUT_FLAG;

    ContentResolver cResolver = null;

    private void changeIcon(View v) {
        // The default of -1 is opaque white as an ARGB int.
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", -1);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            Utils.log("wifi", "ON");
            ((ImageView) v).setColorFilter(mColor);
            ((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.ic_wi_fi));
        } else if (!wifiManager.isWifiEnabled()) {
            Utils.log("wifi", "OFF");
            ((ImageView) v).setColorFilter(mColor);
            ((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.ic_no_wifi));
        }
    }

    void changeRotationIcon(View v) {
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", -1);
        // A value of 1 means auto-rotate is on. Any value other than 0 or 1 leaves the icon
        // unchanged.
        if (android.provider.Settings.System.getInt(getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            Utils.log("Rotation", "ON");
            ((ImageView) v).setColorFilter(mColor);
            ((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
        } else if (android.provider.Settings.System.getInt(getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            Utils.log("Rotation", "OFF");
            ((ImageView) v).setColorFilter(mColor);
            ((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
        }
    }

    public void showAssistiveTouch() {
        try {
            if (AssistiveTouchview == null) {
                windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

                // From API 26, overlays must use TYPE_APPLICATION_OVERLAY. Older versions use
                // TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                }

                Utils.log("Pixels", "widthPixels  "+widthPixels+" heightPixels  "+heightPixels);

                AssistiveTouchview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.assistive_touch, null);
                AssistiveTouchview.setAlpha(sharedPreferences.getFloat("Alpha", 0.30f));
                RelativeLayout mClick = AssistiveTouchview.findViewById(R.id.assistive_click);
                ImageView mWallipapaer = AssistiveTouchview.findViewById(R.id.iv);
                // Default icon is encoded so it can serve as the fallback for the stored custom icon
                Drawable drawable = getResources().getDrawable(R.drawable.ic_assistive_icon);
                // createBitmap throws for a zero or negative intrinsic size. That exception is
                // caught below, and no overlay is added.
                Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                ByteArrayOutputStream scaleDown = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect here.
                bm.compress(Bitmap.CompressFormat.PNG, 100, scaleDown);
                String destinationEncodedImage = Base64.encodeToString(scaleDown.toByteArray(), Base64.DEFAULT);
                // With no stored custom icon, the freshly encoded default is decoded back, so both
                // paths go through the same Base64 and bitmap decode.
                byte[] decodedString = Base64.decode(sharedPreferences.getString("ViewIcon", destinationEncodedImage), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image. Invalid Base64
                // throws at the line above instead.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Drawable mIcon = new BitmapDrawable(getResources(), decodedByte);
                mWallipapaer.setImageDrawable(mIcon);
                mWallipapaer.requestLayout();
                Utils.log("AssistiveTouchview", "Alpha" + sharedPreferences.getFloat("Alpha", 0.30f));
                Utils.log("AssistiveTouchview", "mAssistiveTouchBgColor" + sharedPreferences.getInt("mAssistiveTouchBgColor",
                        0xFF000000));
                Utils.log("AssistiveTouchview", "viewWidth:viewHeight" + sharedPreferences.getInt("viewWidth", 153) + ":" + sharedPreferences.getInt("viewHeight", 153));
                Utils.log("AssistiveTouchview", "ViewIcon" + mIcon);
                Utils.log("AssistiveTouchview", "BgColor" + sharedPreferences.getBoolean("BgColor", false));
                Utils.log("AssistiveTouchview", "mRadius" + sharedPreferences.getFloat("mRadius", 0.40f));

                CardView mBg = AssistiveTouchview.findViewById(R.id.img_bg);

                // Size is stored relative to a 720-pixel reference width and scaled to the
                // display. The arithmetic is integer, so it truncates before Math.round sees it:
                // 95 on a 1080-wide display gives 95 * 1080 / 720 = 142.
                int cardwidthPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * windowManage.getDefaultDisplay().getWidth() / 720);
                int cardheightPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * windowManage.getDefaultDisplay().getHeight() / 720);

                // The smaller of the two scaled values is used for both sides, so the card stays
                // square. On 1080x1920, 142 and 253 give a 142x142 card.
                if(cardwidthPixels < cardheightPixels)
                {
                    mBg.getLayoutParams().height = cardwidthPixels;
                    mBg.getLayoutParams().width = cardwidthPixels;
                    Utils.log("Pixels", "cardwidthPixels IF "+cardwidthPixels+" cardheightPixels  "+cardheightPixels);
                }else {
                    mBg.getLayoutParams().height = cardheightPixels;
                    mBg.getLayoutParams().width = cardheightPixels;
                    Utils.log("Pixels", "cardwidthPixels ELSE "+cardwidthPixels+" cardheightPixels  "+cardheightPixels);
                }

                // The stored radius and color apply only when the background option is on.
                // Otherwise the card is fully transparent.
                if (sharedPreferences.getBoolean("BgColor", false)) {
                    mBg.setRadius(sharedPreferences.getFloat("mRadius", 0.40f));
                    mBg.setCardBackgroundColor(sharedPreferences.getInt("mAssistiveTouchBgColor", 0xFF000000));
                } else {
                    mBg.setCardBackgroundColor(0);
                }
                mBg.requestLayout();

                // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath the floating
                // button.
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                Utils.log("dfdfdfd", "Assistive "  +" Left  "+sharedPreferences.getInt("Left", 0)+"  Right  "+sharedPreferences.getInt("Top", 0));

                params.gravity = Gravity.START;
                // Position comes from the stored Left and Top values, with defaults used before
                // the button has ever been placed.
                params.x =  sharedPreferences.getInt("Left", heightPixels / 2);
                params.y =  sharedPreferences.getInt("Top", 0);
                windowManage.addView(AssistiveTouchview, params);
                AssistiveTouchview.setOnTouchListener(this);
            } else {
                // Clearing the static reference means the recursive call always takes the first
                // branch, so the recursion stops after one level.
                AssistiveTouchview = null;
                showAssistiveTouch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showBrightnessView() {
        // The center-state event is posted before the panel is built, so listeners are notified
        // even if later steps fail.
        EventBus.getDefault().post(new CenterStateEvent(true));
        windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManage.getDefaultDisplay().getMetrics(displayMetrics);
        Brightnessview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.brightness_view, null);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG, 8, -3);
        params.gravity = Gravity.CENTER;
        windowManage.addView(Brightnessview, params);
        mBrightnessSeekbar = (SeekBar) Brightnessview.findViewById(R.id.brightness_SeekBar);
        CheckBox mAutomatic = (CheckBox) Brightnessview.findViewById(R.id.auto_check);
        brightness_back = (RelativeLayout) Brightnessview.findViewById(R.id.brightness_back);
        final LinearLayout mBackImgLay =  (LinearLayout)Brightnessview.findViewById(R.id.back_img_lay);
        mBackImgLay.setOnClickListener(this);

        final ImageView mBackImgbtn = Brightnessview.findViewById(R.id.Brighnerss_img_back);
        mBackImgbtn.setOnClickListener(this);
        ImageView mbg = (ImageView) Brightnessview.findViewById(R.id.brightness_img_bg);
        CardView mBg = Brightnessview.findViewById(R.id.brightness_card_lay);
        mBg.setAlpha(sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
        // 0 = solid color, 1 = gradient, 2 = stored image
        int ImgFlag = sharedPreferences.getInt("mImgFlag", 0);
        Utils.log("mImgFlag", "" + ImgFlag);
        // Other flag values leave the image view and card in their layout state.
        if (ImgFlag == 2) {
            mBg.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            mbg.setVisibility(View.VISIBLE);
            mbg.setImageBitmap(loadImageFromStorage());
        } else if (ImgFlag == 0) {
            mbg.setVisibility(View.GONE);
            mBg.setVisibility(View.VISIBLE);
            mBg.setCardBackgroundColor(sharedPreferences.getInt("AssistiveCenterBackgroundColor", 0xFF000000));
        } else if (ImgFlag == 1) {
            mBg.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            mbg.setVisibility(View.VISIBLE);
            LoadDataFromPreferencesGradient();
            applyGradientBackground(mbg);
        }
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", -1);
        ImageView mImgBrightness = (ImageView) Brightnessview.findViewById(R.id.brightness_img);
        TextView mTxt = (TextView) Brightnessview.findViewById(R.id.brightness_txt);
        mTxt.setTextColor(mColor);
        mImgBrightness.setColorFilter(mColor);
        mAutomatic.setTextColor(mColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBrightnessSeekbar.setProgressTintList(ColorStateList.valueOf(mColor));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAutomatic.setHighlightColor(mColor);
        }

        brightness_back.setOnClickListener(this);
        cResolver = getContentResolver();
        // A mode other than automatic or manual leaves the checkbox in its layout state.
        if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            mAutomatic.setChecked(true);
        else if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            mAutomatic.setChecked(false);

        mAutomatic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    setAutomaticBrightness();
                else
                    setManualBrightness();
            }
        });

        // setMin exists only from API 26. Together with setMax the range is 0-255, the range
        // written to SCREEN_BRIGHTNESS.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mBrightnessSeekbar.setMin(0);
        }
        mBrightnessSeekbar.setMax(255);
        mBrightnessSeekbar.setKeyProgressIncrement(1);

        try {
            brightness = Settings.System.getInt(cResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
            // The change listener is attached only after this call, so setting the initial value
            // starts no activity.
            mBrightnessSeekbar.setProgress(brightness);
            Utils.log("Brightness", "==" + brightness);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }

        mBrightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            // The system setting is written once, when the drag ends, rather than on every
            // progress step.
            public void onStopTrackingTouch(SeekBar arg0) {
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, arg0.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {


                // Moving the slider forces manual mode. Unchecking the box also fires its
                // listener, so setManualBrightness runs a second time.
                if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    setManualBrightness();
                    mAutomatic.setChecked(false);
                }

                // Icon bands on the 0-255 scale: 0-126 low, 127-254 medium, 255 full.
                if (progress < 127) {
                    mImgBrightness.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_brightness_control));

                } else if (progress >= 127 && progress < 255) {
                    mImgBrightness.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_medium_brightness_cogwheel));

                } else if (progress == 255) {
                    mImgBrightness.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_select_brightness_button));

                }
                // This runs on every progress change, starting the activity each time. NEW_TASK is
                // required to start an activity from a service context.
                Intent mIntent;
                mIntent = new Intent(AssistiveTouch.this, Brightness.class);
                mIntent.putExtra("brightness", progress);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                // The last slider position is kept so it survives after this panel is gone.
                editor.putInt("mBrightProgress", progress);
                editor.apply();
                editor.commit();
            }
        });
    }

}
