package unnamed

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens BankID for a link a screen meets ([handle] tells whether it was a BankID link) and
 * registers a fragment for the BankID result ([launch]). Not the deep-link UriHandler.
 */
interface BankIdHandler {
    fun handle(uri: Uri, activity: Activity): Boolean

    fun launch(fragment: Fragment)
}
