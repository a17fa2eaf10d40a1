package unnamed

/**
 * An app event that AppsFlyer logs under the event's own name.
 */
interface AbsenceEvent : AnalyticsEvent3
