/*
 * Opens a URI with a view intent from the bound fragment's context, as a one-argument function.
 * Failures are logged rather than thrown, with a separate message when no app can handle the URI.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionReferenceImpl

final class AuthUriOpener(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Uri, Any?> {
    override fun invoke(p0: Uri) {
        val authId = p0
        // The bound receiver (BankIdFragment4) is cast to Fragment. requireContext throws when the fragment is
        // detached, and runCatching catches and logs that.
        val receiver = this.receiver as Fragment
        val result2 = runCatching {
            val intent = Intent("android.intent.action.VIEW", authId)
            receiver.requireContext().startActivity(intent)
        }
        val error = result2.exceptionOrNull()
        if (error != null) {
            // ActivityNotFoundException means no installed app handles the URI. Any other error,
            // such as a detached fragment, gets the generic message.
            if (error !is ActivityNotFoundException) {
                Logger.log(error, "Error initiating auth id: " + authId)
            } else {
                val notFound = error
                Logger.log(notFound, "app not installed for: " + authId)
            }
        }
    }
}
