/*
 * Packs several one-argument functions into one class that picks its behavior by id: id 0 writes a
 * Crashlytics custom key into a KeyValueBuilder and returns Unit, id 1 tests whether an
 * OverviewItem has no detail, and other ids return null.
 */
package unnamed

import com.google.firebase.crashlytics.KeyValueBuilder
import kotlin.jvm.internal.Lambda

class CustomKeyFunction(arity: Int, val id: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val builder = p1 as KeyValueBuilder
                builder.key("carealot-version", "2.5.0-SNAPSHOT")
                Unit
            }
            1 -> {
                val httpLogEvent = p1 as OverviewItem
                httpLogEvent.detail == null
            }
            else -> null
        }
    }

    companion object {
        @JvmField
        val SetCustomKeys = CustomKeyFunction(1, 0)

        @JvmField
        val NoDetailsFilter = CustomKeyFunction(1, 1)

        @JvmField
        val NullAction = CustomKeyFunction(1, 2)
    }
}
