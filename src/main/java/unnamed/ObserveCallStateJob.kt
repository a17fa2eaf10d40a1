package unnamed

import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification

/**
 * The call-state job of the ongoing-call notification, built in its onCreate beside
 * ObserveCallInfoJob. Its callers use no member of it.
 */
class ObserveCallStateJob(private val notification: OnGoingCallNotification)
