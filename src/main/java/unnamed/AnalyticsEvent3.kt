package unnamed

/**
 * The app analytics event under its older name; the type is AnalyticsEvent.
 */
typealias AnalyticsEvent3 = AnalyticsEvent
