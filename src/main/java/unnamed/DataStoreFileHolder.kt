/*
 * Acts as a zero-argument function whose behaviour `kind` picks. Kind 0 hands `argument` to the
 * owner's `onItem` callback and returns Unit. Any other kind returns a preferences file under the
 * app's files directory.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Lambda

class DataStoreFileHolder(
    private val owner: Any?,
    private val kind: Int,
    private val argument: Any?
) : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                (owner as ItemCallbacks).onItem.invoke(argument as CallbackItem)
                return Unit
            }
            else -> {
                val context = owner as Context
                val name = (argument as Cq1).Code
                // For a Code of "user", this gives "datastore/user.preferences_pb" under filesDir.
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }
        }
    }
}
