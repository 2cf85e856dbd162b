/*
 * Shows a screenshot image file in a centred overlay window above other apps and removes it one
 * second after a hide request. The window manager and view are static, so at most one preview
 * exists across all instances, and a show call while a view is up does nothing. Showing posts
 * CenterStateEvent(true) on the EventBus. Hiding posts CenterStateEvent(false) and then calls
 * showAssistiveTouch on a new AssistiveTouch. Calling hide when no preview is shown throws inside
 * and is caught, so nothing happens.
 */
package com.garretro.touchui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garretro.touchui.R;
import com.garretro.touchui.event.CenterStateEvent;
import com.garretro.touchui.services.AssistiveTouch;
import com.garretro.touchui.utils.Utils;

import de.greenrobot.event.EventBus;

public class ScreenShotPreview {
    private WindowManager.LayoutParams params;
    Context mContext;
    /**
     * Static and shared by every instance; hide sets it to null, and the next show fetches it
     * again.
     */
    private static WindowManager windowManager;
    /**
     * Serves as the open flag: non-null from inflation until removal, and it gates both show and
     * hide.
     */
    private static View view;
    private int LAYOUT_FLAG;
    String filePath;


    public ScreenShotPreview(Context context, String imagepath) {
        mContext = context;
        this.filePath = imagepath;
    }

    public void showScreenShotPreview() {

        try {

            Utils.log("ScreenShotPreview", "show");
            if (view == null) {
                // Posted before the window is built, so listeners learn the preview is opening
                // before it appears.
                EventBus.getDefault().post(new CenterStateEvent(true));

                windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

                // TYPE_APPLICATION_OVERLAY is required from Android O onward, and older versions
                // use TYPE_PHONE; either one needs the draw-over-other-apps permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
                }


                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);


                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.screenshot_preview, null);

                ImageView imageView = view.findViewById(R.id.screenShotPreview);
                // FIT_XY stretches the image to the view's bounds without keeping its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // createFromPath returns null for a file it cannot decode, which leaves the image
                // empty instead of throwing.
                imageView.setImageDrawable(Drawable.createFromPath(filePath));

                // Overlay window settings for the preview
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, // Height Width
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        LAYOUT_FLAG,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT //If it is set, the window is translucent if background doesn't cover the entire window.
                );

                // Places the wrap-content window in the middle of the screen.
                params.gravity = Gravity.CENTER;


                windowManager.addView(view, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A window that could not be added is dropped, so the next call tries again, and the
            // open state posted above is closed.
            view = null;
            EventBus.getDefault().post(new CenterStateEvent(false));
        }
    }


    public void hideScreenShotPreview() {
        try {
            // Removal is delayed 1000 ms on the view's own handler, so the preview stays visible
            // for one second after hide is called. A null view throws a NullPointerException here,
            // which the catch below absorbs.
            view.postDelayed(new Runnable() {
                public void run() {
                    // Checked again when the runnable runs, because an earlier queued hide may
                    // already have cleared the shared fields; two quick hides therefore remove the
                    // window only once.
                    if (windowManager != null) {
                        if (view != null) {
                            windowManager.removeView(view);
                            windowManager = null;
                            view = null;
                            EventBus.getDefault().post(new CenterStateEvent(false));
                            // The floating control is shown again only after the preview is gone.
                            new AssistiveTouch().showAssistiveTouch();
                        }
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
