package unnamed

class EnrichmentPlugin : EventPlugin {

    override val type: EventPlugin.Type
        get() = EventPlugin.Type.Enrichment

    override fun setAmplitude(value: Amplitude2) {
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
