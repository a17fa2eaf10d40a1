/*
 * Runnable that posts a stored Notification under a stored id through the NotificationManager
 * obtained from the given foreground service. Per NotificationManager.notify, posting again with
 * an id that is already shown replaces that notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationPoster implements Runnable {
    public final SystemForegroundService s;
    public final int num;
    public final Notification not;

    public NotificationPoster(final SystemForegroundService s, final int n, final Notification not) {
        this.s = s;
        this.num = n;
        this.not = not;
    }

    @Override
    public final void run() {
        ((NotificationManager) this.s.getSystemService(Context.NOTIFICATION_SERVICE)).notify(this.num, this.not);
    }
}
