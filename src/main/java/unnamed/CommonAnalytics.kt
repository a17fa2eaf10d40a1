package unnamed

/**
 * The analytics entry point most view models take: the event dispatcher.
 */
typealias CommonAnalytics = EventDispatcher
