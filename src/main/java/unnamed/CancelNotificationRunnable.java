package unnamed;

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
        this.service.C.cancel(this.notificationId);
    }
}
