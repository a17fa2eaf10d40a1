/*
 * Bundles session data and application info into one event, typed as session start by default.
 */
package unnamed

data class SessionEvent(
    val eventType: SessionEventType = SessionEventType.SESSION_START,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo2
)
