package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The body of the booking row (view type 22, ComposeBookingInfoViewHolder): the booking card of
 * the conversation's booking. Its edit opens the booking's edit screen through the row listener's
 * view model. The raw row message is kept as the caller hands it.
 */
internal class BookingContentLambda(
    private val booking: ChatMessage.BookingMessage,
    private val holder: ComposeBookingInfoViewHolder,
    private val message: ChatMessageState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last pass: skip the group if the composer allows it
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val card: @Composable () -> Unit = {
            // Without a staff member the category image stands in for the avatar; a past,
            // cancelled or closed booking is drawn greyed out.
            BookingItemCard(
                staffName = booking.nextQueueName,
                staffTitle = booking.nextQueueCategoryName,
                imageUrl = booking.nextQueueAvatarUrl,
                imageAlt = booking.nextQueueInitials,
                isUriImage = booking.isNextQueueInitialsFallback,
                isCanceled = booking.isNextQueueInitialsEnabled,
                bookingDate = booking.nextQueueStartDate,
                bookingTime = booking.nextQueueStartTime,
                bookingTitle = booking.nextQueueStatusText,
                uri = booking.categoryUri,
                bookingState = booking.appointmentFilter,
                isHighlighted = booking.isNextQueueCancelable,
                showActions = booking.isEditable,
                imageLoader = holder.imageLoader,
                staffInfo = booking.previousStartTime,
                extraInfo = booking.previousStartDate,
                onEditBookingClicked = {
                    holder.listener.core.navigate(ChatNavigationEvent.NavigateToEditBooking(booking))
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
