package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garretro.touchui.R;
import com.garretro.touchui.activities.LockscreenActivity;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.model.ApplistModel;
import com.garretro.touchui.utils.Utils;
import com.garretro.touchui.view.Bluetooth_Act;
import com.garretro.touchui.view.Camera;
import com.garretro.touchui.view.FlashLight;
import com.garretro.touchui.view.LockScreen;
import com.garretro.touchui.view.TakeScreenShot;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * Accessibility service behind the floating assistive touch button: it handles
 * the floating menu's item actions, the tap gesture actions, volume and Wi-Fi
 * control, and the permission check for the brightness control.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    public static boolean otherBackFlag;
    public static boolean AssistiveCenterBackFlag;

    private Context context;
    private View AssistiveCenterview,Deviceview;
    /**
     * Static and shared by the center and device overlays. Each hide method nulls it after a
     * removal, so the other hide method then skips its own view until windowManage is set again.
     */
    public static WindowManager windowManage;
    SharedPreferences sharedPreferences;

    private void getInstalledApps() {
        PackageManager mPackageManager;
        List<PackageInfo> packages;

        // Rebuilt on every call. Index 0 is always the "None" entry, with a null intent and a null
        // package name.
        applist = new ArrayList<ApplistModel>();
        mPackageManager = getPackageManager();
        packages = mPackageManager.getInstalledPackages(0);
            ApplistModel applistModel5=new ApplistModel();
        // setTint needs API 21, so below Lollipop the "None" entry has no icon.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable drawa=getResources().getDrawable(R.drawable.ic_add_image);
            drawa.setTint(sharedPreferences.getInt("AssistiveTouchIconColor",Color.WHITE));
            applistModel5.setIcon(drawa);
        }
        applistModel5.setName("None");
        applistModel5.setAppicationIntent(null);
        applistModel5.setPackageName(null);
        applist.add(applistModel5);
        // Packages flagged FLAG_SYSTEM are left out, which includes updated system apps.
        // getLaunchIntentForPackage returns null for apps with no launcher activity, so entries
        // may have a null intent.
        for (int i = 1; i < packages.size(); i++) {

            PackageInfo packageInfo = packages.get(i);
            if (!isSystemPackage(packageInfo)) {
                String appName1 = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                Drawable icon1 = packageInfo.applicationInfo.loadIcon(getPackageManager());

                ApplistModel applistModel = new ApplistModel();
                applistModel.setIcon(icon1);
                applistModel.setName(appName1);
                applistModel.setAppicationIntent(getPackageManager().getLaunchIntentForPackage(packageInfo.applicationInfo.packageName));
                applistModel.setPackageName(packageInfo.applicationInfo.packageName);
                applist.add(applistModel);


            }
            for (int j = 0; j < applist.size(); j++) {
                Utils.log("getInstalledApps", "icon1:" + applist.get(j).getIcon());
                Utils.log("getInstalledApps", "appName1:" + applist.get(j).getName());
                Utils.log("getInstalledApps", "Intent1:" + applist.get(j).getAppicationIntent());

            }
        }


    }


    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Child 0 of favoriteSelect holds the icon and child 1 the label. "None" shows the add icon
     * and the text "Add", tinted with the saved icon color on API 21 and up.
     */
    void loadFavoriteApp(String pack1, LinearLayout favoriteSelect) {
        try {
            // "None" is no installed package, so it is not looked up
            Drawable icon = null;
            String appName1 = null;
            // "None" is the placeholder for an empty slot, so no package lookup is made and icon
            // and appName stay null.
            if (!pack1.equals("None")) {
                icon = getPackageManager().getApplicationIcon(pack1);
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pack1, PackageManager.GET_META_DATA);
                appName1 = (String) getPackageManager().getApplicationLabel(applicationInfo);
            }
            final String appName=appName1;

            Utils.log("loadFavoriteApp","icon"+icon);


            for (int i = 0; i < favoriteSelect.getChildCount(); i++) {

                if (favoriteSelect.getChildAt(0) instanceof ImageView) {

                    if(!pack1.equals("None"))
                    {
                        ((ImageView)favoriteSelect.getChildAt(0)).setImageDrawable(icon);
                    }
                    else {
                        ((ImageView)favoriteSelect.getChildAt(0)).setImageDrawable(getResources().getDrawable(R.drawable.ic_add_image));
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            ((ImageView) favoriteSelect.getChildAt(0)).setImageTintList(ColorStateList.valueOf(sharedPreferences.getInt("AssistiveTouchIconColor",Color.WHITE)));
                        }
                    }
                }

                if (favoriteSelect.getChildAt(1) instanceof TextView)
                {
                    if (!pack1.equals("None")) {
                        ((TextView)favoriteSelect.getChildAt(1)).setText(appName);
                    }
                    else
                    {((TextView)favoriteSelect.getChildAt(1)).setText("Add");
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                            ((TextView) favoriteSelect.getChildAt(1)).setTextColor(sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE));
                        }
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    void loadIntentApp(String intentApp) {
        Intent intent=getPackageManager().getLaunchIntentForPackage(intentApp);
        // RESET_TASK_IF_NEEDED brings an existing task of the app forward as a launcher would.
        // NEW_TASK is required because a service, not an activity, starts it.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        hideFavorite();
        hideAssistiveCenter();
        showAssistiveTouch();
    }
    ArrayList<ApplistModel> applist;

    //Runs the action of a custom menu item

    void performAction(LinearLayout select)
    {
        // Set on every call, before the label is read, even when no case matches.
        AssistiveCenterBackFlag=true;

        // A 100 ms vibration, only when the "feedback" preference is on. It runs before the
        // action, so it fires even for unmatched actions.
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        View view = select.getChildAt(1);

        if (view instanceof TextView) {
            String textViewText = ((TextView) view).getText().toString();
            Utils.log("textViewText", "" + textViewText);
            // The label text of child 1 picks the action. It must match a case string exactly, in
            // upper case; any other label, or a child 1 that is not a TextView, only shows the
            // toast.
            switch (textViewText)
            {
                case "HOME":
                {
                    Utils.log("mID", "home");

                    hideAssistiveCenter();

                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startActivity(startMain);
                    showAssistiveTouch();
                    break;
                }

                case "BACK":
                    Utils.log("mID", "perform sys_back");

                    hideAssistiveCenter();

                    performAccessibilityAction(2);
                    showAssistiveTouch();

                    break;


                case "RECENT":
                    hideAssistiveCenter();

                    performAccessibilityAction(1);
                    showAssistiveTouch();
                    break;

                case "POWER":
                    Utils.log("mID", "power");

                    // Here the action runs before the overlays are hidden, the reverse of the
                    // other cases.
                    performAccessibilityAction(4);
                    hideAssistiveCenter();

                    hideDevice();
                    showAssistiveTouch();
                    break;

                case "NOTIFICATION":

                    Utils.log("mID", "notification_bar");

                    hideAssistiveCenter();

                    performAccessibilityAction(3);
                    showAssistiveTouch();

                    break;

                case "SCREENSHOT":

                    Utils.log("mID", "screenshot");

                    // The floating button, center and device overlays are all removed before the
                    // screenshot activity starts. None of them is shown again here.
                    hideAssistiveTouch();
                    hideAssistiveCenter();
                    hideDevice();

                    Intent intentSC = new Intent(this, TakeScreenShot.class);
                    intentSC.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentSC);


                    break;

                case "VOLUME":
                    Utils.log("fbdbfdb","++");

                    hideAssistiveCenter();

                    showVolumeView();


                    break;

                case "ROTATE":

                    View viewImage=select.getChildAt(0);
                    // Rotation runs only when child 0 is an ImageView, which is passed along so
                    // its icon can change. The menu is not hidden in this case.
                    if (viewImage instanceof ImageView) {
                        ChangeRotation((ImageView) viewImage);
                    }

                    break;
                case "CAMERA":
                    hideAssistiveCenter();

                            Intent intentToCamera=new Intent(this,Camera.class);
                            intentToCamera.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentToCamera);
                            showAssistiveTouch();
                    break;
                case "DATA":

                    hideAssistiveCenter();

                    Intent intentdata;
                    try {
                        intentdata = new Intent();
                        // An explicit settings component; the catch below turns a failed start
                        // into a toast.
                        ComponentName cn= new ComponentName("com.android.settings","com.android.settings.Settings$DataUsageSummaryActivity");
                        intentdata.setComponent(cn);
                        intentdata.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AssistiveTouch.this.startActivity(intentdata);
                    } catch (Throwable thd) {
                        Toast.makeText(AssistiveTouch.this, R.string.application_not_found,
                                Toast.LENGTH_LONG).show();
                    }
                    showAssistiveTouch();
                    break;
                case "WIFI":

                    Utils.log("mID", "wifi");

                    hideAssistiveTouch();

                    View viewImage1=select.getChildAt(0);
                    if (viewImage1 instanceof ImageView) {
                        wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Toggles from the current state. The icon is set to the new state: the
                        // no-wifi icon after turning off, the wifi icon after turning on.
                        if(wifiManager.isWifiEnabled()){
                            Utils.log("wifi", "ON");
                            wifiManager.setWifiEnabled(false);

                            ((ImageView)viewImage1).setImageDrawable(getResources().getDrawable(R.drawable.ic_no_wifi));
                        }
                        else if (!wifiManager.isWifiEnabled())
                        {
                            Utils.log("wifi", "OFF");
                            wifiManager.setWifiEnabled(true);

                            ((ImageView)viewImage1).setImageDrawable(getResources().getDrawable(R.drawable.ic_wi_fi));
                        }
                    }
                    break;

                case "AIRPLANE":

                    Utils.log("mID", "airplane");

                    hideAssistiveCenter();

                    Intent intentap = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intentap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentap);
                    showAssistiveTouch();
                    break;

                case "BLUETOOTH":

                    Utils.log("mID", "bluetooth");

                    hideAssistiveCenter();
                            Intent intent = new Intent(this, Bluetooth_Act.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        showAssistiveTouch();
                    break;

                case "LOCK":
                    Utils.log("mID", "lock");

                    hideAssistiveCenter();

                    // The "fix_fingerprint" preference picks LockscreenActivity over LockScreen.
                    // CLEAR_TASK with NEW_TASK starts it in a fresh task.
                    Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);
                    Utils.log("fix_fingerprint",""+b);

                    if (!b) {
                        Intent intent1=new Intent(this, LockScreen.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
                    }
                    else {
                        Intent intent1=new Intent(this, LockscreenActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);

                    }


                    showAssistiveTouch();
                    break;
                case "FLASHLIGHT":
                    Utils.log("mID", "flashlight");

                    hideAssistiveCenter();

                            Intent intent11 = new Intent(this, FlashLight.class);
                            intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent11);

                    showAssistiveTouch();
                    break;

                case "BRIGHTNESS":
                    // checkSystemWritePermission hides the device and center overlays itself. Its
                    // return value is not used here.
                    checkSystemWritePermission();
                    break;

                case "DEVICE":
                    Utils.log("mID", "device");

                    hideAssistiveCenter();

                    showDevice();
                    break;
                case "FAVORITE":

                    hideAssistiveCenter();

                    showFavorite();
                    break;
                default:
                    // Reached for labels that match no case, including ones set from outside the
                    // custom menu.
                    Toast.makeText(context, "Enter action from \"Custom Menu\"", Toast.LENGTH_SHORT).show();

            }
        }
        else
        {
            Toast.makeText(context, "Enter action from \"Custom Menu\"", Toast.LENGTH_SHORT).show();

        }


    }

    WifiManager wifiManager;
    AudioManager audioManager1;

    //Runs the action set for a single tap
    void performSingleTapAction()
    {
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // The default is "FLOATING MENU", so with no saved choice a single tap opens the menu.
        String singleTap = sharedPreferences.getString("SingleTapAction", "FLOATING MENU");

        switch (singleTap)
        {
            case "HOME":
                Utils.log("mID", "home");

                hideAssistiveCenter();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                break;

            case "BACK":
                Utils.log("mID", "sys_back");
                 performAccessibilityAction(2);
                 break;

            case "RECENT":
                hideAssistiveCenter();

                performAccessibilityAction(1);
                break;

            case "POWER":
                Utils.log("mID", "power");

                performAccessibilityAction(4);
                break;

            case "NOTIFICATION":
                Utils.log("mID", "notification_bar");

                hideAssistiveCenter();

                performAccessibilityAction(3);

                break;
            case "FLOATING MENU":

                hideAssistiveTouch();
                showAssistiveCenter();

                break;
            case "LOCK":
                Utils.log("mID", "lock");

                hideAssistiveCenter();

                Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);

                if (!b) {
                    Intent intent1=new Intent(this, LockScreen.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
                else {
                    Intent intent1=new Intent(this, LockscreenActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);

                }

                break;


        }

    }

    //Runs the action set for a double tap
    void performDoubleTapAction()
    {
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // The default is "NONE", which matches no case: with no saved choice a double tap does
        // nothing beyond the optional vibration.
        String singleTap = sharedPreferences.getString("DoubleTapAction", "NONE");

        switch (singleTap)
        {
            case "HOME":
                Utils.log("mID", "home");

                hideAssistiveCenter();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                break;

            case "BACK":
                Utils.log("mID", "sys_back");
                performAccessibilityAction(2);
                break;

            case "RECENT":
                hideAssistiveCenter();

                performAccessibilityAction(1);
                break;

            case "POWER":
                Utils.log("mID", "power");

                performAccessibilityAction(4);
                break;

            case "NOTIFICATION":
                Utils.log("mID", "notification_bar");

                hideAssistiveCenter();

                performAccessibilityAction(3);

                break;
            case "FLOATING MENU":
                hideAssistiveTouch();

                showAssistiveCenter();

                break;
            case "LOCK":
                Utils.log("mID", "lock");

                hideAssistiveCenter();

                Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);

                if (!b) {
                    Intent intent1=new Intent(this, LockScreen.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
                else {
                    Intent intent1=new Intent(this, LockscreenActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);

                }

                break;


        }
    }
    //Runs the action set for a long press
    void performLongPressAction()
    {
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // Like double tap, the default "NONE" makes a long press do nothing.
        String singleTap = sharedPreferences.getString("LongPressAction", "NONE");

        switch (singleTap)
        {
            case "HOME":
                Utils.log("mID", "home");

                hideAssistiveCenter();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                break;

            case "BACK":
                Utils.log("mID", "sys_back");

                performAccessibilityAction(2);
                break;

            case "RECENT":
                hideAssistiveCenter();

                performAccessibilityAction(1);
                break;

            case "POWER":
                Utils.log("mID", "power");

                performAccessibilityAction(4);
                break;

            case "NOTIFICATION":
                Utils.log("mID", "notification_bar");

                hideAssistiveCenter();

                performAccessibilityAction(3);

                break;
            case "FLOATING MENU":

                hideAssistiveTouch();
                showAssistiveCenter();

                break;
            case "LOCK":

                Utils.log("mID", "lock");

                hideAssistiveCenter();

                Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);

                if (!b) {
                    Intent intent1=new Intent(this, LockScreen.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
                else {
                    Intent intent1=new Intent(this, LockscreenActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);

                }

                break;


        }


    }



    private int getVolumeMode() {
        // Also assigns audioManager1, which setVolume reads right after each call. setVolume must
        // therefore not use audioManager1 before calling this.
        audioManager1 = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager1.isMusicActive())
        {
            return AudioManager.STREAM_MUSIC;
        } else {
            return AudioManager.STREAM_SYSTEM;
        }
    }
    /**
     * Changes the stream chosen by getVolumeMode: music while music plays, otherwise system. The
     * value is set only when the stream is not already at its maximum. Flags 0 means no system
     * volume UI is shown.
     */
    private void setVolume(int setVolumeValue){
        Utils.log("getVolumeMode", "setVolume : progress "+setVolumeValue);
        if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
            Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC");
            if(audioManager1.getStreamMaxVolume(AudioManager.STREAM_MUSIC) != audioManager1.getStreamVolume(AudioManager.STREAM_MUSIC)){
                audioManager1.setStreamVolume(AudioManager.STREAM_MUSIC, setVolumeValue, 0);
            }

        }
        else  if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
            Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM");
            if(audioManager1.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) != audioManager1.getStreamVolume(AudioManager.STREAM_SYSTEM)){
                audioManager1.setStreamVolume(AudioManager.STREAM_SYSTEM, setVolumeValue, 0);
            }else if(audioManager1.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == audioManager1.getStreamVolume(AudioManager.STREAM_SYSTEM)){
                audioManager1.setMode(AudioManager.MODE_RINGTONE);
            }

        }

    }





    /**
     * Below API 23 WRITE_SETTINGS needs no runtime grant, so the brightness view is shown
     * directly. On 23 and up, without the grant the button is restored and the system settings
     * page opens instead.
     */
    private boolean checkSystemWritePermission() {
        boolean retVal = false;
        boolean retVal2 = false;
        hideDevice();
        hideAssistiveCenter();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            retVal2 = Settings.System.canWrite(this);
            Utils.log("CheckPermission", "Can Write Settings: " + retVal2);
            if (retVal2) {
                showBrightnessView();
                retVal = true;
            } else {
                hideBrightnessView();

                showAssistiveTouch();

                openAndroidPermissionsMenu();
                retVal = false;
            }
        } else {
            retVal = true;
            showBrightnessView();

        }
        return retVal;
    }

    private void openAndroidPermissionsMenu() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The "package:" URI opens the write-settings page for this app rather than the general
        // list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Posts CenterStateEvent(false) only when a view is actually removed. The event goes out
     * before removeView, so subscribers see it even if removal then throws.
     */
    public void hideAssistiveCenter() {
        try {

            if (windowManage  != null && AssistiveCenterview != null) {
                EventBus.getDefault().post(new CenterStateEvent(false));
                // removeView throws if the view is not attached; the exception is caught below and
                // the fields keep their values.
                windowManage.removeView(AssistiveCenterview);
                windowManage = null;
                AssistiveCenterview = null;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void hideDevice() {
        try {

            if (windowManage  != null && Deviceview != null) {
                EventBus.getDefault().post(new CenterStateEvent(false));
                // hideDevice posts the same CenterStateEvent(false), so subscribers cannot tell
                // which overlay closed.
                windowManage.removeView(Deviceview);
                windowManage = null;
                Deviceview = null;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
