/*
 * Tests the AssistiveTouch accessibility service under Robolectric: the overlay button it adds on
 * connect, drag and tap gestures, the slot menu and its panels, favourite apps, the stop broadcast
 * and teardown. setUp gives every test a fresh Host process with the service enabled, and most
 * tests then take a connected service from Host.connect(). Touches go straight to the service's
 * onTouch with caller-chosen times, while menus are opened by writing preference keys and tapping.
 * Overlays are found by root id through Host.overlay, and effects are read from preferences,
 * started activities, the shadow's recorded global actions, system settings and system managers.
 */
package com.garretro.touchui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.touchui.R;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.view.Bluetooth_Act;
import com.garretro.touchui.view.Camera;
import com.garretro.touchui.view.FlashLight;
import com.garretro.touchui.view.LockScreen;
import com.garretro.touchui.view.TakeScreenShot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AssistiveTouchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = app.getSharedPreferences("myPreferences", 0);
        Host.newProcess();
        Host.enableService();
    }

    /**
     * Sends the event to onTouch with the static button as target. The caller sets both the down
     * time and the event time, so gesture timing is fully controlled.
     */
    private void touch(AssistiveTouch service, long downTime, long at, int action, float x, float y) {
        service.onTouch(AssistiveTouch.AssistiveTouchview, MotionEvent.obtain(downTime, at, action, x, y, 0));
    }

    /**
     * A down and an up 50 ms apart, then half a second of looper time so the work a single tap
     * queues runs before the caller checks for the menu.
     */
    private void tap(AssistiveTouch service) {
        long now = SystemClock.uptimeMillis();
        touch(service, now, now, MotionEvent.ACTION_DOWN, 10, 10);
        touch(service, now, now + 50, MotionEvent.ACTION_UP, 10, 10);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes the menu size and the labels for slots 1 to labels.length, then taps the button. The
     * tap opens the menu as long as the single-tap action is still the default menu. The button
     * must be showing, or the tap has no target.
     */
    private void openMenuWith(AssistiveTouch service, int items, String... labels) {
        prefs.edit().putInt("selectedLayout", items).apply();
        for (int i = 0; i < labels.length; i++) {
            prefs.edit().putString("selectActionTxt" + (i + 1), labels[i]).apply();
        }
        tap(service);
    }

    /**
     * Finds the slot id by name, so items 1 and slot 1 give menu1_icon1. It clicks the slot inside
     * the menu overlay whose root is R.id.back.
     */
    private void clickSlot(int items, int slot) {
        int id = app.getResources().getIdentifier("menu" + items + "_icon" + slot, "id", app.getPackageName());
        Host.overlay(R.id.back).findViewById(id).performClick();
    }

    /**
     * Connecting places the button from the saved Left and Top, applies the saved alpha and
     * background colour, shows a bitmap icon, and sets ViewOn to true.
     */
    @Test
    public void connectShowsTheSavedButton() {
        prefs.edit().putFloat("Alpha", 0.6f).putInt("Left", 40).putInt("Top", 70)
                .putBoolean("BgColor", true).putInt("mAssistiveTouchBgColor", 0xFFFF0000).apply();
        Host.connect();
        View button = Host.overlay(R.id.assistive_click);
        assertNotNull(button);
        assertEquals(0.6f, button.getAlpha(), 0.001f);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        assertEquals(40, params.x);
        assertEquals(70, params.y);
        assertTrue(((ImageView) button.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFFFF0000, ((androidx.cardview.widget.CardView) button.findViewById(R.id.img_bg))
                .getCardBackgroundColor().getDefaultColor());
        assertTrue(prefs.getBoolean("ViewOn", false));
    }

    /**
     * The offset is the last position minus the down position, 135 - 100 = 35 and 160 - 100 = 60,
     * so the middle move does not add to it. The final place is saved as Left and Top on the up.
     */
    @Test
    public void dragMovesTheButtonAndSavesWhereItStops() {
        AssistiveTouch service = Host.connect();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AssistiveTouch.AssistiveTouchview.getLayoutParams();
        int x = params.x, y = params.y;
        long now = SystemClock.uptimeMillis();
        touch(service, now, now, MotionEvent.ACTION_DOWN, 100, 100);
        touch(service, now, now + 20, MotionEvent.ACTION_MOVE, 130, 150);
        touch(service, now, now + 40, MotionEvent.ACTION_MOVE, 135, 160);
        touch(service, now, now + 60, MotionEvent.ACTION_UP, 135, 160);
        assertEquals(x + 35, params.x);
        assertEquals(y + 60, params.y);
        assertEquals(x + 35, prefs.getInt("Left", -1));
        assertEquals(y + 60, prefs.getInt("Top", -1));
    }

    /**
     * A default tap swaps the button for the menu. A double tap runs HOME on its second down. A
     * press held past the long-press delay runs BACK as one global action.
     */
    @Test
    public void tapDoubleTapAndLongPressRunTheirSavedActions() {
        AssistiveTouch service = Host.connect();
        tap(service);
        assertNotNull("a tap opens the menu by default", Host.overlay(R.id.back));
        assertNull(Host.overlay(R.id.assistive_click));
        // Clicking the menu's backdrop closes it and brings the button back for the gestures that
        // follow.
        Host.overlay(R.id.back).performClick();

        prefs.edit().putString("DoubleTapAction", "HOME").putString("LongPressAction", "BACK").apply();
        long now = SystemClock.uptimeMillis();
        touch(service, now, now, MotionEvent.ACTION_DOWN, 10, 10);
        touch(service, now, now + 50, MotionEvent.ACTION_UP, 10, 10);
        touch(service, now + 150, now + 150, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        touch(service, now + 150, now + 200, MotionEvent.ACTION_UP, 10, 10);

        // The extra 1000 ms keeps this down out of the double-tap window. The 1500 ms idle lets it
        // count as a long press, and exactly one global action is recorded.
        long later = SystemClock.uptimeMillis() + 1000;
        touch(service, later, later, MotionEvent.ACTION_DOWN, 10, 10);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK),
                shadowOf(service).getGlobalActionsPerformed());
    }

    /**
     * With 4 items only menu4 is visible, and slot 2 shows the label written for it. Clicking the
     * backdrop swaps the menu back for the button.
     */
    @Test
    public void menuShowsTheSavedSlotsAndTheBackdropClosesIt() {
        AssistiveTouch service = Host.connect();
        prefs.edit().putInt("selectActionIcon1", R.drawable.ic_lock).apply();
        openMenuWith(service, 4, "LOCK", "HOME");
        View menu = Host.overlay(R.id.back);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.menu4).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.menu6).getVisibility());
        LinearLayout slot = menu.findViewById(R.id.menu4_icon2);
        assertEquals("HOME", ((TextView) slot.getChildAt(1)).getText().toString());

        menu.performClick();
        assertNull(Host.overlay(R.id.back));
        assertNotNull(Host.overlay(R.id.assistive_click));
    }

    /**
     * With showimm on, neither the menu nor the button icon gets an animation. With it off, both
     * do. Hiding the centre between the two cases lets the second show start fresh.
     */
    @Test
    public void showimmOpensTheMenuWithoutZooming() {
        AssistiveTouch service = Host.connect();
        View button = AssistiveTouch.AssistiveTouchview.findViewById(R.id.iv);
        prefs.edit().putBoolean("showimm", true).apply();
        service.showAssistiveCenter();
        assertNull(Host.overlay(R.id.back).findViewById(R.id.menu6).getAnimation());
        assertNull(button.getAnimation());
        service.hideAssistiveCenter();

        prefs.edit().putBoolean("showimm", false).apply();
        service.showAssistiveCenter();
        assertNotNull(Host.overlay(R.id.back).findViewById(R.id.menu6).getAnimation());
        assertNotNull(button.getAnimation());
    }

    /**
     * Each label is put in a one-slot menu and clicked. Launch labels are checked by intent, the
     * global actions by the order recorded, WIFI and ROTATE by the system state they flip, and the
     * panel labels by their overlays opening and closing.
     */
    @Test
    public void eachMenuLabelDoesItsAction() {
        AssistiveTouch service = Host.connect();
        String[][] activities = {{"HOME", null}, {"SCREENSHOT", TakeScreenShot.class.getName()},
                {"CAMERA", Camera.class.getName()}, {"BLUETOOTH", Bluetooth_Act.class.getName()},
                {"LOCK", LockScreen.class.getName()}, {"FLASHLIGHT", FlashLight.class.getName()},
                {"AIRPLANE", null}, {"DATA", "com.android.settings.Settings$DataUsageSummaryActivity"}};
        for (String[] expected : activities) {
            openMenuWith(service, 1, expected[0]);
            clickSlot(1, 1);
            Intent started = nextStarted();
            if (expected[0].equals("HOME")) {
                assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
            } else if (expected[0].equals("AIRPLANE")) {
                assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started.getAction());
            } else {
                assertEquals(expected[0], expected[1], started.getComponent().getClassName());
            }
            // Restores the button after a launch, so the next openMenuWith tap has a view to land
            // on.
            service.showAssistiveTouch();
        }

        String[] globals = {"BACK", "RECENT", "NOTIFICATION", "POWER"};
        for (String label : globals) {
            openMenuWith(service, 1, label);
            clickSlot(1, 1);
        }
        // The global actions are recorded in the order the four slots were clicked.
        assertEquals(java.util.Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_RECENTS,
                AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, AccessibilityService.GLOBAL_ACTION_POWER_DIALOG),
                shadowOf(service).getGlobalActionsPerformed());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        openMenuWith(service, 1, "WIFI");
        clickSlot(1, 1);
        // WIFI toggles the adapter, so starting enabled leaves it disabled.
        assertFalse(wifi.isWifiEnabled());

        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        openMenuWith(service, 1, "ROTATE");
        clickSlot(1, 1);
        // ROTATE flips accelerometer rotation from 0 to 1.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        service.hideAssistiveCenter();

        // Each panel label is paired with the resource name of its root view. Clicking that root
        // must close the panel.
        String[][] panels = {{"VOLUME", "volume_back"}, {"BRIGHTNESS", "brightness_back"},
                {"DEVICE", "Device_back"}, {"FAVORITE", "favorite_back"}};
        for (String[] panel : panels) {
            openMenuWith(service, 1, panel[0]);
            clickSlot(1, 1);
            int id = app.getResources().getIdentifier(panel[1], "id", app.getPackageName());
            assertNotNull(panel[0], Host.overlay(id));
            Host.overlay(id).performClick();
            assertNull(panel[0], Host.overlay(id));
        }
    }

    /**
     * Opens a one-slot menu holding the label, clicks that slot, and returns the overlay with the
     * given root id, or null if it did not open.
     */
    private View openPanel(AssistiveTouch service, String label, int rootId) {
        openMenuWith(service, 1, label);
        clickSlot(1, 1);
        return Host.overlay(rootId);
    }

    private int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Each launch tile starts its activity, and the airplane tile starts wireless settings.
     * hideDevice closes the panel between rounds, so each round reopens it from the menu.
     */
    @Test
    public void deviceTilesDoTheirActions() {
        AssistiveTouch service = Host.connect();
        int[][] tiles = {{R.id.screenShot}, {R.id.flashlight}, {R.id.lock}, {R.id.airplane}};
        String[] started = {TakeScreenShot.class.getName(), FlashLight.class.getName(), LockScreen.class.getName(), null};
        for (int i = 0; i < tiles.length; i++) {
            openPanel(service, "DEVICE", R.id.Device_back).findViewById(tiles[i][0]).performClick();
            Intent intent = nextStarted();
            if (started[i] == null) {
                assertEquals("android.settings.WIRELESS_SETTINGS", intent.getAction());
            } else {
                assertEquals(started[i], intent.getComponent().getClassName());
            }
            service.hideDevice();
        }

        View device = openPanel(service, "DEVICE", R.id.Device_back);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        // The wifi tile flips the adapter from off to on and switches the tile icon to ic_wi_fi.
        device.findViewById(R.id.wifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wi_fi, resId((ImageView) device.findViewById(R.id.wifi_img)));
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // The rotate tile flips accelerometer rotation from 1 to 0, the opposite of the ROTATE
        // menu case above.
        device.findViewById(R.id.rotate).performClick();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));

        // The volume tile opens the volume panel. The brightness tile opens the brightness panel
        // and closes the device panel.
        device.findViewById(R.id.volume_up).performClick();
        assertNotNull(Host.overlay(R.id.volume_back));
        Host.overlay(R.id.volume_back).performClick();
        openPanel(service, "DEVICE", R.id.Device_back).findViewById(R.id.brightness).performClick();
        assertNotNull(Host.overlay(R.id.brightness_back));
        assertNull(Host.overlay(R.id.Device_back));
    }

    /**
     * The slider spans 0 to 255. Brightness is written when tracking stops, and setProgress alone
     * does not call that, so the test calls the listener directly. The auto box switches the mode
     * to automatic.
     */
    @Test
    public void brightnessPanelWritesTheSystemBrightnessAndMode() {
        AssistiveTouch service = Host.connect();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        View panel = openPanel(service, "BRIGHTNESS", R.id.brightness_back);
        SeekBar bar = panel.findViewById(R.id.brightness_SeekBar);
        assertEquals(255, bar.getMax());
        bar.setProgress(200);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(R.drawable.ic_medium_brightness_cogwheel, resId((ImageView) panel.findViewById(R.id.brightness_img)));

        ((CheckBox) panel.findViewById(R.id.auto_check)).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void volumePanelSetsTheVolumeAndShowsTheRingerMode() {
        AssistiveTouch service = Host.connect();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 3, 0);
        // Notification policy access is granted before the panel opens.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        View panel = openPanel(service, "VOLUME", R.id.volume_back);
        // With the ringer on vibrate, the panel opens with the vibrate icon.
        assertEquals(R.drawable.phone_vibrate, resId((ImageView) panel.findViewById(R.id.Volume_img)));

        ((SeekBar) panel.findViewById(R.id.volume_SeekBar)).setProgress(5);
        // Moving the slider to 5 sets the system stream volume to 5, and the icon changes to
        // ic_volume_up.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(R.drawable.ic_volume_up, resId((ImageView) panel.findViewById(R.id.Volume_img)));
    }

    /**
     * Favourite slots are driven by dispatching down and up touch events to the slot view rather
     * than by performClick. Half a second of looper time then lets queued work run.
     */
    private void tapSlot(int slotId) {
        View slot = Host.overlay(R.id.favorite_back).findViewById(slotId);
        long now = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void favouritesListAppsFillASlotAndLaunchIt() {
        // Runs AsyncTasks on the calling thread, so the app list is filled before the test reads
        // it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageInfo game = new PackageInfo();
        game.packageName = "org.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.name = "Game";
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // The fake package gets an icon and a launcher activity with a MAIN/LAUNCHER filter, so it
        // appears in the list and can be started.
        shadowOf(app.getPackageManager()).setApplicationIcon(game.packageName, new android.graphics.drawable.ColorDrawable(0xFF00FF00));
        ComponentName launcher = new ComponentName(game.packageName, "org.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        AssistiveTouch service = Host.connect();
        View panel = openPanel(service, "FAVORITE", R.id.favorite_back);
        LinearLayout slot = panel.findViewById(R.id.app3_lay);
        // An empty slot shows "Add". Tapping it opens the app list instead of launching anything.
        assertEquals("Add", ((TextView) slot.getChildAt(1)).getText().toString());
        tapSlot(R.id.app3_lay);
        ShadowLooper.idleMainLooper();
        RecyclerView list = Host.overlay(R.id.favorite_back).findViewById(R.id.favoriteAppListRecycleView);
        int nonSystem = 0;
        for (PackageInfo info : app.getPackageManager().getInstalledPackages(0)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                nonSystem++;
            }
        }
        // The count is the non-system packages counted here plus one extra row.
        assertEquals("the None row and every installed app", 1 + nonSystem, list.getAdapter().getItemCount());
        View gameRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.app_name);
            if (name.getText().toString().equals("Game")) {
                gameRow = list.getChildAt(i);
            }
        }
        // Choosing the row stores the package under the key for slot 3 and relabels that slot with
        // the app's name.
        gameRow.performClick();
        assertEquals("org.example.game", prefs.getString("FavoriteAppPackageName3", null));
        slot = Host.overlay(R.id.favorite_back).findViewById(R.id.app3_lay);
        assertEquals("Game", ((TextView) slot.getChildAt(1)).getText().toString());

        // Tapping a filled slot starts that package's launcher component.
        tapSlot(R.id.app3_lay);
        assertEquals(launcher, nextStarted().getComponent());
    }

    /**
     * A saved favourite whose package is not installed shows the not-found toast when tapped,
     * closes the panel, and brings the button back.
     */
    @Test
    public void aFavouriteThatIsGoneSaysSoAndBringsTheButtonBack() {
        prefs.edit().putBoolean("FavoriteFirstFlag", true).putString("FavoriteAppPackageName2", "org.example.gone").apply();
        AssistiveTouch service = Host.connect();
        openPanel(service, "FAVORITE", R.id.favorite_back);
        tapSlot(R.id.app2_lay);
        assertEquals(app.getString(R.string.application_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(Host.overlay(R.id.favorite_back));
        assertNotNull(Host.overlay(R.id.assistive_click));
    }

    /**
     * Calling showAssistiveTouch on a button that is already shown leaves exactly one button
     * overlay, and a single hide removes it.
     */
    @Test
    public void showingTheButtonAgainLeavesOneButton() {
        AssistiveTouch service = Host.connect();
        ShadowLooper.idleMainLooper();
        service.showAssistiveTouch();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Host.overlays().stream().filter(view -> view.getId() == R.id.assistive_click).count());
        service.hideAssistiveTouch();
        ShadowLooper.idleMainLooper();
        assertNull(Host.overlay(R.id.assistive_click));
    }

    @Test
    public void rotationMovesTheButtonAndLeavesAHiddenOneAlone() {
        // In landscape the saved Left and Top are swapped, so 40 and 70 place the window at x 70
        // and y 40.
        prefs.edit().putInt("Left", 40).putInt("Top", 70).apply();
        AssistiveTouch service = Host.connect();
        ShadowLooper.idleMainLooper();
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(landscape);
        // Reads the attached window's mWindowAttributes through reflection on the button's parent.
        WindowManager.LayoutParams window = ReflectionHelpers.getField(AssistiveTouch.AssistiveTouchview.getParent(), "mWindowAttributes");
        assertEquals(70, window.x);
        assertEquals(40, window.y);

        // After the stop broadcast hides the button, a rotation back to portrait must finish
        // without an exception. That is the whole check for this half.
        app.sendBroadcast(new Intent("com.garretro.touchui.action.STOP"));
        ShadowLooper.idleMainLooper();
        landscape.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.onConfigurationChanged(landscape);
    }

    @Test
    public void musicVolumeComesDownFromItsMaximum() {
        AssistiveTouch service = Host.connect();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // While music is reported active, the volume slider drives the music stream. Starting at
        // the maximum checks that it can move down by 3.
        shadowOf(audio).setIsMusicActive(true);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        View panel = openPanel(service, "VOLUME", R.id.volume_back);
        ((SeekBar) panel.findViewById(R.id.volume_SeekBar)).setProgress(max - 3);
        assertEquals(max - 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(audio).setIsMusicActive(false);
    }

    /**
     * For each panel and for the menu, showing and then hiding the button must not stop a click on
     * the panel's root from closing it. hideAssistiveCenter resets the state between rounds.
     */
    @Test
    public void aPanelStillClosesAfterTheButtonShownBesideItIsHidden() {
        AssistiveTouch service = Host.connect();
        String[][] panels = {{"VOLUME", "volume_back"}, {"BRIGHTNESS", "brightness_back"},
                {"DEVICE", "Device_back"}, {"FAVORITE", "favorite_back"}, {"MENU", "back"}};
        for (String[] panel : panels) {
            int id = app.getResources().getIdentifier(panel[1], "id", app.getPackageName());
            if (panel[0].equals("MENU")) {
                service.showAssistiveCenter();
            } else {
                openPanel(service, panel[0], id);
            }
            service.showAssistiveTouch();
            service.hideAssistiveTouch();
            Host.overlay(id).performClick();
            assertNull(panel[0], Host.overlay(id));
            service.hideAssistiveCenter();
        }
    }

    @Test
    public void stopBroadcastTogglesTheButtonAndTheNotificationSendsIt() {
        // The foreground notification's content intent carries the STOP action, and the test
        // rebroadcasts that same intent.
        ServiceController<notificationService> notification = Robolectric.buildService(notificationService.class).create().startCommand(0, 1);
        Notification shown = shadowOf(notification.get()).getLastForegroundNotification();
        Intent sent = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.garretro.touchui.action.STOP", sent.getAction());

        Host.connect();
        // The first STOP hides the button, clears ViewOn and stops notificationService. The second
        // STOP shows the button again and sets ViewOn.
        app.sendBroadcast(sent);
        ShadowLooper.idleMainLooper();
        assertNull(Host.overlay(R.id.assistive_click));
        assertFalse(prefs.getBoolean("ViewOn", true));
        assertEquals(notificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        app.sendBroadcast(sent);
        ShadowLooper.idleMainLooper();
        assertNotNull(Host.overlay(R.id.assistive_click));
        assertTrue(prefs.getBoolean("ViewOn", false));
    }

    @Test
    public void destroyRemovesTheButton() {
        // Destroying the service after it connects removes the button and clears ViewOn.
        ServiceController<AssistiveTouch> controller = Robolectric.buildService(AssistiveTouch.class).create();
        controller.get().onServiceConnected();
        controller.destroy();
        assertNull(Host.overlay(R.id.assistive_click));
        assertFalse(prefs.getBoolean("ViewOn", true));
    }

    @Test
    public void turningTheServiceOffRemovesTheButtonAndItsNotification() {
        ServiceController<AssistiveTouch> controller = Robolectric.buildService(AssistiveTouch.class).create();
        controller.get().onServiceConnected();
        // With the enabled accessibility service list emptied before destroy, teardown also stops
        // notificationService.
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.emptyList());
        controller.destroy();
        assertNull(Host.overlay(R.id.assistive_click));
        assertFalse(prefs.getBoolean("ViewOn", true));
        assertEquals(notificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
