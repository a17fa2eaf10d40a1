/*
 * Turns the client's conversations and prescription requests into list items. Both flows are built
 * once at construction, so the booking flag is read only then. prescriptionItems returns requests
 * matched to a conversation, while toPrescriptionItems returns the conversations that no request
 * points to. Both look up categories in the first list the category flow emits.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class CategoriesRepository(
    val carealot: CarealotClient,
    userProfileManager: UserProfileManager,
    clientCommonConfig: ClientCommonConfig,
) {
    @Suppress("UNCHECKED_CAST")
    val detailsSource = ConversationFlow(
        carealot.conversations().filterNotNull(),
        userProfileManager.selectedProfile,
        ActiveConversationsCollector(this, null) as suspend (Any?, Any?) -> Any?
    ) as Flow<List<CarealotConversation>>
    /**
     * With the flag off, this emits a single empty list, so consumers still receive a value.
     */
    val prescriptionFlow: Flow<List<UrgentCareRequest>> = if (FeatureFlags.get(FeatureFlags.booking) as Boolean) {
        carealot.prescriptionFlow()
    } else {
        flowOf(emptyList())
    }

    suspend fun prescriptionItems(
        conversations: List<CarealotConversation>,
        prescriptions: List<UrgentCareRequest>,
        filter: AppointmentFilter
    ): List<CommonBooking> {
        // Each request is paired with the first conversation whose id matches its conversationId,
        // or with null when none does; the next step drops unmatched pairs.
        val pairs = prescriptions.map { p ->
            CarealotBookingWithConversation(p, conversations.firstOrNull { p.conversationId == it.id })
        }
        val filtered = pairs.filter { it.conversation != null }
        val categories = carealot.categories().firstOrNull()
        return filtered.filter { it.booking.status == filter }
            .map { pair ->
                val cat = pair.conversation?.let { c -> categories?.firstOrNull { it.id == c.categoryId } }
                // The deletion window defaults to 48 hours when unset. The locale is the first
                // application locale or, if none is set, the first adjusted default.
                CommonBooking.toOverviewItem(
                    pair.booking,
                    pair.conversation,
                    cat,
                    (carealot.hoursToDeletion() ?: 48).toInt(),
                    pair.booking.avatarUrl.isNullOrEmpty(),
                    pair.conversation?.state == ConversationState.CLOSED,
                    pair.conversation?.unread ?: false,
                    AppCompatDelegate.getApplicationLocales().let { if (!it.isEmpty) it[0]!! else LocaleListCompat.getAdjustedDefault()[0]!! }
                )
            }
    }


    suspend fun toPrescriptionItems(
        conversations: List<CarealotConversation>,
        prescriptions: List<UrgentCareRequest>
    ): List<DisplayItem.ConversationItem> {
        val filtered = conversations.filter { conv -> prescriptions.none { it.conversationId == conv.id } }
        val categories = carealot.categories().firstOrNull()
        // When exactly one conversation is left, each item is flagged single and given 2 instead
        // of 1: one item gets (true, 2), while three items get (false, 1).
        val isSingle = 1 == filtered.size
        return filtered.sortedWith(SortKeyComparator(0))
            .map { dw ->
                val cat = categories?.firstOrNull { it.id == dw.categoryId }
                // A conversation without a closing time gets the plain text 48.
                val closed = dw.closedTime?.let { relativeHours((carealot.hoursToDeletion() ?: 48).toInt(), it) }
                    ?: UiText.PlainText("48")
                DisplayItem.ConversationItem(CommonConversationDisplayItem(dw, cat?.imageUri, closed, dw.staffTitle), isSingle, if (isSingle) 2 else 1)
            }
    }
}
