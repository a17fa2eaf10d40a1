/*
 * Two thin wrappers over Android framework calls: one names Google Play services as the
 * notification delegate, and one finds a cursor position within a text run.
 */
package unnamed;

import android.app.NotificationManager;
import android.text.TextPaint;

public final class CompatUtils {

    public static void allowGmsNotifications(NotificationManager notificationManager) {
        var newName = "com.google.android.gms";

        notificationManager.setNotificationDelegate(newName);
    }

    public static int findTextRunCursor(TextPaint textPaint, CharSequence string, int perTryLimit, int cursorLimit) {
        // The context runs from index 0 to perTryLimit and is treated as left-to-right (isRtl
        // false); cursor option 0 is asked relative to the offset cursorLimit.
        return textPaint.getTextRunCursor(string, 0, perTryLimit, false, cursorLimit, 0);
    }
}
