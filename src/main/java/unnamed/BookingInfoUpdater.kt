/*
 * Builds booking info from the first booking whose conversationId matches the startup
 * conversation, places it in the message store, and then hands the conversation to
 * ChatInitializer. A missing booking gives a failure Result. That failure skips the queue, message
 * store and navigation steps, but the staff profiles are still stored and initialization still
 * launches. The remaining-hours text comes from the closing time and the deletion window.
 */
package unnamed

import kotlin.Result
import java.time.Duration
import java.time.ZonedDateTime
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Shows the booking of the conversation in the chat and then starts the chat of the conversation. */
internal class BookingInfoUpdater(
   val viewModel: ChatV2ViewModel
): suspend (ChatStartupData, List<Booking>) -> Unit {

   override suspend fun invoke(conversationData: ChatStartupData, bookings: List<Booking>) {
        with(viewModel) {
            val useCase = bookingUseCase
            val conversation = conversationData.conversation
            val booking = bookings.firstOrNull { it.conversationId == conversation.id }
            val result: Result<BookingInfoModel>
            if (booking != null) {
                // 72 hours is used when hoursToDeletion returns null.
                val maxHours = (carealot as CarealotClient).hoursToDeletion() ?: 72

                val conversationId = conversation.id
                val isBooked = conversation.isBooked()
                val isClosed = conversation.state === ConversationState.CLOSED
                val closedTime = conversation.closedTime
                // Without a closed time the booking row gets an empty text instead of the hours
                // left.
                val timeLeftText = if (closedTime != null) {
                    // For example, with 72 maxHours and a conversation closed 80 hours ago, the
                    // text is 0, because the difference is clamped at zero.
                    toUiText(maxHours, closedTime)
                } else {
                    UiText.PlainText.EMPTY
                }

                val categoryName = conversation.categoryName
                val end = booking.end
                val categoryImageUri = conversation.categoryImageUri

                val bookingInfo = BookingInfoModel(end, conversationId = conversationId, booking = booking, categoryUri = categoryImageUri, categoryName = categoryName, isBookingEditable = isBooked, isConversationClosed = isClosed, hoursToDeletionText = timeLeftText)

                result = Result.success(bookingInfo)
            } else {
                result = Result.failure(IllegalStateException("Booking not found"))
            }
            // getOrThrow cannot throw here because the success check comes first.
            if (result.isSuccess) {
                val bookingInfo = result.getOrThrow()
                queueController.run {
                    isSending = true
                    if (queueShown) {
                        sendQueueRequest()
                    }
                }
                val store = messageStore
                // Replaces the first separator with the booking info, or appends it
                val index = store.findFirstSeparatorIndex()
                if (index >= 0) {
                    store.updateMessage(index, bookingInfo)
                } else {
                    store.addMessage(bookingInfo)
                }
                // Navigates away only when closeWhenBooked is set and the queue status is anything
                // but CREATED.
                if (closeWhenBooked) {
                    if (queueStatus != ConversationState.CREATED) {
                        navigate(NavigationEvent7.Done)
                    }
                }
            }
        }

        // Runs whether or not a booking was found.
        viewModel.staffProfiles = conversationData.staffProfiles
        viewModel.viewModelScope.launch { ChatInitializer(viewModel, conversationData.conversation).initialize() }
   }
}

// The hours left of the closed conversation's [maxHours] before it is deleted, as the booking row shows them
private fun toUiText(maxHours: Long, closedTime: ZonedDateTime): UiText =
    UiText.PlainText((maxHours - Duration.between(closedTime, ZonedDateTime.now()).toHours()).coerceAtLeast(0).toString())
