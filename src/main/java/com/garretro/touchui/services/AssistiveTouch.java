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

/**
 * Accessibility service that shows a draggable floating button and its panels, and performs global
 * actions on request.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    private Context context;
    public static View AssistiveTouchview;
    private View AssistiveCenterview, Deviceview, Favoriteview;

    View Brightnessview, Volumeview;
    private boolean moving;
    private float startX, startY, endX, endY;
    int mlaynum;
    private WindowManager.LayoutParams params;
    public static WindowManager windowManage;
    public static boolean isHide;
    private float pressedX, pressedY;
    public static String packageName = "None";
    private float dX, dY;
    private int originalXPos, originalYPos, xOffset;
    NotificationManager mNotificationManager1;
    AudioManager audioManager1;
    private int LAYOUT_FLAG;
    SharedPreferences.Editor editor;
    private float rawX, rawY;
    int Action = 0;
    SharedPreferences sharedPreferences;
    private static SharedPreferences mSharedPreferences;
    private static int heightPixels, widthPixels;
    public static boolean AssistiveCenterBackFlag;
    public static boolean otherBackFlag;
    int oriatationInt;
    int DNDMode;
    public RelativeLayout menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu8, menu9;
    LinearLayout mlinearLayout;
    LinearLayout mFavoritappLay;
    LinearLayout app1_lay, app2_lay, app3_lay, app4_lay, app5_lay, app6_lay, app7_lay, app8_lay;
    LinearLayout linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
            linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11,
            linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17,
            linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23,
            linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29,
            linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35,
            linearLayout36, linearLayout37, linearLayout38, linearLayout39, linearLayout40, linearLayout41,
            linearLayout42, linearLayout43, linearLayout44;
    private int leftYValue, rightYValue;
    public static RelativeLayout favoriteApp_lay, add_appList_lay;
    public static ImageView wifi_img, bluetooth_img, location_img;
    public static Runnable timeoutRunnable1;
    private Runnable intenttimeoutRunnable;
    private Runnable permisstioncheckRunnable;
    private Handler mHandler;
    final Handler handler = new Handler();
    RelativeLayout Favorite_back, Device_back, brightness_back, volume_back;
    GradientDrawable.Orientation ortnIs;
    private int prog_radious = 50;
    int[] gardientColor = new int[2];
    String GardientType = "LINEAR", ratioIs = "1:1";
    private ExecutorService ShutdownThread;
    AppListAdepter appListAdepter;
    ArrayList<ApplistModel> applist;
    RecyclerView favoriteAppListRecycleView;
    SeekBar mBrightnessSeekbar;
    ProgressBar progressBar;
    int brightness = 0;
    ContentResolver cResolver = null;
    int volume = 0;
    LocationManager manager;
    WifiManager wifiManager;
    Window window;

    // Rebuilds the favorite panel when the favorite list changes.
    RefreshFavoriteListListener refreshFavoriteListListener = new RefreshFavoriteListListener() {
        @Override
        public void getState(Boolean b) {
            // A false state leaves the panel as it is; true rebuilds it by hiding before showing.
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
            // Codes 1 to 4 map to recents, back, notifications and the power dialog; any other
            // code is logged and ignored.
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
        // Clearing the flag makes the next connection apply the service info again.
        isInit = false;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        showAssistiveTouch();
        editor.putBoolean("ViewOn", true);
        editor.apply();
        editor.commit();
        // The stop receiver is registered on every connection; the isInit guard below only skips
        // setServiceInfo.
        IntentFilter mFilter1 = new IntentFilter("com.garretro.touchui.action.STOP");
        BroadcastReceiver receiver1 = new StartAssistiveView();
        registerReceiver(receiver1, mFilter1);
        // Declare information about what we want to access
        if (isInit)
            return;
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        // Bitmask: only window state and notification changes are delivered to this service.
        accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED | AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        // Events of the same type are delivered at most once per 100 ms.
        accessibilityServiceInfo.notificationTimeout = 100;
        setServiceInfo(accessibilityServiceInfo);
        isInit = true;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        sharedPreferences = getSharedPreferences("myPreferences", 0);
        // The editor is created here because onCreate runs before onServiceConnected, which writes
        // through it.
        editor = sharedPreferences.edit();
        editor.putBoolean("NotificationShow", true);
        editor.apply();
        editor.commit();
        context = getApplicationContext();
        // Register once per service instance, since onCreate runs once per instance.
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


    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; only the class name is compared, not
        // the package.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stays true until onInterrupt, so service info is set only once per connection cycle.
     */
    private boolean isInit = false;
    private boolean isLeft = true;
    private Point szWindow = new Point();

    /**
     * Gestures for the floating button; touches reach it from onTouch.
     */
    private GestureDetector gestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Utils.log("gestureDetector", "onDoubleTap");
                    performDoubleTapAction();

                    return true;
                }


                // Fires only after the double-tap timeout, so a double tap never also runs the
                // single-tap action.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    Utils.log("gestureDetector", "onSingleTapUp");
                    performSingleTapAction();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Utils.log("gestureDetector", "onLongPress");
                    float mtapx = e.getX();
                    float mtapy = e.getY();
                    performLongPressAction();
                    super.onLongPress(e);
                }

            });


    private GestureDetector FavoriteGestureDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    Utils.log("onSingleTapConfirmed", "packageName" + packageName);
                    // "None" means no app is chosen, so the tap opens the app list instead of
                    // launching one.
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
                    // A long press always opens the app list, even when an app is set.
                    new loadApps().execute();
                    super.onLongPress(e);
                }
            });


    /**
     * Drags the floating button and saves where it stops; every event is also passed to the
     * gesture detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final Handler handler = new Handler();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // rawX/rawY hold the last point seen, and startX/startY hold where the touch
                // began.
                rawX = event.getRawX();
                rawY = event.getRawY();
                startX = event.getRawX();
                startY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                handler.removeCallbacksAndMessages(null);
                endX = event.getRawX();
                endY = event.getRawY();
                // The window position at release is saved as "Left"/"Top".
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
                // Each move adds only the distance since the previous event. For example, down at
                // x 200, a move to 230 shifts the window by 30, and a following move to 235 shifts
                // it by 5 more.
                float moveY = y - this.rawY;
                // Get window manager layout parameters that is associated with the touch view.
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
                // The casts drop fractions, so sub-pixel movement is lost on each step.
                layoutParams.x = (int) (layoutParams.x + moveX);
                layoutParams.y = (int) (layoutParams.y + moveY);
                // Notify the window manager that the touch view's layout has changed.

                windowManage.updateViewLayout(AssistiveTouchview, layoutParams);

                // Keep the current coordinates as previous coordinates.
                this.rawX = x;
                // Without this update each later move would add the whole distance since
                // touch-down again.
                this.rawY = y;
                break;
        }

        // Every event, moves included, reaches the detector; a drag beyond the touch slop cancels
        // the tap and long press.
        return gestureDetector.onTouchEvent(event);
    }

    private int getStatusBarHeight() {
        // A fixed 25 dp converted to pixels and rounded up. At density 2.75 this is 68.75, which
        // becomes 69.
        return (int) Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }


    /**
     * Swaps the saved x and y on rotation so the button keeps its spot along the other axis.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AssistiveTouchview.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Utils.log("MyXandY", "ORIENTATION_LANDSCAPE   X :" + params.x + " y : " + params.y);
            // Swap without a temporary. x=100, y=300 gives x=400, then y=100, then x=300. If the
            // sum overflows, int wraparound still restores both values.
            params.x = params.x + params.y;
            params.y = params.x - params.y;
            params.x = params.x - params.y;
            Utils.log("MyXandY", "ORIENTATION_LANDSCAPE  after swap  X :" + params.x + " y : " + params.y);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Utils.log("MyXandY", "ORIENTATION_PORTRAIT  X :" + params.x + " y : " + params.y);
            // The same swap done through y first. x=300, y=100 gives y=400, then x=100, then
            // y=300.
            params.y = params.x + params.y;
            params.x = params.y - params.x;
            params.y = params.y - params.x;
            Utils.log("MyXandY", "ORIENTATION_PORTRAIT after swap X :" + params.x + " y : " + params.y);
        }

    }


}
