/*
 * Immutable value pairing a notification with its id and foreground service type. equals, hashCode
 * and toString all cover the three fields.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.NonNull;

public final class ForegroundInfo {
    public final Notification mNotification;
    public final int mForegroundServiceType;
    public final int mNotificationId;

    /**
     * The first int becomes the notification id and the last int the service type.
     */
    public ForegroundInfo(int i, @NonNull Notification notification, int i2) {
        this.mNotificationId = i;
        this.mNotification = notification;
        this.mForegroundServiceType = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
        // The cheap int fields are compared first, and the notification is compared only if both
        // match.
        if (this.mNotificationId != foregroundInfo.mNotificationId || this.mForegroundServiceType != foregroundInfo.mForegroundServiceType) {
            return false;
        }
        return this.mNotification.equals(foregroundInfo.mNotification);
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and type 8 give (1 * 31 + 8) * 31 = 1209, plus the notification's hash.
        return this.mNotification.hashCode() + (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31);
    }

    @NonNull
    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
