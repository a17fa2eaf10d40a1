/*
 * Routes tel, market and mailto URIs to outside activities and returns whether the URI was taken.
 * A tel URI opens the dialer through a DIAL intent in a new task, while market and mailto URIs
 * open through a VIEW intent. When no activity can take the intent, a snackbar on the activity's
 * content view says so and the URI still counts as handled. Any other scheme, or none, returns
 * false.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar

internal class ExternalUriHandler : UrlHandler {
    override fun handle(
        uri: Uri,
        activity: Activity,
    ): Boolean {
        // A URI without a scheme, such as a relative path, is never handled here.
        val scheme = uri.scheme ?: return false
        when (scheme) {
            "tel" -> {
                val dialIntent =
                    Intent(
                        "android.intent.action.DIAL",
                        uri,
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    activity.startActivity(dialIntent)
                } catch (e: ActivityNotFoundException) {
                    val view = activity.getContentView()
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar
                        .make(
                            view,
                            view.resources.getText(R.string.no_phone_dialer),
                            0,
                        ).show()
                }
                // Returns true even when no dialer was found, since the snackbar has already
                // answered the tap.
                return true
            }

            "market" -> {
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    val view = activity.getContentView()
                    Snackbar
                        .make(
                            view,
                            view.resources.getText(R.string.market_not_found),
                            0,
                        ).show()
                }
                return true
            }

            "mailto" -> {
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    val view = activity.getContentView()
                    Snackbar
                        .make(
                            view,
                            view.resources.getText(R.string.market_not_found),
                            0,
                        ).show()
                }
                return true
            }
        }
        // Every scheme besides the three above ends here unhandled.
        return false
    }

    /**
     * Holds no fragment state, so attaching does nothing.
     */
    override fun attach(fragment: androidx.fragment.app.Fragment) {
    }
}
