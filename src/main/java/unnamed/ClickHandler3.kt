/*
 * Routes one callback by its kind: 0 stores a throwable as a FailureState on a DataStoreImpl and
 * closes its connection, 1 runs a no-argument function, and any other kind opens the dialer for a
 * phone number.
 */
package unnamed

import android.content.Intent
import android.net.Uri

class ClickHandler3(
    private val kind: Int,
    private val target: Any
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val input = value as Throwable?
                target as DataStoreImpl
                input?.let {
                    target.stateHolder.update(FailureState(it))
                }
                // The connection is closed only if it was already created, so a failure never
                // builds it just to close it.
                if(target.connection.isInitialized()) {
                    target.connection.value.close()
                }
            }
            1 -> {
                val input = value as UnitEvent
                target as () -> Unit
                target.invoke()
            }
            else -> {
                val number = value as String
                target as LauncherWrapper
                val uri = Uri.parse("tel:$number")
                val dialIntent = Intent(Intent.ACTION_DIAL, uri)
                target.launch(dialIntent)
            }
        }
    }

}
