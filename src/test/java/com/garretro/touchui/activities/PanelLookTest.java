/*
 * Robolectric tests that drive ChangeBackgroundColor with simulated touches and clicks, then check
 * that three places agree: the screen's preview, the values saved in "myPreferences", and the
 * panel shown through Host after saving. Helpers turn a fraction of a colour slider's width into a
 * touch, poll the main looper for pictures loaded off the main thread, sample a bitmap at
 * fractional coordinates, and compare colours with a tolerance. Native graphics mode gives bitmaps
 * and gradients real pixels to sample.
 */
package com.garretro.touchui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.garretro.touchui.R;
import com.garretro.touchui.services.AssistiveTouch;
import com.garretro.touchui.services.Host;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelLookTest {

    /**
     * Shared by the tests so the preferences they read are the same file the screen and panel use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    /**
     * Runs before every test, so each starts from Host's fresh process and service setup before
     * any screen opens.
     */
    @Before
    public void setUp() {
        prefs = app.getSharedPreferences("myPreferences", 0);
        Host.newProcess();
        Host.enableService();
    }

    /**
     * Touches the slider at a fraction of its width, vertically centred; for a 500-pixel slider,
     * 0.3 gives x = 150. Only a down event is sent and the colour is read straight after it.
     */
    private static int drag(View root, int sliderId, float fraction) {
        ColorSeekBar slider = root.findViewById(sliderId);
        float x = slider.getWidth() * fraction;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f, 0));
        return slider.getColor();
    }

    /**
     * setup() runs the activity through create, start and resume; idling the looper lets posted
     * work such as tab fragments finish first.
     */
    private ChangeBackgroundColor open() {
        ActivityController<ChangeBackgroundColor> controller = Robolectric.buildActivity(ChangeBackgroundColor.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void solidColourGoesToThePanel() {
        ChangeBackgroundColor screen = open();
        View solid = screen.findViewById(R.id.colorSlider);
        assertNotNull(solid);
        // The slider is searched inside the pager because it lives in the first tab's fragment.
        int picked = drag(screen.findViewById(R.id.viewpager), R.id.colorSlider, 0.3f);
        CardView preview = screen.findViewById(R.id.PreviewLay);
        assertEquals(picked, preview.getCardBackgroundColor().getDefaultColor());
        screen.findViewById(R.id.setColor_img).performClick();
        assertEquals(picked, prefs.getInt("AssistiveCenterBackgroundColor", 0));
        // Type 0 is the solid-colour background; saving also finishes the screen.
        assertEquals(0, prefs.getInt("mImgFlag", -1));
        assertTrue(screen.isFinishing());

        Host.connect().showAssistiveCenter();
        CardView panel = Host.overlay(R.id.back).findViewById(R.id.card_lay);
        assertEquals(picked, panel.getCardBackgroundColor().getDefaultColor());
    }

    /** Glide loads on its own threads and hands the picture over on the main thread. */
    private static android.graphics.drawable.Drawable loaded(android.widget.ImageView view) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds, running posted main-thread work each
        // round; after that the result may still be null.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return view.getDrawable();
    }

    /**
     * Maps fractions 0 to 1 onto pixel indexes 0 to size-1; on a 40-pixel bitmap 0.5 gives index
     * 19. The drawable must be a BitmapDrawable or the cast throws.
     */
    private static int pixel(android.graphics.drawable.Drawable drawable, float x, float y) {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel((int) (x * (bitmap.getWidth() - 1)), (int) (y * (bitmap.getHeight() - 1)));
    }

    /**
     * Sums the red, green and blue differences and ignores alpha; 0xFF102030 against 0xFF182030
     * differs by 8 and passes, anything at 24 or above fails.
     */
    private static void assertNear(int expected, int actual) {
        int off = Math.abs(android.graphics.Color.red(expected) - android.graphics.Color.red(actual))
                + Math.abs(android.graphics.Color.green(expected) - android.graphics.Color.green(actual))
                + Math.abs(android.graphics.Color.blue(expected) - android.graphics.Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual), off < 24);
    }

    @Test
    public void gradientGoesToThePanel() throws Exception {
        ChangeBackgroundColor screen = open();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the gradient tab's fragment attach before its views are searched.
        ShadowLooper.idleMainLooper();
        View gradient = screen.findViewById(R.id.linearStyle).getRootView();
        // The second tab's views sit outside the screen's own layout, so sliders are found from
        // the tab's root view.
        int start = drag(gradient, R.id.colorSliderFirstColor, 0.3f);
        screen.findViewById(R.id.secondColor).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.colorSliderSecondColor).getVisibility());
        int end = drag(gradient, R.id.colorSliderSecondColor, 0.7f);
        // After the right arrow the gradient runs left to right, so the left edge is near the
        // first colour and the right edge near the second.
        screen.findViewById(R.id.right_arrow).performClick();
        android.widget.ImageView preview = screen.findViewById(R.id.Preview_img);
        assertNear(start, pixel(preview.getDrawable(), 0, 0.5f));
        assertNear(end, pixel(preview.getDrawable(), 1, 0.5f));
        // Swapping puts the second colour at the left edge.
        screen.findViewById(R.id.swapColor).performClick();
        assertNear(end, pixel(preview.getDrawable(), 0, 0.5f));

        // Radial style shows the radius bar and hides the down arrow; setting progress 70 then
        // shows the picture preview.
        screen.findViewById(R.id.radialStyle).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.radial_seekBar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.down_arrow).getVisibility());
        ((android.widget.SeekBar) screen.findViewById(R.id.radial_seekBar)).setProgress(70);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_bg).getVisibility());

        screen.findViewById(R.id.setColor_img).performClick();
        assertEquals(1, prefs.getInt("mImgFlag", -1));
        assertEquals("RADIAL", prefs.getString("GardiantType", null));
        // After the swap the saved start is the second colour picked and the saved end the first.
        assertEquals(end, prefs.getInt("GradientStartColor", 0));
        assertEquals(start, prefs.getInt("GradientEndColor", 0));
        assertEquals(2, prefs.getInt("GradientOrientation", 0));
        assertEquals(70, prefs.getInt("prog_radious", 0));

        Host.connect().showAssistiveCenter();
        android.graphics.drawable.Drawable panel = loaded(Host.overlay(R.id.back).findViewById(R.id.Assistive_img_bg));
        // A radial gradient starts at its centre, so the middle pixel is near the saved start
        // colour.
        assertNear(end, pixel(panel, 0.5f, 0.5f));
    }

    @Test
    public void pickedPictureGoesToThePanel() throws Exception {
        ChangeBackgroundColor screen = open();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // Granted first so the pick button opens the picker straight away instead of asking for
        // permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.pick_picture).performClick();
        // The picker Intent is captured rather than run, and its result is handed back below.
        android.content.Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());

        // A solid green 40 by 40 picture written as a PNG, so any sampled pixel should be green.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF00FF00);
        java.io.File file = new java.io.File(app.getCacheDir(), "green.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        android.graphics.drawable.Drawable shown = loaded(screen.findViewById(R.id.img_bg));
        assertNear(0xFF00FF00, pixel(shown, 0.5f, 0.5f));

        screen.findViewById(R.id.setColor_img).performClick();
        // Type 2 is the picture background, and saving must leave the file at this path.
        assertEquals(2, prefs.getInt("mImgFlag", -1));
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Touch UI/My BackgroundPic/bg.jpg");
        assertTrue(saved.exists());

        Host.connect().showAssistiveCenter();
        android.widget.ImageView panel = Host.overlay(R.id.back).findViewById(R.id.Assistive_img_bg);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNear(0xFF00FF00, pixel(panel.getDrawable(), 0.5f, 0.5f));
    }

    @Test
    public void opacityAndIconColourGoToThePanel() {
        ChangeBackgroundColor screen = open();
        ((android.widget.SeekBar) screen.findViewById(R.id.alphaSeekBar)).setProgress(20);
        // Progress 20 is raised to 30, so opacity cannot go below 30 percent.
        assertEquals("opacity stays at 30% or more", 30, ((android.widget.SeekBar) screen.findViewById(R.id.alphaSeekBar)).getProgress());
        ((android.widget.SeekBar) screen.findViewById(R.id.alphaSeekBar)).setProgress(75);
        // The icon colour slider is found from the decor view, and the slot's second child is its
        // label.
        int tint = drag(screen.getWindow().getDecorView(), R.id.colorSlider1, 0.4f);
        android.widget.LinearLayout slot = screen.findViewById(R.id.menu6_icon1);
        assertEquals(tint, ((android.widget.TextView) slot.getChildAt(1)).getCurrentTextColor());

        screen.findViewById(R.id.setColor_img).performClick();
        // Progress 75 is stored as the fraction 0.75, which the panel card then uses as its alpha.
        assertEquals(0.75f, prefs.getFloat("AssistiveCenterAlpha", 0), 0.001f);
        assertEquals(tint, prefs.getInt("AssistiveTouchIconColor", 0));

        Host.connect().showAssistiveCenter();
        View panel = Host.overlay(R.id.back);
        assertEquals(0.75f, panel.findViewById(R.id.card_lay).getAlpha(), 0.001f);
        slot = panel.findViewById(R.id.menu6_icon1);
        assertEquals(tint, ((android.widget.TextView) slot.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void tabsRecreatedByTheSystemStillReachThePreview() {
        ActivityController<ChangeBackgroundColor> controller = Robolectric.buildActivity(ChangeBackgroundColor.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ChangeBackgroundColor screen = controller.get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        int picked = drag(pager, R.id.colorSlider, 0.3f);
        assertEquals(picked, ((CardView) screen.findViewById(R.id.PreviewLay)).getCardBackgroundColor().getDefaultColor());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.right_arrow).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_bg).getVisibility());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // The Custom tab preview shows the ic_add_img drawable here.
        assertEquals(R.drawable.ic_add_img, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.img_bg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savedRadialGradientStaysRadial() {
        prefs.edit().putInt("mImgFlag", 1).putString("GardiantType", "RADIAL").apply();
        ChangeBackgroundColor screen = open();
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.radialStyle)).isChecked());
        drag(screen.findViewById(R.id.linearStyle).getRootView(), R.id.colorSliderFirstColor, 0.3f);
        screen.findViewById(R.id.setColor_img).performClick();
        assertEquals("RADIAL", prefs.getString("GardiantType", null));
    }

    @Test
    public void backLeavesWithoutAnAd() {
        ChangeBackgroundColor screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
