package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.touchui.R;
import com.garretro.touchui.adepters.AppListAdepter;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.interfaces.RefreshFavoriteListListener;
import com.garretro.touchui.model.ApplistModel;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.utils.Utils;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {
        public static WindowManager windowManage;

    private View Favoriteview;
    View Brightnessview;

    /**
     * This is a percentage of the bitmap width used for the radial gradient radius, with a default
     * of 50.
     */
    private int prog_radious=50;

    GradientDrawable.Orientation ortnIs;
    int [] gardientColor= new int[2];
    String GardientType="LINEAR";
    ProgressBar progressBar;
    RecyclerView favoriteAppListRecycleView;
    ArrayList<ApplistModel> applist;
    AppListAdepter appListAdepter;
    LinearLayout mFavoritappLay;
    public static RelativeLayout add_appList_lay;
    public static RelativeLayout favoriteApp_lay;
    int mlaynum;
    String ratioIs ="1:1";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    RefreshFavoriteListListener refreshFavoriteListListener=new RefreshFavoriteListListener() {
        @Override
        public void getState(Boolean show) {
            if(show){

                // A refresh request hides the favorites view and shows it again so it is rebuilt.
                // A show value of false is ignored.
                hideFavorite();
                showFavorite();
            }
        }
    };

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }



    public void hideFavorite() {
        try {
            if(windowManage!=null && Favoriteview!=null) {
                // The CenterStateEvent(false) is posted only when both the window manager and the
                // view exist, and it goes out before the view is removed.
                EventBus.getDefault().post(new CenterStateEvent(false));
                windowManage.removeView(Favoriteview);
                // This nulls the shared static windowManage as well as the view, so a later
                // hideBrightnessView call does nothing until windowManage is assigned again.
                windowManage = null;
                Favoriteview = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getBrightnessMode() {
        // If the mode setting is absent, automatic brightness is reported.
        int brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        try {
            brightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightnessMode;
    }

    private void setAutomaticBrightness() {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
    private void setManualBrightness() {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

    }



    public void hideBrightnessView() {
        try {
            if(windowManage!=null && Brightnessview!=null) {
                windowManage.removeView(Brightnessview);
                windowManage = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap loadImageFromStorage() {
        Bitmap b = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+ getResources().getString(R.string.folder_name)+ "/My BackgroundPic/";

            File dir = new File(path);
            // The folder is created if it is absent. A missing bg.jpg lands in the catch and the
            // method returns null, and undecodable data also yields null.
            dir.mkdirs();
            File file = new File(dir, "bg.jpg");
            b = BitmapFactory.decodeStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return b;
    }

    private void LoadDataFromPreferencesGradient() {
        // Orientation codes 1 to 4 map to the four orientations below. Any other value keeps
        // TOP_BOTTOM.
        int R_orientation = sharedPreferences.getInt("GradientOrientation", 1);
        prog_radious = sharedPreferences.getInt("prog_radious", 50);
        ratioIs = sharedPreferences.getString("ratioIs", "1:1");
        gardientColor[0] = sharedPreferences.getInt("GradientStartColor", Color.BLACK);
        gardientColor[1] = sharedPreferences.getInt("GradientEndColor", Color.WHITE);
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
        // The key is spelled "GardiantType" and must match the writer's spelling. Any stored value
        // other than "LINEAR" produces a radial gradient.
        GardientType = sharedPreferences.getString("GardiantType", "LINEAR");
    }
    private void applyGradientBackground(ImageView view) {
        Bitmap bitmap1 = null;
        GradientDrawable.Orientation orientation = ortnIs;
        int[] colors = {gardientColor[0], gardientColor[1]};
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        // mutate keeps this drawable's gradient changes from spreading to other drawables that
        // share its constant state.
        gd.mutate();
        int w = Utils.pxToDp(450.0F, this);
        int h = Utils.pxToDp(450.0F, this);
        if (GardientType.equals("LINEAR")) {
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            bitmap1 = drawableToBitmap(gd, w, h);
            if (bitmap1 != null) {
                Glide.with(this).load(bitmap1).into(view);
            }
        } else {
            Bitmap bitmap = Bitmap.createBitmap(Utils.pxToDp(450.0F, this), Utils.pxToDp(450.0F, this), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                getBitmap(gd, bitmap, view);
            }
        }
    }

    private void getBitmap(GradientDrawable gradientDrawable, Bitmap bitmap, ImageView view) {
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        // The radius is a percentage of the bitmap width in integer math. For example, width 300
        // with prog_radious 50 gives 150, and width 301 gives 15050 / 100 = 150. Multiplying
        // before dividing keeps small percentages from collapsing to 0.
        gradientDrawable.setGradientRadius(bitmap.getWidth() * prog_radious / 100);
        Glide.with(this).load(drawableToBitmap(gradientDrawable, bitmap.getWidth(), bitmap.getHeight())).into(view);
    }
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // createBitmap throws IllegalArgumentException when width or height is zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Drawables have empty bounds until set, so without this call nothing is drawn onto the
        // canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }






    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground does not. Views
     * may be touched only in the first two, and the adapter is built only after applist has been
     * filled.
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


            appListAdepter = new AppListAdepter(AssistiveTouch.this, applist, mFavoritappLay, mlaynum,refreshFavoriteListListener);
            // The favorites grid shows three columns.
            favoriteAppListRecycleView.setLayoutManager(new GridLayoutManager(AssistiveTouch.this, 3));
            favoriteAppListRecycleView.setAdapter(appListAdepter);
        }
    }



    /**
     * The action is forwarded only while this service is enabled. Otherwise the accessibility
     * settings screen is opened and the center panel is hidden.
     */
    public void performAccessibilityAction(int  action1){

        Utils.log("isAccessibilityServiceEnabled",  "" + isAccessibilityServiceEnabled(this, AssistiveTouch.class));

            if(isAccessibilityServiceEnabled(this, AssistiveTouch.class)){
                accessblityServiceListener.mClickAction(action1);
            }
            else {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // NEW_TASK is required because the activity is started from a service context
                // rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                hideAssistiveCenter();
            }
    }



    /**
     * A service counts as enabled only when both its package and its class name match.
     * FEEDBACK_ALL_MASK includes services of every feedback type, and an empty list gives false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<? extends AccessibilityService> service) {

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




    void ChangeRotation(ImageView mRotate) {

        boolean settingsCanWrite=true;
        Context context = getApplicationContext();

        // Below Android M there is no runtime write-settings check, so settingsCanWrite stays true
        // and the setting is toggled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsCanWrite=Settings.System.canWrite(context);}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Without write permission, the grant screen is opened. If no activity handles it, a
            // toast is shown instead. In both cases the center panel is replaced by the floating
            // touch view.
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
                // The toggle maps 1 to 0 and 0 to 1, and the icon follows the new value. Any other
                // stored value leaves the setting and icon unchanged.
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
    /**
     * Only the icon is updated here: ic_rotation_on when auto-rotation is 1, ic_rotation when it
     * is 0. The setting itself is not written.
     */
    void setRotation(ImageView mRotate){
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

            mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation_on));
        }
        else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0)
        {
            mRotate.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotation));
        }

    }


    public class StartAssistiveView extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Putting the constant first keeps a null action from throwing. Actions other than
            // STOP are ignored.
            if ("com.garretro.touchui.action.STOP".equals(intent.getAction()))
            {
                // The STOP action toggles visibility. ViewOn is written after the view is shown or
                // hidden, so it records the current state. notificationService is stopped only on
                // the hide path.
                if (sharedPreferences.getBoolean("ViewOn",false))
                {
                    //view on
                    Utils.log("Mservice"," N  if Stop");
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
