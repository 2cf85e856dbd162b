package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garretro.touchui.R;
import com.garretro.touchui.activities.LockscreenActivity;
import com.garretro.touchui.utils.Utils;
import com.garretro.touchui.view.FlashLight;
import com.garretro.touchui.view.LockScreen;
import com.garretro.touchui.view.TakeScreenShot;

/**
 * Accessibility service that drives the floating assistive menus. Clicks on any menu icon or panel
 * button arrive in onClick, which also keeps track of where a back press should return.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    LinearLayout linearLayout;
    LinearLayout linearLayout1;
    LinearLayout linearLayout10;
    LinearLayout linearLayout11;
    LinearLayout linearLayout12;
    LinearLayout linearLayout13;
    LinearLayout linearLayout14;
    LinearLayout linearLayout15;
    LinearLayout linearLayout16;
    LinearLayout linearLayout17;
    LinearLayout linearLayout18;
    LinearLayout linearLayout19;
    LinearLayout linearLayout2;
    LinearLayout linearLayout20;
    LinearLayout linearLayout21;
    LinearLayout linearLayout22;
    LinearLayout linearLayout23;
    LinearLayout linearLayout24;
    LinearLayout linearLayout25;
    LinearLayout linearLayout26;
    LinearLayout linearLayout27;
    LinearLayout linearLayout28;
    LinearLayout linearLayout29;
    LinearLayout linearLayout3;
    LinearLayout linearLayout30;
    LinearLayout linearLayout31;
    LinearLayout linearLayout32;
    LinearLayout linearLayout33;
    LinearLayout linearLayout34;
    LinearLayout linearLayout35;
    LinearLayout linearLayout36;
    LinearLayout linearLayout37;
    LinearLayout linearLayout38;
    LinearLayout linearLayout39;
    LinearLayout linearLayout4;
    LinearLayout linearLayout40;
    LinearLayout linearLayout41;
    LinearLayout linearLayout42;
    LinearLayout linearLayout43;
    LinearLayout linearLayout44;
    LinearLayout linearLayout5;
    LinearLayout linearLayout6;
    LinearLayout linearLayout7;
    LinearLayout linearLayout8;
    LinearLayout linearLayout9;
    public RelativeLayout menu1;
    public RelativeLayout menu2;
    public RelativeLayout menu3;
    public RelativeLayout menu4;
    public RelativeLayout menu5;
    public RelativeLayout menu6;
    public RelativeLayout menu7;
    public RelativeLayout menu8;
    public RelativeLayout menu9;
    LinearLayout mlinearLayout;

    SharedPreferences sharedPreferences;

    /**
     * Static, so every instance in the process shares them. Back handlers read
     * AssistiveCenterBackFlag first and clear whichever flag they act on. If both are false, a
     * back press hides its panel and shows nothing.
     */
    public static boolean AssistiveCenterBackFlag = false, otherBackFlag = false;




    /**
     * Reads the stored menu choice and loads the matching menu1 to menu9 container with its
     * numeric id.
     */
    void loadDataFromPreference(){
        Utils.log("mucheck","loadDataFromPreference");


        // Falls back to layout 6 when "selectedLayout" has never been stored. Values outside 1 to
        // 9 match no case, so no menu gets loaded.
        int id = sharedPreferences.getInt("selectedLayout",6);
        switch (id){
            case 1:
                setListOnLoad(menu1,id);
                Utils.log("loadDataFromPreference","menu1");

                break;
            case 2:
                setListOnLoad(menu2,id);
                Utils.log("loadDataFromPreference","menu2");
                break;
            case 3:
                setListOnLoad(menu3,id);
                Utils.log("loadDataFromPreference","menu3");
                break;
            case 4:

                setListOnLoad(menu4,id);
                Utils.log("loadDataFromPreference","menu4");
                break;
            case 5:

                setListOnLoad(menu5,id);
                Utils.log("loadDataFromPreference","menu5");
                break;
            case 6:

                setListOnLoad(menu6,id);
                Utils.log("loadDataFromPreference","menu6");
                break;
            case 7:

                setListOnLoad(menu7,id);
                Utils.log("loadDataFromPreference","menu7");
                break;
            case 8:
                setListOnLoad(menu8,id);
                Utils.log("loadDataFromPreference","menu8");
                break;
            case 9:

                setListOnLoad(menu9,id);
                Utils.log("loadDataFromPreference","menu9");
                break;
        }
    }


    @Override
    public void onClick(View v) {

        Utils.log("mID","id"+String.valueOf(v.getId()));

        // Every click sets this before dispatch, so a back button hit later falls back to
        // re-showing the floating touch view when AssistiveCenterBackFlag is false.
        otherBackFlag = true;

        // Vibration is opt-in: it runs only when "feedback" is stored as true, and each click
        // buzzes for 100 ms.
        if(sharedPreferences.getBoolean("feedback",false)){
            Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v1.vibrate(100);
        }
        switch (v.getId())
        {

            //other
            case R.id.menu1_icon1 :
            {
                // The assignment runs before the call, so mlinearLayout already holds the tapped
                // slot's layout when performAction runs. Each icon id below maps to exactly one
                // linearLayout field, in menu order: menu1 has one slot, menu2 has two, and so on
                // up to menu9 with nine, for 45 slots in total.
                performAction(mlinearLayout = linearLayout);
            }
            break;

            case R.id.menu2_icon1:
            {
                performAction(mlinearLayout = linearLayout1);
            }
            break;

            case R.id.menu2_icon2:
            {
                performAction(mlinearLayout = linearLayout2);
            }
            break;

            case R.id.menu3_icon1:
            {
                performAction(mlinearLayout = linearLayout3);
            }
            break;

            case R.id.menu3_icon2:
            {
                performAction(mlinearLayout = linearLayout4);
            }
            break;

            case R.id.menu3_icon3:
            {
                performAction(mlinearLayout = linearLayout5);
            }
            break;

            case R.id.menu4_icon1:
            {
                performAction(mlinearLayout = linearLayout6);
            }
            break;

            case R.id.menu4_icon2:
            {
                performAction(mlinearLayout = linearLayout7);
            }
            break;

            case R.id.menu4_icon3:
            {
                performAction(mlinearLayout = linearLayout8);
            }
            break;

            case R.id.menu4_icon4:
            {
                performAction(mlinearLayout = linearLayout9);
            }
            break;

            case R.id.menu5_icon1:
            {
                performAction(mlinearLayout = linearLayout10);
            }
            break;

            case R.id.menu5_icon2:
            {
                performAction(mlinearLayout = linearLayout11);
            }
            break;

            case R.id.menu5_icon3:
            {
                performAction(mlinearLayout = linearLayout12);
            }
            break;

            case R.id.menu5_icon4:
            {
                performAction(mlinearLayout = linearLayout13);
            }
            break;

            case R.id.menu5_icon5:
            {
                performAction(mlinearLayout = linearLayout14);
            }
            break;

            case R.id.menu6_icon1:
            {
                performAction(mlinearLayout = linearLayout15);
            }
            break;

            case R.id.menu6_icon2:
            {
                performAction(mlinearLayout = linearLayout16);
            }
            break;

            case R.id.menu6_icon3:
            {
                performAction(mlinearLayout = linearLayout17);
            }
            break;

            case R.id.menu6_icon4:
            {
                performAction(mlinearLayout = linearLayout18);
            }
            break;

            case R.id.menu6_icon5:
            {
                performAction(mlinearLayout = linearLayout19);
            }
            break;

            case R.id.menu6_icon6:
            {
                performAction(mlinearLayout = linearLayout20);
            }
            break;

            case R.id.menu7_icon1:
            {
                performAction(mlinearLayout = linearLayout21);
            }
            break;

            case R.id.menu7_icon2:
            {
                performAction(mlinearLayout = linearLayout22);
            }
            break;

            case R.id.menu7_icon3:
            {
                performAction(mlinearLayout = linearLayout23);
            }
            break;

            case R.id.menu7_icon4:
            {
                performAction(mlinearLayout = linearLayout24);
            }
            break;

            case R.id.menu7_icon5:
            {
                performAction(mlinearLayout = linearLayout25);
            }
            break;

            case R.id.menu7_icon6:
            {
                performAction(mlinearLayout = linearLayout26);
            }
            break;

            case R.id.menu7_icon7:
            {
                performAction(mlinearLayout = linearLayout27);
            }
            break;

            case R.id.menu8_icon1:
            {
                performAction(mlinearLayout = linearLayout28);
            }
            break;

            case R.id.menu8_icon2:
            {
                performAction(mlinearLayout = linearLayout29);
            }
            break;

            case R.id.menu8_icon3:
            {
                performAction(mlinearLayout = linearLayout30);
            }
            break;

            case R.id.menu8_icon4:
            {
                performAction(mlinearLayout = linearLayout31);
            }
            break;

            case R.id.menu8_icon5:
            {
                performAction(mlinearLayout = linearLayout32);
            }
            break;

            case R.id.menu8_icon6:
            {
                performAction(mlinearLayout = linearLayout33);
            }
            break;

            case R.id.menu8_icon7:
            {
                performAction(mlinearLayout = linearLayout34);
            }
            break;

            case R.id.menu8_icon8:
            {
                performAction(mlinearLayout = linearLayout35);
            }
            break;

            case R.id.menu9_icon1:
            {
                performAction(mlinearLayout = linearLayout36);
            }
            break;

            case R.id.menu9_icon2:
            {
                performAction(mlinearLayout = linearLayout37);
            }
            break;

            case R.id.menu9_icon3:
            {
                performAction(mlinearLayout = linearLayout38);
            }
            break;

            case R.id.menu9_icon4:
            {
                performAction(mlinearLayout = linearLayout39);
            }
            break;

            case R.id.menu9_icon5:
            {
                performAction(mlinearLayout = linearLayout40);
            }
            break;

            case R.id.menu9_icon6:
            {
                performAction(mlinearLayout = linearLayout41);
            }
            break;

            case R.id.menu9_icon7:
            {
                performAction(mlinearLayout = linearLayout42);
            }
            break;

            case R.id.menu9_icon8:
            {
                performAction(mlinearLayout = linearLayout43);
            }
            break;

            case R.id.menu9_icon9:
            {
                performAction(mlinearLayout = linearLayout44);
            }
            break;

            //assistiveCenter
            case R.id.lock :
            {
                Utils.log("mID","lock");
                hideDevice();
                hideAssistiveCenter();

                Boolean favoritePrefsFlag  = sharedPreferences.getBoolean("fix_fingerprint", false);
                Utils.log("fix_fingerprint",""+favoritePrefsFlag);
                // With "fix_fingerprint" unset or false, LockScreen is started; only an explicit
                // true picks LockscreenActivity.
                if(!favoritePrefsFlag)
                {
                    Intent lockscreen = new Intent(AssistiveTouch.this , LockScreen.class);
                    // A service is not an activity context, so starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    lockscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockscreen);

                }else {

                    Intent lockscreen = new Intent(AssistiveTouch.this, LockscreenActivity.class);
                    lockscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockscreen);

                }

              // The floating touch view is shown again right after the lock activity is launched,
              // while the center and device views stay hidden.
              showAssistiveTouch();
            }
            break;


            case R.id.screenShot :
                Utils.log("mID","screenshot");
                // All three overlays are hidden before the activity starts, and this branch does
                // not re-show any of them.
                hideAssistiveTouch();
                hideAssistiveCenter();
                hideDevice();
                Intent screenShotIntent = new Intent(AssistiveTouch.this, TakeScreenShot.class);
                // CLEAR_TASK together with NEW_TASK clears any existing task for the activity
                // before starting it.
                screenShotIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(screenShotIntent);


                break;

           case R.id.Brighnerss_img_back:
           case R.id.back_img_lay:
           case R.id.brightness_back:
            {
                hideBrightnessView();

                // The center flag wins over otherBackFlag. Only one of the two views is re-shown,
                // and only the flag that was used is cleared, so otherBackFlag can stay true past
                // this press.
                if(AssistiveCenterBackFlag){
                    showAssistiveCenter();
                    AssistiveCenterBackFlag = false;
                }
                else if(otherBackFlag){
                    showAssistiveTouch();
                    otherBackFlag = false;}

            }
            break;

            case R.id.flashlight :
                Utils.log("mID","flashlight");
                // Only the assistive center is hidden here; the device view and the touch view are
                // left as they were.
                hideAssistiveCenter();
                Intent flashlightScreenShotback = new Intent(AssistiveTouch.this , FlashLight.class);
                flashlightScreenShotback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(flashlightScreenShotback);
                break;

            case R.id.brightness :
                Utils.log("brightness","onclick");
                // This branch does not open the brightness view itself; it only runs
                // checkSystemWritePermission.
                checkSystemWritePermission();
                break;

            case R.id.volume_up :
                // The center and device panels are closed before the volume view opens, so the
                // volume back handler decides which one comes back.
                hideAssistiveCenter();
                hideDevice();
                showVolumeView();
                break;

            case R.id.volume_back  :
            case R.id.volumeBack_img :
            {
                hideVolumeview();

                if(AssistiveCenterBackFlag){
                    showAssistiveCenter();
                    AssistiveCenterBackFlag = false;
                }
                else if(otherBackFlag){
                    showAssistiveTouch();
                    otherBackFlag = false;}
            }
            break;


            case R.id.airplane :
                Utils.log("mID" , "airplane");
                hideAssistiveCenter();
                hideDevice();
                // Opens the system wireless settings screen. The touch view is re-shown before the
                // activity starts.
                Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showAssistiveTouch();
                startActivity(intent);

                break;



            //Device
            case R.id.device_back_img:
            // Back from the device panel uses the same two-flag rule as the other panels.
            case R.id.Device_back :
                hideDevice();

                if(AssistiveCenterBackFlag){
                    showAssistiveCenter();
                    AssistiveCenterBackFlag = false;
                }
                else if(otherBackFlag){
                    showAssistiveTouch();
                    otherBackFlag = false;}
                break;


            //Sys
            case R.id.back :
                // The system back button always returns to the touch view and does not read or
                // clear either flag.
                Utils.log("mID" , "Sys_back");
                hideAssistiveCenter();
                showAssistiveTouch();
                break;


            case R.id.FavoriteBackImg:
            case R.id.favorite_back_img:
            case R.id.favorite_back:
            // Tapping the favorite card's inner layout closes the panel the same way the back
            // buttons do.
            case R.id.favorite_card_in_lay: {


                hideFavorite();

                if(AssistiveCenterBackFlag){
                    showAssistiveCenter();
                    AssistiveCenterBackFlag = false;
                }
                else if(otherBackFlag){
                    showAssistiveTouch();
                    otherBackFlag = false;}


            }
            break;


        }
    }
    }
