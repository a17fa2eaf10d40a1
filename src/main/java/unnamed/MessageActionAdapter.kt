/*
 * Passes each tracking event to the callback, wrapped as ChatEvent2.TrackEvent.
 */
package unnamed

class MessageActionAdapter(private val callback: (ChatEvent2) -> Unit) : (ChatTrackingEvent) -> Unit {
	override fun invoke(event: ChatTrackingEvent) = callback(ChatEvent2.TrackEvent(event))
}
