/*
 * Builds a platform RemoteInput with a null key, label, choices and extras and free-form input
 * off; the argument is not read. On API 29 and up it also sets edit-choices-before-sending to 0,
 * through a nested class holding the calls that exist only there.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;

public final class RemoteInputCompat {

    // Calls that exist only from API 29
    public static final class Api29Impl {

        public static int getEditChoicesBeforeSending(Object remoteInput) {
            return ((RemoteInput) remoteInput).getEditChoicesBeforeSending();
        }

        public static RemoteInput.Builder setEditChoicesBeforeSending(
                RemoteInput.Builder builder, int value) {
            return builder.setEditChoicesBeforeSending(value);
        }
    }

    public static RemoteInput build(RemoteInputCompat remoteInputCompat) {
        RemoteInput.Builder builder = (new RemoteInput.Builder(null)).setLabel(null).setChoices(null).setAllowFreeFormInput(false).addExtras(null);
        // The version check keeps the API 29 method from being called on older platforms, which do
        // not have it.
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Impl.setEditChoicesBeforeSending(builder, 0);
        }

        return builder.build();
    }
}
