package unnamed

import coil.ImageLoader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Optional
import unnamed.DoktorOverviewViewModel.Action
import unnamed.DoktorOverviewViewModel.Navigation

/**
 * Runs as two cooperating parts. A LaunchedEffect turns the view model's one-shot events into
 * navigator calls or scroll requests. A Column draws the banner, dialogs, top bar, notices and a
 * pull-to-refresh list from the collected UI state. The mapProperties list state is shared between
 * OverviewList and the scroll effect at the end, so programmatic scrolls move the same list the
 * user sees.
 */
@Composable
fun DoktorOverviewScreen(bannerManager: BannerQueue, bannerComposeProvider: Optional<StateRenderer>, modifier: Modifier = Modifier, imageLoader: ImageLoader = rememberImageLoader(), viewModel: OverviewViewModel = hiltViewModel(), mapProperties: LazyListState = rememberLazyListState(), navigator: AppNavigator2 = injectedNavigator()) {
    // Holds a pending scroll request: null means nothing to do. It is set by the
    // ScrollToOverviewItem event and cleared again once the scroll animation below has finished.
    val scrollToItemIndex = remember { mutableStateOf<Int?>(null) }

    // Keyed on the view model instance, so collection restarts only if a different view model is
    // supplied. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collect suspends for the whole life of the effect, handling events one at a time in
        // emission order.
        viewModel.events.collect { event ->
            when (event) {
                is Navigation.NavigateToChat -> {
                    navigator.showConversationOptional(event.conversationId, event.isNew)
                }
                is Navigation.NavigateToPremiumChat -> {
                    // Plain chats and premium chats go through different navigator calls, even
                    // though both pass the conversation id and the new-conversation flag.
                    navigator.openConversation(event.conversationId, event.isNew)
                }
                is Navigation.NavigateToSubCategories -> {
                    navigator.openSubcategory(event.categoryId)
                }
                is Navigation.NavigateToUrgentCare -> {
                    navigator.openAppointmentAction(event.appointmentType)
                }
                is Navigation.NavigateToListingWall -> {
                    // Same listing as the plain listing event below, but for the category the
                    // patient picked.
                    navigator.openListingOffer(ListingOrigin.Overview, category = event.selectedCategory)
                }
                is Navigation.NavigateToCategories -> {
                    navigator.openCategoryScreen()
                }
                is Navigation.NavigateToProfile -> {
                    navigator.openProfile()
                }
                is Navigation.NavigateToLatestArticle -> {
                    // Forwards the article URL from the event, with the second argument always
                    // passed as true.
                    navigator.openUrl(event.latestArticleUrl, true)
                }
                is Navigation.NavigateToListing -> {
                    navigator.openListingOffer(ListingOrigin.Overview)
                }
                is Navigation.NavigateToFAQ -> {
                    // The flag is read when each FAQ event arrives, not at composition. A changed
                    // toggle therefore applies to the next FAQ tap without recomposing the screen.
                    if (FeatureFlags.get(FeatureToggles.webBasedFaq)) {
                        navigator.openSupportSite()
                    } else {
                        navigator.showTab()
                    }
                }
                is Navigation.NavigateToBooking -> {
                    navigator.openBookingDetails(event.bookingId)
                }
                is Navigation.NavigateToEditBooking -> {
                    // Plain edit events and the premium edit events handled next call the same
                    // navigator method with the same two ids, so both lead to the same
                    // destination.
                    navigator.openBookingConversation(event.bookingId, event.conversationId)
                }
                is Navigation.NavigateToPremiumEditBooking -> {
                    navigator.openBookingConversation(event.bookingId, event.conversationId)
                }
                is Navigation.NavigateToUrgentCareEdit -> {
                    // Urgent-care edits take their own navigator call, even though they pass the
                    // same booking and conversation ids.
                    navigator.openUrgentCareEdit(event.bookingId, event.conversationId)
                }
                is Navigation.NavigateToAllBookings -> {
                    navigator.openAllBookings()
                }
                is Navigation.NavigateToPremiumHealth -> {
                    // The premium health screen's fragment
                    navigator.navigate(ComposeScreenFragment2())
                }
                is Navigation.ScrollToOverviewItem -> {
                    // Only records the index. The scroll itself needs a suspend call on the list
                    // state, so it runs in the LaunchedEffect inside the list container below.
                    scrollToItemIndex.value = event.scrollToOverviewItemIndex
                }
            }
        }
    }

    Column(modifier.background(AppTheme.colors.background)) {
        // The resolved theme colour integer is wrapped in a Compose Color and used only as the
        // banner host's background.
        val backgroundColor = Color(LocalContext.current.themeColor(R.attr.slBackroundPrimary, R.color.patient_background))
        BannerHost(bannerManager, bannerComposeProvider, backgroundColor)

        // Delegated collection means every read of overviewState below subscribes this
        // composition. Dialogs, loading flag and sections all come from one state snapshot.
        val overviewState by viewModel.uiStateFlow.collectAsState()
        // The three callbacks are positional and map in order to hiding the error dialog, setting
        // the opening-time reminder and hiding the business-hours dialog. Reordering them would
        // wire the wrong buttons.
        OverviewDialogs(
            { viewModel.handleAction(Action.HideErrorDialog) },
            { viewModel.handleAction(Action.SetNextOpeningTimeReminder) },
            { viewModel.handleAction(Action.HideBusinessHoursDialog) },
            overviewState.errorDialogState,
            overviewState.closedHoursDialogState,
        )
        // The first callback is an empty lambda, so only the second one, which hides the
        // listing-processing dialog, sends anything to the view model.
        ActionDialog(overviewState.listingProcessingDialogState, {}, { viewModel.handleAction(Action.HideListingProcessingDialog) })
        // The one-time pop-up about adding children, with its own view model.
        OverviewAddChildrenDialog(navigator = navigator)
        OverviewTopBar()
        OverviewNotices()
        // The refresh indicator follows the state's isLoading flag. The refresh handler itself is
        // handed to OverviewList, not to this container.
        PullRefreshContainer(isRefreshing = overviewState.isLoading) {
            // Booking taps use the same onOverviewItemClicked handler as ordinary item taps. Each
            // item is rendered by the trailing lambda through OverviewItem with its position.
            OverviewList(
                overviewState.overviewSections,
                imageLoader,
                viewModel::onRefresh,
                mapProperties = mapProperties,
                onBookingClick = viewModel::onOverviewItemClicked,
                onBookingEditClick = ItemSelectHandler(viewModel),
            ) { item, index ->
                OverviewItem(
                    item,
                    index,
                    imageLoader,
                    viewModel::onOverviewItemClicked,
                    viewModel::onStinaCallToActionClicked,
                    viewModel::onSettingsClicked,
                    viewModel::onPremiumBookingCardClick,
                    viewModel::onPremiumBookingEditClick,
                    onPremiumArticleClick = { viewModel.handleAction(Action.OnLatestArticleClicked) },
                    onPremiumFaqSymptomsClick = { viewModel.handleAction(Action.OnFAQClicked) },
                    onPremiumSymptomsClick = { viewModel.handleAction(Action.OnSymptomsClicked) },
                    onPremiumHealthClick = { viewModel.handleAction(Action.OnGoToMyPremiumHealth) },
                    onPremiumListingClick = { viewModel.handleAction(Action.OnListingClicked) },
                    onPremiumUrgentCareClick = { viewModel.handleAction(Action.UrgentCareEditClicked(it)) },
                )
            }
            // Reading the state here in composition means any new index recomposes this block and
            // adds the effect.
            val scrollIndex = scrollToItemIndex.value
            if (scrollIndex != null) {
                // Keyed on the index. If a new index arrives mid-animation, the running scroll is
                // cancelled and a new one starts. Clearing the request removes the effect, so a
                // later request for the same index, say 3 then null then 3, starts a fresh scroll.
                LaunchedEffect(scrollIndex) {
                    mapProperties.animateScrollToItem(scrollIndex)
                    // Runs only after the animation completes. A cancelled scroll leaves the value
                    // for the replacing effect to handle.
                    scrollToItemIndex.value = null
                }
            }
        }
    }
}

