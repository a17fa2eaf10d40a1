package unnamed

/**
 * The automated listing's analytics under the name the start listing screen gives them;
 * AnalyticsTracker tracks them.
 */
typealias AutomatedListingAnalytics = ErrorHandler
