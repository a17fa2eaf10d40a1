/*
 * Casts an object to the platform OnBackInvokedCallback; any other type throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {
    public static OnBackInvokedCallback toCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
