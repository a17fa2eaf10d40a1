package unnamed

import kotlin.Result
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Shows the booking of the conversation in the chat and then starts the chat of the conversation. */
class BookingInfoUpdater(
   val viewModel: ChatV2ViewModel
): suspend (ConversationData, List<Booking>) -> Unit {

   override suspend fun invoke(conversationData: ConversationData, bookings: List<Booking>) {
        with(viewModel) {
            val useCase = bookingUseCase
            val conversation = conversationData.conversation
            // Only the first booking with this conversation's id is used.
            val booking = bookings.firstOrNull { it.conversationId == conversation.id }
            val result: Result<BookingInfoModel>
            if (booking != null) {
                // Falls back to 72 when no maximum is set.
                val maxHours = useCase.settings.maxHours ?: 72

                val conversationId = conversation.id
                val isBooked = conversation.isBooked
                val isClosed = conversation.state === ConversationState.CLOSED
                val closedTime = conversation.closedTime
                // With no closed time, the time-left text is empty.
                val timeLeftText = if (closedTime != null) {
                    toUiText(maxHours, closedTime)
                } else {
                    UiText.PlainText.EMPTY
                }

                val categoryName = conversation.categoryName
                val end = booking.end
                val categoryImageUri = conversation.categoryImageUri

                val bookingInfo = BookingInfoModel(end, conversationId, booking, categoryImageUri, categoryName, isBooked, isClosed, timeLeftText)

                result = Result.success(bookingInfo)
            } else {
                result = Result.failure(IllegalStateException("Booking not found"))
            }
            // If no booking was found, the queue, store and close steps are skipped. Staff
            // profiles and chat start below still run.
            if (result.isSuccess) {
                val bookingInfo = result.getOrThrow()
                queueController.run {
                    // Sending is flagged even when the queue is hidden; only the request depends
                    // on queueShown.
                    isSending = true
                    if (queueShown) {
                        sendQueueRequest()
                    }
                }
                val store = messageStore
                // Replaces the first separator with the booking info, or appends it
                val index = store.findFirstSeparatorIndex()
                if (index >= 0) {
                    store.set(index, bookingInfo)
                } else {
                    store.addMessage(bookingInfo)
                }
                if (closeWhenBooked) {
                    // Closes only when the queue status is anything but CREATED.
                    if (messageProcessor.queueStatus != ConversationState.CREATED) {
                        emitEvent(UiEvent.Action(ChatAction.Close))
                    }
                }
            }
        }

        viewModel.staffProfiles = conversationData.staffProfiles
        // Launched in viewModelScope, so this call returns without waiting for the chat to start.
        viewModel.viewModelScope.launch(block = ChatInitializer(viewModel, conversationData.conversation))
   }
}
