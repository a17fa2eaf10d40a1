/*
 * Wraps each ChatTrackingEvent in ChatEvent2.TrackEvent and forwards it to sendEvent.
 */
package unnamed

class ScopeReceiverAdapter(
    private val sendEvent: (ChatEvent2) -> Unit,
) : (ChatTrackingEvent) -> Unit {
    override fun invoke(it: ChatTrackingEvent) {
        sendEvent(ChatEvent2.TrackEvent(event = it))
    }
}
