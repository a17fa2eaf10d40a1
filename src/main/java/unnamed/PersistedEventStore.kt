/*
 * Holds app events grouped by access-token and app-id pair, and serializes them through a proxy.
 * Java serialization calls writeReplace, which writes a SerializationProxy holding the map. On
 * reading, the proxy's readResolve rebuilds a store by copying the map in through the secondary
 * constructor. Each method first consults CrashShieldHandler and hands any throwable to it instead
 * of letting it propagate.
 */
package unnamed

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.io.Serializable

internal class PersistedEventStore() : Serializable {
    val events = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()

    constructor(appEventMap: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) : this() {
        events.putAll(appEventMap)
    }

    private fun writeReplace(): Any? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }

        return try {
            SerializationProxy(events)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            null
        }
    }

    fun addEvents(
        accessTokenAppIdPair: AccessTokenAppIdPair,
        appEvents: List<AppEvent>
    ) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            // A new key gets its own mutable copy of appEvents. An existing key has the events
            // appended, so repeated calls accumulate in call order.
            if (!events.containsKey(accessTokenAppIdPair)) {
                events[accessTokenAppIdPair] = appEvents.toMutableList()
            } else {
                events[accessTokenAppIdPair]?.addAll(appEvents)
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    @Suppress("unused")
    class SerializationProxy constructor(val events: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>) : Serializable {

        private fun readResolve(): Any {
            return PersistedEventStore(events)
        }

        companion object {
            /**
             * The proxy declares the same serialVersionUID value as the outer store.
             */
            private val serialVersionUID = 20160629001L
        }
    }

    companion object {
        private val serialVersionUID = 20160629001L
    }
}
