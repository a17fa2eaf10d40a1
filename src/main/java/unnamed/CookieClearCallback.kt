/*
 * Only a true cookie-removal result flushes the cookie store and then runs onCleared; false does
 * nothing.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.ValueCallback

class CookieClearCallback(
    private val cookieManager: CookieManager,
    private val onCleared: () -> Unit,
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean) {
        if (value) {
            cookieManager.flush()
            onCleared()
        }
    }
}
