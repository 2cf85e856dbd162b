/*
 * Keeps a draggable floating button on screen from inside an accessibility service, and opens
 * full-screen overlay panels from it: a menu of one to nine configurable slots, and device,
 * favourite-app, brightness and volume panels. Touches on the button are dragged by onTouch and
 * then read by a gesture detector, which runs the actions stored under SingleTapAction,
 * DoubleTapAction and LongPressAction. A menu slot runs the action named by the label text that
 * setListOnLoad wrote into it. All overlays go through one static WindowManager that every hide
 * method nulls, so each show and panel hide fetches it again. A broadcast flips the ViewOn
 * preference to hide or restore the button.
 */
package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.garretro.touchui.adepters.AppListAdepter;
import com.garretro.touchui.interfaces.AccessblityServiceListener;
import com.garretro.touchui.interfaces.RefreshFavoriteListListener;
import com.garretro.touchui.model.ApplistModel;
import com.garretro.touchui.utils.Utils;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import android.content.Intent;
import android.os.Vibrator;
import com.garretro.touchui.R;
import com.garretro.touchui.activities.LockscreenActivity;
import com.garretro.touchui.view.FlashLight;
import com.garretro.touchui.view.LockScreen;
import com.garretro.touchui.view.TakeScreenShot;
import android.widget.TextView;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.cardview.widget.CardView;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.view.Brightness;
import java.io.ByteArrayOutputStream;
import android.graphics.Color;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.utils.AnimationUtil;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;
import com.garretro.touchui.view.Bluetooth_Act;
import com.garretro.touchui.view.Camera;
import java.util.List;
import android.content.ActivityNotFoundException;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.accessibility.AccessibilityManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Accessibility service that shows a draggable floating button and its panels, and performs global
 * actions on request.
 *
 * The button, the menu and the device, favourite, brightness and volume panels are overlay windows
 * inflated here. Clicks and touches on them arrive in onClick and onTouch; onClick also keeps track
 * of where a back press should return. The slot containers and preferences held here decide how each
 * action slot is drawn; the tap gestures, volume and Wi-Fi control and the permission check for the
 * brightness control are handled here too.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    /**
     * Application context captured in onCreate. performAction passes it to its toasts, so those
     * toasts need onCreate to have run first, which the service lifecycle guarantees before any
     * click can arrive.
     */
    private Context context;
    /**
     * Root view of the floating button, static so other components can reach it.
     * hideAssistiveTouch detaches the window but keeps this reference, so onConfigurationChanged
     * and onEvent still have a view to read after a hide, and showAssistiveTouch treats any
     * non-null value as a button to remove and rebuild.
     */
    public static View AssistiveTouchview;
    /**
     * Roots of the menu, device and favourite overlays. Their hide methods null each reference
     * after removing it, which turns a second hide call into a no-op instead of a removeView on a
     * detached view.
     */
    private View AssistiveCenterview, Deviceview, Favoriteview;

    /**
     * Roots of the brightness and volume overlays. Their hide methods remove them but keep these
     * references, so a repeated hide reaches removeView again and the exception it raises is
     * caught inside that hide method.
     */
    View Brightnessview, Volumeview;
    private boolean moving;
    /**
     * Raw screen coordinates of the last press and the last release on the button. onTouch records
     * them, while the drag itself is driven by rawX and rawY.
     */
    private float startX, startY, endX, endY;
    /**
     * Number of the favourite slot touched last, from 1 to 8. The picker adapter receives it
     * together with mFavoritappLay, so the app chosen in the picker is tied to that slot.
     */
    int mlaynum;
    /**
     * Layout params of the overlay added most recently. Every show method replaces this field, so
     * once a panel has opened it no longer describes the button; onTouch and
     * onConfigurationChanged therefore take the button's params from the view itself.
     */
    private WindowManager.LayoutParams params;
    /**
     * Static so that other components can reach the overlays, and shared by all of them. Each show
     * method sets it again; each hide method nulls it after a removal, so the panel hide methods
     * fetch it again before they remove their own view.
     */
    public static WindowManager windowManager;
    public static boolean isHide;
    private float pressedX, pressedY;
    /**
     * Package stored for the favourite slot touched last, or the sentinel "None" for an empty
     * slot. Each slot's touch listener sets it just before handing the event to
     * FavoriteGestureDetector, which reads it when a tap or long press is recognised.
     */
    public static String packageName = "None";
    private float dX, dY;
    private int originalXPos, originalYPos, xOffset;
    //For DND
    NotificationManager mNotificationManager;
    //For Volume
    AudioManager audioManager;
    /**
     * Window type of the next overlay: TYPE_APPLICATION_OVERLAY from Android 8.0, where apps may
     * no longer add phone or system alert windows, and TYPE_PHONE or TYPE_SYSTEM_ALERT on older
     * releases. Each show method sets it again just before it builds its params.
     */
    private int LAYOUT_FLAG;
    /**
     * The one editor every writer in this service shares. Callers run apply and then commit on it:
     * apply queues the write in the background and commit writes the same changes synchronously,
     * returning only once they are on disk.
     */
    SharedPreferences.Editor editor;
    /**
     * Last touch position that onTouch has handled. Each move adds the distance from here to the
     * button's offsets and then stores the new position, so the button follows the finger in small
     * steps rather than jumping to an absolute point.
     */
    private float rawX, rawY;
    int Action = 0;
    /**
     * Source of every icon id, label and tint read by setListOnLoad and showAssistiveCenter. It is
     * assigned in onCreate, before either runs.
     */
    SharedPreferences sharedPreferences;
    private static SharedPreferences mSharedPreferences;
    /**
     * Static screen size fields. showAssistiveTouch logs both and uses half of heightPixels as the
     * default x offset when no Left value has been saved yet.
     */
    private static int heightPixels, widthPixels;
    /**
     * Set by performAction when a menu slot opens a panel. The back handlers in onClick test it
     * first: when true they reopen the menu and clear it, so a panel reached from the menu returns
     * to the menu.
     */
    public static boolean AssistiveCenterBackFlag;
    /**
     * Set on every onClick entry and by each tap action. Back handlers test it only after
     * AssistiveCenterBackFlag, so a panel that was not reached from the menu returns to the
     * floating button and clears it.
     */
    public static boolean otherBackFlag;
    /**
     * Orientation value kept alongside the other display fields; the rotation handling in
     * onConfigurationChanged works from the new Configuration instead.
     */
    int orientationInt;
    /**
     * Last value read from the zen_mode global setting by the volume listener. A failed read
     * leaves the previous value in place. A value of 1 switches the volume icon to volume_off, and
     * any value above 0 makes the listener reset the interruption filter before it writes the
     * volume.
     */
    int DNDMode;
    /**
     * The nine slot groups inside the menu overlay. Group n holds n slots, and showAssistiveCenter
     * leaves exactly the group chosen by selectedLayout visible and hides the other eight.
     */
    public RelativeLayout menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9;
    /**
     * The menu slot clicked last. onClick assigns it inside the performAction call, so it always
     * names the slot whose action is running.
     */
    LinearLayout mlinearLayout;
    /**
     * Favourite slot touched last; passed to the picker adapter together with mlaynum so the
     * chosen app is drawn into the right slot.
     */
    LinearLayout mFavoritappLay;
    /**
     * Favourite slots 1 to 8 of the favourite overlay built last. showFavorite copies them here
     * from its locals, so they point into the newest overlay only.
     */
    LinearLayout app1_lay, app2_lay, app3_lay, app4_lay, app5_lay, app6_lay, app7_lay, app8_lay;
    /**
     * Slot views of all nine menu groups, numbered in one run: group n's first slot sits at index
     * n(n-1)/2, where index 0 is the field named linearLayout, and its other slots follow in
     * order. Example: group 6 slot 4 is 15 + 3, so linearLayout18. Each slot holds its icon at
     * child 0 and its label at child 1.
     */
    LinearLayout linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
            linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11,
            linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17,
            linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23,
            linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29,
            linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35,
            linearLayout36, linearLayout37, linearLayout38, linearLayout39, linearLayout40, linearLayout41,
            linearLayout42, linearLayout43, linearLayout44;
    private int leftYValue, rightYValue;
    /**
     * Static containers of the favourite overlay: the grid of eight favourites and the
     * installed-app picker. loadApps shows the picker and hides the grid before it loads, and the
     * inner back button does the reverse.
     */
    public static RelativeLayout favoriteApp_lay, add_appList_lay;
    /**
     * Static image views inside the device overlay. showDevice assigns wifi_img and location_img
     * each time it runs, so they point into the device overlay built last.
     */
    public static ImageView wifi_img, bluetooth_img, location_img;
    /**
     * Shows the floating button when run. The volume listener posts it five seconds after sending
     * the user to the notification policy access screen, so the button comes back after both
     * panels have been closed.
     */
    public static Runnable timeoutRunnable1;
    /**
     * Reopens the menu overlay when run; built in onCreate next to timeoutRunnable1.
     */
    private Runnable intenttimeoutRunnable;
    private Runnable permissionCheckRunnable;
    private Handler mHandler;
    /**
     * Handler bound to the looper of the thread that constructs the service; the volume listener
     * posts timeoutRunnable1 on it.
     */
    final Handler handler = new Handler();
    /**
     * Full-screen back layers of the favourite, device, brightness and volume overlays. Each show
     * method wires its layer to onClick, so a tap outside the card closes that panel.
     */
    RelativeLayout Favorite_back, Device_back, brightness_back, volume_back;
    /**
     * Gradient direction chosen by LoadDataFromPreferencesGradient and read by
     * applyGradientBackground; the two must run in that order for a panel's gradient to match the
     * stored setting.
     */
    GradientDrawable.Orientation ortnIs;
    /**
     * Radial gradient radius as a percentage of the bitmap width, 50 by default and reloaded from
     * prog_radious before each gradient draw.
     */
    private int prog_radious = 50;
    /**
     * Start and end colours of the panel gradient, refreshed from GradientStartColor and
     * GradientEndColor before every gradient draw.
     */
    int[] gradientColor = new int[2];
    /**
     * LINEAR draws a linear gradient; any other stored value takes the radial path in
     * applyGradientBackground. ratioIs is reloaded with the other gradient settings.
     */
    String GradientType = "LINEAR", ratioIs = "1:1";
    private ExecutorService ShutdownThread;
    AppListAdepter appListAdepter;
    /**
     * Entries shown in the favourite picker. getInstalledApps replaces the whole list on each
     * load, with a None entry first so a slot can be cleared.
     */
    ArrayList<ApplistModel> applist;
    RecyclerView favoriteAppListRecycleView;
    SeekBar mBrightnessSeekbar;
    ProgressBar progressBar;
    /**
     * Screen brightness read when the brightness panel opens; it becomes the bar's starting
     * position.
     */
    int brightness = 0;
    /**
     * Content resolver used by the brightness listener's final write; showBrightnessView and
     * showVolumeView both assign it.
     */
    ContentResolver cResolver = null;
    /**
     * Level of the chosen audio stream when the volume panel opens; it sets the bar and the first
     * icon.
     */
    int volume = 0;
    LocationManager manager;
    /**
     * Fetched again before each Wi-Fi read or toggle, so no stale manager is kept between calls.
     */
    WifiManager wifiManager;
    Window window;

    // Rebuilds the favorite panel when the favorite list changes.
    RefreshFavoriteListListener refreshFavoriteListListener = new RefreshFavoriteListListener() {
        @Override
        public void getState(Boolean b) {
            // Only true rebuilds the panel. Hiding and then showing inflates a fresh favourite
            // overlay, so every slot reloads its package from preferences and the grid returns in
            // place of the picker.
            if (b) {
                hideFavorite();
                showFavorite();
            }
        }
    };

    // Maps action codes to global accessibility actions.
    AccessblityServiceListener accessblityServiceListener = new AccessblityServiceListener() {
        @Override
        public void mClickAction(int i) {
            Utils.log("myAction", "" + i);
            // Codes: 1 recents, 2 back, 3 notification shade, 4 power dialog; any other code does
            // nothing. performAccessibilityAction calls this only after confirming the service is
            // listed as enabled, since global actions need a connected accessibility service.
            if (i == 1) {
                performGlobalAction(GLOBAL_ACTION_RECENTS);
            } else if (i == 2) {
                performGlobalAction(GLOBAL_ACTION_BACK);
            } else if (i == 3) {
                performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
            } else if (i == 4) {
                performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
            }
        }
    };


    @Override
    public void onInterrupt() {
        // Clearing isInit makes the next onServiceConnected apply the service info again instead
        // of returning early.
        isInit = false;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // The button is shown and ViewOn set to true on every connect, before the isInit check, so
        // a reconnect brings the button back even when the service info is already in place.
        showAssistiveTouch();
        editor.putBoolean("ViewOn", true);
        editor.apply();
        editor.commit();
        // A new receiver for the toggle action is registered on every connect; StartAssistiveView
        // flips the button on or off each time this action arrives.
        IntentFilter mFilter = new IntentFilter("com.garretro.touchui.action.STOP");
        BroadcastReceiver receiver = new StartAssistiveView();
        registerReceiver(receiver, mFilter);
        // Declare information about what we want to access
        if (isInit)
            return;
        // Asks for window state and notification state changes, declares every feedback type, and
        // sets a notification timeout of 100 ms, so events arrive at most that often.
        // onAccessibilityEvent ignores them all, so this only shapes what the system sends.
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED | AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        accessibilityServiceInfo.notificationTimeout = 100;
        setServiceInfo(accessibilityServiceInfo);
        // Set only after setServiceInfo succeeds, so an exception before it leaves the next
        // connect free to try again.
        isInit = true;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Every setting this service reads lives in the private file myPreferences; the editor
        // created next is the one all other methods write through.
        sharedPreferences = getSharedPreferences("myPreferences", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // NotificationShow is forced to true each time the service is created, whatever was stored
        // before.
        editor.putBoolean("NotificationShow", true);
        editor.apply();
        editor.commit();
        context = getApplicationContext();
        // Registers the service so EventBus calls onEvent for every CenterStateEvent. Panels post
        // true when they open and false when they close, and onEvent animates the button's icon to
        // match.
        EventBus.getDefault().register(this);
        timeoutRunnable1 = new Runnable() {
            @Override
            public void run() {
                Utils.log("timeoutRunnable", "start");
                showAssistiveTouch();
            }
        };
        intenttimeoutRunnable = new Runnable() {
            @Override
            public void run() {


                showAssistiveCenter();
            }
        };
    }


    /**
     * Returns true when a running service has the same class name. From Android 8.0
     * getRunningServices lists only the caller's own services, which still covers services
     * belonging to this app.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether setServiceInfo has already run; onInterrupt resets it so a later connect applies the
     * info again.
     */
    private boolean isInit = false;
    private boolean isLeft = true;
    private Point szWindow = new Point();

    /**
     * Reads touches that onTouch forwards from the floating button. onSingleTapConfirmed fires
     * only once the double-tap timeout passes without a second tap, so a double tap runs the
     * double-tap action and never the single-tap action as well.
     */
    private GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Utils.log("gestureDetector", "onDoubleTap");
                    // Returning true marks the double tap as handled, which onTouch passes on as
                    // the touch result.
                    performDoubleTapAction();

                    return true;
                }


                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    Utils.log("gestureDetector", "onSingleTapUp");
                    // Runs the action stored under SingleTapAction, which by default opens the
                    // menu.
                    performSingleTapAction();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Utils.log("gestureDetector", "onLongPress");
                    // Long press fires while the finger is still down; GestureDetector cancels it
                    // once the finger moves past the touch slop, so dragging the button does not
                    // trigger it.
                    performLongPressAction();
                    super.onLongPress(e);
                }

            });


    /**
     * Reads packageName, which the touched slot's listener sets just before each event. A tap on a
     * filled slot launches its app, a tap on an empty slot opens the picker, and a long press
     * opens the picker for any slot so its app can be replaced.
     */
    private GestureDetector FavoriteGestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    Utils.log("onSingleTapConfirmed", "packageName" + packageName);
                    // "None" is the sentinel written for empty slots on the first favourite load
                    // and drawn as Add.
                    if (!packageName.equals("None")) {
                        loadIntentApp(packageName);
                    } else {
                        Utils.log("loadIntentApp", "else");
                        new loadApps().execute();
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Utils.log("onLongPress", "packageName" + packageName);
                    new loadApps().execute();
                    super.onLongPress(e);
                }
            });


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final Handler handler = new Handler();
        // Taken from the view rather than the params field, because opening a panel replaces that
        // field with the panel's params.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The press point starts the drag: rawX and rawY are the reference for the first
                // move step.
                rawX = event.getRawX();
                rawY = event.getRawY();
                startX = event.getRawX();
                startY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                handler.removeCallbacksAndMessages(null);
                endX = event.getRawX();
                endY = event.getRawY();
                // The window offsets after the drag are saved as Left and Top, which
                // showAssistiveTouch uses to place a rebuilt button in the same spot.
                int left = params.x;
                int top = params.y;
                editor.putInt("Left", left).putInt("Top", top);
                editor.apply();
                editor.commit();

                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                // Calculate how far the touch event moved and adjust the touch view position.
                float moveX = x - this.rawX;
                // Example: a press at (200, 500) and a move event at (230, 480) shift the button
                // by +30 in x and -20 in y; the next move is then measured from (230, 480).
                float moveY = y - this.rawY;
                // Get window manager layout parameters that is associated with the touch view.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
                // The float sum is cast to int, so any fraction of a pixel in a step is dropped
                // and not carried into the next step.
                layoutParams.x = (int) (layoutParams.x + moveX);
                layoutParams.y = (int) (layoutParams.y + moveY);
                // Notify the window manager that the touch view's layout has changed.

                windowManager.updateViewLayout(AssistiveTouchview, layoutParams);

                // Keep the current coordinates as previous coordinates.
                this.rawX = x;
                this.rawY = y;
                break;
        }

        // Every event, drag or not, also reaches the gesture detector, and its result becomes the
        // touch result of the button.
        return gestureDetector.onTouchEvent(event);
    }

    private int getStatusBarHeight() {
        // 25 dp converted to pixels and rounded up. Example: a density of 2.75 gives 68.75, so 69
        // pixels.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }


    /**
     * Swaps the button's x and y on rotation so the button keeps its spot along the other axis.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Swaps the button's x and y offsets whenever the orientation changes to landscape or
        // portrait, then updates the window if it is attached.
        super.onConfigurationChanged(newConfig);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Utils.log("MyXandY", "ORIENTATION_LANDSCAPE   X :" + params.x + " y : " + params.y);
            // Swap without a temporary. Example: x=100, y=300 gives x=400, then y=400-300=100,
            // then x=400-100=300.
            params.x = params.x + params.y;
            params.y = params.x - params.y;
            params.x = params.x - params.y;
            Utils.log("MyXandY", "ORIENTATION_LANDSCAPE  after swap  X :" + params.x + " y : " + params.y);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Utils.log("MyXandY", "ORIENTATION_PORTRAIT  X :" + params.x + " y : " + params.y);
            // The same three-step swap begun from y; x and y again end up exchanged.
            params.y = params.x + params.y;
            params.x = params.y - params.x;
            params.y = params.y - params.x;
            Utils.log("MyXandY", "ORIENTATION_PORTRAIT after swap X :" + params.x + " y : " + params.y);
        }
        // Only a button on screen is moved; a hidden one is built again from Left and Top.
        if (AssistiveTouchview.isAttachedToWindow())
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(AssistiveTouchview, params);
    }



    /**
     * Fills only the slot group chosen in settings. Group ids 1 to 9 equal the group sizes, so
     * setListOnLoad gets the same number as its itemCount; an id outside 1 to 9 fills nothing. It
     * must run after showAssistiveCenter has bound the slot fields.
     */
    void loadDataFromPreference(){
        Utils.log("mucheck","loadDataFromPreference");


        // Group 6 is the default here and in showAssistiveCenter, so the shown group and the
        // filled group agree when nothing is stored.
        int id = sharedPreferences.getInt("selectedLayout",6);
        switch (id){
            case 1:
                // Group 1 has one slot, linearLayout, which setListOnLoad fills from key 1.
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

                // Group 6, the default, covers linearLayout15 to linearLayout20.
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

                // Group 9 covers linearLayout36 to linearLayout44, the last run of the slot
                // numbering.
                setListOnLoad(menu9,id);
                Utils.log("loadDataFromPreference","menu9");
                break;
        }
    }


    @Override
    public void onClick(View v) {

        Utils.log("mID","id"+String.valueOf(v.getId()));

        // Set on entry for every click, so each back handler below whose AssistiveCenterBackFlag
        // is false always takes its second branch and shows the button.
        otherBackFlag = true;

        // Vibrates for 100 ms when feedback is on. performAction checks the same setting and
        // vibrates as well, so a slot click with feedback on vibrates twice.
        if(sharedPreferences.getBoolean("feedback",false)){
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        switch (v.getId())
        {

            //other
            case R.id.menu1_icon1 :
            {
                // Each slot case stores the clicked slot in mlinearLayout and runs performAction
                // on it; the action comes from the slot's label, not from its view id, so two
                // slots with the same label do the same thing.
                performAction(mlinearLayout = linearLayout);
            }
            break;

            case R.id.menu2_icon1:
            {
                // Group 2's slots map to linearLayout1 and linearLayout2.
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
                // Group 3's slots map to linearLayout3 to linearLayout5.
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
                // Group 4's slots map to linearLayout6 to linearLayout9.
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
                // Group 5's slots map to linearLayout10 to linearLayout14.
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
                // Group 6's slots map to linearLayout15 to linearLayout20.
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
                // Group 7's slots map to linearLayout21 to linearLayout27.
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
                // Group 8's slots map to linearLayout28 to linearLayout35.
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
                // Group 9's slots map to linearLayout36 to linearLayout44.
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
                // Both panels close before the lock activity starts. fix_fingerprint chooses
                // LockscreenActivity; otherwise LockScreen runs. Unlike the LOCK slot action,
                // these intents set only NEW_TASK and do not clear a task.
                hideDevice();
                hideAssistiveCenter();

                Boolean fixFingerprint  = sharedPreferences.getBoolean("fix_fingerprint", false);
                Utils.log("fix_fingerprint",""+fixFingerprint);
                if(!fixFingerprint)
                {
                    Intent lockscreen = new Intent(AssistiveTouch.this , LockScreen.class);
                    lockscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockscreen);

                }else {

                    Intent lockscreen = new Intent(AssistiveTouch.this, LockscreenActivity.class);
                    lockscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockscreen);

                }

              // The button is rebuilt whether it was hidden or still shown, because
              // showAssistiveTouch removes any old button before adding a new one.
              showAssistiveTouch();
            }
            break;


            case R.id.screenShot :
                Utils.log("mID","screenshot");
                // The button and both panels are taken off the screen before TakeScreenShot
                // starts, and this case does not show the button again.
                hideAssistiveTouch();
                hideAssistiveCenter();
                hideDevice();
                Intent screenShotIntent = new Intent(AssistiveTouch.this, TakeScreenShot.class);
                screenShotIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(screenShotIntent);


                break;

           case R.id.Brighnerss_img_back:
           case R.id.back_img_lay:
           case R.id.brightness_back:
            {
                // Three views close the brightness panel. The menu comes back when a slot opened
                // the panel; otherwise the button returns. Each flag is cleared once used, so the
                // next panel starts from the flags its own opening sets.
                hideBrightnessView();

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
                // Only the menu is closed here; the device panel and the button stay as they are.
                hideAssistiveCenter();
                Intent flashlightIntent = new Intent(AssistiveTouch.this , FlashLight.class);
                flashlightIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(flashlightIntent);
                break;

            case R.id.brightness :
                Utils.log("brightness","onclick");
                // checkSystemWritePermission closes the device and menu panels, then opens either
                // the brightness panel or the write-settings screen.
                checkSystemWritePermission();
                break;

            case R.id.volume_up :
                // Both panels close before the volume overlay is added, so only that overlay
                // receives touches.
                hideAssistiveCenter();
                hideDevice();
                showVolumeView();
                break;

            case R.id.volume_back  :
            case R.id.volumeBack_img :
            {
                // Same return logic as the brightness panel: menu if a slot opened the volume
                // panel, otherwise the button.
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
                // Opens the wireless settings screen; this case changes no radio setting itself.
                // The button is shown before the activity starts.
                Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showAssistiveTouch();
                startActivity(intent);

                break;



            //Device
            case R.id.device_back_img:
            case R.id.Device_back :
                // The device panel's back layer and back image return to the menu or to the
                // button, using the same flag order as the other panels.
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
                Utils.log("mID" , "Sys_back");
                // R.id.back is the menu overlay's full-screen outer layout, so a tap outside the
                // slots closes the menu and restores the button without running any global action.
                hideAssistiveCenter();
                showAssistiveTouch();
                break;


            case R.id.FavoriteBackImg:
            case R.id.favorite_back_img:
            case R.id.favorite_back:
            case R.id.favorite_card_in_lay: {


                // Four ids close the favourite panel; the back flags then decide between reopening
                // the menu and showing the button.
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

    /**
     * Draws the slot group given by itemCount, which is both its group number and its slot count.
     * Slot k of any group reads selectActionIconk and selectActionTxtk, so slot 2 of group 5 and
     * slot 2 of group 9 share one setting. Each loop runs its body once per child of the slot,
     * every pass working on children 0 and 1.
     */
    void setListOnLoad(RelativeLayout relativeLayout, int itemCount) {
        // Tint shared by every icon and label in the group, white by default. The key must hold an
        // int; SharedPreferences throws ClassCastException when the stored type differs, and the
        // same applies to the icon keys (int) and label keys (String) below.
        int color = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);


        switch (itemCount) {
            case 1:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 1: its single slot uses key 1 for its icon and label.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View view1 = linearLayout.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        // An absent key returns ic_add_image, so an unset slot only becomes
                        // visible and keeps the image its layout already has.
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            // Wi-Fi and rotation slots are drawn from the device's current state
                            // rather than the stored icon, so they show on or off as things stand
                            // when the menu opens.
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            // Tint first, then the stored drawable id. getDrawable throws
                            // Resources.NotFoundException for an id that does not name a drawable
                            // of this app, and showAssistiveCenter's catch would then end the
                            // fill.
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout.getChildAt(1);
                    if (view1 instanceof TextView) {
                        // With a default of "", this test also passes for an unset label, which
                        // then shows as empty text in the icon colour.
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            case 2:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 2: linearLayout1 reads key 1 and linearLayout2 reads key 2.
                for (int i = 0; i < linearLayout1.getChildCount(); i++) {
                    View view1 = linearLayout1.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout1.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Second slot of group 2, drawn from selectActionIcon2 and selectActionTxt2.
                for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                    View view1 = linearLayout2.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout2.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 3 starts at linearLayout3 with key 1.
                for (int i = 0; i < linearLayout3.getChildCount(); i++) {
                    View view1 = linearLayout3.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout3.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 3 slot 2, linearLayout4, uses key 2.
                for (int i = 0; i < linearLayout4.getChildCount(); i++) {
                    View view1 = linearLayout4.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout4.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 3 slot 3, linearLayout5, uses key 3.
                for (int i = 0; i < linearLayout5.getChildCount(); i++) {
                    View view1 = linearLayout5.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout5.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            case 4:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 4 starts at linearLayout6 with key 1.
                for (int i = 0; i < linearLayout6.getChildCount(); i++) {
                    View view1 = linearLayout6.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout6.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 4 slot 2, linearLayout7, uses key 2.
                for (int i = 0; i < linearLayout7.getChildCount(); i++) {
                    View view1 = linearLayout7.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout7.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 4 slot 3, linearLayout8, uses key 3.
                for (int i = 0; i < linearLayout8.getChildCount(); i++) {
                    View view1 = linearLayout8.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout8.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 4 slot 4, linearLayout9, uses key 4.
                for (int i = 0; i < linearLayout9.getChildCount(); i++) {
                    View view1 = linearLayout9.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout9.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            case 5:
                Utils.log("checkflow", "setListOnLoad" + itemCount);
                // Logs how many children the first slot of group 5 holds; each loop below repeats
                // its body that many times.
                Utils.log("getChild", "linearLayout10" + linearLayout10.getChildCount());

                // Group 5 starts at linearLayout10 with key 1.
                for (int i = 0; i < linearLayout10.getChildCount(); i++) {
                    View view1 = linearLayout10.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout10.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 5 slot 2, linearLayout11, uses key 2.
                for (int i = 0; i < linearLayout11.getChildCount(); i++) {
                    View view1 = linearLayout11.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout11.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 5 slot 3, linearLayout12, uses key 3.
                for (int i = 0; i < linearLayout12.getChildCount(); i++) {
                    View view1 = linearLayout12.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout12.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 5 slot 4, linearLayout13, uses key 4.
                for (int i = 0; i < linearLayout13.getChildCount(); i++) {
                    View view1 = linearLayout13.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout13.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 5 slot 5, linearLayout14, uses key 5.
                for (int i = 0; i < linearLayout14.getChildCount(); i++) {
                    View view1 = linearLayout14.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout14.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 6:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 6, the default layout, starts at linearLayout15 with key 1.
                for (int i = 0; i < linearLayout15.getChildCount(); i++) {
                    View view1 = linearLayout15.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            // This fallback differs from the other groups, but the key is always
                            // present when this branch runs: an absent key reads as ic_add_image
                            // and takes the first branch, so the stored id is what gets drawn.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_action_notification)));
                        }
                    }
                    view1 = linearLayout15.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 6 slot 2, linearLayout16, uses key 2.
                for (int i = 0; i < linearLayout16.getChildCount(); i++) {
                    View view1 = linearLayout16.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            // As in slot 1, the key must exist to reach this branch, so the stored
                            // id is drawn, not this fallback.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_action_home)));
                        }
                    }
                    view1 = linearLayout16.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 6 slot 3, linearLayout17, uses key 3.
                for (int i = 0; i < linearLayout17.getChildCount(); i++) {
                    View view1 = linearLayout17.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            // Reached only with a stored key, so the stored drawable is used here
                            // too.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_lock)));
                        }
                    }
                    view1 = linearLayout17.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 6 slot 4, linearLayout18, uses key 4.
                for (int i = 0; i < linearLayout18.getChildCount(); i++) {
                    View view1 = linearLayout18.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            // Only this slot logs which branch it takes.
                            Utils.log("changeIcon", "if");
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            Utils.log("changeIcon", "else");
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            // Reached only when key 4 exists and is neither the placeholder nor a
                            // Wi-Fi or rotation icon.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_screenshot)));
                        }
                    }
                    view1 = linearLayout18.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 6 slot 5, linearLayout19, uses key 5.
                for (int i = 0; i < linearLayout19.getChildCount(); i++) {
                    View view1 = linearLayout19.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            // Reached only with a stored key 5, so its stored drawable is drawn.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_action_back)));
                        }
                    }
                    view1 = linearLayout19.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 6 slot 6, linearLayout20, uses key 6.
                for (int i = 0; i < linearLayout20.getChildCount(); i++) {
                    View view1 = linearLayout20.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout20.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 7:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 7 starts at linearLayout21 with key 1.
                for (int i = 0; i < linearLayout21.getChildCount(); i++) {
                    View view1 = linearLayout21.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout21.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 2, linearLayout22, uses key 2.
                for (int i = 0; i < linearLayout22.getChildCount(); i++) {
                    View view1 = linearLayout22.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout22.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 3, linearLayout23, uses key 3.
                for (int i = 0; i < linearLayout23.getChildCount(); i++) {
                    View view1 = linearLayout23.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout23.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 4, linearLayout24, uses key 4.
                for (int i = 0; i < linearLayout24.getChildCount(); i++) {
                    View view1 = linearLayout24.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout24.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 5, linearLayout25, uses key 5.
                for (int i = 0; i < linearLayout25.getChildCount(); i++) {
                    View view1 = linearLayout25.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout25.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 6, linearLayout26, uses key 6.
                for (int i = 0; i < linearLayout26.getChildCount(); i++) {
                    View view1 = linearLayout26.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout26.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 7 slot 7, linearLayout27, uses key 7.
                for (int i = 0; i < linearLayout27.getChildCount(); i++) {
                    View view1 = linearLayout27.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout27.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 8:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 8 starts at linearLayout28 with key 1.
                for (int i = 0; i < linearLayout28.getChildCount(); i++) {
                    View view1 = linearLayout28.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout28.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 2, linearLayout29, uses key 2.
                for (int i = 0; i < linearLayout29.getChildCount(); i++) {
                    View view1 = linearLayout29.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout29.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 3, linearLayout30, uses key 3.
                for (int i = 0; i < linearLayout30.getChildCount(); i++) {
                    View view1 = linearLayout30.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout30.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 4, linearLayout31, uses key 4.
                for (int i = 0; i < linearLayout31.getChildCount(); i++) {
                    View view1 = linearLayout31.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout31.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 5, linearLayout32, uses key 5.
                for (int i = 0; i < linearLayout32.getChildCount(); i++) {
                    View view1 = linearLayout32.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout32.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 6, linearLayout33, uses key 6.
                for (int i = 0; i < linearLayout33.getChildCount(); i++) {
                    View view1 = linearLayout33.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout33.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 7, linearLayout34, uses key 7.
                for (int i = 0; i < linearLayout34.getChildCount(); i++) {
                    View view1 = linearLayout34.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout34.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 8 slot 8, linearLayout35, uses key 8.
                for (int i = 0; i < linearLayout35.getChildCount(); i++) {
                    View view1 = linearLayout35.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout35.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt8", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 9:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Group 9 starts at linearLayout36 with key 1.
                for (int i = 0; i < linearLayout36.getChildCount(); i++) {
                    View view1 = linearLayout36.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout36.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 2, linearLayout37, uses key 2.
                for (int i = 0; i < linearLayout37.getChildCount(); i++) {
                    View view1 = linearLayout37.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout37.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 3, linearLayout38, uses key 3.
                for (int i = 0; i < linearLayout38.getChildCount(); i++) {
                    View view1 = linearLayout38.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout38.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 4, linearLayout39, uses key 4.
                for (int i = 0; i < linearLayout39.getChildCount(); i++) {
                    View view1 = linearLayout39.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout39.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 5, linearLayout40, uses key 5.
                for (int i = 0; i < linearLayout40.getChildCount(); i++) {
                    View view1 = linearLayout40.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout40.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 6, linearLayout41, uses key 6.
                for (int i = 0; i < linearLayout41.getChildCount(); i++) {
                    View view1 = linearLayout41.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout41.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 7, linearLayout42, uses key 7.
                for (int i = 0; i < linearLayout42.getChildCount(); i++) {
                    View view1 = linearLayout42.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout42.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 8, linearLayout43, uses key 8.
                for (int i = 0; i < linearLayout43.getChildCount(); i++) {
                    View view1 = linearLayout43.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout43.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt8", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Group 9 slot 9, linearLayout44, uses key 9, the highest slot key any group
                // reads.
                for (int i = 0; i < linearLayout44.getChildCount(); i++) {
                    View view1 = linearLayout44.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout44.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt9", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt9", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;


        }
    }

    /**
     * Sets a Wi-Fi slot's icon from the adapter's current state, not from the stored slot icon,
     * tinted with the shared icon colour. The else-if covers every case the if does not, so one of
     * the two icons is always set.
     */
    private void changeIcon(View v) {
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);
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

    /**
     * Sets a rotation slot's icon from ACCELEROMETER_ROTATION, where 1 means auto-rotate on and 0
     * off; a missing setting reads as 0, and any other value leaves the icon unchanged.
     */
    void changeRotationIcon(View v) {
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);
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

    /**
     * Builds and adds the floating button, or replaces an existing one. Size, opacity, icon,
     * background and position all come from preferences, so calling it again applies changed
     * settings.
     */
    public void showAssistiveTouch() {
        try {
            // A null reference means no button is known, so a new one is built and added; any
            // other value goes to the replace branch below.
            if (AssistiveTouchview == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                }

                Utils.log("Pixels", "widthPixels  "+widthPixels+" heightPixels  "+heightPixels);

                // Inflated with a null parent because the root is owned by the window manager, not
                // by a view hierarchy.
                AssistiveTouchview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.assistive_touch, null);
                // Opacity 0.30 by default, read from Alpha.
                AssistiveTouchview.setAlpha(sharedPreferences.getFloat("Alpha", 0.30f));
                RelativeLayout mClick = AssistiveTouchview.findViewById(R.id.assistive_click);
                ImageView mIconView = AssistiveTouchview.findViewById(R.id.iv);
                // Default icon is encoded so it can serve as the fallback for the stored custom icon
                Drawable drawable = getResources().getDrawable(R.drawable.ic_assistive_icon);
                // The default drawable is drawn at its intrinsic size into an ARGB bitmap, then
                // PNG-encoded, where quality 100 is ignored since PNG is lossless, and turned into
                // Base64 so it has the same form as a stored ViewIcon.
                Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                ByteArrayOutputStream scaleDown = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, scaleDown);
                String destinationEncodedImage = Base64.encodeToString(scaleDown.toByteArray(), Base64.DEFAULT);
                // A stored ViewIcon is decoded in place of the default. Text that is not valid
                // Base64 makes decode throw, which the outer catch prints; bytes that are not an
                // image give a null bitmap and an empty drawable.
                byte[] decodedString = Base64.decode(sharedPreferences.getString("ViewIcon", destinationEncodedImage), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Drawable mIcon = new BitmapDrawable(getResources(), decodedByte);
                mIconView.setImageDrawable(mIcon);
                mIconView.requestLayout();
                Utils.log("AssistiveTouchview", "Alpha" + sharedPreferences.getFloat("Alpha", 0.30f));
                Utils.log("AssistiveTouchview", "mAssistiveTouchBgColor" + sharedPreferences.getInt("mAssistiveTouchBgColor",
                        Color.BLACK));
                Utils.log("AssistiveTouchview", "viewWidth:viewHeight" + sharedPreferences.getInt("viewWidth", 153) + ":" + sharedPreferences.getInt("viewHeight", 153));
                Utils.log("AssistiveTouchview", "ViewIcon" + mIcon);
                Utils.log("AssistiveTouchview", "BgColor" + sharedPreferences.getBoolean("BgColor", false));
                Utils.log("AssistiveTouchview", "mRadius" + sharedPreferences.getFloat("mRadius", 0.40f));

                CardView mBg = AssistiveTouchview.findViewById(R.id.img_bg);

                // viewWidth is scaled against a 720-pixel reference once per axis. Example: 95 on
                // a 1080 by 2340 display gives 102600/720 = 142 and 222300/720 = 308; integer
                // division has already truncated before Math.round.
                int cardwidthPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * windowManager.getDefaultDisplay().getWidth() / 720);
                int cardheightPixels = Math.round(sharedPreferences.getInt("viewWidth", 95) * windowManager.getDefaultDisplay().getHeight() / 720);

                // The smaller of the two sizes becomes both sides, so the card stays square.
                // Example: 142 and 308 give a 142 by 142 card.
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

                // With BgColor off the card is transparent and the stored radius is not applied.
                if (sharedPreferences.getBoolean("BgColor", false)) {
                    mBg.setRadius(sharedPreferences.getFloat("mRadius", 0.40f));
                    mBg.setCardBackgroundColor(sharedPreferences.getInt("mAssistiveTouchBgColor", Color.BLACK));
                } else {
                    mBg.setCardBackgroundColor(Color.TRANSPARENT);
                }
                mBg.requestLayout();

                // WRAP_CONTENT keeps the window the size of the button. FLAG_NOT_FOCUSABLE keeps
                // key input and the soft keyboard with the app underneath, while touches on the
                // button still arrive here.
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                Utils.log("dfdfdfd", "Assistive "  +" Left  "+sharedPreferences.getInt("Left", 0)+"  Right  "+sharedPreferences.getInt("Top", 0));

                params.gravity = Gravity.START;
                // Left and Top are the offsets onTouch saved on the last release; without them Top
                // starts at 0 and Left at half of heightPixels.
                params.x =  sharedPreferences.getInt("Left", heightPixels / 2);
                params.y =  sharedPreferences.getInt("Top", 0);
                // Adding these window types needs the overlay permission on Android 6.0 and later;
                // a refusal throws, and the outer catch prints it, leaving no button on screen.
                windowManager.addView(AssistiveTouchview, params);
                // All drags and taps on the button enter through onTouch.
                AssistiveTouchview.setOnTouchListener(this);
            } else {
                // A button still on screen is removed first, so that it is not stacked under the
                // new one. Clearing the static reference means the recursive call always takes
                // the first branch, so the recursion stops after one level.
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // With windowManager just assigned, this hide always reaches removeView; if the
                // old view was already detached, the exception is caught inside
                // hideAssistiveTouch.
                hideAssistiveTouch();
                AssistiveTouchview = null;
                showAssistiveTouch();
            }
        } catch (Exception e) {
            // Any failure, from decoding the icon to adding the window, ends here without being
            // rethrown, so callers cannot tell whether a button was shown.
            e.printStackTrace();
        }
    }


    /**
     * Adds a full-screen brightness panel with a 0 to 255 bar and an automatic-mode box. Callers
     * go through checkSystemWritePermission first, because the bar and box write system settings.
     */
    public void showBrightnessView() {
        // Posting true runs the open animation on the floating button's icon through onEvent.
        EventBus.getDefault().post(new CenterStateEvent(true));
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Brightnessview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.brightness_view, null);
        // MATCH_PARENT covers the whole screen, so touches outside the card land on this overlay
        // and its back layer, not on the app below.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(Brightnessview, params);
        mBrightnessSeekbar = Brightnessview.findViewById(R.id.brightness_SeekBar);
        CheckBox mAutomatic = Brightnessview.findViewById(R.id.auto_check);
        brightness_back = Brightnessview.findViewById(R.id.brightness_back);
        final LinearLayout mBackImgLay =  Brightnessview.findViewById(R.id.back_img_lay);
        // Both back views go to onClick, which closes this panel and decides whether the menu or
        // the button comes back.
        mBackImgLay.setOnClickListener(this);

        final ImageView mBackImgbtn = Brightnessview.findViewById(R.id.Brighnerss_img_back);
        mBackImgbtn.setOnClickListener(this);
        ImageView mbg = Brightnessview.findViewById(R.id.brightness_img_bg);
        CardView mBg = Brightnessview.findViewById(R.id.brightness_card_lay);
        mBg.setAlpha(sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
        // 0 = solid color, 1 = gradient, 2 = stored image
        int ImgFlag = sharedPreferences.getInt("mImgFlag", 0);
        Utils.log("mImgFlag", "" + ImgFlag);
        // Image mode makes the card transparent so the picture in brightness_img_bg shows; when
        // bg.jpg cannot be read the bitmap is null and the image stays empty.
        if (ImgFlag == 2) {
            mBg.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            mbg.setVisibility(View.VISIBLE);
            mbg.setImageBitmap(loadImageFromStorage());
        } else if (ImgFlag == 0) {
            mbg.setVisibility(View.GONE);
            mBg.setVisibility(View.VISIBLE);
            mBg.setCardBackgroundColor(sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK));
        } else if (ImgFlag == 1) {
            mBg.setCardBackgroundColor(getResources().getColor(R.color.transparent));
            mbg.setVisibility(View.VISIBLE);
            // Gradient settings are reloaded before each draw, so a changed gradient shows the
            // next time any panel opens.
            LoadDataFromPreferencesGradient();
            applyGradientBackground(mbg);
        }
        // Text, icon, box label and bar all take the shared icon colour.
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);
        ImageView mImgBrightness = Brightnessview.findViewById(R.id.brightness_img);
        TextView mTxt = Brightnessview.findViewById(R.id.brightness_txt);
        mTxt.setTextColor(mColor);
        mImgBrightness.setColorFilter(mColor);
        mAutomatic.setTextColor(mColor);
        // Tint lists need Android 5.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBrightnessSeekbar.setProgressTintList(ColorStateList.valueOf(mColor));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAutomatic.setHighlightColor(mColor);
        }

        brightness_back.setOnClickListener(this);
        cResolver = getContentResolver();
        // The box is synced before its listener is attached, so opening the panel does not write
        // the brightness mode back.
        if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            mAutomatic.setChecked(true);
        else if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            mAutomatic.setChecked(false);

        mAutomatic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box writes automatic mode and unchecking writes manual mode; both
                // need the write-settings grant.
                if (isChecked)
                    setAutomaticBrightness();
                else
                    setManualBrightness();
            }
        });

        // setMin exists only from Android 8.0; earlier bars already start at 0.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mBrightnessSeekbar.setMin(0);
        }
        // 255 is the top of the SCREEN_BRIGHTNESS range, so the bar maps one step to one unit.
        mBrightnessSeekbar.setMax(255);
        mBrightnessSeekbar.setKeyProgressIncrement(1);

        // setProgress runs before the change listener is attached, so the initial position neither
        // starts the Brightness activity nor writes mBrightProgress.
        try {
            brightness = Settings.System.getInt(cResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
            mBrightnessSeekbar.setProgress(brightness);
            Utils.log("Brightness", "==" + brightness);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }

        mBrightnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            public void onStopTrackingTouch(SeekBar arg0) {
                // The system setting is written once, when the finger lifts, with the bar's final
                // value.
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, arg0.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {


                // Moving the bar forces manual mode. Unchecking the box then runs its listener,
                // which writes manual mode a second time.
                if (getBrightnessMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    setManualBrightness();
                    mAutomatic.setChecked(false);
                }

                // Icon bands: 0 to 126 low, 127 to 254 medium, 255 full. Example: 200 shows the
                // medium icon.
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
                Intent mIntent;
                // Every progress step starts the Brightness activity with the value in the
                // brightness extra; NEW_TASK is needed from a service, and CLEAR_TASK replaces any
                // task that activity already had.
                mIntent = new Intent(AssistiveTouch.this, Brightness.class);
                mIntent.putExtra("brightness", progress);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                // Every step is also saved as mBrightProgress, so the last position outlives the
                // panel.
                editor.putInt("mBrightProgress", progress);
                editor.apply();
                editor.commit();
            }
        });
    }

    /**
     * Adds a full-screen volume panel whose bar controls music while music plays and the system
     * stream otherwise. Moving the bar may first ask for notification policy access, closing the
     * panels while the user grants it.
     */
    public void showVolumeView() {


        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // Before Android 8.0 this panel uses TYPE_SYSTEM_ALERT, while the other overlays use
            // TYPE_PHONE.
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);

        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Volumeview = inflater1.inflate(R.layout.volume_view, null);

        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        // The panel is added before its views are looked up and wired.
        windowManager.addView(Volumeview, params);

        // sharedPreferences and audioManager must already be set before this method runs.
        int mColor = sharedPreferences.getInt("AssistiveTouchIconColor", Color.WHITE);

        SeekBar volume_bar = Volumeview.findViewById(R.id.volume_SeekBar);
        volume_back = Volumeview.findViewById(R.id.volume_back);
        ImageView volume_img = Volumeview.findViewById(R.id.Volume_img);
        ImageView volumeBack_img = Volumeview.findViewById(R.id.volumeBack_img);
        TextView volume_txt= Volumeview.findViewById(R.id.Volume_txt);

        volume_txt.setTextColor(mColor);

        volume_img.setColorFilter(mColor);
        volumeBack_img.setColorFilter(mColor);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = ColorStateList.valueOf(mColor);
            volume_bar.setProgressTintList(colorStateList);
        }


        CardView cardlay= Volumeview.findViewById(R.id.volume_card_lay);
        ImageView img_back= Volumeview.findViewById(R.id.volume_img_bg);

        // The panel card uses AssistiveCenterAlpha like the menu and the other panels.
        float alpha=sharedPreferences.getFloat("AssistiveCenterAlpha",.3f);
        cardlay.setAlpha(alpha);
        int which = sharedPreferences.getInt("mImgFlag", 0);
        Utils.log("mImgFlag",""+ which);

        // Same background choice as the other panels: 2 stored image, 0 solid colour, 1 gradient;
        // any other value keeps the layout's own background.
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


        // getVolumeMode assigns audioManager each time, so the stream reads below use the manager
        // it just fetched.
        cResolver = this.getContentResolver();
        Utils.log("getVolumeMode",""+getVolumeMode());
        // Music when something is playing, otherwise the system stream; the bar's maximum comes
        // from the chosen stream.
        if (getVolumeMode() == AudioManager.STREAM_MUSIC) {

            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                volume_bar.setMin(0);
            }

            volume_bar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            Utils.log("getMode", "STREAM_MUSIC mMode" + audioManager.getMode());

            // In vibrate mode the bar is set to 0 and the vibrate icon shown, then the next
            // setProgress moves the bar to the stream's level again.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                volume_bar.setProgress(0);
            }
            volume_bar.setProgress(volume);
            // Icon by level: above 3 up, below 3 down; exactly 3 keeps whatever icon was set last.
            // Example: level 7 shows up, level 1 down.
            if (volume > 3) {
                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up));
            } else if (volume < 3) {
                volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_down));
            }
        } else {

            if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {

                volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    volume_bar.setMin(0);
                }

                volume_bar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));

                Utils.log("getMode", "STREAM_SYSTEM mMode" + audioManager.getMode());
                Utils.log("getMode", "STREAM_SYSTEM mMode vi1");
                Utils.log("getMode", "STREAM_SYSTEM mMode condition" + (audioManager.getMode() == AudioManager.MODE_RINGTONE));
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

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
        volume_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every change, whether it comes from code or from the finger.
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {

                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));
                }
                // Same thresholds as at open: 5 shows the up icon, 2 the down icon, 3 leaves the
                // last icon in place.
                if (progress > 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up));
                } else if (progress < 3) {
                    volume_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_down));
                }
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // zen_mode is read by its raw name, so the global setting must be
                        // readable; when it is missing, DNDMode keeps its earlier value.
                        DNDMode = Settings.Global.getInt(getContentResolver(), "zen_mode");

                        if (DNDMode == 1) {
                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.volume_off));
                        }
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                // From Android 6.0, changing the interruption filter needs notification policy
                // access. Without it the listener sends the user to grant it instead of changing
                // the volume.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (mNotificationManager.isNotificationPolicyAccessGranted()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (DNDMode > 0) {
                                // With Do Not Disturb active, the filter is reset to allow all
                                // interruptions before the level is written, so the new volume is
                                // not held down by that mode.
                                mNotificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                                Utils.log("progress", "" + progress);
                                if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
                                    Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC0");
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                                } else {
                                    if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
                                        Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM0");
                                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                                        // Reaching the system stream's minimum switches audio mode
                                        // to ringtone and shows the vibrate icon.
                                        if (audioManager.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == progress) {
                                            audioManager.setMode(AudioManager.MODE_RINGTONE);
                                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                                        }
                                    }
                                }
                            } else {
                                Utils.log("progress", "" + progress);
                                if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
                                    Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC1");
                                    // The stream is written only when the bar differs from it.
                                    if (progress != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                                    }
                                } else {
                                    if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
                                        Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM1");
                                        // Here the system stream is written on every step, while
                                        // the music branch above writes only when the level
                                        // differs.
                                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                                        if (audioManager.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == progress) {
                                            audioManager.setMode(AudioManager.MODE_RINGTONE);
                                            volume_img.setImageDrawable(getResources().getDrawable(R.drawable.phone_vibrate));

                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        // Opens the notification policy access screen; the panels close so that
                        // screen is not covered, and timeoutRunnable1 restores the button five
                        // seconds later.
                        Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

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

    /**
     * Removes the button's window but keeps AssistiveTouchview, so the next showAssistiveTouch
     * takes its replace branch. When a panel hide has already left windowManager null, this call
     * removes nothing.
     */
    public void hideAssistiveTouch() {
        try {
            // windowManager is static and shared with the panels. Every hide method clears it, so
            // the panel hide methods fetch the window manager again before they remove a panel.
            if (windowManager != null)
                if (AssistiveTouchview != null) {
                    windowManager.removeView(AssistiveTouchview);
                    windowManager = null;

                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void hideVolumeview() {
        try {
            // hideAssistiveTouch may have cleared the shared manager while this panel was shown.
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null)
                if (Volumeview != null) {
                    // Volumeview keeps its reference after removal; a repeated call reaches
                    // removeView on a detached view and its exception is caught below.
                    windowManager.removeView(Volumeview);
                    windowManager = null;

                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * showimm set to true skips the animation entirely. AnimationSpeed 1 is slow, 2 (the default)
     * is normal and any other value is fast. AssistiveTouchview must already be inflated.
     */
    public void onEvent(CenterStateEvent event) {

        // Called by EventBus for each CenterStateEvent; AssistiveTouchview must already have been
        // inflated, which holds after the first showAssistiveTouch since hiding keeps the
        // reference.
        int mAnimationSpeed = sharedPreferences.getInt("AnimationSpeed", 2);
        Utils.log("AnimationSpeed", mAnimationSpeed + "");
        boolean show_imm = sharedPreferences.getBoolean("showimm", false);
        if (show_imm == true) {
        } else {
            // Open events, posted when a panel appears, zoom the button's icon out; close events
            // from the panel hide methods zoom it back in.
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
        // Cleanup removes the overlay, clears ViewOn and stops the notification service, also
        // when the user has just turned the service off. Only a service still listed as enabled
        // disables itself.
        boolean isAssistiveServiceOn = isAccessibilityServiceEnabled(this, AssistiveTouch.class);
        // The window is removed while ViewOn is cleared, so a later connect starts from the stored
        // off state until onServiceConnected sets it again.
        hideAssistiveTouch();
        editor.putBoolean("ViewOn", false);
        editor.apply();
        editor.commit();
        // Stopping notificationService here mirrors the off branch of StartAssistiveView.
        stopService(new Intent(this, notificationService.class));
        if (isAssistiveServiceOn && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            disableSelf();
        }
    }

    /**
     * Builds the menu overlay, binds every slot of all nine groups to onClick, shows the chosen
     * group with its animation, then fills the labels and icons. Any exception is printed and the
     * menu stays off screen.
     */
    public void showAssistiveCenter() {
        try {
            Log.e("AssistiveTouch", "showAssistiveCenter");
            Log.e("AssistiveTouch", "IN showAssistiveCenter");

            // Posted before the menu is built, so the button's icon starts its open animation
            // first.
            EventBus.getDefault().post(new CenterStateEvent(true));

            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            //ASSISTIVE MENU
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AssistiveCenterview = inflater.inflate(R.layout.assistive_center, null);

            // R.id.back is the full-screen outer layout; its click, wired near the end, closes the
            // menu through onClick.
            RelativeLayout layout = AssistiveCenterview.findViewById(R.id.back);
            CardView cardView = AssistiveCenterview.findViewById(R.id.card_lay);
            ImageView Assistive_img_bg = AssistiveCenterview.findViewById(R.id.Assistive_img_bg);

            float alpha = sharedPreferences.getFloat("AssistiveCenterAlpha", 0.30f);
            cardView.setAlpha(alpha);

            int mImgFlag = sharedPreferences.getInt("mImgFlag", 0);
            Utils.log("mImgFlag", mImgFlag + "");

            // 2 shows the stored bg.jpg over a transparent card, 0 a solid
            // AssistiveCenterBackgroundColor, 1 the stored gradient.
            if (mImgFlag == 2) {
                cardView.setCardBackgroundColor(getResources().getColor(R.color.transparent));
                Assistive_img_bg.setVisibility(View.VISIBLE);
                Assistive_img_bg.setImageBitmap(loadImageFromStorage());
            } else {
                if (mImgFlag == 0) {
                    Assistive_img_bg.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                    int color = sharedPreferences.getInt("AssistiveCenterBackgroundColor", Color.BLACK);
                    cardView.setCardBackgroundColor(color);
                } else if (mImgFlag == 1) {
                    Assistive_img_bg.setVisibility(View.VISIBLE);
                    LoadDataFromPreferencesGradient();
                    applyGradientBackground(Assistive_img_bg);
                }
            }

            RelativeLayout black_bg_lay = AssistiveCenterview.findViewById(R.id.black_bg_lay);
            // Size the card and background image to the menu container once it is laid out
            black_bg_lay.post(new Runnable() {
                @Override
                public void run() {
                    // Card and background image take the container's measured size, so colour,
                    // gradient or picture fill exactly the menu area. Sizes read before layout
                    // would be 0, which is why this runs as a posted task.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                    layoutParams.height = black_bg_lay.getHeight();
                    layoutParams.width = black_bg_lay.getWidth();
                    cardView.setLayoutParams(layoutParams);

                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) Assistive_img_bg.getLayoutParams();
                    layoutParams1.height = black_bg_lay.getHeight();
                    layoutParams1.width = black_bg_lay.getWidth();
                    Assistive_img_bg.setLayoutParams(layoutParams1);
                }
            });

            // All nine groups are bound even though only one is shown, because onClick and
            // setListOnLoad refer to slot fields of every group.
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
            // Every slot routes to onClick, which maps its id to its field and runs performAction.
            linearLayout.setOnClickListener(this);
            //Setting menu2
            linearLayout1 = AssistiveCenterview.findViewById(R.id.menu2_icon1);
            linearLayout2 = AssistiveCenterview.findViewById(R.id.menu2_icon2);
            // Listeners are set right after binding; an id missing from the layout gives null and
            // throws here, ending the method in the catch.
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
            linearLayout37.setOnClickListener(this);
            linearLayout38.setOnClickListener(this);
            linearLayout39.setOnClickListener(this);
            linearLayout40.setOnClickListener(this);
            linearLayout41.setOnClickListener(this);
            linearLayout42.setOnClickListener(this);
            linearLayout43.setOnClickListener(this);
            linearLayout44.setOnClickListener(this);

            // Read with the same default of 6 as loadDataFromPreference, so the shown group and
            // the filled group match.
            int selectedLayout = sharedPreferences.getInt("selectedLayout", 6);
            Utils.log("myselectedLayout", selectedLayout + "");
            int animationSpeed = sharedPreferences.getInt("AnimationSpeed", 2);
            Utils.log("showimm", "showAssistiveCenter" + sharedPreferences.getBoolean("showimm", false));

            switch (selectedLayout) {
                case 1:
                    // Group 1 is shown, animated by AnimationSpeed (1 slow, 2 normal, anything
                    // else fast) unless showimm is on, and the other eight are hidden.
                    menu1.setVisibility(View.VISIBLE);
                    Utils.log("AnimationSpeed", animationSpeed + "");
                    // showimm set skips the animation so the group appears at once.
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
                    // Each case shows its own group and hides the other eight; only the position
                    // of the animation among the visibility calls differs.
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
                    // Group 3 shown; groups 1 and 2 hidden before the animation, 4 to 9 after.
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
                    // Group 4 shown with the same speed choice; the rest hidden.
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
                    // Group 5 shown; the four smaller groups hidden first.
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
                    // Group 6, the default layout, shown; all others hidden.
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
                    // Group 7 shown; only groups 8 and 9 are hidden after the animation.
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
                    // Group 8 shown; group 9 hidden last.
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
                    // Group 9 shown; all eight others are hidden before its animation, so nothing
                    // follows it.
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

            // The background layout closes the menu when tapped outside the slots.
            layout.setOnClickListener(this);

            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            params.gravity = Gravity.CENTER;
            // The menu is added first and filled after, so the label text setListOnLoad writes is
            // in place before any slot can be clicked.
            windowManager.addView(AssistiveCenterview, params);
            loadDataFromPreference();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints child 0 when it is an ImageView and colours child 1's text when it is a TextView;
     * other child types are skipped. The loop repeats this once per child of lay.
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


    /**
     * Builds the device panel with screenshot, flashlight, lock, Wi-Fi, volume, airplane,
     * brightness and rotation tiles, tints them, wires them and shows the current Wi-Fi and
     * rotation states.
     */
    public void showDevice() {
        try {
            Utils.log("showDevice", "true");
            // Posting true runs the open animation on the button's icon.
            EventBus.getDefault().post(new CenterStateEvent(true));
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            //to display over all windows
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            Deviceview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.device_view, null);
            Device_back = Deviceview.findViewById(R.id.Device_back);

            CardView card = Deviceview.findViewById(R.id.device_card_lay);
            ImageView mImg = Deviceview.findViewById(R.id.device_img_bg);
            // Same opacity and background choices as the menu.
            card.setAlpha(sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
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

            int iconColor = sharedPreferences.getInt("AssistiveTouchIconColor",
                    Color.WHITE);

            // All eight tiles take the shared icon colour.
            changeDeviceIconTint(screenShot, iconColor);
            changeDeviceIconTint(flash, iconColor);
            changeDeviceIconTint(lock, iconColor);
            changeDeviceIconTint(wifi, iconColor);
            changeDeviceIconTint(volume, iconColor);
            changeDeviceIconTint(airplane, iconColor);
            changeDeviceIconTint(bright, iconColor);
            changeDeviceIconTint(rotate, iconColor);

            deviceIv.setColorFilter(iconColor);
            // Static image references are reassigned here, so they point into the newest device
            // overlay.
            wifi_img = Deviceview.findViewById(R.id.wifi_img);
            location_img = Deviceview.findViewById(R.id.location_img);

            // Most tiles route to onClick; Wi-Fi and rotation get their own listeners below
            // because they act on their own child views.
            Device_back.setOnClickListener(this);
            screenShot.setOnClickListener(this);
            flash.setOnClickListener(this);
            lock.setOnClickListener(this);
            volume.setOnClickListener(this);
            airplane.setOnClickListener(this);
            bright.setOnClickListener(this);
            // The rotation listener passes the tile's image to ChangeRotation, which toggles the
            // setting and redraws that image.
            rotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View rotateView) {
                    View rotationImageView = rotate.getChildAt(0);
                    ChangeRotation((ImageView) rotationImageView);

                }
            });

            deviceLinearLay.setOnClickListener(this);
            // Toggles Wi-Fi from its current state and swaps the icon before the call. For apps
            // targeting Android 10 or later setWifiEnabled returns false and changes nothing, so
            // the icon can differ from the actual state.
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
            // The Wi-Fi icon starts from the adapter's state when the panel opens.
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
            // The rotation icon starts from the current ACCELEROMETER_ROTATION value.
            View rotationChild = rotate.getChildAt(0);
            if (rotationChild instanceof ImageView) {
                setRotation((ImageView) rotationChild);
            }

            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);


            //center the panel on screen
            params.gravity = Gravity.CENTER;
            // Added last, after every listener and icon is in place.
            windowManager.addView(Deviceview, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the favourite panel: eight slots drawn from the stored FavoriteAppPackageName keys,
     * each forwarding touches to FavoriteGestureDetector, plus a picker area that loadApps fills.
     */
    public void showFavorite() {
        try {
            Utils.log("showDevice", "true");
            EventBus.getDefault().post(new CenterStateEvent(true));
            // False means the eight slot keys have never been set up.
            boolean flag = sharedPreferences.getBoolean("FavoriteFirstFlag", false);

            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            //to display over all windows
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            else
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            Favoriteview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.favorite_view, null);
            Favorite_back = Favoriteview.findViewById(R.id.favorite_back);

            CardView card = Favoriteview.findViewById(R.id.favorite_card_lay);
            ImageView mImg = Favoriteview.findViewById(R.id.favorite_img_bg);
            // These static containers let loadApps and the inner back button switch between the
            // grid and the picker.
            add_appList_lay = Favoriteview.findViewById(R.id.add_appList_lay);
            favoriteApp_lay = Favoriteview.findViewById(R.id.favoriteApp_lay);

            ImageView favoriteBackImg = Favoriteview.findViewById(R.id.FavoriteBackImg);
            favoriteBackImg.setOnClickListener(this);
            card.setAlpha(sharedPreferences.getFloat("AssistiveCenterAlpha", 0.3f));
            favoriteAppListRecycleView = Favoriteview.findViewById(R.id.favoriteAppListRecycleView);
            progressBar = Favoriteview.findViewById(R.id.applist_progressbar);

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

            // Copied to fields so code outside this method can reach the slots of the newest
            // overlay.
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

            // The first load writes None to FavoriteAppPackageName1 to 8 and then sets the flag,
            // so this runs once per install; each write is applied and committed inside the loop.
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

            // Read once per build; the touch listeners capture these final values, so a slot's new
            // package shows only after the panel is rebuilt, as refreshFavoriteListListener does.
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


            // Each slot is drawn from its package, or as an Add placeholder when it holds None.
            loadFavoriteApp(FavoriteAppPackageName1, this.app1_lay);
            loadFavoriteApp(FavoriteAppPackageName2, this.app2_lay);
            loadFavoriteApp(FavoriteAppPackageName3, this.app3_lay);
            loadFavoriteApp(FavoriteAppPackageName4, this.app4_lay);
            loadFavoriteApp(FavoriteAppPackageName5, this.app5_lay);
            loadFavoriteApp(FavoriteAppPackageName6, this.app6_lay);
            loadFavoriteApp(FavoriteAppPackageName7, this.app7_lay);
            loadFavoriteApp(FavoriteAppPackageName8, this.app8_lay);

            // Each listener stores its slot, its number and its package before forwarding the
            // event, then returns true so the slot gets the whole gesture.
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

            // Slot 2 passes number 2 and its captured package.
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

            // Slot 3 passes number 3.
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

            // Slot 4 passes number 4.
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
            // Slot 5 passes number 5.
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

            // Slot 6 passes number 6.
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
            // Slot 7 passes number 7.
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
            // Slot 8 passes number 8, the last slot the adapter can receive.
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


            // The picker's progress bar takes the shared icon colour on Android 5.0 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setProgressTintList(ColorStateList.valueOf(sharedPreferences.getInt
                        ("AssistiveTouchIconColor", Color.WHITE)));
            }
            ImageView favoriteBackImg1 = Favoriteview.findViewById(R.id.favorite_back_img1);

            // Leaves the picker and shows the grid again without changing any stored slot.
            favoriteBackImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add_appList_lay.setVisibility(View.GONE);
                    favoriteApp_lay.setVisibility(View.VISIBLE);
                }
            });

            params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            //center the panel on screen
            params.gravity = Gravity.CENTER;

            windowManager.addView(Favoriteview, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs inside loadApps.doInBackground, so it touches no views and only rebuilds applist. The
     * first entry is a None item that lets the picker clear a slot.
     */
    private void getInstalledApps() {
        PackageManager mPackageManager;
        List<PackageInfo> packages;

        applist = new ArrayList<ApplistModel>();
        mPackageManager = getPackageManager();
        // Flag 0 asks for basic package info only. From Android 11 the result is limited by
        // package visibility rules unless the app declares wider access.
        packages = mPackageManager.getInstalledPackages(0);
            ApplistModel noneModel=new ApplistModel();
        // The None icon is set only from Android 5.0, where setTint exists; earlier the entry has
        // no icon.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable noneIcon=getResources().getDrawable(R.drawable.ic_add_image);
            noneIcon.setTint(sharedPreferences.getInt("AssistiveTouchIconColor",Color.WHITE));
            noneModel.setIcon(noneIcon);
        }
        noneModel.setName("None");
        noneModel.setAppicationIntent(null);
        noneModel.setPackageName(null);
        applist.add(noneModel);
        for (int i = 0; i < packages.size(); i++) {

            PackageInfo packageInfo = packages.get(i);
            // Only packages without the FLAG_SYSTEM bit are added.
            if (!isSystemPackage(packageInfo)) {
                String appName1 = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                Drawable icon1 = packageInfo.applicationInfo.loadIcon(getPackageManager());

                ApplistModel applistModel = new ApplistModel();
                applistModel.setIcon(icon1);
                applistModel.setName(appName1);
                // getLaunchIntentForPackage returns null for a package without a launcher
                // activity; such apps are still listed, with a null intent.
                applistModel.setAppicationIntent(getPackageManager().getLaunchIntentForPackage(packageInfo.applicationInfo.packageName));
                applistModel.setPackageName(packageInfo.applicationInfo.packageName);
                applist.add(applistModel);


            }
            // Logs every entry collected so far, once for each package examined.
            for (int j = 0; j < applist.size(); j++) {
                Utils.log("getInstalledApps", "icon1:" + applist.get(j).getIcon());
                Utils.log("getInstalledApps", "appName1:" + applist.get(j).getName());
                Utils.log("getInstalledApps", "Intent1:" + applist.get(j).getAppicationIntent());

            }
        }


    }


    /**
     * True when the FLAG_SYSTEM bit is set; updated system apps keep this bit as well.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * None draws the add placeholder, tinted, with the label Add; a real package draws its own
     * icon and label. If the package is gone, getApplicationIcon throws NameNotFoundException
     * before any view changes, so the slot keeps what the layout showed.
     */
    void loadFavoriteApp(String pack1, LinearLayout favoriteSelect) {
        try {
            Drawable icon = null;
            String appName = null;
            if (!pack1.equals("None")) {
                icon = getPackageManager().getApplicationIcon(pack1);
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pack1, PackageManager.GET_META_DATA);
                appName = (String) getPackageManager().getApplicationLabel(applicationInfo);
            }

            Utils.log("loadFavoriteApp","icon"+icon);


            // Each pass works on children 0 and 1, setting the icon and label the same way once
            // per child.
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
        // NEW_TASK is required because a service, not an activity, starts it. An app that was
        // uninstalled, or has no launcher activity, gives no intent.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.application_not_found, Toast.LENGTH_LONG).show();
        }
        // All three run whether or not the launch worked: the favourite and menu panels close and
        // the button comes back.
        hideFavorite();
        hideAssistiveCenter();
        showAssistiveTouch();
    }

    //Runs the action of a custom menu item

    void performAction(LinearLayout select)
    {
        // Marks the panel about to open as reached from the menu, so its back press reopens the
        // menu.
        AssistiveCenterBackFlag=true;

        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // The action is chosen by the label at child 1, written by setListOnLoad from the
        // selectActionTxt keys; text that matches no case shows the Custom Menu toast.
        View view = select.getChildAt(1);

        if (view instanceof TextView) {
            String textViewText = ((TextView) view).getText().toString();
            Utils.log("textViewText", "" + textViewText);
            switch (textViewText)
            {
                case "HOME":
                {
                    // Starting an activity in the home category takes the user to the launcher
                    // without any accessibility action.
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

                    // Codes passed on to accessblityServiceListener: 1 recents, 2 back, 3
                    // notifications, 4 power dialog.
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

                    // The power dialog is requested before the panels close, unlike the other
                    // global actions here.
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

                    // The button is hidden with the panels and this case does not bring it back.
                    hideAssistiveTouch();
                    hideAssistiveCenter();
                    hideDevice();

                    Intent screenShotIntent = new Intent(this, TakeScreenShot.class);
                    screenShotIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(screenShotIntent);


                    break;

                case "VOLUME":
                    Utils.log("fbdbfdb","++");

                    hideAssistiveCenter();

                    // The menu closes and the volume panel opens; its back press returns to the
                    // menu because of AssistiveCenterBackFlag.
                    showVolumeView();


                    break;

                case "ROTATE":

                    // The menu stays open; only this slot's icon changes to the new rotation
                    // state.
                    View viewImage=select.getChildAt(0);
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
                        // Targets the Settings app's data usage screen by class name; when it
                        // cannot be started, the Throwable catch shows a not-found toast instead.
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

                    // Hides the button but not the menu, then toggles Wi-Fi and redraws the slot
                    // icon from the state read before the toggle.
                    hideAssistiveTouch();

                    View viewImage1=select.getChildAt(0);
                    if (viewImage1 instanceof ImageView) {
                        wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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

                    // Only opens the wireless settings screen; airplane mode itself is left to the
                    // user there.
                    Intent airplaneIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    airplaneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(airplaneIntent);
                    showAssistiveTouch();
                    break;

                case "BLUETOOTH":

                    Utils.log("mID", "bluetooth");

                    hideAssistiveCenter();
                            // Opens Bluetooth_Act and restores the button.
                            Intent intent = new Intent(this, Bluetooth_Act.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        showAssistiveTouch();
                    break;

                case "LOCK":
                    Utils.log("mID", "lock");

                    hideAssistiveCenter();

                    // fix_fingerprint chooses LockscreenActivity, otherwise LockScreen; both
                    // intents clear any task that activity already had.
                    Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);
                    Utils.log("fix_fingerprint",""+b);

                    if (!b) {
                        Intent lockIntent=new Intent(this, LockScreen.class);
                        lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(lockIntent);
                    }
                    else {
                        Intent lockIntent=new Intent(this, LockscreenActivity.class);
                        lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(lockIntent);

                    }


                    showAssistiveTouch();
                    break;
                case "FLASHLIGHT":
                    Utils.log("mID", "flashlight");

                    hideAssistiveCenter();

                            // Opens the flashlight activity and restores the button.
                            Intent flashlightIntent = new Intent(this, FlashLight.class);
                            flashlightIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(flashlightIntent);

                    showAssistiveTouch();
                    break;

                case "BRIGHTNESS":
                    // checkSystemWritePermission decides between the brightness panel and the
                    // write-settings screen.
                    checkSystemWritePermission();
                    break;

                case "DEVICE":
                    Utils.log("mID", "device");

                    hideAssistiveCenter();

                    // The menu closes and the device panel opens in its place; back returns to the
                    // menu.
                    showDevice();
                    break;
                case "FAVORITE":

                    hideAssistiveCenter();

                    // The favourite panel replaces the menu; back returns to the menu.
                    showFavorite();
                    break;
                default:
                    // Unset slots, whose label is empty, end here, as do labels with no matching
                    // case.
                    Toast.makeText(context, "Enter action from \"Custom Menu\"", Toast.LENGTH_SHORT).show();

            }
        }
        else
        {
            // A slot whose child 1 is not a TextView cannot name an action and shows the same
            // toast.
            Toast.makeText(context, "Enter action from \"Custom Menu\"", Toast.LENGTH_SHORT).show();

        }


    }


    //Runs the action set for a single tap
    void performSingleTapAction()
    {
        // otherBackFlag is set so a panel opened from here returns to the button on back.
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // FLOATING MENU is the default, so a tap opens the menu until another action is stored.
        String singleTap = sharedPreferences.getString("SingleTapAction", "FLOATING MENU");

        switch (singleTap)
        {
            case "HOME":
                Utils.log("mID", "home");

                // hideAssistiveCenter is a no-op when the menu is not open, so HOME leaves the
                // button in place.
                hideAssistiveCenter();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                break;

            case "BACK":
                Utils.log("mID", "sys_back");
                 // BACK runs the global action with the button still shown and no panel closed.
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

                // The button is removed before the menu appears; the menu's back and slot actions
                // bring it back through showAssistiveTouch.
                hideAssistiveTouch();
                showAssistiveCenter();

                break;
            case "LOCK":
                Utils.log("mID", "lock");

                hideAssistiveCenter();

                // LOCK here starts the lock activity but does not rebuild the button, unlike the
                // menu's lock actions.
                Boolean b=sharedPreferences.getBoolean("fix_fingerprint",false);

                if (!b) {
                    Intent lockIntent=new Intent(this, LockScreen.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);
                }
                else {
                    Intent lockIntent=new Intent(this, LockscreenActivity.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);

                }

                break;


        }

    }

    //Runs the action set for a double tap
    void performDoubleTapAction()
    {
        // Same steps as the single tap, reading DoubleTapAction instead.
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // NONE, the default, matches no case, so by default a double tap only vibrates when
        // feedback is on and sets otherBackFlag.
        String doubleTap = sharedPreferences.getString("DoubleTapAction", "NONE");

        switch (doubleTap)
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
                    Intent lockIntent=new Intent(this, LockScreen.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);
                }
                else {
                    Intent lockIntent=new Intent(this, LockscreenActivity.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);

                }

                break;


        }
    }
    //Runs the action set for a long press
    void performLongPressAction()
    {
        // Same steps as the single tap, reading LongPressAction.
        otherBackFlag=true;
        if (sharedPreferences.getBoolean("feedback",false))
        {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // NONE, the default, matches no case, so by default a long press changes nothing.
        String longPress = sharedPreferences.getString("LongPressAction", "NONE");

        switch (longPress)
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
                    Intent lockIntent=new Intent(this, LockScreen.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);
                }
                else {
                    Intent lockIntent=new Intent(this, LockscreenActivity.class);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(lockIntent);

                }

                break;


        }


    }



    private int getVolumeMode() {
        // Also assigns audioManager, which setVolume reads right after each call. setVolume must
        // therefore not use audioManager before calling this.
        audioManager = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // isMusicActive is true while any app plays music, so the panel and setVolume control the
        // music stream then.
        if (audioManager.isMusicActive())
        {
            return AudioManager.STREAM_MUSIC;
        } else {
            return AudioManager.STREAM_SYSTEM;
        }
    }
    /**
     * Changes the stream chosen by getVolumeMode: music while music plays, otherwise system. The
     * value is set only when it differs from the stream's. Flags 0 means no system volume UI is
     * shown.
     */
    private void setVolume(int setVolumeValue){
        // getVolumeMode is called for each test, so each call also refreshes audioManager.
        Utils.log("getVolumeMode", "setVolume : progress "+setVolumeValue);
        if (getVolumeMode() == AudioManager.STREAM_MUSIC) {
            Utils.log("getVolumeMode", "setVolume:STREAM_MUSIC");
            if(setVolumeValue != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)){
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolumeValue, 0);
            }

        }
        else  if (getVolumeMode() == AudioManager.STREAM_SYSTEM) {
            Utils.log("getVolumeMode", "setVolume:STREAM_SYSTEM");
            if(setVolumeValue != audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)){
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, setVolumeValue, 0);
            }else if(audioManager.getStreamMinVolume(AudioManager.STREAM_SYSTEM) == audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)){
                audioManager.setMode(AudioManager.MODE_RINGTONE);
            }

        }

    }





    /**
     * Returns whether the brightness panel was opened. The device and menu panels close first on
     * every path. From Android 6.0 writing brightness needs the write-settings grant; without it
     * the button returns and the grant screen opens.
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
                // Any brightness panel still on screen is removed before the settings screen
                // opens.
                hideBrightnessView();

                showAssistiveTouch();

                openAndroidPermissionsMenu();
                retVal = false;
            }
        } else {
            retVal = true;
            // Before Android 6.0 no runtime grant exists, so the panel opens directly.
            showBrightnessView();

        }
        return retVal;
    }

    private void openAndroidPermissionsMenu() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI opens this app's own entry on the write-settings screen.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public void hideAssistiveCenter() {
        try {
            // hideAssistiveTouch may have cleared the shared manager while this panel was shown.
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager  != null && AssistiveCenterview != null) {
                // Posting false zooms the button's icon back in.
                EventBus.getDefault().post(new CenterStateEvent(false));
                windowManager.removeView(AssistiveCenterview);
                windowManager = null;
                // Nulling the view makes a repeated hide a no-op.
                AssistiveCenterview = null;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void hideDevice() {
        try {
            // hideAssistiveTouch may have cleared the shared manager while this panel was shown.
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager  != null && Deviceview != null) {
                // Posting false runs the close animation on the button's icon.
                EventBus.getDefault().post(new CenterStateEvent(false));
                windowManager.removeView(Deviceview);
                windowManager = null;
                // Nulled like the menu, so a second hideDevice does nothing.
                Deviceview = null;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Events are delivered but ignored; the service uses performGlobalAction and its own windows
     * only.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }



    public void hideFavorite() {
        try {
            // hideAssistiveTouch may have cleared the shared manager while this panel was shown.
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if(windowManager!=null && Favoriteview!=null) {
                EventBus.getDefault().post(new CenterStateEvent(false));
                windowManager.removeView(Favoriteview);
                // This nulls the shared static windowManager as well as the view; the other hide
                // methods fetch it again.
                windowManager = null;
                Favoriteview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getBrightnessMode() {
        // Automatic is returned when the setting cannot be read, which makes the seek listener
        // switch to manual on the first move.
        int brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        try {
            brightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightnessMode;
    }

    private void setAutomaticBrightness() {
        // From Android 6.0 this needs the write-settings grant; without it putInt throws
        // SecurityException.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
    private void setManualBrightness() {
        // Same grant rule as automatic mode.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

    }



    public void hideBrightnessView() {
        try {
            // hideAssistiveTouch may have cleared the shared manager while this panel was shown.
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if(windowManager!=null && Brightnessview!=null) {
                // Brightnessview keeps its reference after removal; a repeated call reaches
                // removeView again and its exception is caught below.
                windowManager.removeView(Brightnessview);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap loadImageFromStorage() {
        Bitmap b = null;
        try {
            // bg.jpg in My BackgroundPic under the app's folder on external storage. A missing
            // file returns null, and the callers then set a null bitmap, which leaves their image
            // empty.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+ getResources().getString(R.string.folder_name)+ "/My BackgroundPic/";

            File dir = new File(path);
            // mkdirs creates the folder when needed and does nothing when it exists.
            dir.mkdirs();
            File file = new File(dir, "bg.jpg");
            b = BitmapFactory.decodeStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return b;
    }

    private void LoadDataFromPreferencesGradient() {
        // 1 top to bottom, 2 left to right, 3 top-left to bottom-right, 4 top-right to
        // bottom-left; any other value keeps top to bottom.
        int R_orientation = sharedPreferences.getInt("GradientOrientation", 1);
        prog_radious = sharedPreferences.getInt("prog_radious", 50);
        ratioIs = sharedPreferences.getString("ratioIs", "1:1");
        gradientColor[0] = sharedPreferences.getInt("GradientStartColor", Color.BLACK);
        gradientColor[1] = sharedPreferences.getInt("GradientEndColor", Color.WHITE);
        ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;
        if (R_orientation == 1) {
            ortnIs = GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (R_orientation == 2) {
            ortnIs = GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (R_orientation == 3) {
            ortnIs = GradientDrawable.Orientation.TL_BR;
        } else if (R_orientation == 4) {
            ortnIs = GradientDrawable.Orientation.TR_BL;
        }
        // The type comes from the key GardiantType as it is spelled there; a different spelling
        // elsewhere would store under another key.
        GradientType = sharedPreferences.getString("GardiantType", "LINEAR");
    }
    private void applyGradientBackground(ImageView view) {
        Bitmap bitmap1 = null;
        GradientDrawable.Orientation orientation = ortnIs;
        int[] colors = {gradientColor[0], gradientColor[1]};
        // A new drawable per call; mutate keeps its state apart from any other drawable.
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        gd.mutate();
        int w = Utils.pxToDp(450.0F, this);
        int h = Utils.pxToDp(450.0F, this);
        // LINEAR renders the gradient into a bitmap and lets Glide put it into the view.
        if (GradientType.equals("LINEAR")) {
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            bitmap1 = drawableToBitmap(gd, w, h);
            if (bitmap1 != null) {
                Glide.with(this).load(bitmap1).into(view);
            }
        } else {
            // The radial path builds an empty bitmap only to pass its size on to getBitmap.
            Bitmap bitmap = Bitmap.createBitmap(Utils.pxToDp(450.0F, this), Utils.pxToDp(450.0F, this), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                getBitmap(gd, bitmap, view);
            }
        }
    }

    private void getBitmap(GradientDrawable gradientDrawable, Bitmap bitmap, ImageView view) {
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // Radius as a percentage of width in int arithmetic. Example: width 600 and prog_radious
        // 50 gives 300 pixels; a percentage of 0 gives radius 0.
        gradientDrawable.setGradientRadius(bitmap.getWidth() * prog_radious / 100);
        Glide.with(this).load(drawableToBitmap(gradientDrawable, bitmap.getWidth(), bitmap.getHeight())).into(view);
    }
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // A width or height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole bitmap, or the drawable is drawn at its old bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }






    /**
     * Loads the installed apps off the main thread. AsyncTask runs onPreExecute and onPostExecute
     * on the main thread and doInBackground on a worker thread.
     */
    class loadApps extends AsyncTask<Void, Void,Void>{

        @Override
        protected Void doInBackground(Void... strings) {
            getInstalledApps();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The picker and a spinner appear and the grid hides before loading starts.
            add_appList_lay.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            favoriteAppListRecycleView.setVisibility(View.GONE);
            favoriteApp_lay.setVisibility(View.GONE);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            favoriteAppListRecycleView.setVisibility(View.VISIBLE);


            // The adapter receives the slot and number touched last, plus
            // refreshFavoriteListListener, which rebuilds the favourite panel when a choice is
            // made.
            appListAdepter = new AppListAdepter(AssistiveTouch.this, applist, mFavoritappLay, mlaynum,refreshFavoriteListListener);
            // Three apps per row.
            favoriteAppListRecycleView.setLayoutManager(new GridLayoutManager(AssistiveTouch.this, 3));
            favoriteAppListRecycleView.setAdapter(appListAdepter);
        }
    }



    public void performAccessibilityAction(int  action1){

        // The enabled check runs twice, once for the log and once for the decision.
        Utils.log("isAccessibilityServiceEnabled",  "" + isAccessibilityServiceEnabled(this, AssistiveTouch.class));

            // Global actions go through only when the service is listed as enabled; otherwise
            // accessibility settings open and the menu closes.
            if(isAccessibilityServiceEnabled(this, AssistiveTouch.class)){
                accessblityServiceListener.mClickAction(action1);
            }
            else {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                hideAssistiveCenter();
            }
    }



    public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {

        // Matches both the package and the class name against every enabled service, so another
        // app's service with the same class name does not count.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServices =accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);


        for (AccessibilityServiceInfo enabledService : enabledServices) {


            ServiceInfo enabledServiceInfo = enabledService.getResolveInfo().serviceInfo;
            Utils.log("enabledServices", "check"+enabledServiceInfo.packageName );
            Utils.log("enabledServices", "check1"+context.getPackageName() );
            if (enabledServiceInfo.packageName.equals(context.getPackageName()) && enabledServiceInfo.name.equals(service.getName())){
                return true;}
        }

        return false;
    }


    public void statusCheck() {
    }




    /**
     * Toggles auto-rotate between 1 and 0 and sets the icon to match. From Android 6.0 the
     * write-settings grant is checked first; without it the grant screen opens and the menu is
     * replaced by the button. Values other than 0 and 1 change nothing.
     */
    void ChangeRotation(ImageView mRotate) {

        boolean settingsCanWrite=true;
        Context context = getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsCanWrite=Settings.System.canWrite(context);}
        // The version test is repeated; the pre-6.0 branch below toggles without any grant check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(!settingsCanWrite){
                try{
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);}
                catch(ActivityNotFoundException e){
                    Toast.makeText(this,getResources().getString(R.string.application_not_found),Toast.LENGTH_LONG).show();

                }
                hideAssistiveCenter();
                showAssistiveTouch();
            }
            else{
                // Example: a reading of 1 writes 0 and shows the rotation-off icon; a reading of 0
                // writes 1 and shows rotation on.
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
                }
                else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
                {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
                }
            }

        }
        else{


            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

                Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
            }
            else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
            {
                Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
            }

        }

    }
    void setRotation(ImageView mRotate){
        // Only reads the setting and updates the icon; nothing is written.
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

            mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
        }
        else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
        {
            mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
        }

    }


    /**
     * Flips the floating button each time the STOP action arrives, with ViewOn as the current
     * state.
     */
    public class StartAssistiveView extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Any other action is ignored.
            if ("com.garretro.touchui.action.STOP".equals(intent.getAction()))
            {
                if (sharedPreferences.getBoolean("ViewOn",false))
                {
                    //view on
                    Utils.log("Mservice"," N  if Stop");
                    // Turning off hides the button, clears ViewOn and stops notificationService;
                    // turning on shows the button and sets ViewOn but does not restart that
                    // service.
                    hideAssistiveTouch();
                    editor.putBoolean("ViewOn",false);
                    editor.apply();
                    editor.commit();
                    stopService(new Intent(AssistiveTouch.this,notificationService.class));

                }

                else
                {
                    Utils.log("Mservice"," N else Start ");
                    Utils.log("Mservice"," ViewOn "+sharedPreferences.getBoolean("ViewOn",false));
                    Utils.log("Mservice"," ViewOn condition "+ !sharedPreferences.getBoolean("ViewOn",false));

                    // The same test is repeated inside the else, so this branch runs whenever
                    // ViewOn is false.
                    if (!sharedPreferences.getBoolean("ViewOn",false))
                    {
                        showAssistiveTouch();
                        editor.putBoolean("ViewOn",true);
                        editor.apply();
                        editor.commit();
                    }
                }
            }
                    }
    }
}
