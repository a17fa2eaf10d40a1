/*
 * Adapts a typed callback to an untyped one-argument function: the argument is cast to tracking
 * details, then wrapped as a cancel-reason click event.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class EventLambda(
    private val function: (ChatEvent2) -> Unit
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        value as ChatTrackingEvent.ChatTrackingEventDetails
        function(ChatEvent2.CancelConversationReasonClicked(value))
    }
}
