/*
 * Defines the closed set of list rows built on OverviewItem, each giving a name derived from its
 * own data and a sortOrder. Most rows fix sortOrder at 2, while the conversation and category rows
 * report their span size through an overriding getter.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * A single item shown in a list; sortOrder is 1 unless a subclass passes another value.
 */
sealed class DisplayItem(name: String, sortOrder: Int = 1) : OverviewItem(
    name = name,
    sortOrder = sortOrder,
) {

    /**
     * The name is "Booking" plus bookingId, so bookingId "7" gives "Booking7" whatever the other
     * fields hold.
     */
    data class BookingItem(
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
    ) : DisplayItem(
        name = "Booking$bookingId",
        sortOrder = 2,
    )

    data class DottedHeaderItem(val title: UiText) : DisplayItem(
        name = "dotted$title",
        sortOrder = 2,
    )

    data class HeaderItem(val title: UiText, val icon: BookingIcon? = null) : DisplayItem(
        name = "Header$title",
        sortOrder = 2,
    )

    data class ConversationItem(
        val commonConversationDisplayItem: CommonConversationDisplayItem,
        val isSingleConversation: Boolean,
        private val spanSize: Int,
    ) : DisplayItem(
        name = commonConversationDisplayItem.conversation.id,
    ) {

        /**
         * The base constructor receives the default 1, but reads through this getter return
         * spanSize instead, for example 3 for a spanSize of 3.
         */
        override val sortOrder get() = spanSize
    }

    data class SubHeaderItem(val title: UiText) : DisplayItem(
        name = "SubHeader$title",
        sortOrder = 2,
    )

    data class CategoryItem(
        val category: ListingCategory,
        val spanSize: Int,
    ) : DisplayItem(
        name = "Category:${category.name}",
        sortOrder = spanSize,
    ) {

        /**
         * The constructor already passes spanSize up, and the getter returns it too, so the
         * constructor value and the getter agree.
         */
        override val sortOrder get() = spanSize
    }
}
