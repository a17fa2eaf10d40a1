package unnamed

/**
 * Amplitude implementation of InteractionTracker that bridges to AnalyticsTracker.
 */
class AmplitudeInteractionTracker(
    val amplitude: AnalyticsTracker,
) : InteractionTracker {
    /**
     * Forwards each interaction's event name and params to the analytics tracker.
     */
    override fun track(interaction: Interaction) {
        amplitude.trackEvent(interaction.eventName, interaction.params)
    }
}
