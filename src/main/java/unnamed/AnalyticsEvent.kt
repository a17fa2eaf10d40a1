package unnamed

/**
 * An app analytics event: the type the trackers and the event dispatcher take.
 */
interface AnalyticsEvent
