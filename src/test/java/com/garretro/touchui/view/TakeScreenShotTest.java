/*
 * Drives TakeScreenShot from storage permission to a saved and announced capture, and checks that
 * a screen-shot preview survives a refused window. Consent turns an OK result into a
 * MediaProjection and any other result code into null. OneFrame skips the projection's real setup
 * and, when a virtual display is asked for, posts one frame onto the given Surface. WhitePixels
 * fills each captured image with 0xFF bytes, giving opaque white pixels. The first test feeds
 * permission and consent results by hand, then idles the main looper so the posted frame reaches
 * the activity. It then checks the file, its size, the notification and its share intent. The
 * second test swaps in a WindowManager whose addView throws.
 */
package com.garretro.touchui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.services.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric has no screen to capture: the shadows below stand in for the user's consent and
 * for one white frame of the screen, so the activity's own code writes and announces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TakeScreenShotTest.Consent.class, TakeScreenShotTest.OneFrame.class, TakeScreenShotTest.WhitePixels.class})
public class TakeScreenShotTest {

    @Implements(MediaProjectionManager.class)
    public static class Consent {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            // The Context and null impl are accepted only because OneFrame replaces the
            // constructor with an empty one.
            return resultCode == Activity.RESULT_OK ? new MediaProjection(RuntimeEnvironment.getApplication(), null) : null;
        }
    }

    @Implements(MediaProjection.class)
    public static class OneFrame {
        /**
         * An empty body means no field of the real projection is set; the stop() override below is
         * needed for the same reason.
         */
        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displays) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            // The frame is posted rather than drawn at once, so it reaches the ImageReader only
            // when the test idles the main looper. Nothing is drawn on the canvas; the pixels come
            // from WhitePixels. Any code that uses the returned display gets null.
            new Handler(Looper.getMainLooper()).post(() -> surface.unlockCanvasAndPost(surface.lockCanvas(null)));
            return null;
        }

        @Implementation
        protected void stop() {
        }
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class WhitePixels extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        android.media.Image image;

        /**
         * Builds one plane with pixel stride 4 and row stride width*4 over a buffer of
         * width*height*4 bytes. For a 2x2 image, that is 16 bytes with a row stride of 8. Every
         * byte is 0xFF, so each four-byte pixel reads as 0xFFFFFFFF.
         */
        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            int width = image.getWidth(), height = image.getHeight();
            ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
            while (pixels.hasRemaining()) {
                pixels.put((byte) 0xFF);
            }
            // Filling moved the position to the end; rewinding lets the reader start at byte 0.
            pixels.rewind();
            // SurfacePlane is a hidden nested class, so it and its (SurfaceImage, rowStride,
            // pixelStride, ByteBuffer) constructor are reached by name.
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object planes = Array.newInstance(planeClass, 1);
            Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass,
                    ClassParameter.from(image.getClass(), image), ClassParameter.from(int.class, width * 4),
                    ClassParameter.from(int.class, 4), ClassParameter.from(ByteBuffer.class, pixels)));
            return planes;
        }
    }

    @Test
    public void asksForStorageThenConsentThenSavesAndAnnouncesTheCapture() {
        Application app = RuntimeEnvironment.getApplication();
        Display display = ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point real = new Point();
        display.getRealSize(real);
        // The reported display height is made 48 pixels shorter than the real height. The height
        // assertion below therefore shows the capture uses the real size, not the app-visible one.
        shadowOf(display).setHeight(real.y - 48);
        TakeScreenShot activity = Robolectric.buildActivity(TakeScreenShot.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Permissions are granted on the shadow before the result is delivered, so a re-check
        // inside the activity also passes. Request code 1 is the code passed back to the activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;

        // RESULT_OK is what makes Consent return a projection; any other code would give null.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        // Advancing the clock 100 ms runs tasks posted with a delay up to that; the following idle
        // runs whatever those tasks posted.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();

        File[] shots = new File(Environment.getExternalStorageDirectory(), "Touch UI/My ScreenShots").listFiles();
        // listFiles returns null when the directory was never made, so this line fails with an
        // exception rather than an assertion in that case.
        assertEquals(1, shots.length);
        Bitmap saved = BitmapFactory.decodeFile(shots[0].getPath());
        assertEquals(0xFFFFFFFF, saved.getPixel(0, 0));
        assertEquals("the whole screen, system bars included", real.y, saved.getHeight());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The capture is announced under notification id 3, and its first action carries the
        // share.
        Notification shown = shadowOf(notifications).getNotification(3);
        assertNotNull(shown);

        // The action's PendingIntent wraps a chooser; the real share intent sits in its
        // EXTRA_INTENT. The stream must be a content URI with the read grant so the receiving app
        // can open it.
        Intent chooser = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Records the open and closed states that the panels post. */
    public static class CenterStates {
        public final List<Boolean> seen = new ArrayList<>();

        /**
         * EventBus finds this handler by the method name onEvent and its parameter type. Each post
         * appends isOpen() in order of arrival.
         */
        public void onEvent(CenterStateEvent event) {
            seen.add(event.isOpen());
        }
    }

    @Test
    public void aPreviewThatCannotBeAddedClosesAgainAndIsTriedNextTime() {
        // Resetting first gives a fresh default EventBus and no static preview left over from
        // another test.
        Host.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        WindowManager real = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A one-element array lets the lambda read a flag that the test flips later.
        boolean[] refuse = {true};
        WindowManager windows = (WindowManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WindowManager.class},
                (proxy, method, args) -> {
                    if (refuse[0] && method.getName().equals("addView")) {
                        // addView fails before the real manager is called, so the refused attempt
                        // adds no overlay.
                        throw new WindowManager.BadTokenException("permission denied for window type 2038");
                    }
                    // Every other call, and addView once refuse is false, goes to the real
                    // manager, so Host.overlays() sees what is added.
                    return method.invoke(real, args);
                });
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Only WINDOW_SERVICE is swapped; every other service comes from the application.
                return Context.WINDOW_SERVICE.equals(name) ? windows : super.getSystemService(name);
            }
        };
        CenterStates states = new CenterStates();
        EventBus.getDefault().register(states);

        new ScreenShotPreview(context, "shot.png").showScreenShotPreview();
        // A refused preview must post open and then closed, leaving the panel state closed.
        assertEquals(Arrays.asList(true, false), states.seen);
        refuse[0] = false;
        new ScreenShotPreview(context, "shot.png").showScreenShotPreview();
        // One overlay in all: the retry was not blocked by the failed first attempt, and that
        // attempt added nothing.
        assertEquals(1, Host.overlays().size());
    }
}
