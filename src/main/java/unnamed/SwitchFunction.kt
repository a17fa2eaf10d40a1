/*
 * Packs five zero-argument lambdas into one class; type picks the behavior and field is cast to
 * the type that branch expects.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import java.io.File
import java.security.cert.X509Certificate
import java.util.Locale

class SwitchFunction(val type: Int, val field: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> (field as Host).perform()
            // Types 1 and 2 format their messages with Locale.US.
            1 -> return String.format(Locale.US, "Error while trying to deserialize the RumEvent: %s", *arrayOf(field as String))
            2 -> return String.format(Locale.US, "Unable to write data to file: %s", *arrayOf((field as File).path))
            // certificates must be non-null here, or !! throws.
            3 -> return (field as SecureConnection).certificates!!.items.map { it as X509Certificate }
            else -> {
                // Any type outside 0 to 3 lands here, so field must then be a ComposeViewHolder.
                val holder = field as ComposeViewHolder
                holder.listener.onPositionClicked(holder.bindingAdapterPosition)
            }
        }
        // Only type 0 and the else branch reach this line.
        return Unit
    }
}
