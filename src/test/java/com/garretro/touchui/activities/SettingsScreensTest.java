/*
 * Drives the app's settings screens through clicks, spinner selections and seek bars under
 * Robolectric, then checks what they store in the "myPreferences" file and what the floating
 * button served by AssistiveTouch does with it. Each test starts after Host.newProcess(). Tests
 * that need a live button call Host.enableService() and Host.connect() before building a screen
 * with Robolectric.buildActivity(...).setup(). Results are read from three places: the shadow's
 * queue of started activities and services, preference keys, and overlay views fetched with
 * Host.overlay. Idling the main looper runs queued and delayed work before an assertion reads its
 * result.
 */
package com.garretro.touchui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.touchui.R;
import com.garretro.touchui.notification.notificationService;
import com.garretro.touchui.services.AssistiveTouch;
import com.garretro.touchui.services.Host;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Mode 0 is private mode. The screens and the service are both asserted against this one
        // file name, so a key written by a screen is the key the service reads.
        prefs = app.getSharedPreferences("myPreferences", 0);
        // Runs before every test, so each test begins from the state Host.newProcess sets up
        // rather than from an earlier test's leftovers.
        Host.newProcess();
    }

    /**
     * Returns the resource id Robolectric recorded for the drawable currently in the view, so
     * assertions can compare it with R.drawable constants.
     */
    private int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The accessibility service is checked before the overlay permission. While the service is
     * off, both the switch and the display entry send the user to accessibility settings. Only
     * once the service is on does a missing overlay permission send the switch to the overlay
     * permission screen.
     */
    @Test
    public void switchAsksToEnableTheServiceFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.floating_switch).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.display_setting_entry).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        Host.enableService();
        ShadowSettings.setCanDrawOverlays(false);
        main.findViewById(R.id.floating_switch).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * The switch reflects a connected button. Turning it off and on removes and restores the
     * overlay. Entries open their screens, and the gesture choices saved here are the ones the
     * service's onTouch acts on.
     */
    @Test
    public void mainActivityTogglesTheButtonOpensScreensAndSavesWhatTheServiceReads() {
        Host.enableService();
        ShadowSettings.setCanDrawOverlays(true);
        AssistiveTouch service = Host.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((android.widget.Switch) main.findViewById(R.id.floating_switch)).isChecked());

        // The first click turns the button off. The second brings it back and also starts
        // notificationService, which the started-service queue confirms.
        main.findViewById(R.id.floating_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Host.overlay(R.id.assistive_click));
        main.findViewById(R.id.floating_switch).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(Host.overlay(R.id.assistive_click));
        assertEquals(notificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        main.findViewById(R.id.layout_settings_entry).performClick();
        assertEquals(Layout_Settings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.display_setting_entry).performClick();
        assertEquals(DisplaySetting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((Spinner) main.findViewById(R.id.double_tap_spinner)).setSelection(1);
        ((Spinner) main.findViewById(R.id.long_press_spinner)).setSelection(7);
        ((CheckBox) main.findViewById(R.id.feedback_check)).performClick();
        ((CheckBox) main.findViewById(R.id.fix_fingerprint_check)).performClick();
        ((CheckBox) main.findViewById(R.id.showimm_check)).performClick();
        // Lets the callbacks queued by the selections and clicks above run before the preference
        // keys are read.
        ShadowLooper.idleMainLooper();
        // Position 1 of the double-tap list stores "HOME" and position 7 of the long-press list
        // stores "LOCK". SingleTapAction was never touched here, yet it already holds "FLOATING
        // MENU".
        assertEquals("HOME", prefs.getString("DoubleTapAction", null));
        assertEquals("LOCK", prefs.getString("LongPressAction", null));
        assertTrue(prefs.getBoolean("feedback", false));
        assertTrue(prefs.getBoolean("showimm", false));
        assertEquals("FLOATING MENU", prefs.getString("SingleTapAction", null));

        // The service keeps its button in a static field, so the test feeds it touches directly
        // without dispatching through a window.
        View button = AssistiveTouch.AssistiveTouchview;
        long now = android.os.SystemClock.uptimeMillis();
        // A down, an up 50 ms later and a second down at 150 ms form a double tap. The HOME intent
        // is already started on that second down, before its up arrives.
        service.onTouch(button, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        service.onTouch(button, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        service.onTouch(button, MotionEvent.obtain(now + 150, now + 150, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        service.onTouch(button, MotionEvent.obtain(now + 150, now + 200, MotionEvent.ACTION_UP, 5, 5, 0));

        // Starting 2000 ms later keeps this press out of the double-tap window. Holding the down
        // while one second of looper time passes makes it a long press, which runs LOCK.
        long later = now + 2000;
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        service.onTouch(button, MotionEvent.obtain(later, later, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("fix_fingerprint picks the admin-free lock", LockscreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A slot is a LinearLayout with its icon at child 0 and its text at child 1. This reads the
     * text.
     */
    private String label(LinearLayout slot) {
        return ((TextView) slot.getChildAt(1)).getText().toString();
    }

    /**
     * Covers the count limits, the shared per-slot choices, the action picker, reset to the
     * defaults the service also shows, and back finishing the screen.
     */
    @Test
    public void layoutSettingsStepsTheCountPicksActionsAndResets() {
        // Both keys are set to 8, so the screen opens on the eight-icon menu.
        prefs.edit().putInt("selectedLayout", 8).putInt("Counter", 8).apply();
        Layout_Settings screen = Robolectric.buildActivity(Layout_Settings.class).setup().get();
        // Adding goes from 8 to 9. At 9 the add button switches to the disabled drawable, and a
        // second click leaves the count at 9.
        screen.findViewById(R.id.add_button).performClick();
        assertEquals("9 Icons", ((TextView) screen.findViewById(R.id.icon_txt)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu9).getVisibility());
        assertEquals(9, prefs.getInt("selectedLayout", 0));
        assertEquals(R.drawable.custom_buttom_disable, shadowOf(screen.findViewById(R.id.add_button).getBackground()).getCreatedFromResId());
        screen.findViewById(R.id.add_button).performClick();
        assertEquals(9, prefs.getInt("selectedLayout", 0));

        // HOME is picked for slot 2 while nine icons show. Choices are stored per slot number, not
        // per menu, so the eight-icon menu's slot 2 shows it after the step down.
        screen.findViewById(R.id.menu9_icon2).performClick();
        screen.findViewById(R.id.home_lay).performClick();
        screen.findViewById(R.id.minus_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu8).getVisibility());
        assertEquals("slot 2, hidden while empty, shows the action picked in another menu", View.VISIBLE,
                ((LinearLayout) screen.findViewById(R.id.menu8_icon2)).getChildAt(0).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.menu9).getVisibility());
        // Leaving the upper limit restores the add button's normal drawable.
        assertEquals(R.drawable.custom_buttom, shadowOf(screen.findViewById(R.id.add_button).getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.menu8_icon3).performClick();
        // One second of looper time runs delayed work before the sheet's state is read. It reads 3
        // after a slot is chosen and 4 after an action is chosen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the action sheet opens", 3, screen.behavior.getState());
        screen.findViewById(R.id.camera_lay).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4, screen.behavior.getState());
        LinearLayout slot = screen.findViewById(R.id.menu8_icon3);
        assertEquals("CAMERA", label(slot));
        // Slot 3's choice lands under keys ending in 3: the icon resource id and the label text.
        assertEquals(R.drawable.ic_camera, prefs.getInt("selectActionIcon3", 0));
        assertEquals("CAMERA", prefs.getString("selectActionTxt3", null));

        // Reset returns the count to 6 and refills the six slots with the labels listed below, in
        // order.
        screen.findViewById(R.id.reset_lay).performClick();
        assertEquals(6, prefs.getInt("selectedLayout", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu6).getVisibility());
        String[] defaults = {"NOTIFICATION", "RECENT", "HOME", "BACK", "LOCK", "SCREENSHOT"};
        int[] ids = {R.id.menu6_icon1, R.id.menu6_icon2, R.id.menu6_icon3, R.id.menu6_icon4, R.id.menu6_icon5, R.id.menu6_icon6};
        for (int i = 0; i < 6; i++) {
            assertEquals(defaults[i], label((LinearLayout) screen.findViewById(ids[i])));
        }

        // The service's menu reads the same keys, so after reset it shows the same six labels in
        // the same slots.
        Host.enableService();
        Host.connect().showAssistiveCenter();
        View menu = Host.overlay(R.id.back);
        for (int i = 0; i < 6; i++) {
            assertEquals(defaults[i], label((LinearLayout) menu.findViewById(ids[i])));
        }

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Slot 2 of the five-icon menu starts with its icon GONE. Choosing CAMERA for it makes the
     * icon visible with the camera drawable.
     */
    @Test
    public void layoutSettingsShowsTheActionPickedForAnEmptySlotTwo() {
        prefs.edit().putInt("selectedLayout", 5).putInt("Counter", 5).apply();
        Layout_Settings screen = Robolectric.buildActivity(Layout_Settings.class).setup().get();
        LinearLayout slot = screen.findViewById(R.id.menu5_icon2);
        assertEquals(View.GONE, slot.getChildAt(0).getVisibility());
        slot.performClick();
        screen.findViewById(R.id.camera_lay).performClick();
        assertEquals(View.VISIBLE, slot.getChildAt(0).getVisibility());
        assertEquals(R.drawable.ic_camera, resId((ImageView) slot.getChildAt(0)));
    }

    /**
     * From 2, the second minus click would go below 1. The count stays at 1 and the minus button
     * shows the disabled drawable.
     */
    @Test
    public void layoutSettingsStopsAtOneIcon() {
        prefs.edit().putInt("selectedLayout", 2).putInt("Counter", 2).apply();
        Layout_Settings screen = Robolectric.buildActivity(Layout_Settings.class).setup().get();
        screen.findViewById(R.id.minus_button).performClick();
        screen.findViewById(R.id.minus_button).performClick();
        assertEquals(1, prefs.getInt("selectedLayout", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu1).getVisibility());
        assertEquals(R.drawable.custom_buttom_disable, shadowOf(screen.findViewById(R.id.minus_button).getBackground()).getCreatedFromResId());
    }

    /**
     * Changes made on the display screen show at once in the preview and in preferences that save
     * immediately. The save button then writes the size, alpha, colour, radius and icon, restyles
     * the live button, and finishes the screen.
     */
    @Test
    public void displaySettingSavesTheButtonsLookAndRestylesIt() {
        Host.enableService();
        Host.connect();
        DisplaySetting screen = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.assistive_select_icon_lay)).setCurrentItem(3);
        // Paging the icon picker to position 3 stores that position and swaps the preview to
        // ic_assis_15.
        assertEquals(3, prefs.getInt("IconSelectedPos", 0));
        assertEquals(R.drawable.ic_assis_15, resId((ImageView) screen.findViewById(R.id.assistive_preview_img)));

        ((SeekBar) screen.findViewById(R.id.size_seekbar)).setProgress(40);
        // Setting 40 reads back as 60, so the bar's own progress is raised to the minimum.
        assertEquals("sizes below 60 are held at 60", 60, ((SeekBar) screen.findViewById(R.id.size_seekbar)).getProgress());
        ((SeekBar) screen.findViewById(R.id.size_seekbar)).setProgress(120);
        ((SeekBar) screen.findViewById(R.id.alpha_seekBar)).setProgress(80);
        CheckBox background = screen.findViewById(R.id.background_check);
        // Checking the box writes BgColor at once, before any save, and reveals the colour bar.
        background.performClick();
        assertTrue(prefs.getBoolean("BgColor", false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.TouchBgSeekBar).getVisibility());
        ColorSeekBar colour = screen.findViewById(R.id.TouchBgSeekBar);
        // The bar is given a 500 by 40 size before the touch, so the down at x 10 lands inside it
        // and picks a colour.
        colour.layout(0, 0, 500, 40);
        colour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        int picked = colour.getColor();
        CardView preview = screen.findViewById(R.id.assistive_preview_lay);
        assertEquals(picked, preview.getCardBackgroundColor().getDefaultColor());
        ((SeekBar) screen.findViewById(R.id.Radius_seekbar)).setProgress(35);
        // The fast option stores AnimationSpeed 3 immediately.
        screen.findViewById(R.id.fastAnimationLay).performClick();
        assertEquals(3, prefs.getInt("AnimationSpeed", 0));

        screen.findViewById(R.id.setAssistive_parameters_img).performClick();
        // The width is the last size set (120). Alpha is the alpha bar's 80 divided by 100, giving
        // 0.8.
        assertEquals(120, prefs.getInt("viewWidth", 0));
        assertEquals(0.8f, prefs.getFloat("Alpha", 0), 0.001f);
        assertEquals(picked, prefs.getInt("mAssistiveTouchBgColor", 0));
        assertEquals(35f, prefs.getFloat("mRadius", 0), 0.001f);
        assertNotNull(prefs.getString("ViewIcon", null));
        View button = AssistiveTouch.AssistiveTouchview;
        assertEquals(0.8f, button.getAlpha(), 0.001f);
        assertEquals(picked, ((CardView) button.findViewById(R.id.img_bg)).getCardBackgroundColor().getDefaultColor());
        assertTrue(((ImageView) button.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
        assertTrue("saving leaves the screen, with no ad loaded", screen.isFinishing());
    }

    /**
     * Saving straight after opening keeps what the screen shows. The stored radius of 35 appears
     * on the slider and is saved back, the 40 held at 60 is saved as 60, and an unchecked
     * background leaves the button's card colour at 0.
     */
    @Test
    public void displaySettingSavesWhatItShows() {
        prefs.edit().putInt("mRadiusProgress", 35).putFloat("mRadius", 35f).apply();
        Host.enableService();
        Host.connect();
        DisplaySetting screen = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        assertTrue(!((CheckBox) screen.findViewById(R.id.background_check)).isChecked());
        ((SeekBar) screen.findViewById(R.id.size_seekbar)).setProgress(40);
        screen.findViewById(R.id.setAssistive_parameters_img).performClick();
        assertEquals("the size held at 60 is the size saved", 60, prefs.getInt("viewWidth", 0));
        assertEquals("the radius the slider shows is kept", 35f, prefs.getFloat("mRadius", 0), 0.001f);
        assertEquals("no background, as the screen showed", 0,
                ((CardView) AssistiveTouch.AssistiveTouchview.findViewById(R.id.img_bg)).getCardBackgroundColor().getDefaultColor());
    }
}