/**
 * Shows the row for [item]; returns false when the item type has no row here.
 */
@Composable
fun OverviewItem(
    item: OverviewItem,
    index: Int,
    imageLoader: ImageLoader,
    onOverviewItemClicked: (OverviewItem) -> Unit,
    onStinaCallToActionClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPremiumBookingCardClick: (DisplayItem.BookingItem) -> Unit,
    onPremiumBookingEditClick: (DisplayItem.BookingItem) -> Unit,
    onPremiumArticleClick: () -> Unit = {},
    onPremiumFaqSymptomsClick: () -> Unit = {},
    onPremiumSymptomsClick: () -> Unit = {},
    onPremiumHealthClick: () -> Unit = {},
    onPremiumListingClick: () -> Unit = {},
    onPremiumUrgentCareClick: (DisplayItem.BookingItem) -> Unit = {},
): Boolean = when (item) {
    is DisplayItem.SubHeaderItem -> true.also { SubHeaderItem(item) }
    is DisplayItem.HeaderItem -> true.also { HeaderItem(item, imageLoader) }
    is DisplayItem.DottedHeaderItem -> true.also { DottedHeaderItem(item, index) }

    is ListItem.StinaSeekCareHeaderItem -> true.also {
        // Each matched branch draws its row inside also and yields true; the else branch draws
        // nothing and yields false. The call-to-action is wrapped in a new lambda, while the
        // settings callback is passed through unchanged.
        SettingsPromptItem(item, { onStinaCallToActionClicked() }, onSettingsClicked)
    }

    is ListItem.PromotedCategoryItem -> true.also {
        // Category and general promoted items draw the same card. The click passes the concrete
        // item, so the handler can tell the two kinds apart.
        PromotedItem(
            item.title,
            imageLoader,
            item.badgeText,
            Modifier.fillMaxWidth(),
            item.image,
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is ListItem.PromotedGeneralItem -> true.also {
        PromotedItem(
            item.title,
            imageLoader,
            item.badgeText,
            Modifier.fillMaxWidth(),
            item.image,
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is DisplayItem.ConversationItem -> true.also {
        // The card draws from the item's commonConversationDisplayItem, but a click passes the
        // whole conversation item.
        ConversationCard(
            item.commonConversationDisplayItem,
            imageLoader,
            rememberConversationCardStyle(),
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is ListItem.SectionSpacerItem -> true.also { Spacer(Modifier.height(AppTheme.spacing.sectionSpacing)) }

    is ListItem.LatestArticleItem -> true.also {
        // Both premium shortcut rows get the same xLarge top padding to separate them from the
        // rows above.
        LatestArticleItem(item, Modifier.padding(top = AppTheme.spacing.xLarge), onPremiumArticleClick)
    }
    is ListItem.NavigateToFAQSymptomsItem -> true.also {
        // The FAQ and symptoms taps have separate callbacks that map to different view-model
        // actions.
        NavigateToFAQSymptomsItem(item, Modifier.padding(top = AppTheme.spacing.xLarge), onPremiumFaqSymptomsClick, onPremiumSymptomsClick)
    }

    is ListItem.PremiumHealthItem -> true.also {
        // The Row holds a single card whose weight(1f) makes it take the full width left after
        // padding. weight is only available inside this RowScope.
        Row(
            Modifier.padding(top = AppTheme.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The card's own icon and texts; its button opens the premium health screen.
            PremiumShortcutCard(
                item.header,
                item.subtitle,
                Modifier.weight(1f),
                ImageSource.Resource(item.icon.id),
                onPremiumHealthClick,
            )
        }
    }

    is ListItem.ListingUSPItem -> true.also { ListingUSPItem(item, onClick = onPremiumListingClick) }

    is ListItem.PremiumBookingItem -> true.also {
        // The arguments are positional: the edit callback comes before the card-click callback, so
        // swapping them would swap the two actions.
        OverviewCard {
            PremiumBookingCard(item.bookingItem, imageLoader, onPremiumBookingEditClick, onPremiumBookingCardClick)
        }
    }

    is ListItem.UrgentCareBookingItem -> true.also {
        // Card clicks and edit clicks both go to the same urgent-care handler with this booking.
        OverviewCard {
            PremiumBookingCard(item.bookingItem, imageLoader, onPremiumUrgentCareClick, onPremiumUrgentCareClick)
        }
    }

    else -> false
}
