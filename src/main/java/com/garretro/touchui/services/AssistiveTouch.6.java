package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.utils.AnimationUtil;
import com.garretro.touchui.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * Accessibility service that draws the assistive menu as a full-screen overlay window. It also
 * acts as the click and touch listener for the views it inflates.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {
    /**
     * Static and replaced on every showAssistiveCenter call, so it always holds the manager from
     * the latest call.
     */
    public static WindowManager windowManage;
    LinearLayout linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35, linearLayout36, linearLayout37, linearLayout38, linearLayout39, linearLayout40, linearLayout41, linearLayout42, linearLayout43, linearLayout44;
    /**
     * Must be assigned before showAssistiveCenter runs. If it is null, the first read throws, the
     * catch below swallows it, and no overlay is added.
     */
    SharedPreferences sharedPreferences;
    private int LAYOUT_FLAG;
    private WindowManager.LayoutParams params;
    /**
     * Holds only the most recently inflated overlay. Each call replaces it, so an earlier view
     * that was added is no longer reachable through this field.
     */
    private View AssistiveCenterview;

    public RelativeLayout menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9;

    /**
     * Builds the menu overlay from saved preferences: background style and alpha, which of the
     * nine menus is visible, and its zoom animation. It then adds the overlay as a full-screen
     * window. Every failure is caught and only printed.
     */
    public void showAssistiveCenter() {
        try {
            Log.e("AssistiveTouch", "showAssistiveCenter");
            Log.e("AssistiveTouch", "IN showAssistiveCenter");

            // This event is posted before any step that can throw. Listeners are told the center
            // is shown even if the overlay is never added.
            EventBus.getDefault().post(new CenterStateEvent(true));

            windowManage = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            // From API 26, third-party overlays must use TYPE_APPLICATION_OVERLAY. TYPE_PHONE is
            // kept only for older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManage.getDefaultDisplay().getMetrics(displayMetrics);
            //ASSISTIVE MENU
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the root's XML layout params are ignored. The WindowManager params
            // built below decide the size instead.
            AssistiveCenterview = inflater.inflate(R.layout.assistive_center, null);

            RelativeLayout layout = AssistiveCenterview.findViewById(R.id.back);
            CardView cardView = AssistiveCenterview.findViewById(R.id.card_lay);
            ImageView Assistive_img_bg = AssistiveCenterview.findViewById(R.id.Assistive_img_bg);

            // Only the card is faded. The default of 0.30 applies until a value is saved, and
            // setAlpha expects 0 to 1.
            float alpha = sharedPreferences.getFloat("AssistiveCenterAlpha", 0.30f);
            cardView.setAlpha(alpha);

            // 0 means solid colour (the default), 1 means gradient and 2 means a stored image. Any
            // other value leaves the card and image as the layout defines them.
            int mImgFlag = sharedPreferences.getInt("mImgFlag", 0);
            Utils.log("mImgFlag", mImgFlag + "");

            // The card turns transparent so the stored image behind it shows through.
            if (mImgFlag == 2) {
                cardView.setCardBackgroundColor(getResources().getColor(R.color.transparent));
                Assistive_img_bg.setVisibility(View.VISIBLE);
                Assistive_img_bg.setImageBitmap(loadImageFromStorage());
            } else {
                if (mImgFlag == 0) {
                    Assistive_img_bg.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                    // With no saved colour, the card is black.
                    int color = sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK);
                    cardView.setCardBackgroundColor(color);
                } else if (mImgFlag == 1) {
                    Assistive_img_bg.setVisibility(View.VISIBLE);
                    // The gradient preferences are loaded before they are applied to the image
                    // view. Keep these two calls in this order.
                    LoadDataFromPreferencesGradient();
                    applyGradientBackground(Assistive_img_bg);
                }
            }

            RelativeLayout black_bg_lay = AssistiveCenterview.findViewById(R.id.black_bg_lay);
            // Size the card and background image to the menu container once it is laid out
            black_bg_lay.post(new Runnable() {
                @Override
                public void run() {
                    // post defers this until black_bg_lay has been laid out. Called directly,
                    // getWidth and getHeight would still be 0. The runnable runs outside the try
                    // below, so a failure here is not caught.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                    // The cast requires the card and the image to sit directly inside a
                    // FrameLayout in assistive_center. Any other parent throws a
                    // ClassCastException.
                    layoutParams.height = black_bg_lay.getHeight();
                    layoutParams.width = black_bg_lay.getWidth();
                    cardView.setLayoutParams(layoutParams);

                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) Assistive_img_bg.getLayoutParams();
                    layoutParams1.height = black_bg_lay.getHeight();
                    layoutParams1.width = black_bg_lay.getWidth();
                    Assistive_img_bg.setLayoutParams(layoutParams1);
                }
            });

            // menuN holds N icons, from 1 for menu1 up to 9 for menu9. Only one menu is visible at
            // a time.
            menu1 = AssistiveCenterview.findViewById(R.id.menu1);
            menu2 = AssistiveCenterview.findViewById(R.id.menu2);
            menu3 = AssistiveCenterview.findViewById(R.id.menu3);
            menu4 = AssistiveCenterview.findViewById(R.id.menu4);
            menu5 = AssistiveCenterview.findViewById(R.id.menu5);
            menu6 = AssistiveCenterview.findViewById(R.id.menu6);
            menu7 = AssistiveCenterview.findViewById(R.id.menu7);
            menu8 = AssistiveCenterview.findViewById(R.id.menu8);
            menu9 = AssistiveCenterview.findViewById(R.id.menu9);

            //Setting menu1
            linearLayout = AssistiveCenterview.findViewById(R.id.menu1_icon1);
            // Every icon shares this service as its click listener, so onClick has to tell taps
            // apart by view id.
            linearLayout.setOnClickListener(this);
            //Setting menu2
            linearLayout1 = AssistiveCenterview.findViewById(R.id.menu2_icon1);
            linearLayout2 = AssistiveCenterview.findViewById(R.id.menu2_icon2);
            linearLayout1.setOnClickListener(this);
            linearLayout2.setOnClickListener(this);
            //Setting menu3
            linearLayout3 = AssistiveCenterview.findViewById(R.id.menu3_icon1);
            linearLayout4 = AssistiveCenterview.findViewById(R.id.menu3_icon2);
            linearLayout5 = AssistiveCenterview.findViewById(R.id.menu3_icon3);
            linearLayout3.setOnClickListener(this);
            linearLayout4.setOnClickListener(this);
            linearLayout5.setOnClickListener(this);
            //Setting menu4
            linearLayout6 = AssistiveCenterview.findViewById(R.id.menu4_icon1);
            linearLayout7 = AssistiveCenterview.findViewById(R.id.menu4_icon2);
            linearLayout8 = AssistiveCenterview.findViewById(R.id.menu4_icon3);
            linearLayout9 = AssistiveCenterview.findViewById(R.id.menu4_icon4);

            linearLayout6.setOnClickListener(this);
            linearLayout7.setOnClickListener(this);
            linearLayout8.setOnClickListener(this);
            linearLayout9.setOnClickListener(this);

            //setting menu5
            linearLayout10 = AssistiveCenterview.findViewById(R.id.menu5_icon1);
            linearLayout11 = AssistiveCenterview.findViewById(R.id.menu5_icon2);
            linearLayout12 = AssistiveCenterview.findViewById(R.id.menu5_icon3);
            linearLayout13 = AssistiveCenterview.findViewById(R.id.menu5_icon4);
            linearLayout14 = AssistiveCenterview.findViewById(R.id.menu5_icon5);

            linearLayout10.setOnClickListener(this);
            linearLayout11.setOnClickListener(this);
            linearLayout12.setOnClickListener(this);
            linearLayout13.setOnClickListener(this);
            linearLayout14.setOnClickListener(this);
            //setting menu6
            linearLayout15 = AssistiveCenterview.findViewById(R.id.menu6_icon1);
            linearLayout16 = AssistiveCenterview.findViewById(R.id.menu6_icon2);
            linearLayout17 = AssistiveCenterview.findViewById(R.id.menu6_icon3);
            linearLayout18 = AssistiveCenterview.findViewById(R.id.menu6_icon4);
            linearLayout19 = AssistiveCenterview.findViewById(R.id.menu6_icon5);
            linearLayout20 = AssistiveCenterview.findViewById(R.id.menu6_icon6);

            linearLayout15.setOnClickListener(this);
            linearLayout16.setOnClickListener(this);
            linearLayout17.setOnClickListener(this);
            linearLayout18.setOnClickListener(this);
            linearLayout19.setOnClickListener(this);
            linearLayout20.setOnClickListener(this);
            //setting menu7
            linearLayout21 = AssistiveCenterview.findViewById(R.id.menu7_icon1);
            linearLayout22 = AssistiveCenterview.findViewById(R.id.menu7_icon2);
            linearLayout23 = AssistiveCenterview.findViewById(R.id.menu7_icon3);
            linearLayout24 = AssistiveCenterview.findViewById(R.id.menu7_icon4);
            linearLayout25 = AssistiveCenterview.findViewById(R.id.menu7_icon5);
            linearLayout26 = AssistiveCenterview.findViewById(R.id.menu7_icon6);
            linearLayout27 = AssistiveCenterview.findViewById(R.id.menu7_icon7);

            linearLayout21.setOnClickListener(this);
            linearLayout22.setOnClickListener(this);
            linearLayout23.setOnClickListener(this);
            linearLayout24.setOnClickListener(this);
            linearLayout25.setOnClickListener(this);
            linearLayout26.setOnClickListener(this);
            linearLayout27.setOnClickListener(this);
            //setting menu8
            linearLayout28 = AssistiveCenterview.findViewById(R.id.menu8_icon1);
            linearLayout29 = AssistiveCenterview.findViewById(R.id.menu8_icon2);
            linearLayout30 = AssistiveCenterview.findViewById(R.id.menu8_icon3);
            linearLayout31 = AssistiveCenterview.findViewById(R.id.menu8_icon4);
            linearLayout32 = AssistiveCenterview.findViewById(R.id.menu8_icon5);
            linearLayout33 = AssistiveCenterview.findViewById(R.id.menu8_icon6);
            linearLayout34 = AssistiveCenterview.findViewById(R.id.menu8_icon7);
            linearLayout35 = AssistiveCenterview.findViewById(R.id.menu8_icon8);

            linearLayout28.setOnClickListener(this);
            linearLayout29.setOnClickListener(this);
            linearLayout30.setOnClickListener(this);
            linearLayout31.setOnClickListener(this);
            linearLayout32.setOnClickListener(this);
            linearLayout33.setOnClickListener(this);
            linearLayout34.setOnClickListener(this);
            linearLayout35.setOnClickListener(this);
            //setting menu9
            linearLayout36 = AssistiveCenterview.findViewById(R.id.menu9_icon1);
            linearLayout37 = AssistiveCenterview.findViewById(R.id.menu9_icon2);
            linearLayout38 = AssistiveCenterview.findViewById(R.id.menu9_icon3);
            linearLayout39 = AssistiveCenterview.findViewById(R.id.menu9_icon4);
            linearLayout40 = AssistiveCenterview.findViewById(R.id.menu9_icon5);
            linearLayout41 = AssistiveCenterview.findViewById(R.id.menu9_icon6);
            linearLayout42 = AssistiveCenterview.findViewById(R.id.menu9_icon7);
            linearLayout43 = AssistiveCenterview.findViewById(R.id.menu9_icon8);
            linearLayout44 = AssistiveCenterview.findViewById(R.id.menu9_icon9);

            linearLayout36.setOnClickListener(this);
            linearLayout36.setOnClickListener(this);
            linearLayout37.setOnClickListener(this);
            linearLayout38.setOnClickListener(this);
            linearLayout39.setOnClickListener(this);
            linearLayout40.setOnClickListener(this);
            linearLayout41.setOnClickListener(this);
            linearLayout42.setOnClickListener(this);
            linearLayout43.setOnClickListener(this);
            linearLayout44.setOnClickListener(this);

            // Valid values are 1 to 9, and the default is 6. Any other value matches no case, so
            // every menu keeps the visibility set in the layout.
            int selectedLayout = sharedPreferences.getInt("selectedLayout", 6);
            Utils.log("myselectedLayout", selectedLayout + "");
            // 1 is slow, 2 (the default) is normal, and any other value is fast.
            int animationSpeed = sharedPreferences.getInt("AnimationSpeed", 2);
            // When showimm is true, the chosen menu appears without the zoom animation.
            Utils.log("showimm", "showAssistiveCenter" + sharedPreferences.getBoolean("showimm", false));

            // Each case makes one menu VISIBLE and sets the other eight to GONE. Adding a menu
            // means updating every case.
            switch (selectedLayout) {
                case 1:
                    menu1.setVisibility(View.VISIBLE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu1);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu1);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu1);
                        }
                    }
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 2:
                    menu2.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu2);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu2);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu2);
                        }
                    }
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 3:
                    menu3.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu3);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu3);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu3);
                        }
                    }
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 4:
                    menu4.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu4);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu4);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu4);
                        }
                    }
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 5:
                    menu5.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu5);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu5);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu5);
                        }
                    }
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 6:
                    menu6.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu6);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu6);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu6);
                        }
                    }
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 7:
                    menu7.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu7);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu7);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu7);
                        }
                    }
                    menu8.setVisibility(View.GONE);
                    menu9.setVisibility(View.GONE);
                    break;
                case 8:
                    menu8.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu8);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu8);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu8);
                        }
                    }
                    menu9.setVisibility(View.GONE);
                    break;
                case 9:
                    menu9.setVisibility(View.VISIBLE);
                    menu1.setVisibility(View.GONE);
                    menu2.setVisibility(View.GONE);
                    menu3.setVisibility(View.GONE);
                    menu4.setVisibility(View.GONE);
                    menu5.setVisibility(View.GONE);
                    menu6.setVisibility(View.GONE);
                    menu7.setVisibility(View.GONE);
                    menu8.setVisibility(View.GONE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    if (!sharedPreferences.getBoolean("showimm", false)) {
                        if (animationSpeed == 1) {
                            AnimationUtil.zoomOutSlowAnimation(menu9);
                        } else if (animationSpeed == 2) {
                            AnimationUtil.zoomOutAnimation(menu9);
                        } else {
                            AnimationUtil.zoomOutFastAnimation(menu9);
                        }
                    }
                    break;
            }

            // Taps on the backdrop outside the menu also reach onClick, with id R.id.back.
            layout.setOnClickListener(this);

            // MATCH_PARENT in both directions makes the window cover the whole screen, so the
            // backdrop catches every tap outside the menu. FLAG_NOT_FOCUSABLE keeps key focus with
            // the window underneath. TRANSLUCENT lets the card alpha show what lies beneath.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            params.gravity = Gravity.CENTER;
            // Adding the view attaches it, and only then does the posted sizing runnable run. Each
            // call adds a new window, even if an earlier one is still on screen.
            windowManage.addView(AssistiveCenterview, params);
            loadDataFromPreference();
        } catch (Exception e) {
            // Any exception is only printed, including one from addView. The CenterStateEvent
            // posted above is not reversed.
            e.printStackTrace();
        }
    }
}
