/*
 * A Datadog event mapper that returns each event unchanged; all instances are equal and hash to 0.
 */
package unnamed

import com.datadog.android.event.EventMapper

class IdentityEventTransformer<T : Any> : EventMapper<T> {
    override fun map(event: T): T {
        return event
    }

    override fun equals(other: Any?): Boolean {
        return other is IdentityEventTransformer<*>
    }

    override fun hashCode() = 0
}
