/*
 * Adapts a DoctorProfile consumer to a ListenerContext function by casting each context, which
 * throws ClassCastException for any other type.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ConsumerAdapter(
    @JvmField val consumer: (DoctorProfile) -> Unit
) : Lambda<Unit>(1), (ListenerContext) -> Unit {
    override fun invoke(context: ListenerContext) {
        consumer(context as DoctorProfile)
    }
}
