/*
 * Decides whether a URI should open BankID and wires the launcher's result callbacks to a
 * fragment; handle returns true only for the URIs it passes to the launcher, and launch reports
 * errors through the host activity.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment

class BankIdUriHandler(private val launcher: BankIdLauncher) : BankIdHandler {
    override fun handle(uri: Uri, activity: Activity): Boolean {
        return when {
            uri.scheme == "bankid" -> {
                launcher.launchBankId(activity, uri, null)
                true
            }
            // Web links qualify only when they carry an autostarttoken query; other app.bankid.com
            // links fall through to false.
            uri.host == "app.bankid.com" && uri.getQueryParameter("autostarttoken") != null -> {
                launcher.launchBankId(activity, uri, null)
                true
            }
            else -> false
        }
    }

    override fun launch(fragment: Fragment) {
        launcher.register(
            fragment = fragment,
            onSuccess = {
                // Nothing to do on success.
            },
            onError = { error ->
                val activity = fragment.activity
                if (activity is BankIdFragment2.Callback) {
                    activity.showDialog(error, 0)
                }
            }
        )
    }
}
