/*
 * Builds the Doktor variant's overview items. Seen conversations are split by whether their state
 * is in ClosedArchivedStatuses into a "previous" and a "current" list. Each non-empty list is
 * sorted and headed by a subheader. Bookings are turned into premium, urgent-care or plain booking
 * items. Other methods build the seek-care header, the feature-flagged premium health card, the
 * promotion action items and the listing USP section, while provideOverviewItems filters
 * categories before delegating.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import se.elnefen.clinic.models.ClinicInformation

/**
 * Subclasses OverviewDefaultItemsProvider and also holds another instance of it, which
 * provideOverviewItems delegates to.
 */
class DoktorItemsProvider(
    private val carealot: CarealotClient,
    private val listingRepository: ListingRepository,
    promotedCategoriesSectionUseCase: PromotedCategoriesSectionUseCase,
    private val overviewDefaultItemsProvider: OverviewDefaultItemsProvider,
    userProfileManager: UserProfileManager,
    private val promotionItemsProvider: PromotionItemsProvider,
    private val premiumHealthRepository: PremiumHealthRepository,
    private val json: Json,
    categoriesRepository: CategoriesRepository,
    private val doktorCategoryFilterPlugin: CategoryLocaleFilter,
    private val clinicRepository: ClinicRepository,
) : OverviewDefaultItemsProvider(carealot, categoriesRepository, userProfileManager) {

    public suspend fun createMatchingItems(
        seenConversations: List<DisplayItem.ConversationItem>,
        bookingItems: List<CommonBooking>
    ) = run {
        // Keeps only conversations whose state is in ClosedArchivedStatuses.statuses;
        // createNonMatchingItems keeps the complement, so each conversation falls into exactly one
        // of the two sections.
        val matchingConversations = seenConversations.filter {
            it.commonConversationDisplayItem.conversation.state in ClosedArchivedStatuses.statuses
        }.map { mapConversationItem(it) }
        // Each booking goes through mapBookingItem, which may suspend on a conversation lookup and
        // a clinic fetch, once per booking.
        val matchingBookingItems = bookingItems.map {
            mapBookingItem(it.toBookingItem())
        }
        val onGoingItems =
            (matchingConversations + matchingBookingItems).sortedWith(ComparatorByKey(this@DoktorItemsProvider))
        // With nothing to show the section is empty, so no header appears on its own; otherwise
        // the "previous" header comes first.
        if (onGoingItems.isNotEmpty()) {
            listOf(
                DisplayItem.SubHeaderItem(
                    UiText.ResourceText(
                        R.string.overview_sections_previous_titel
                    )
                )
            ) + onGoingItems
        } else {
            listOf()
        }
    }

    public suspend fun createOverviewItems(categories: List<CarealotCategory>): List<OverviewItem> =
        buildList {
            // Spacers sit before and after the promotion items.
            add(ListItem.SectionSpacerItem())

            // Every category becomes an action item with hasChildren = false before
            // promotionItemsProvider decides what to show.
            val actionItems = categories.map { category ->
                ActionMapper.map(category, hasChildren = false)
            }

            addAll(promotionItemsProvider.getItems(actionItems))

            add(ListItem.SectionSpacerItem())
        }

    override suspend fun provideOverviewItems(
        account: CarealotAccount,
        categories: List<CarealotCategory>,
    ): List<OverviewItem> {
        // Categories pass through the locale filter first, so the delegate only sees the filtered
        // list.
        val doktorCategories = doktorCategoryFilterPlugin.transform(categories)
        return overviewDefaultItemsProvider.provideOverviewItems(account, doktorCategories)
    }

    /**
     * first() suspends until the account flow emits; a null account yields an empty string as the
     * name argument of the title.
     */
    internal suspend fun createSeekCareHeader(): OverviewItem =
        ListItem.StinaSeekCareHeaderItem(
            title = UiText.ResourceText(
                R.string.doktor_seek_care_header_title,
                (carealot.observeAccount()
                    .first()?.name ?: "")
            ),
            subTitle = UiText.ResourceText(R.string.doktor_seek_care_header_title_sub_title),
            callToActionText = UiText.ResourceText(R.string.create_new_question),
        )

    public suspend fun createPremiumHealthCard(): OverviewItem? {
        // The flag is checked before the repository, so with the feature off no premium lookup
        // happens.
        val isFeatureEnabled = FeatureFlags.get(FeatureToggles.enablePremiumHealth)
        if (!isFeatureEnabled) return null

        // A failed lookup and a non-premium user both give null, and the card is left out.
        return premiumHealthRepository.getPremiumUser()
            .toResult()
            .getOrNull()
            ?.takeIf { premiumUser -> premiumUser.isPremium }
            ?.let { ListItem.PremiumHealthItem() }
    }

    public suspend fun mapBookingItem(
        bookingItem: DisplayItem.BookingItem
    ): OverviewItem {
        // True only when the first conversations emission contains a conversation with this
        // booking's id and hasCustomerFlag(json) returns true; a null list or missing id gives
        // false.
        val conversationFinishedWithAnswer =
            carealot.conversations().first()?.firstOrNull { conversation ->
                conversation.id == bookingItem.conversationId
            }?.hasCustomerFlag(json) == true

        // Premium wins first. Otherwise a non-empty clinicId becomes an urgent-care item,
        // described by the clinic address, or by the original description if the fetch fails or
        // has no address. A null or "" clinicId returns the booking unchanged.
        return if (conversationFinishedWithAnswer) return ListItem.PremiumBookingItem(
            bookingItem = bookingItem
        ) else bookingItem.clinicId
            .takeIf { !it.isNullOrEmpty() }
            ?.let { clinicId ->
                clinicRepository.fetchClinic(clinicId).getOrNull()
                    .let { clinicInformation: ClinicInformation? ->
                        clinicInformation?.address?.let { address ->
                            UiText.PlainText(address)
                        } ?: bookingItem.description
                    }.let { description ->
                        ListItem.UrgentCareBookingItem(
                            bookingItem.copy(
                                icon = BookingIcon.Resource(R.drawable.ic_zepter_s),
                                title = UiText.ResourceText(R.string.urgent_care_clinic_booking_title),
                                description = description,
                            )
                        )
                    }
            } ?: bookingItem
    }

    /**
     * Refreshes on every call; a failure is logged and becomes an empty list.
     */
    public suspend fun createListingUSPSection(): List<OverviewItem> =
        listingRepository.fetchPatientListing(forceRefresh = true)
            .toResult()
            .onFailure { error -> Logger.error(error, "Failed to get listing response") }
            .map { response ->
                val isPatientListingVisible = response.listings.any { listing -> listing.listingPossible }
                // Only the first clinic's selling points are used, and they are dropped when
                // listing is not visible.
                val uniqueSellingPoints = PatientListingUtils.getFirstClinicData(response)
                    ?.uniqueSellingPoints
                    ?.takeIf {
                        isPatientListingVisible
                    }

                // A null content becomes empty text. The result is either one ListingUSPItem
                // holding all points or an empty list.
                uniqueSellingPoints?.items?.map {
                    SellingPointItem(
                        description = UiText.PlainText.EMPTY,
                        point = UiText.PlainText(it.content.orEmpty())
                    )
                }?.toImmutableList()?.let {
                    listOf(ListItem.ListingUSPItem(listingUSP = it))
                }.orEmpty()
            }
            .getOrElse { listOf() }

    /**
     * Replaces the inherited categories title with empty text.
     */
    override fun createCategoriesTitle(): UiText {
        return UiText.PlainText.EMPTY
    }

    public suspend fun createNonMatchingItems(
        seenConversations: List<DisplayItem.ConversationItem>,
        bookingItems: List<CommonBooking>
    ) = run {
        // The complement of the filter in createMatchingItems.
        val matchingConversations = seenConversations.filter {
            it.commonConversationDisplayItem.conversation.state !in ClosedArchivedStatuses.statuses
        }.map {
            mapConversationItem(it)
        }

        val matchingBookingItems = bookingItems.map {
            mapBookingItem(it.toBookingItem())
        }

        val onGoingItems =
            (matchingConversations + matchingBookingItems).sortedWith(ItemComparator(this@DoktorItemsProvider))
        if (onGoingItems.isNotEmpty()) {
            // Same shape as createMatchingItems, but under the "current" header and sorted with
            // ItemComparator.
            listOf(
                DisplayItem.SubHeaderItem(
                    UiText.ResourceText(
                        R.string.overview_sections_current_titel
                    )
                )
            ) + onGoingItems
        } else {
            listOf()
        }
    }

    public fun mapConversationItem(conversationItem: DisplayItem.ConversationItem): OverviewItem {
        // Plain and premium conversation items both carry the copy at full span (2); the caller's
        // item is not modified.
        val mappedConversationItem = conversationItem.copy(spanSize = 2)
        // Both branches use the span-2 copy; flagged conversations are wrapped as premium items.
        return if (conversationItem.commonConversationDisplayItem.conversation.hasCustomerFlag(json)) {
            ListItem.PremiumConversationItem(
                conversationItem = mappedConversationItem
            )
        } else {
            mappedConversationItem
        }
    }

    companion object {
        /**
         * Sorting time for conversations is postponedUntil when queued, otherwise created; premium
         * wrappers read the same fields of the wrapped item. Bookings use sortingTime, and any
         * other item gives null.
         */
        @JvmStatic
        public fun getSortingTime(provider: DoktorItemsProvider, item: OverviewItem): ZonedDateTime? =
            with(provider) {
                when (item) {
                    is DisplayItem.ConversationItem -> {
                        item.commonConversationDisplayItem.conversation.queueInfo?.postponedUntil
                            ?: item.commonConversationDisplayItem.conversation.created
                    }
                    is DisplayItem.BookingItem -> item.sortingTime
                    is ListItem.PremiumConversationItem -> {
                        item.conversationItem.commonConversationDisplayItem.conversation.queueInfo?.postponedUntil
                            ?: item.conversationItem.commonConversationDisplayItem.conversation.created
                    }
                    is ListItem.PremiumBookingItem -> item.bookingItem.sortingTime
                    is ListItem.UrgentCareBookingItem -> item.bookingItem.sortingTime
                    else -> null
                }
            }
    }
}
