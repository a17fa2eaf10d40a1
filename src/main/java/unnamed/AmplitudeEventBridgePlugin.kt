/*
 * Forwards each event that carries user properties to the event bridge's identify channel and
 * returns every event unchanged to the Amplitude pipeline. setup must run before execute, because
 * it fetches the bridge registered under this instance's configured name and execute sends through
 * it.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.eventbridge.EventChannel
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import com.amplitude.eventbridge.Event
import com.amplitude.eventbridge.EventBridge
import com.amplitude.eventbridge.EventBridgeContainer

class AmplitudeEventBridgePlugin : EventPlugin {
    override val type: Plugin.Type = Plugin.Type.Before
    override lateinit var amplitude: Amplitude

    private lateinit var eventBridge: EventBridge

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        eventBridge = EventBridgeContainer.getInstance(amplitude.configuration.instanceName).eventBridge
    }

    override fun execute(event: BaseEvent): BaseEvent {
        // Events without user properties pass through untouched and nothing is sent to the bridge.
        if (event.userProperties != null) {
            eventBridge.sendEvent(
                EventChannel.IDENTIFY,
                Event(
                    eventType = event.eventType,
                    eventProperties = event.eventProperties,
                    userProperties = event.userProperties,
                    groups = event.groups,
                    groupProperties = event.groupProperties,
                )
            )
        }
        return event
    }

}
