package unnamed

/**
 * An analytics event known only by its name.
 */
data class NamedEvent(val event: String) : AnalyticsEvent3
