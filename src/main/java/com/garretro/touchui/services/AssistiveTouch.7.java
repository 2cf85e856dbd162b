package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * Accessibility service of Assistive touch
 * which shows its overlay views.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    private View Deviceview;
    private View Favoriteview;
    RelativeLayout Device_back;
    RelativeLayout Favorite_back;
    public static ImageView wifi_img;
    public static ImageView location_img;
    int brightness = 0;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * Shared across the class and overwritten by every touch on a favorite slot. It holds the
     * package of the slot touched most recently, or "None".
     */
    public static String packageName = "None";
    public static WindowManager windowManage;
    private int LAYOUT_FLAG;
    private WindowManager.LayoutParams params;
    /**
     * Slot number, 1 to 8, of the favorite layout touched last. It is set together with
     * mFavoritappLay and packageName.
     */
    int mlaynum;
    LinearLayout mFavoritappLay;
    LinearLayout app1_lay, app2_lay, app3_lay, app4_lay, app5_lay, app6_lay, app7_lay, app8_lay;
    public static RelativeLayout add_appList_lay, favoriteApp_lay;
    RecyclerView favoriteAppListRecycleView;
    ProgressBar progressBar;

    WifiManager wifiManager;

    /**
     * Uses the first child as the icon and the second as its label: an ImageView is tinted and a
     * TextView gets the text color. Children of other types are left as they are.
     */
    public void changeDeviceIconTint(LinearLayout lay, int color) {

        for (int i = 0; i < lay.getChildCount(); i++) {
            View deviceImageView = lay.getChildAt(0);

            if (deviceImageView instanceof ImageView) {
                ((ImageView) deviceImageView).setColorFilter(color);
            }
            View deviceTextView = lay.getChildAt(1);

            if (deviceTextView instanceof TextView) {
                ((TextView) deviceTextView).setTextColor(color);
            }

        }
    }


    public void showDevice() {
        try {
            Utils.log("showDevice", "true");
            // The event is posted before the window is built. Subscribers are told even if a later
            // step throws and the panel never appears.
            EventBus.getDefault().post(new CenterStateEvent(true));
            windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            //to display over all windows
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManage.getDefaultDisplay().getMetrics(displayMetrics);
            Deviceview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.device_view, null);
            Device_back = Deviceview.findViewById(R.id.Device_back);

            CardView card = Deviceview.findViewById(R.id.device_card_lay);
            ImageView mImg = Deviceview.findViewById(R.id.device_img_bg);
            card.setAlpha((float) sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
            // Background mode of the panel. 2 makes the card transparent and shows the stored
            // bitmap. 0 hides the image and fills the card with AssistiveCenterBackgroundColor,
            // default black. 1 shows the image view with the gradient. Any other value leaves the
            // layout's own background untouched.
            int mImgFlag = sharedPreferences.getInt("mImgFlag", 0);
            Utils.log("mImgFlag", mImgFlag + "");
            if (mImgFlag == 2) {
                card.setCardBackgroundColor(getResources().getColor(R.color.transparent));
                mImg.setVisibility(View.VISIBLE);
                mImg.setImageBitmap(loadImageFromStorage());

            } else if (mImgFlag == 0) {
                mImg.setVisibility(View.GONE);
                card.setVisibility(View.VISIBLE);
                card.setCardBackgroundColor(sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK));

            } else if (mImgFlag == 1) {
                mImg.setVisibility(View.VISIBLE);
                LoadDataFromPreferencesGradient();
                applyGradientBackground(mImg);
            }

            LinearLayout screenShot = Deviceview.findViewById(R.id.screenShot);
            LinearLayout flash = Deviceview.findViewById(R.id.flashlight);
            LinearLayout lock = Deviceview.findViewById(R.id.lock);
            LinearLayout wifi = Deviceview.findViewById(R.id.wifi);
            LinearLayout volume = Deviceview.findViewById(R.id.volume_up);
            LinearLayout airplane = Deviceview.findViewById(R.id.airplane);
            LinearLayout bright = Deviceview.findViewById(R.id.brightness);
            LinearLayout rotate = Deviceview.findViewById(R.id.rotate);


            LinearLayout deviceLinearLay = Deviceview.findViewById(R.id.device_back_img);

            ImageView deviceIv = Deviceview.findViewById(R.id.DeviceBackImg);

            // The icon color, default white, is applied to all eight tiles and to the back image,
            // so the panel follows one color setting.
            int iconColor = sharedPreferences.getInt("AssistiveTouchIconColor",
                    Color.WHITE);

            changeDeviceIconTint(screenShot, iconColor);
            changeDeviceIconTint(flash, iconColor);
            changeDeviceIconTint(lock, iconColor);
            changeDeviceIconTint(wifi, iconColor);
            changeDeviceIconTint(volume, iconColor);
            changeDeviceIconTint(airplane, iconColor);
            changeDeviceIconTint(bright, iconColor);
            changeDeviceIconTint(rotate, iconColor);

            deviceIv.setColorFilter(iconColor);
            // These static references are replaced each time the panel is built, so they always
            // point at the latest device panel.
            wifi_img = Deviceview.findViewById(R.id.wifi_img);
            location_img = Deviceview.findViewById(R.id.location_img);

            Device_back.setOnClickListener(this);
            screenShot.setOnClickListener(this);
            flash.setOnClickListener(this);
            lock.setOnClickListener(this);
            volume.setOnClickListener(this);
            airplane.setOnClickListener(this);
            bright.setOnClickListener(this);
            // Rotation and Wi-Fi get their own listeners instead of this service's onClick,
            // because each one updates the icon in its own first child.
            rotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View rotateView) {
                    View rotationImageView = rotate.getChildAt(0);
                    ChangeRotation((ImageView) rotationImageView);

                }
            });

            deviceLinearLay.setOnClickListener(this);
            // The Wi-Fi state is read again on every click, so the toggle follows changes made
            // outside the panel. The icon is swapped before setWifiEnabled is called.
            wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    View image = wifi.getChildAt(0);

                    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // wifi is off
                    if (!wifiManager.isWifiEnabled()) {
                        Utils.log("wifi", "ON");
                        ((ImageView) image).setImageDrawable(AssistiveTouch.this.getResources().
                                getDrawable(R.drawable.ic_wi_fi));

                        wifiManager.setWifiEnabled(true);

                    } else if (wifiManager.isWifiEnabled()) {
                        Utils.log("wifi", "OFF");
                        ((ImageView) image).setImageDrawable(AssistiveTouch.this.getResources().
                                getDrawable(R.drawable.ic_no_wifi));
                        wifiManager.setWifiEnabled(false);
                    }
                }
            });
            // The starting icon shows the Wi-Fi state at the moment the panel is shown.
            View imageView = wifi.getChildAt(0);
            if (imageView instanceof ImageView) {
                wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

                if (!wifiManager.isWifiEnabled()) {
                    ((ImageView) imageView).setImageDrawable(AssistiveTouch.this.getResources().
                            getDrawable(R.drawable.ic_no_wifi));
                } else {
                    ((ImageView) imageView).setImageDrawable(AssistiveTouch.this.getResources().
                            getDrawable(R.drawable.ic_wi_fi));
                }
            }
            // Only an ImageView child is passed to setRotation, which guards the cast.
            View rotationChild = rotate.getChildAt(0);
            if (rotationChild instanceof ImageView) {
                setRotation((ImageView) rotationChild);
            }

            // The window covers the whole screen and never takes key focus, so key input keeps
            // going to the app beneath. TRANSLUCENT keeps the card's alpha visible over that app.
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


            //center the panel on screen
            params.gravity = Gravity.CENTER;
            // Any exception while building or adding the panel is only printed, and the panel is
            // then not shown.
            windowManage.addView(Deviceview, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFavorite() {
        try {
            Utils.log("showDevice", "true");
            // Posted before anything can fail, as in showDevice.
            EventBus.getDefault().post(new CenterStateEvent(true));
            // The default is false, so a missing key counts as a first run and triggers slot
            // seeding.
            boolean flag = sharedPreferences.getBoolean("FavoriteFirstFlag", false);

            windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            //to display over all windows
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManage.getDefaultDisplay().getMetrics(displayMetrics);
            Favoriteview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.favorite_view, null);
            Favorite_back = Favoriteview.findViewById(R.id.favorite_back);

            CardView card = Favoriteview.findViewById(R.id.favorite_card_lay);
            ImageView mImg = Favoriteview.findViewById(R.id.favorite_img_bg);
            add_appList_lay = Favoriteview.findViewById(R.id.add_appList_lay);
            favoriteApp_lay = Favoriteview.findViewById(R.id.favoriteApp_lay);

            ImageView favoriteBackImg = Favoriteview.findViewById(R.id.FavoriteBackImg);
            favoriteBackImg.setOnClickListener(this);
            card.setAlpha((float) sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
            favoriteAppListRecycleView = Favoriteview.findViewById(R.id.favoriteAppListRecycleView);
            progressBar = Favoriteview.findViewById(R.id.applist_progressbar);

            // Same background modes as in showDevice: 2 for the stored image, 0 for a solid color
            // and 1 for a gradient.
            int mImgFlag = sharedPreferences.getInt("mImgFlag", 0);
            Utils.log("mImgFlag", mImgFlag + "");
            if (mImgFlag == 2) {
                card.setCardBackgroundColor(getResources().getColor(R.color.transparent));
                mImg.setVisibility(View.VISIBLE);
                mImg.setImageBitmap(loadImageFromStorage());

            } else if (mImgFlag == 0) {
                mImg.setVisibility(View.GONE);
                card.setVisibility(View.VISIBLE);
                card.setCardBackgroundColor(sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK));

            } else if (mImgFlag == 1) {
                mImg.setVisibility(View.VISIBLE);
                LoadDataFromPreferencesGradient();
                applyGradientBackground(mImg);
            }

            LinearLayout app1_lay = Favoriteview.findViewById(R.id.app1_lay);
            LinearLayout app2_lay = Favoriteview.findViewById(R.id.app2_lay);
            LinearLayout app3_lay = Favoriteview.findViewById(R.id.app3_lay);
            LinearLayout app4_lay = Favoriteview.findViewById(R.id.app4_lay);
            LinearLayout app5_lay = Favoriteview.findViewById(R.id.app5_lay);
            LinearLayout app6_lay = Favoriteview.findViewById(R.id.app6_lay);
            LinearLayout app7_lay = Favoriteview.findViewById(R.id.app7_lay);
            LinearLayout app8_lay = Favoriteview.findViewById(R.id.app8_lay);

            // The fields keep the slot layouts for use outside this method, while the listeners
            // below capture the locals.
            this.app1_lay = app1_lay;
            this.app2_lay = app2_lay;
            this.app3_lay = app3_lay;
            this.app4_lay = app4_lay;
            this.app5_lay = app5_lay;
            this.app6_lay = app6_lay;
            this.app7_lay = app7_lay;
            this.app8_lay = app8_lay;

            LinearLayout favoriteCardInLay = Favoriteview.findViewById(R.id.favorite_card_in_lay);
            int iconColor = sharedPreferences.getInt("AssistiveTouchIconColor",
                    Color.WHITE);
            changeDeviceIconTint(favoriteCardInLay, iconColor);
            favoriteBackImg.setColorFilter(iconColor);
            Favorite_back.setOnClickListener(this);
            favoriteBackImg.setOnClickListener(this);

            // On the first show only, all eight slots are seeded with "None" before they are read,
            // so the reads below never fall back on a missing key. FavoriteFirstFlag is written
            // after the loop, so this block runs once per stored preferences.
            if (!flag) {
                for (int i = 1; i <= 8; i++) {
                    editor.putString("FavoriteAppPackageName" + i, "None");
                    editor.apply();
                    editor.commit();
                }
                editor.putBoolean("FavoriteFirstFlag", true);
                editor.apply();
                editor.commit();
            }

            // These values are read once, when the panel is built, and captured by the slot
            // listeners. A slot changed in preferences later is only seen after the panel is shown
            // again. An empty slot holds "None", the same value packageName starts with.
            final String FavoriteAppPackageName1 = sharedPreferences.getString("FavoriteAppPackageName1", "None");
            final String FavoriteAppPackageName2 = sharedPreferences.getString("FavoriteAppPackageName2", "None");
            final String FavoriteAppPackageName3 = sharedPreferences.getString("FavoriteAppPackageName3", "None");
            final String FavoriteAppPackageName4 = sharedPreferences.getString("FavoriteAppPackageName4", "None");
            final String FavoriteAppPackageName5 = sharedPreferences.getString("FavoriteAppPackageName5", "None");
            final String FavoriteAppPackageName6 = sharedPreferences.getString("FavoriteAppPackageName6", "None");
            final String FavoriteAppPackageName7 = sharedPreferences.getString("FavoriteAppPackageName7", "None");
            final String FavoriteAppPackageName8 = sharedPreferences.getString("FavoriteAppPackageName8", "None");
            Utils.log("FavoriteAppPackageName", "1" + FavoriteAppPackageName1);
            Utils.log("FavoriteAppPackageName", "2" + FavoriteAppPackageName2);
            Utils.log("FavoriteAppPackageName", "3" + FavoriteAppPackageName3);
            Utils.log("FavoriteAppPackageName", "4" + FavoriteAppPackageName4);
            Utils.log("FavoriteAppPackageName", "5" + FavoriteAppPackageName5);
            Utils.log("FavoriteAppPackageName", "6" + FavoriteAppPackageName6);
            Utils.log("FavoriteAppPackageName", "7" + FavoriteAppPackageName7);
            Utils.log("FavoriteAppPackageName", "8" + FavoriteAppPackageName8);


            // Slot i always shows the package stored under FavoriteAppPackageName + i, from 1 to
            // 8.
            loadFavoriteApp(FavoriteAppPackageName1, this.app1_lay);
            loadFavoriteApp(FavoriteAppPackageName2, this.app2_lay);
            loadFavoriteApp(FavoriteAppPackageName3, this.app3_lay);
            loadFavoriteApp(FavoriteAppPackageName4, this.app4_lay);
            loadFavoriteApp(FavoriteAppPackageName5, this.app5_lay);
            loadFavoriteApp(FavoriteAppPackageName6, this.app6_lay);
            loadFavoriteApp(FavoriteAppPackageName7, this.app7_lay);
            loadFavoriteApp(FavoriteAppPackageName8, this.app8_lay);

            // Each slot's touch listener records which slot was touched (mlaynum 1 to 8), its
            // layout and its package name before passing the event to FavoriteGestureDetector, so
            // whatever handles the gesture acts on this slot. Returning true consumes the whole
            // touch stream, so the move and up events of the same gesture also reach this
            // listener.
            app1_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app1_lay;
                    mlaynum = 1;
                    packageName = FavoriteAppPackageName1;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            app2_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app2_lay;
                    mlaynum = 2;
                    packageName = FavoriteAppPackageName2;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            app3_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app3_lay;
                    mlaynum = 3;
                    packageName = FavoriteAppPackageName3;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            app4_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app4_lay;
                    mlaynum = 4;
                    packageName = FavoriteAppPackageName4;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            app5_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app5_lay;
                    mlaynum = 5;
                    packageName = FavoriteAppPackageName5;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            app6_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app6_lay;
                    mlaynum = 6;
                    packageName = FavoriteAppPackageName6;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            app7_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app7_lay;
                    mlaynum = 7;
                    packageName = FavoriteAppPackageName7;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            app8_lay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFavoritappLay = app8_lay;
                    mlaynum = 8;
                    packageName = FavoriteAppPackageName8;
                    FavoriteGestureDetector.onTouchEvent(event);
                    return true;
                }
            });


            // setProgressTintList exists only from Lollipop on. The progress bar follows the icon
            // color, default white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setProgressTintList(ColorStateList.valueOf(sharedPreferences.getInt
                        ("AssistiveTouchIconColor", Color.WHITE)));
            }
            ImageView favoriteBackImg1 = Favoriteview.findViewById(R.id.favorite_back_img1);

            // This back button leaves the app list and returns to the favorite grid by swapping
            // the two layouts' visibility.
            favoriteBackImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add_appList_lay.setVisibility(View.GONE);
                    favoriteApp_lay.setVisibility(View.VISIBLE);
                }
            });

            // Same full-screen, non-focusable, translucent window as the device panel.
            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            //center the panel on screen
            params.gravity = Gravity.CENTER;

            // Exceptions here are only printed, as in showDevice.
            windowManage.addView(Favoriteview, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
