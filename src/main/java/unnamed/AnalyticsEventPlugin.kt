/*
 * Re-tracks events queued in a shared per-instance bridge and feeds map-valued event properties
 * into a shared identity as user-property actions. setup looks up the ScopedInstances for the
 * configured instance name, then empties its session-store queue and tracks each queued event
 * again as a new event that carries only its event type. transformEvent runs before other
 * processing, writes to the identity store and returns each event unchanged. connector is
 * lateinit, so setup must run before transformEvent.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import kotlin.concurrent.read

class AnalyticsEventPlugin : EventPlugin {

    lateinit var connector: ScopedInstances

    constructor()

    override fun setSettings(settings: Amplitude2) { }

    override fun setup(amplitude: Amplitude2) {
        super.setup(amplitude)
        val instanceName = amplitude.config.instanceName
        connector = ScopedInstances.getInstance(instanceName)
        val bridge = connector.sessionStore
        val receiver: (BridgedEvent) -> Unit = { (eventType, _, _) ->
            val bridged = AnalyticsEvent2()
            bridged.eventType = eventType
            amplitude.track(bridged)
        }
        // Deliver the events waiting in the bridge queue
        val pending = ArrayList<BridgedEvent>()
        // The queue is drained into a local list while holding the bridge lock, and tracking
        // happens afterwards, so amplitude.track never runs while that lock is held.
        synchronized(bridge.lock) {
            bridge.queue.drainTo(pending)
        }
        pending.forEach(receiver)
    }

    override fun transformEvent(event: AnalyticsEvent2): AnalyticsEvent2 {
        // Events with null or empty properties, and "$exposure" events, pass through without any
        // identity update.
        return if (event.properties.isNullOrEmpty() || event.type == "\$exposure") {
            event
        } else {
            val actions = HashMap<String, Map<*, *>>()
            event.properties?.forEach {
                if (it.value is Map<*, *>) {
                    try {
                        actions[it.key] = it.value as Map<*, *>
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                    }
                }
            }
            val s = connector.identityStore
            // The current identity is read under the store's read lock, and the editor commits the
            // property changes back into that same store.
            val identity = s.lock.read { s.identity }
            val editor = IdentityEditor(identity, s)
            editor.updateUserProperties(actions)
            editor.commit()
            event
        }
    }

    override fun getType(): EventPlugin.Type {
        return EventPlugin.Type.Before
    }
}
