package unnamed

import com.amplitude.core.Amplitude as Amplitude2
import com.amplitude.core.events.BaseEvent as AnalyticsEvent2
import com.amplitude.core.platform.Plugin as EventPlugin

class EnrichmentPlugin : EventPlugin {

    override val type: EventPlugin.Type
        get() = EventPlugin.Type.Enrichment

    override var amplitude: Amplitude2
        get() = throw UninitializedPropertyAccessException("amplitude")
        set(value) {
            // The instance is not kept.
        }

    override fun setup(amplitude: Amplitude2) {
        super.setup(amplitude)
    }

    /**
     * Returns every event unchanged; nothing is added or dropped.
     */
    override fun execute(event: AnalyticsEvent2): AnalyticsEvent2 {
        return event
    }
}
