/*
 * Booking item with an active flag and a random UUID per instance.
 */
package unnamed

import java.util.UUID

abstract class BaseMessage : BookingItem {
    abstract fun isActive(): Boolean
    abstract fun setActive(active: Boolean)

    @JvmField
    val uuid: String = UUID.randomUUID().toString()
}
