package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Keeps the notification id so the cancel can be deferred by posting this runnable.
 */
public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;

    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService, int notificationId) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        // The service's own manager field is package-private in WorkManager; the system service is
        // the same manager.
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
    }
}
