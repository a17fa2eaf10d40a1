/*
 * Sealed set of rows for an overview list, each handing an id and a sort order to OverviewItem.
 * The sort order defaults to 1; rows with fixed content pass 2, while the booking and conversation
 * wrappers copy both values from the DisplayItem they hold. Because their ids are fixed, two
 * instances of such a row report the same id.
 */
package unnamed

import androidx.annotation.StringRes
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList

sealed class ListItem(id: String, sortOrder: Int = 1) : OverviewItem(id, sortOrder) {
    /**
     * The default id gets a fresh random UUID, so two spacers made without an id differ in id and
     * are not equal.
     */
    data class SectionSpacerItem(override val id: String = "Spacer${UUID.randomUUID()}") : ListItem(id)

    /**
     * The id joins a prefix with the title's toString(), so items whose titles print the same
     * share an id.
     */
    data class PromotedGeneralItem(
        val image: BookingIcon?,
        val title: UiText,
        val showBadge: Boolean,
        val badgeText: UiText?,
        val isLocked: Boolean,
        val onCallToActionClickedEvent: Flagged,
    ) : ListItem("PromotedGeneralItem$title", 2)

    /**
     * There is one id per category id, whatever the title or image.
     */
    data class PromotedCategoryItem(
        val category: ListingCategory,
        val image: BookingIcon?,
        val title: UiText,
        val showBadge: Boolean,
        val badgeText: UiText?,
        val isLocked: Boolean = false,
    ) : ListItem("PromotedCategory${category.id}", 2)

    data class BookingButtonItem(@StringRes val title: Int? = null) : ListItem("")

    data class StinaSeekCareHeaderItem(
        val title: UiText,
        val subTitle: UiText,
        val showCallToAction: Boolean = true,
        val callToActionText: UiText,
    ) : ListItem("StinaHeader", 2)

    data class NavigateToFAQSymptomsItem(
        val faqImage: BookingIcon.Resource = BookingIcon.Resource(2131231204),
        val symptomImage: BookingIcon.Resource = BookingIcon.Resource(2131231205),
        val faqHeader: UiText = UiText.ResourceText(2131952250),
        val symptomsHeader: UiText = UiText.ResourceText(2131952251),
    ) : ListItem("NavigateToFAQSymptoms", 2)

    /**
     * Takes its id and sort order from the wrapped booking item, so it sorts wherever that item
     * does.
     */
    data class UrgentCareBookingItem(val bookingItem: DisplayItem.BookingItem) : ListItem(bookingItem.id, bookingItem.sortOrder)
    data class PremiumHealthItem (
        val header: UiText = UiText.ResourceText(2131952677),
        val subtitle: UiText = UiText.ResourceText(2131952676),
        val buttonLabel: UiText = UiText.ResourceText(2131952675),
        val icon: BookingIcon.Resource = BookingIcon.Resource(2131231212),
    ) : ListItem("PremiumHealthItem", 2)

    data class LatestArticleItem (
        val title: UiText = UiText.ResourceText(2131952241),
        val description: UiText = UiText.ResourceText(2131952240),
        val buttonText: UiText = UiText.ResourceText(2131952239),
    ) : ListItem("LatestArticle", 2)

    data class PremiumBookingItem(val bookingItem: DisplayItem.BookingItem) : ListItem(bookingItem.id, bookingItem.sortOrder)
    /**
     * The conversation item's sortOrder (its spanSize) is passed as the sort order.
     */
    data class PremiumConversationItem(val conversationItem: DisplayItem.ConversationItem) : ListItem(conversationItem.id, conversationItem.sortOrder)

    /**
     * Only listingUSP lacks a default and must be passed.
     */
    data class ListingUSPItem(
        val header: UiText = UiText.ResourceText(2131952249),
        val buttonText: UiText = UiText.ResourceText(2131952248),
        val listingUSP: ImmutableList<SellingPointItem>,
    ) : ListItem("ListingUSP", 2)
}
