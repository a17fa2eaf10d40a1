/*
 * Turns the combined overview flow into screen state, and turns taps, app links and dialog buttons
 * into one-off navigation events or dialog changes. Sections come from doktorItemsProviders
 * through OverviewFlowMapper in init and are stored in a MutableStateFlow that the screen reads
 * only through uiStateFlow. Every input goes through handleAction, which launches a coroutine per
 * action; overview item taps go on to processEvent. Category taps pass through
 * evaluateCreationOfConversation, which checks the listing wall and then calls
 * processConversationResult to open sub-categories or create a conversation. Dialogs are shown by
 * setting a VisibilityState to Visible and hidden again by the matching Hide action.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.json.Json
import se.elnefen.premium.service.CategoryMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.time.ZonedDateTime
import unnamed.UiText.ResourceText
import unnamed.DoktorOverviewViewModel.Action.*
import unnamed.DoktorOverviewViewModel.Navigation.*

/**
 * The home overview's view model, under the name the screen and its item handlers use.
 */
typealias OverviewViewModel = DoktorOverviewViewModel

/**
 * Holds the analytics, booking, category and listing collaborators the handlers below call, and
 * reads a one-time scroll target from the saved state at construction.
 */
class DoktorOverviewViewModel(
    private val commonAnalytics: EventDispatcher,
    private val carealot: CarealotClient,
    private val createConversationUseCase: CreateConversationUseCase,
    internal val doktorItemsProviders: DoktorItemsProvider,
    private val promotedCategoriesSectionUseCase: PromotedCategoriesSectionUseCase,
    private val listingRepository: ListingRepository,
    private val softWallUseCase: SoftWallUseCase,
    private val json: Json,
    internal val doktorOverviewUseCase: DoktorOverviewUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The three dialog states are separate fields, so more than one dialog can be Visible at once;
     * isLoading is set both by onRefresh and by the soft listing wall path in
     * evaluateCreationOfConversation.
     */
    data class UiState(
        val isLoading: Boolean,
        val overviewSections: List<OverviewItem>,
        val closedHoursDialogState: VisibilityState,
        val errorDialogState: VisibilityState,
        val listingProcessingDialogState: VisibilityState,
    )

    /**
     * Starts with no progress, no sections and every dialog hidden, until the overview flow first
     * emits.
     */
    private val uiState = MutableStateFlow(
        UiState(
            isLoading = false,
            overviewSections = emptyList(),
            closedHoursDialogState = VisibilityState.Hidden,
            errorDialogState = VisibilityState.Hidden,
            listingProcessingDialogState = VisibilityState.Hidden
        )
    )

    /**
     * Read-only view of uiState, so state changes only happen inside this class.
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Navigation is kept out of UiState and sent through this channel instead; the screen collects
     * it through events.
     */
    internal val actions = EventChannel<Navigation>()
    val events = actions.flow

    /**
     * A var because it is cleared after the first emitted section list; it is null when the saved
     * state has no value under this key, and then no scroll is ever requested.
     */
    private var scrollToConversationId =
        savedStateHandle.get<String>("scrollToConversationId")

    init {
        viewModelScope.launch {
            // The mapper receives this flow's collector together with the view model and emits
            // lists of OverviewItem; each emitted list replaces overviewSections as a whole rather
            // than being merged into it.
            flow { doktorItemsProviders.combinedOverviewFlow.collect(OverviewFlowMapper(this, this@DoktorOverviewViewModel)) }.collect { overviewSections ->
                uiState.update { uiState ->
                    uiState.copy(overviewSections = overviewSections)
                }

                // Scrolls once to the conversation given in the saved state
                scrollToConversationId?.let { id ->
                    overviewSections.indexOfFirst {
                        // Matches on item id, so only a section whose id equals the saved
                        // conversation id is found; for example with ids [a, b, c] and a saved id
                        // of b the index is 1, and ScrollToOverviewItem(1) is sent.
                        it.id == id
                    }.let { index -> if (index != -1) actions.send(ScrollToOverviewItem(index)) }
                    // Cleared even when indexOfFirst returned -1, so a conversation missing from
                    // the first list is not looked for again in later emissions.
                    scrollToConversationId = null
                }
            }
        }
    }

    /**
     * Sends the item's own detail event to analytics first when it has one, then branches on the
     * item type; items that match no branch are tracked and nothing else happens.
     */
    private suspend fun processEvent(event: OverviewItem) {
        event.detail?.let {
            commonAnalytics.track(it)
        }
        when (event) {
            is DisplayItem.CategoryItem -> evaluateCreationOfConversation(event.category, false)
            is DisplayItem.ConversationItem -> event
                .commonConversationDisplayItem
                .conversation
                .also { commonAnalytics.track(Event.OngoingConversationPressed(it.unread)) }
                .let {
                    // Takes only the current snapshot of bookings, suspending until the flow first
                    // emits. A booking id is used only from an urgent-care booking (one with a
                    // clinic) whose conversation id matches the clicked row.
                    val conversations = carealot.prescriptionFlow().first()
                    // Example: the snapshot holds a booking with a clinic id, conversation id c1
                    // and booking id b1, and the clicked row has id c1; bookingId becomes b1 and
                    // the urgent-care edit screen opens.
                    val bookingId = conversations.filter { it.clinicId != null }
                        .find { it.conversationId == event.id }?.bookingId
                    // An empty booking id is treated like a missing one, so the row then opens the
                    // normal chat.
                    if (!bookingId.isNullOrEmpty()) {
                        actions.send(NavigateToUrgentCareEdit(bookingId, event.id))
                    } else {
                        actions.send(NavigateToChat(it.id, isNew = false))
                    }
                }

            is ListItem.PremiumConversationItem -> event
                .conversationItem
                .commonConversationDisplayItem
                .conversation
                .also { commonAnalytics.track(Event.OngoingConversationPressed(it.unread)) }
                .let { actions.send(NavigateToPremiumChat(it.id, isNew = false)) }

            is DisplayItem.BookingItem -> event
                .also { commonAnalytics.track(CareEvent.BookingsBookingPressed(it.sortingTime.isAfter(ZonedDateTime.now()))) }
                .conversationId?.let { actions.send(NavigateToChat(it, isNew = false)) }
                ?: actions.send(NavigateToBooking(bookingId = event.bookingId))

            is ListItem.PremiumBookingItem -> event
                .bookingItem
                .also { commonAnalytics.track(CareEvent.BookingsBookingPressed(it.sortingTime.isAfter(ZonedDateTime.now()))) }
                .conversationId?.let { actions.send(NavigateToPremiumChat(it, isNew = false)) }

            is ListItem.PromotedCategoryItem -> event.category.also { category ->
                // Only these promoted categories have their own analytics events
                when (category.categoryId) {
                    11 -> commonAnalytics.track(OverviewEvent.PromotedCategoryClicked)
                    56 -> commonAnalytics.track(OverviewEvent.PromotedCategoryClickedSecondary)
                }
                // Records the category as viewed before the listing wall check, so it counts as
                // viewed even when the wall stops the conversation from being created.
                promotedCategoriesSectionUseCase.onCategoryViewed(category.categoryId)
                evaluateCreationOfConversation(category, false)
            }

            is ListItem.PromotedGeneralItem -> {
                // The variant of this value picks both the appointment type and the analytics
                // event below.
                val flagged = event.onCallToActionClickedEvent
                // firstFlag is passed to every analytics event as isControl, and later decides
                // between urgent care and the listing screen.
                val isControl = flagged.firstFlag

                // Used as an expression without an else, so this when covers every subtype of
                // Flagged; the analytics when below has to handle the same set.
                val appointmentType = when (flagged) {
                    is Flagged.VariantA -> UrgentCareActionType.URGENT_CARE_SKIN_MOLE
                    is Flagged.VariantB -> UrgentCareActionType.URGENT_CARE
                    is Flagged.VariantC -> UrgentCareActionType.URGENT_CARE_NIGHT
                }
                // Tracked before any toggle or flag check, so the click is counted even when only
                // the processing dialog is shown.
                commonAnalytics.track(
                    when (flagged) {
                        is Flagged.VariantA -> OverviewEvent.PromotedSkinMoleClicked(isControl)
                        is Flagged.VariantB -> CareEvent.UrgentCareAppointmentClicked(isControl)
                        is Flagged.VariantC -> CareEvent.NightUrgentCareClicked(isControl)
                    }
                )

                // With this toggle off, every variant goes straight to urgent care and neither
                // flag is checked for navigation.
                if (!FeatureFlags.get(FeatureToggles.urgentCareRequiresListingWall)) {
                    actions.send(NavigateToUrgentCare(appointmentType))
                    return
                }

                // secondFlag shows the listing-processing dialog and sends no navigation; the
                // dialog stays until HideListingProcessingDialog clears it.
                if (flagged.secondFlag) {
                    uiState.update { uiState ->
                        uiState.copy(
                            listingProcessingDialogState = VisibilityState.Visible(
                                DialogData2(
                                    title = ResourceText(R.string.listing_still_processing_title),
                                    description = ResourceText(R.string.listing_still_processing_description),
                                    positiveButtonText = ResourceText(R.string.listing_still_processing_cta)
                                )
                            )
                        )
                    }
                    return
                }

                // Example: Flagged.VariantC with firstFlag true and secondFlag false opens urgent
                // care with URGENT_CARE_NIGHT; with firstFlag false it opens the listing screen
                // instead.
                if (isControl) {
                    actions.send(NavigateToUrgentCare(appointmentType))
                } else {
                    actions.send(NavigateToListing)
                }
            }

            is ListItem.BookingButtonItem -> actions.send(NavigateToAllBookings)

            else -> Unit
        }
    }

    /**
     * A category with children only opens its sub-categories and never creates a conversation; a
     * leaf category is sent to createConversationUseCase together with any override metadata.
     */
    private suspend fun processConversationResult(selectedCategory: ListingCategory, overrideMetadata: JsonObject?) {
        if (selectedCategory.hasChildren) {
            actions.send(NavigateToSubCategories(selectedCategory.categoryId))
        } else {
            val result = createConversationUseCase.execute(
                selectedCategory.categoryId,
                overrideMetadata
            )
            // Each of the three outcomes either sends one navigation event or shows one dialog.
            when (result) {
                is CreateConversationUseCase.Outcome.Success -> {
                    // The category metadata is a JSON string; when it is null a default
                    // CategoryMetadata is used, and kotlinx.serialization throws when the string
                    // cannot be decoded.
                    val metadata = selectedCategory.metadata?.let {
                        json.decodeFromString(CategoryMetadata.serializer(), it)
                    } ?: CategoryMetadata()
                    // Only the premiumHealth flag of the decoded metadata chooses between the
                    // premium chat and the normal chat, and isNew comes from the use case result.
                    if (metadata.conversationCategoryMetadata.premiumHealth) {
                        actions.send(NavigateToPremiumChat(result.conversationId, result.isNew))
                    } else {
                        actions.send(NavigateToChat(result.conversationId, result.isNew))
                    }
                }

                is CreateConversationUseCase.Outcome.ErrorClosedHours -> uiState.update { uiState ->
                    uiState.copy(
                        closedHoursDialogState = VisibilityState.Visible(
                            DialogData2(
                                title = ResourceText(R.string.label_closed_title),
                                description = UiText.PlainText(result.businessHours.openTimesDescription),
                                icon = R.drawable.ic_sad_stina,
                                positiveButtonText = ResourceText(R.string.label_remind_me_at),
                                negativeButtonText = ResourceText(R.string.button_no)
                            )
                        )
                    )
                }

                is CreateConversationUseCase.Outcome.ErrorGeneric -> uiState.update { uiState ->
                    uiState.copy(errorDialogState = VisibilityState.Visible(result.error.toDialogData()))
                }
            }
        }
    }

    /**
     * Two separate listing wall paths chosen by a feature toggle; bypassListingWall is used only
     * in the non-soft path, which is the one OnListingWallSigned relies on.
     */
    private suspend fun evaluateCreationOfConversation(
        selectedCategory: ListingCategory,
        bypassListingWall: Boolean
    ) {
        if (FeatureFlags.get(FeatureToggles.softListingWall)) {
            // isLoading is set back to false for every outcome; on ErrorState it is cleared
            // together with the error dialog.
            uiState.update { it.copy(isLoading = true) }
            // Proceed can carry a different category and override metadata from the ones passed
            // in, and those are what processConversationResult receives.
            when (val result = softWallUseCase(selectedCategory)) {
                is SoftWallUseCase.Outcome.Proceed ->
                    processConversationResult(result.category, result.overrideMetadata)

                is SoftWallUseCase.Outcome.ErrorState -> {
                    // Shows the use case's own dialog data as-is, without mapping it.
                    uiState.update { it.copy(isLoading = false, errorDialogState = VisibilityState.Visible(result.error)) }
                    return
                }

                is SoftWallUseCase.Outcome.ListingWallRequired -> {
                    uiState.update { it.copy(isLoading = false) }
                    // Navigates with the originally selected category, not one returned by the use
                    // case.
                    actions.send(NavigateToListingWall(selectedCategory))
                    return
                }

                else -> Unit
            }
            // Reached after Proceed and after any outcome that matches no branch; both return
            // branches clear the flag themselves.
            uiState.update { it.copy(isLoading = false) }
        } else {
            // The bypass flag goes into the check, so a patient who has just signed the wall can
            // pass it.
            val listingWallRequired = ListingWallUseCase.isPatientRequiredToBeListed(selectedCategory, bypassListingWall, listingRepository)

            if (!listingWallRequired) {
                // No override metadata on this path, so the category's own metadata is used as it
                // is.
                processConversationResult(selectedCategory, null)
            } else if (bypassListingWall) {
                // This should not happen, user should only reach this step if they filled in a listing but we
                // still show them the listing wall again, a bug in the logic might cause this
                Logger.error(Exception("Listing wall still persistent after user listed in clinic"), "Listing wall shown again")
                // If it does happen anyway we just fail silently, we will not try to create the conversation more
                // than once
            } else {
                // After the wall is signed the screen sends OnListingWallSigned, which calls this
                // method again with bypassListingWall set to true.
                actions.send(NavigateToListingWall(selectedCategory))
            }
        }
    }

    // Every action runs in its own coroutine, so actions may overlap and their events are sent in
    // the order they finish, not the order they arrived.
    // The list pulled down: the patient's listing is fetched again, with the progress shown meanwhile
    fun onRefresh() {
        // isLoading is shared with the soft wall path, so a refresh ending while a category is
        // being checked also clears that progress.
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // The section list is not changed here; new sections only arrive through the overview
            // flow collected in init.
            listingRepository.fetchPatientListing(forceRefresh = true)
            uiState.update { it.copy(isLoading = false) }
        }
    }

    fun onOverviewItemClicked(item: OverviewItem) = handleAction(OverviewItemClicked(item))

    fun onStinaCallToActionClicked() = handleAction(StinaSeekCareClicked)

    fun onSettingsClicked() = handleAction(StinaSettingsClicked)

    /**
     * A booking card is treated as an ordinary item click, so it goes through the BookingItem
     * branch of processEvent.
     */
    fun onPremiumBookingCardClick(booking: DisplayItem.BookingItem) = handleAction(OverviewItemClicked(booking))

    fun onPremiumBookingEditClick(booking: DisplayItem.BookingItem) = handleAction(PremiumBookingEditClicked(booking))

    /**
     * Each action is handled in its own coroutine in viewModelScope, so a slow action such as
     * creating a conversation does not block the handling of later ones.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is OverviewItemClicked -> processEvent(action.item)
                is BookingEditClicked -> {
                    // The conversation id is tracked even when it is null.
                    commonAnalytics.track(Event.BookingEditClicked(action.booking.conversationId))
                    actions.send(
                        NavigateToEditBooking(
                            bookingId = action.booking.bookingId,
                            conversationId = action.booking.conversationId!!,
                        )
                    )
                }

                is PremiumBookingEditClicked -> {
                    commonAnalytics.track(Event.BookingEditClicked(action.booking.conversationId))
                    actions.send(
                        NavigateToPremiumEditBooking(
                            bookingId = action.booking.bookingId,
                            conversationId = action.booking.conversationId!!,
                        )
                    )
                }

                is HideBusinessHoursDialog -> uiState.update { uiState ->
                    uiState.copy(closedHoursDialogState = VisibilityState.Hidden)
                }

                is HideErrorDialog -> uiState.update { uiState ->
                    uiState.copy(errorDialogState = VisibilityState.Hidden)
                }

                is SetNextOpeningTimeReminder -> {
                    // Takes only the first calendar emission, or null when the flow completes
                    // without one; the closed-hours dialog is hidden whether or not a reminder was
                    // set.
                    carealot.getCalendarView().firstOrNull()?.setReminder()
                    uiState.update { uiState ->
                        uiState.copy(closedHoursDialogState = VisibilityState.Hidden)
                    }
                }

                is AppLinkNavigateToChat -> {
                    actions.send(NavigateToChat(action.id, action.isNew))
                }

                is AppLinkCreateConversation -> {
                    // Looks the category up in the first category snapshot; when none matches the
                    // id, nothing is sent and no state changes.
                    carealot.categories()
                        .firstOrNull()
                        ?.find { it.id == action.categoryId }
                        ?.run {
                            // Converts the found category into the ListingCategory type that
                            // evaluateCreationOfConversation expects.
                            ActionMapper.map(this, false)
                        }
                        ?.run {
                            evaluateCreationOfConversation(this, false)
                        }
                }

                is OnListingWallSigned -> {
                    // The patient has just signed the listing wall, so the wall check is bypassed
                    // this time.
                    evaluateCreationOfConversation(action.category, true)
                }

                is OnLatestArticleClicked -> {
                    commonAnalytics.track(CareEvent.LatestArticleCtaPressed)
                    // Opens the article destination with a fixed address; OnSymptomsClicked reuses
                    // the same destination with a different address.
                    actions.send(NavigateToLatestArticle(latestArticleUrl = "https://health.example/artiklar/"))
                }

                is OnListingClicked -> {
                    // Opens the same listing screen that non-control promoted items open in
                    // processEvent.
                    commonAnalytics.track(CareEvent.UnlistedUspCtaPressed)
                    actions.send(NavigateToListing)
                }

                is OnSymptomsClicked -> {
                    commonAnalytics.track(CareEvent.DiseasesAndSymptomsPressed)
                    actions.send(NavigateToLatestArticle(latestArticleUrl = "https://health.example/fakta-rad/"))
                }

                is OnFAQClicked -> {
                    // Like most branches here, it tracks analytics before sending the navigation.
                    commonAnalytics.track(OverviewEvent.FaqClicked)
                    actions.send(NavigateToFAQ)
                }

                is OnGoToMyPremiumHealth -> {
                    // Tracks the widget press, then opens the premium health screen.
                    commonAnalytics.track(PremiumHomeWidgetPressed)
                    actions.send(NavigateToPremiumHealth)
                }

                is CheckListingStatus -> viewModelScope.launch { checkListingStatus() }
                is HideListingProcessingDialog -> uiState.update { it.copy(listingProcessingDialogState = VisibilityState.Hidden) }
                is UrgentCareEditClicked -> actions.send(NavigateToUrgentCareEdit(action.booking.bookingId, action.booking.conversationId!!))
                is StinaSeekCareClicked -> {
                    // Tracks the call to action, then opens the category list.
                    commonAnalytics.track(CareEvent.SeekCareCtaPressed)
                    actions.send(NavigateToCategories)
                }
                is StinaSettingsClicked -> {
                    // Tracks the press, then opens the profile screen.
                    commonAnalytics.track(CareEvent.SettingsPressed)
                    actions.send(NavigateToProfile)
                }
            }
        }
    }

    /**
     * Every input the screen can send; handleAction maps each one to analytics, navigation or a
     * change to UiState.
     */
    sealed class Action {
        /**
         * Carries the tapped overview item, which processEvent then routes by its type.
         */
        data class OverviewItemClicked(val item: OverviewItem) : Action()
        data object HideBusinessHoursDialog : Action()
        data object SetNextOpeningTimeReminder : Action()
        data object HideErrorDialog : Action()
        data object HideListingProcessingDialog : Action()
        data object OnLatestArticleClicked : Action()
        data object OnListingClicked : Action()
        data object OnFAQClicked : Action()
        data object OnSymptomsClicked : Action()
        data class BookingEditClicked(val booking: DisplayItem.BookingItem) : Action()
        data class PremiumBookingEditClicked(val booking: DisplayItem.BookingItem) : Action()
        /**
         * Carries only a category id, which is looked up in the first category snapshot.
         */
        data class AppLinkCreateConversation(val categoryId: Int) : Action()
        data class AppLinkNavigateToChat(val id: String, val isNew: Boolean) : Action()
        /**
         * Carries the category whose wall was signed, so creation can restart with the wall
         * bypassed.
         */
        data class OnListingWallSigned(val category: ListingCategory) : Action()
        data object CheckListingStatus : Action()
        data object OnGoToMyPremiumHealth : Action()
        data class UrgentCareEditClicked(val booking: DisplayItem.BookingItem) : Action()
        data object StinaSeekCareClicked : Action()
        data object StinaSettingsClicked : Action()
    }

    /**
     * One-off destinations sent through actions and read by the screen from events, never stored
     * in UiState.
     */
    sealed class Navigation {
        /**
         * An index into the most recent overviewSections list, not an item id.
         */
        data class ScrollToOverviewItem(val scrollToOverviewItemIndex: Int) : Navigation()
        data class NavigateToChat(val conversationId: String, val isNew: Boolean) : Navigation()
        data class NavigateToPremiumChat(val conversationId: String, val isNew: Boolean) : Navigation()
        data class NavigateToBooking(val bookingId: String) : Navigation()
        data class NavigateToSubCategories(val categoryId: Int) : Navigation()
        data object NavigateToAllBookings : Navigation()
        data class NavigateToEditBooking(val bookingId: String, val conversationId: String) : Navigation()
        data class NavigateToPremiumEditBooking(val bookingId: String, val conversationId: String) : Navigation()
        data class NavigateToUrgentCareEdit(val bookingId: String, val conversationId: String) : Navigation()
        data class NavigateToLatestArticle(val latestArticleUrl: String) : Navigation()
        data object NavigateToListing : Navigation()
        data object NavigateToFAQ : Navigation()
        data class NavigateToListingWall(val selectedCategory: ListingCategory) : Navigation()
        data object NavigateToPremiumHealth : Navigation()
        data object NavigateToCategories : Navigation()
        data object NavigateToProfile : Navigation()
        /**
         * When no type is given, the destination falls back to URGENT_CARE_ALL_CLINICS; every send
         * in this class passes a type explicitly.
         */
        data class NavigateToUrgentCare(
            val appointmentType: UrgentCareActionType = UrgentCareActionType.URGENT_CARE_ALL_CLINICS
        ) : Navigation()
    }
}
