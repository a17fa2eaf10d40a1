/*
 * Drawable callback that finishes a push notification once its image arrives. The acquired
 * drawable becomes the builder's large icon, and the notifier builds and posts the notification
 * under the stored id. The release and change callbacks do nothing.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.DrawableKt;

import org.jetbrains.annotations.NotNull;

public final class NotificationImageTarget implements DrawableCallback {
    public final NotificationCompat.Builder builder;
    public final se.elnefen.carealot.internal.push.PushNotifier notifier;
    public final int notificationId;

    @Override
    public void onDrawableReleased(Drawable drawable) {
    }

    @Override
    public void onDrawableChanged(Drawable drawable) {
    }

    @Override
    public void onDrawableAcquired(@NotNull Drawable drawable) {
        // The bitmap is drawn at the drawable's intrinsic size. Posting under the same id replaces
        // any notification already shown with that id.
        Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        builder.setLargeIcon(bitmap);
        Notification notification = notifier.buildNotification(builder);
        notifier.notify2(notificationId, notification);
    }

    public NotificationImageTarget(NotificationCompat.Builder notificationBuilder, se.elnefen.carealot.internal.push.PushNotifier notifier, int notificationId) {
        builder = notificationBuilder;
        this.notifier = notifier;
        this.notificationId = notificationId;
    }
}
