/*
 * Builds the booking card texts for the overview from an urgent care request, its conversation and
 * its category. toOverviewItem picks a single status line, formats the date in the given locale
 * along with the start–end time, and derives the title, initials, icon and the editable and
 * enabled flags. Each card is conversational and sorts by the booking's start.
 */
package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * A booking as the overview lists it: the booking with its conversation and the conversation's
 * category, as texts ready for the booking card.
 */
data class CommonBooking(
    val bookingId: String,
    val conversationId: String?,
    val title: UiText?,
    val description: UiText?,
    val bookingDate: String,
    val bookingTitle: UiText,
    val bookingTime: UiText,
    val isEditable: Boolean,
    val isEnabled: Boolean,
    val showUnreadMessages: Boolean,
    val showInitials: Boolean,
    val showCategoryImage: Boolean,
    val bookingType: BookingType,
    val icon: BookingIcon?,
    val staffAvatarUrl: String?,
    val initials: String?,
    val state: ConversationState?,
    val clinicId: String?,
    val sortingTime: ZonedDateTime,
) {
    companion object {
        /**
         * The staff member's name is the title, falling back to the category's name. The status
         * line follows the chat's booking card: cancelled, then a closed conversation with the
         * hours left before deletion, then finished, today, tomorrow or the days left.
         */
        fun toOverviewItem(
            booking: UrgentCareRequest,
            conversation: CarealotConversation?,
            category: CarealotCategory?,
            hoursToDeletion: Int,
            showInitials: Boolean,
            isConversationClosed: Boolean,
            hasUnreadMessages: Boolean,
            locale: Locale,
        ): CommonBooking {
            // now is read once, so every comparison below uses the same instant; startDay is the
            // start's date in the system zone.
            val now = ZonedDateTime.now()
            val startDay = booking.start.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
            // Counts calendar days, not 24-hour spans. With today the 10th and a start on the
            // 13th, dayDiff is 3, and it is negative for days already past.
            val dayDiff = ChronoUnit.DAYS.between(now.toLocalDate(), startDay).toInt()
            // Branches are checked in order, so a cancelled booking reads cancelled even when its
            // conversation is closed or it has ended, and a closed conversation wins over
            // finished.
            val statusText = when {
                booking.status == AppointmentFilter.CANCELLED ->
                    UiText.ResourceText(R.string.label_status_text_cancelled)
                // With a closed time, the hours are shown relative to it through relativeHours;
                // without one, the bare count is shown, for example "5" for hoursToDeletion 5.
                isConversationClosed -> UiText.ResourceText(
                    R.string.message_conversation_expired,
                    conversation?.closedTime?.let { relativeHours(hoursToDeletion, it) }
                        ?: UiText.PlainText(hoursToDeletion.toString()),
                )
                // A booking whose end has passed counts as finished even when its status isn't
                // PAST.
                booking.status == AppointmentFilter.PAST || booking.end.isBefore(now) ->
                    UiText.ResourceText(R.string.label_status_text_finished)
                DateFormatUtils.isToday(booking.start) -> UiText.ResourceText(R.string.label_status_text_today)
                DateFormatUtils.isTomorrow(booking.start) -> UiText.ResourceText(R.string.label_status_text_tomorrow)
                // dayDiff is both the plural quantity and the format argument, so a start three
                // calendar days ahead gives the three-days text. A zero or negative difference
                // falls through to finished.
                dayDiff > 0 -> UiText.PluralResourceText(R.plurals.label_status_text_days, dayDiff, dayDiff)
                else -> UiText.ResourceText(R.string.label_status_text_finished)
            }
            // An empty staff name falls back to the category's name, or to empty when there is no
            // category. The initials are taken from this same name.
            val name = booking.name.ifEmpty { category?.name.orEmpty() }
            // isEditable holds only while the edit deadline lies after now; a null deadline means
            // not editable. isEnabled is false once the conversation is closed.
            return CommonBooking(
                bookingId = booking.bookingId,
                conversationId = booking.conversationId,
                title = UiText.PlainText(name),
                description = UiText.PlainText(booking.roleName),
                bookingDate = DateFormatUtils.shortWeekdayDateFormat.withLocale(locale).format(booking.start),
                bookingTitle = statusText,
                bookingTime = UiText.PlainText(
                    DateFormatUtils.formatTime(booking.start) + "–" + DateFormatUtils.formatTime(booking.end),
                ),
                isEditable = booking.isEditable?.isAfter(now) == true,
                isEnabled = !isConversationClosed,
                showUnreadMessages = hasUnreadMessages,
                showInitials = showInitials,
                showCategoryImage = category?.imageUri != null,
                bookingType = BookingType.CONVERSATIONAL,
                icon = category?.imageUri?.let { BookingIcon.Uri(it) },
                staffAvatarUrl = booking.avatarUrl,
                initials = name.initialsOf(),
                state = conversation?.state,
                clinicId = booking.clinicId,
                sortingTime = booking.start,
            )
        }
    }
}
