/*
 * Runs as a foreground service whose only job is an ongoing notification. Each start makes sure
 * the channel exists on newer Android, builds a notification whose tap fires the STOP broadcast,
 * and promotes the service to the foreground with it; stopping the service removes the
 * notification.
 */
package com.garretro.touchui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garretro.touchui.R;

/**
 * Keeps an ongoing notification while the floating button is on. Tapping it sends the STOP
 * broadcast, which the service handles by hiding the button and stopping this service.
 */
public class notificationService extends Service {

    /**
     * Channel ID for API 26 and later; also passed to the builder, which ignores it on older
     * versions.
     */
    private static final String CHANNEL_ID = "AssistiveTouch";
    /**
     * Fixed ID, so a repeated start replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this is run on
            // every start.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts.
        PendingIntent stop = PendingIntent.getBroadcast(this, 0,
                new Intent("com.garretro.touchui.action.STOP"), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_assistive_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Tap to hide the floating button")
                .setContentIntent(stop)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // Asks the system to restart the service if it is killed; the start Intent is not read, so
        // a restart with none behaves the same.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // True removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
