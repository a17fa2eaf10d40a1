/*
 * Handles a web view's console messages and geolocation prompts for a pharmacy fragment. A
 * geolocation prompt stores its origin and callback on the fragment, then either launches a
 * permission request or grants access at once.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat

internal class GeolocationWebChromeClient(
    val fragment: PharmacyFragment,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Logs the line and text of each console message, with null-safe access.
        Logger.log("Line: ${consoleMessage?.lineNumber()} : ${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        fragment.geolocationOrigin = origin
        fragment.geolocationCallback = callback
        val context: Context = fragment.requireContext()
        // The request is launched only when neither fine nor coarse location is granted; either
        // one alone is enough to answer the prompt directly.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.permissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            // Grants the stored origin without asking the web view to retain the decision.
            fragment.geolocationCallback?.invoke(
                fragment.geolocationOrigin ?: "",
                true,
                false
            )
        }
    }
}
