package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Handler for dialing a phone number
 *
 * @property intentHandler wrapper for intent handling
 * @constructor Create [DialPhoneNumberHandler] instance
 */
class DialPhoneNumberHandler(
    val intentHandler: ManagedActivityResultLauncher<Intent, Unit>
) : Function1<String, Unit> {
    /**
     * Dial a phone number
     *
     * @param phoneNumber phone number to dial
     */
    override fun invoke(phoneNumber: String) {
        val uri = Uri.parse("tel:$phoneNumber")
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        intentHandler.launch(intent)
    }
}
