/*
 * Amplitude plugin of Enrichment type that returns every event unchanged. Its amplitude setter
 * discards the value, so reading the property always throws UninitializedPropertyAccessException.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

class EnrichmentPlugin : Plugin {

    override val type: Plugin.Type
        get() = Plugin.Type.Enrichment

    override var amplitude: Amplitude
        get() = throw UninitializedPropertyAccessException("amplitude")
        set(value) {
            // The instance is not kept.
        }

    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
    }

    override fun execute(event: BaseEvent): BaseEvent {
        return event
    }
}
