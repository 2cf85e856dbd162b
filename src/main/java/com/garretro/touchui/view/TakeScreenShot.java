/*
 * Captures a single frame of the screen through MediaProjection, saves it under external storage,
 * and posts a notification with view and share actions. onCreate runs performAfterPermission,
 * which either requests the storage permissions (onRequestPermissionsResult then re-enters it) or
 * starts the system capture prompt. onActivityResult turns the result into a projection and hands
 * it to takeScreenshot, which waits TIMEOUT ms before _takeScreenshot wires an ImageReader to a
 * virtual display. The reader's listener keeps one frame, writes it via saveBmpToFile (which sets
 * createdFile), and then builds the preview and the notification. A timeout runnable on the shared
 * handler releases the reader and projection if no frame arrives, and the static windowManager and
 * view hold the overlay that showScreenShotPreview adds and hideScreenShotPreview removes.
 */
package com.garretro.touchui.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.services.AssistiveTouch;
import com.garretro.touchui.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TakeScreenShot extends Activity {
    /**
     * Request code passed to startActivityForResult and the only one onActivityResult acts on.
     */
    protected static final int REQUEST_MEDIA_PROJECTION = 1;
    /**
     * Milliseconds, used twice: as the delay before capture starts and as the time the frame
     * listener has before timeoutRunnable tears down the reader and projection.
     */
    public static final int TIMEOUT = 100;
    private static String TAG = "MainAct";
    /**
     * Static, so the overlay outlives this activity; a null view means no preview is showing, and
     * hideScreenShotPreview clears both fields together.
     */
    private static WindowManager windowManager;
    private static View view;
    /**
     * Both entries must be granted before capture starts, because CheckPermission fails on the
     * first one that is missing.
     */
    private String[] PermissionString = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shares the value 1 with REQUEST_MEDIA_PROJECTION, but the two arrive through different
     * callbacks, so they do not collide.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private Boolean showAssistive = false;
    /**
     * Created while the activity is constructed on the main thread, so virtual display callbacks,
     * the image listener and the timeout all run on the main looper.
     */
    final Handler handler = new Handler();

    MediaProjection mediaProjection;
    protected MediaProjectionManager mMediaProjectionManager;
    protected boolean mBounded = false;
    /**
     * Set by saveBmpToFile just before the output stream opens; after a successful capture it is
     * the source for the preview, the FileProvider URI and the notification picture.
     */
    private File createdFile;
    /**
     * Pending fallback cleanup; the frame listener removes it from the handler and sets it to null
     * once it has done the cleanup itself.
     */
    private Runnable timeoutRunnable;
    private Context context;
    private String CHANNEL_ID = "Screenshot";
    String filePath;

    private int LAYOUT_FLAG;
    Context mContext;

    private WindowManager.LayoutParams params;

    private boolean permissionGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);

        // MediaProjection exists from API 21; below that the manager stays null and no projection
        // can be obtained.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mMediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        this.context = this;
        performAfterPermission();

    }

    public void performAfterPermission() {
        // Storage is checked first because the captured frame is written to external storage.
        if (CheckPermission()) {
            startCaptureIntent();
        } else {
            RequestPermission();
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array would pass.
     */
    private boolean CheckPermission() {
        for (String nameStr : PermissionString) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), nameStr) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void RequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above the activity's own request method is used; the compat helper covers
            // older releases.
            requestPermissions(PermissionString, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(TakeScreenShot.this, PermissionString, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Starts as granted and any denied entry clears it; an empty grantResults array
                // leaves it true, so performAfterPermission re-checks and may prompt again.
                permissionGranted = true;
                for (int item : grantResults) {
                    if (item != PackageManager.PERMISSION_GRANTED) {

                        permissionGranted = false;
                        // On M and above a denial opens a dialog: OK asks again, and Cancel posts
                        // AssistiveTouch.timeoutRunnable1 after 1000 ms and calls
                        // Utils.removeTaskFromRecent. The return skips the re-entry below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showMessageOKCancel("You need to allow access all the permissions", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RequestPermission();

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.postDelayed(AssistiveTouch.timeoutRunnable1, 1000);
                                    Utils.removeTaskFromRecent(TakeScreenShot.this);
                                }
                            });
                            return;
                        }

                        // Below M the loop stops at the first denial with permissionGranted false,
                        // so nothing further happens.
                        break;
                    }

                }
                if (permissionGranted) {
                    // Re-enters the permission check instead of trusting grantResults, so capture
                    // only starts when every permission really holds.
                    performAfterPermission();
                }

                break;
        }
    }

    /**
     * Both listeners are attached to the dialog buttons as given; the dialog is built and shown on
     * this activity.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListner) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", cancelListner)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // getMediaProjection returns null when the user declines the prompt; below API 21 the
            // field is never assigned and stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                mediaProjection = mMediaProjectionManager.getMediaProjection(
                        resultCode, data);
            // With no projection nothing is captured, and the activity only calls
            // Utils.removeTaskFromRecent.
            if (mediaProjection == null) {

                if (mBounded) {
                    mBounded = false;
                }
                Utils.removeTaskFromRecent(this);
            } else {
                // Capture is only scheduled here and Utils.removeTaskFromRecent follows at once;
                // the frame is taken later by the posted runnable.
                takeScreenshot(TIMEOUT, mediaProjection);
                Utils.removeTaskFromRecent(this);
            }


        }
    }

    public void startCaptureIntent() {

        // Below API 21 the intent is null because screen capture is unavailable there.
        final Intent captureIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mMediaProjectionManager.createScreenCaptureIntent() : null);

        startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    public void takeScreenshot(final long timeout, final MediaProjection projection) {
        // Posts to the main looper after timeout ms, which is TIMEOUT (100) from onActivityResult.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                _takeScreenshot(projection);
            }
        }, timeout);
    }

    private void _takeScreenshot(final MediaProjection mProjection) {

        final long screenshotStartTime = System.currentTimeMillis();

        // Two-digit day, month, four-digit year, then hour, minute and second, so two captures
        // within the same second map to the same file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd_MM_yyyy-HH_mm_ss", Locale.US);

        // Save the screenshot to the file system
        File sd = Environment.getExternalStorageDirectory();
        // The target is the external storage root, then the folder_name string resource, then "My
        // ScreenShots"; mkdirs creates any missing levels.
        final File dir = new File(sd.getAbsolutePath() + "/" + getResources().getString(R.string.folder_name)
                + "/My ScreenShots");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        final File screenshotFile = new File(dir, dateFormat.format(new Date()) + ".jpg");
        // A file with the same name is deleted so the new capture replaces it; if the delete
        // fails, the capture is abandoned.
        if (screenshotFile.exists() && !screenshotFile.delete()) {
            return;
        }


        // A null projection returns before any reader or display is created.
        if (mProjection == null) {
            return;
        }
        final Display display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        Point point = new Point();
        // getRealSize includes the system bars; below API 17 it is not called and the point stays
        // at 0 by 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        }

        final int width = point.x;
        final int height = point.y;
        final int density = metrics.densityDpi;
        // Recorded so the listener can tell whether the frame came back in the opposite
        // orientation.
        final boolean isPortrait = height > width;

        ImageReader imageReader = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The buffer holds up to two RGBA_8888 images at the real display size.
            imageReader = ImageReader.newInstance(width, height,
                    PixelFormat.RGBA_8888, 2);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mirrors the default display at its real size and density into the reader's surface,
            // with display callbacks delivered on handler.
            mProjection.createVirtualDisplay("screen-mirror", width, height, density,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                    imageReader.getSurface(), null, handler);

        }


        final ImageReader finalImageReader = imageReader;
        // Fallback if no frame arrives: it detaches the listener, closes the reader and stops the
        // projection.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    finalImageReader.setOnImageAvailableListener(null,
                            handler);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    finalImageReader.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    mProjection.stop();
            }
        };

        // Runs TIMEOUT ms (100) after the virtual display starts unless the listener cancels it
        // first.
        handler.postDelayed(timeoutRunnable,
                TIMEOUT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {

                // Runs on handler, and only for the first frame, because the listener is detached
                // at once.
                public void onImageAvailable(ImageReader reader) {
                    // only one frame is needed
                    reader.setOnImageAvailableListener(null,
                            handler);


                    Image image = null;
                    Bitmap bmp = null;
                    Bitmap croppedBmp = null;
                    int[] bounds = null;
                    Throwable error = null;

                    try {

                        // Takes the newest frame and drops any older one still in the queue.
                        image = reader.acquireLatestImage();

                        // These sizes come from getRealSize, as the reader and virtual display
                        // do, so the system bars stay in the saved image.
                        int imageWidth = width;
                        int imageHeight = height;
                        // swap when the metrics orientation differs from the real display size
                        if ((imageHeight > imageWidth) != isPortrait) {
                            imageWidth = metrics.heightPixels;
                            imageHeight = metrics.widthPixels;
                        }
                        final int pixelPadding;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            final Image.Plane[] planes = image.getPlanes();
                            final ByteBuffer buffer = planes[0].getBuffer();
                            final int pixelStride = planes[0].getPixelStride();
                            final int rowStride = planes[0].getRowStride();
                            // Rows can be wider than the image. With width 1080 and pixelStride 4,
                            // the pixels use 4320 bytes; a rowStride of 4352 gives rowPadding 32
                            // and pixelPadding 8, so the bitmap is 1088 wide.
                            final int rowPadding = rowStride - pixelStride * imageWidth;
                            pixelPadding = (int) (((float) rowPadding) / pixelStride);

                            bmp = Bitmap.createBitmap(imageWidth
                                    + pixelPadding, imageHeight, Bitmap.Config.ARGB_8888);

                            // The padded width makes copyPixelsFromBuffer read each row along with
                            // its padding, so rows stay aligned.
                            bmp.copyPixelsFromBuffer(buffer);
                            // Crops the padding columns back off, which turns the 1088-wide bitmap
                            // into 1080.
                            croppedBmp = Bitmap.createBitmap(bmp, 0, 0,
                                    imageWidth, bmp.getHeight());

                            // Set only after the crop succeeds and just before the save; together
                            // with error it marks a finished capture.
                            bounds = new int[]{croppedBmp.getWidth(),
                                    croppedBmp.getHeight()};
                            saveBmpToFile(croppedBmp, screenshotFile);

                        }

                    } catch (Throwable t) {
                        // Any failure in decoding or saving is recorded rather than thrown, so
                        // cleanup and the success check below still run.
                        error = t;

                    } finally {
                        // Cleanup runs on success and on failure: the image is closed, then the
                        // reader, then the projection is stopped and both bitmaps are recycled.
                        // Recycling is done after compress has already written the file.
                        if (image != null) {
                            image.close();
                        }
                        try {
                            reader.close();
                        } catch (Exception e) {
                            error = e;
                            if (e.getMessage() != null) {
                                if (e.getMessage().contains("Attempted to free")) {

                                }
                            }
                        } finally {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                mProjection.stop();
                            if (bmp != null) {
                                bmp.recycle();
                            }
                            if (croppedBmp != null) {
                                croppedBmp.recycle();
                            }
                        }

                    }

                    // The listener has already released the reader and projection, so the pending
                    // timeout is cancelled to avoid running it twice.
                    if (timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                        timeoutRunnable = null;
                    }

                    // The notification is built only when nothing threw, the bitmap was saved and
                    // the file is present on disk.
                    if (error == null && bounds != null && screenshotFile.exists()) {

                        final long finishedTime = System.currentTimeMillis();
                        if (createdFile.getAbsolutePath() != null) {
                            FileInputStream mInputStream = null;
                            try {
                                // Opened to decode the saved file for the notification picture; if
                                // opening fails, the stream stays null.
                                mInputStream = new FileInputStream(
                                        createdFile.getAbsolutePath());
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            }
                            // Schedules AssistiveTouch.timeoutRunnable1 for 2000 ms later on the
                            // same handler.
                            handler.postDelayed(
                                    AssistiveTouch.timeoutRunnable1, 2000);
                            // The preview receives the saved file's path, and its show and hide
                            // calls run one after the other.
                            ScreenShotPreview screenShotPreview = new ScreenShotPreview(
                                    TakeScreenShot.this,
                                    createdFile.getAbsolutePath());
                            screenShotPreview.showScreenShotPreview();
                            screenShotPreview.hideScreenShotPreview();
                            // Decodes the saved image at full size for both the large icon and the
                            // big picture style.
                            Bitmap myBitmap = BitmapFactory.decodeStream(mInputStream);

                            Intent viewIntent = new Intent();
                            Utils.log("mScreenShotpath", "" + createdFile.getAbsolutePath());
                            // The authority is the package name plus ".provider", so it must match
                            // a FileProvider declared for this app whose paths cover the
                            // screenshot folder.
                            Uri photoUri = FileProvider.getUriForFile(TakeScreenShot.this, getApplicationContext().getPackageName() + ".provider", createdFile);
                            viewIntent.setAction(Intent.ACTION_VIEW);
                            viewIntent.setDataAndType(photoUri, "image/*");
                            // The intent opens the image in a viewer, and the read grant lets that
                            // viewer open the content URI.
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            // Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT;
                            // their intents have different actions, so each stays distinct and is
                            // refreshed on every capture.
                            final PendingIntent pendingIntent = PendingIntent.getActivity(TakeScreenShot.this, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            // The share URI is the FileProvider photoUri above, which the
                            // receiving app may read.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.setType("image/jpg");
                            share.putExtra(Intent.EXTRA_STREAM, photoUri);
                            // Wraps the share intent in a chooser so the user picks the target
                            // app.
                            final PendingIntent sharePendingIntent = PendingIntent.getActivity(TakeScreenShot.this, 0, Intent.createChooser(share, "Share image using"), PendingIntent.FLAG_UPDATE_CURRENT);


                            // Custom layout with the app name, used as the heads-up view and
                            // tapping through to the viewer.
                            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.screenshot_notification_view);
                            contentView.setTextViewText(R.id.textView5, getResources().getString(R.string.app_name));
                            contentView.setOnClickPendingIntent(R.id.screenshot_notification_lay, pendingIntent);

                            Notification mNotification;
                            NotificationChannel channel = null;
                            // Channels exist only from API 26; below that channel stays null and
                            // is never used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                int importance = NotificationManager.IMPORTANCE_HIGH;
                                channel = new NotificationChannel(CHANNEL_ID, "ScreenshotNotification", importance);
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 the notification carries the custom heads-up view,
                                // Share and Show Image actions, the app color and the default
                                // sound, vibration and lights.
                                mNotification = new NotificationCompat.Builder(TakeScreenShot.this, CHANNEL_ID)
                                        .setContentTitle(getResources().getString(R.string.app_name))
                                        .setContentText("ScreenShot Captured")
                                        .setSmallIcon(R.drawable.ic_add_img)
                                        .setLargeIcon(myBitmap)
                                        .setContentIntent(pendingIntent)
                                        .setColor(getResources().getColor(R.color.colorPrimary))
                                        .setPriority(4)
                                        .setCustomHeadsUpContentView(contentView)
                                        .addAction(1, "Share", sharePendingIntent)
                                        .addAction(2, "Show Image", pendingIntent)
                                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap))
                                        .setDefaults(Notification.DEFAULT_ALL)
                                        .build();
                            } else {
                                // The pre-O builder ignores the channel id; bigLargeIcon(null)
                                // hides the large icon when the notification is expanded.
                                mNotification = new NotificationCompat.Builder(context, CHANNEL_ID)

                                        .setSmallIcon(R.drawable.ic_add_img)
                                        .setContentTitle(getResources().getString(R.string.app_name))
                                        .setContentText("ScreenShot Captured")
                                        .setLargeIcon(myBitmap)
                                        .setContentIntent(pendingIntent)
                                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap).bigLargeIcon(null))
                                        .build();
                            }

                            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            // Auto-cancel dismisses the notification once it is tapped.
                            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Called on every capture; creating a channel whose id already
                                // exists keeps that channel rather than adding another.
                                mNotificationManager.createNotificationChannel(channel);
                            }

                            // The fixed id 3 makes each new screenshot replace the previous
                            // notification.
                            mNotificationManager.notify(3, mNotification);


                        }
                    }

                }
            }, handler);

        }
    }

    /**
     * Builds the notification layout with the image view pointing at the given content URI.
     */
    private RemoteViews assignRemote(Uri photoUri) {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.screenshot_notification_view);
        contentView.setImageViewUri(R.id.img_app_icon, photoUri);
        return contentView;
    }

    /**
     * Records the target in createdFile before opening the stream, then compresses the bitmap into
     * it. For PNG the quality argument of 100 has no effect.
     */
    private void saveBmpToFile(Bitmap croppedBmp, File file)
            throws FileNotFoundException {

        FileOutputStream fos = null;

        try {

            createdFile = file;

            fos = new FileOutputStream(file.getAbsolutePath());

            croppedBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (FileNotFoundException fne) {
            // Rethrown so the listener's catch records the error and no notification is shown.
            throw fne;
        } finally {
            if (fos != null) {
                try {
                    // A failure while closing is only printed and does not mark the capture as
                    // failed.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound flag when the activity is destroyed.
        if (mBounded) {

            mBounded = false;
        }

    }

    /**
     * Adds the preview only when no overlay is already showing. It first posts
     * CenterStateEvent(true), then picks the overlay window type for the API level and adds a
     * centered, non-focusable, wrap-content window. The image from filePath is stretched with
     * FIT_XY, and any exception is printed.
     */
    public void showScreenShotPreview() {
        try {
            Utils.log("ScreenShotPreview", "show");
            if (view == null) {
                EventBus.getDefault().post(new CenterStateEvent(true));
                windowManager = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                }
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);

                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.screenshot_preview, null);
                ImageView imageView = view
                        .findViewById(R.id.screenShotPreview);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Drawable drawable = Drawable.createFromPath(filePath);
                imageView.setImageDrawable(drawable);
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        LAYOUT_FLAG,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
                params.gravity = Gravity.CENTER;

                windowManager.addView(view, params);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * One second after the call, the overlay is removed, both static fields are cleared,
     * CenterStateEvent(false) is posted and a new AssistiveTouch is asked to show itself.
     * Exceptions are printed.
     */
    public void hideScreenShotPreview() {

        try {
            view.postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (windowManager != null) {
                        // Both static fields must still be set, so a second delayed run after the
                        // overlay is removed does nothing.
                        if (view != null) {

                            windowManager.removeView(view);
                            windowManager = null;
                            view = null;
                            EventBus.getDefault().post(new CenterStateEvent(false));
                            AssistiveTouch assisTouch = new AssistiveTouch();
                            assisTouch.showAssistiveTouch();
                        }
                    }

                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
