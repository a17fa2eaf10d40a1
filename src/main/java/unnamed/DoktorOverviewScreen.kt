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
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Optional
import unnamed.DoktorOverviewViewModel.Action
import unnamed.DoktorOverviewViewModel.Navigation

@Composable
fun DoktorOverviewScreen(bannerManager: BannerQueue, bannerComposeProvider: Optional<StateRenderer>, modifier: Modifier = Modifier, imageLoader: ImageLoader = rememberImageLoader(), viewModel: OverviewViewModel = hiltViewModel(), mapProperties: MapProperties = rememberMapProperties(), navigator: AppNavigator2 = resolveNavigator()) {
    // Holds a pending scroll request from the view model. Null means no request is pending, and
    // the value is cleared once the scroll has run.
    val scrollToItemIndex = remember { mutableStateOf<Int?>(null) }

    // Keyed on the view model instance, so recomposition does not restart collection. Only a new
    // view model starts a new collector.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is Navigation.NavigateToChat -> {
                    navigator.showConversationOptional(event.conversationId, event.isPremium)
                }
                is Navigation.NavigateToPremiumChat -> {
                    // Plain chats and premium chats go through different navigator calls, even
                    // though both pass the conversation id and the premium flag.
                    navigator.openConversation(event.conversationId, event.isPremium)
                }
                is Navigation.NavigateToSubCategories -> {
                    navigator.openSubcategory(event.categoryId)
                }
                is Navigation.NavigateToClinicChat -> {
                    navigator.openClinicConversation(event.clinicId, event.conversationId)
                }
                is Navigation.NavigateToShare -> {
                    navigator.openShare()
                }
                is Navigation.NavigateToUrgentCare -> {
                    navigator.openAppointmentAction(event.action)
                }
                is Navigation.NavigateToArticle -> {
                    navigator.openArticle(event.articleId)
                }
                is Navigation.NavigateToListingWall -> {
                    // Same destination as the plain listing event below, but with the clinic
                    // origin and the event's clinic id.
                    navigator.navigateFromOrigin(ListingOrigin.Clinic, clinicId = event.clinicId)
                }
                is Navigation.NavigateToCategories -> {
                    navigator.openCategoryScreen()
                }
                is Navigation.NavigateToProfile -> {
                    navigator.openProfile()
                }
                is Navigation.NavigateToLatestArticle -> {
                    navigator.openUrl(event.url, true)
                }
                is Navigation.NavigateToListing -> {
                    navigator.navigateFromOrigin(ListingOrigin.Overview)
                }
                is Navigation.NavigateToFAQ -> {
                    // The flag is read each time the event arrives, so a change to it affects the
                    // next FAQ navigation without restarting the screen.
                    if (FeatureFlags.get(WEB_BASED_FAQ)) {
                        navigator.openSupportSite()
                    } else {
                        navigator.showTab()
                    }
                }
                is Navigation.NavigateToSettings -> {
                    navigator.openSettings()
                }
                is Navigation.NavigateToBooking -> {
                    navigator.openBookingConversation(event.bookingId, event.conversationId)
                }
                is Navigation.NavigateToBookingClinic -> {
                    navigator.openBookingClinic(event.bookingId)
                }
                is Navigation.ScrollToOverviewItem -> {
                    // The target index is only stored here. The scroll itself runs in the effect
                    // inside the list container, where it is keyed by the index.
                    scrollToItemIndex.value = event.index
                }
            }
        }
    }

    Column(modifier.background(AppTheme.colors.background)) {
        // The banner takes its background from a theme attribute rather than from AppTheme, which
        // the column above uses.
        val backgroundColor = ThemeColors.collectThemeColor(LocalContext.current, R.attr.slBackroundPrimary)
        BannerHost(bannerManager, bannerComposeProvider, backgroundColor)

        val overviewState by viewModel.uiState.collectAsState()
        OverviewDialogs(
            { viewModel.handleAction(Action.HideErrorDialog) },
            { viewModel.handleAction(Action.ConfirmPrompt) },
            { viewModel.handleAction(Action.DismissPrompt) },
            overviewState.errorDialog,
            overviewState.promptDialog,
        )
        // Dismissing the info dialog is a no-op. Only confirming reports back to the view model.
        InfoDialog(overviewState.infoDialog, {}, { viewModel.handleAction(Action.ConfirmInfo) })
        OverviewTopBar()
        OverviewNotices()
        // The refreshing indicator follows the UI state, while the list triggers refreshes through
        // onRefresh. The indicator clears only when the state says so.
        PullRefreshContainer(isRefreshing = overviewState.isRefreshing) {
            OverviewList(
                overviewState.items,
                imageLoader,
                viewModel::onRefresh,
                viewModel::onItemShown,
                mapProperties = mapProperties,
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
                )
            }
            val scrollIndex = scrollToItemIndex.value
            if (scrollIndex != null) {
                // The effect leaves composition when the index goes back to null. A later request
                // for the same index therefore scrolls again instead of being ignored as an
                // unchanged key.
                LaunchedEffect(scrollIndex) {
                    mapProperties.animateScrollToItem(scrollIndex)
                    // This reset only runs after the animation finishes. If the effect is
                    // cancelled mid-scroll, the index stays set.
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
    item: DisplayItem,
    index: Int,
    imageLoader: ImageLoader,
    onOverviewItemClicked: (DisplayItem) -> Unit,
    onStinaCallToActionClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPremiumBookingCardClick: (tag: String) -> Unit,
    onPremiumBookingEditClick: (tag: String) -> Unit,
    onPremiumArticleClick: () -> Unit = {},
    onPremiumFaqSymptomsClick: () -> Unit = {},
    onPremiumSymptomsClick: () -> Unit = {},
    onPremiumHealthClick: () -> Unit = {},
    onPremiumListingClick: () -> Unit = {},
    onPremiumUrgentCareClick: (DisplayItem.Clinic) -> Unit = {},
): Boolean = when (item) {
    is DisplayItem.SubHeaderItem -> true.also { SubHeaderItem(item) }
    is DisplayItem.HeaderItem -> true.also { HeaderItem(item, imageLoader) }
    is DisplayItem.DottedHeaderItem -> true.also { DottedHeaderItem(item, index) }

    is ListItem.StinaSeekCareHeaderItem -> true.also {
        // The call-to-action is wrapped in a new lambda, while the settings callback is passed
        // through unchanged.
        SettingsPromptItem(item, { onStinaCallToActionClicked() }, onSettingsClicked)
    }

    is ListItem.PromotedCategoryItem -> true.also {
        PromotedItem(
            item.title,
            imageLoader,
            item.description,
            Modifier.fillMaxWidth(),
            item.image,
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is ListItem.ReadMoreItem -> true.also {
        Row(
            Modifier.padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextLinkButton(onClick = { onOverviewItemClicked(item) }) {
                Text(item.text)
            }
        }
    }

    is ListItem.PromotedGeneralItem -> true.also {
        PromotedItem(
            item.title,
            imageLoader,
            item.description,
            Modifier.fillMaxWidth(),
            item.image,
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is DisplayItem.ConversationItem -> true.also {
        ConversationCard(
            item.conversation,
            imageLoader,
            rememberConversationCardStyle(),
            onClick = { onOverviewItemClicked(item) },
        )
    }

    is ListItem.ListingMapPreviewItem -> true.also {
        OverviewCard {
            // The preview receives the item-click callback itself rather than a wrapper bound to
            // this item.
            ListingMapPreview(item, imageLoader, onOverviewItemClicked)
        }
    }

    is ListItem.SectionSpacerItem -> true.also { Spacer(Modifier.height(AppTheme.spacing.sectionSpacing)) }

    is ListItem.LatestArticleItem -> true.also {
        // This row and the FAQ symptoms row below use the same top spacing. They call handlers
        // that default to no-ops unless the caller supplies them.
        LatestArticleItem(item, Modifier.padding(top = AppTheme.spacing.xLarge), onPremiumArticleClick)
    }
    is ListItem.NavigateToFAQSymptomsItem -> true.also {
        NavigateToFAQSymptomsItem(item, Modifier.padding(top = AppTheme.spacing.xLarge), onPremiumFaqSymptomsClick)
    }

    is ListItem.PremiumHealthItem -> true.also {
        Row(
            Modifier.padding(top = AppTheme.spacing.small),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PremiumShortcutCard(
                item.symptomsTitle,
                item.symptomsText,
                Modifier.weight(1f),
                onClick = onPremiumSymptomsClick,
            )
            // Only this shortcut card passes an explicit image and a positional click handler. The
            // symptoms card passes neither an image nor a positional handler.
            PremiumShortcutCard(
                item.healthTitle,
                item.healthText,
                Modifier.weight(1f),
                ImageSource.Resource(2131231183),
                onPremiumHealthClick,
            )
        }
    }

    is ListItem.ListingUSPItem -> true.also { ListingUSPItem(item, onClick = onPremiumListingClick) }

    is ListItem.PremiumBookingItem -> true.also {
        OverviewCard {
            BookingItem(item, imageLoader, onPremiumBookingEditClick, onPremiumBookingCardClick)
        }
    }

    is ListItem.UrgentCareBookingItem -> true.also {
        val clinic = item.clinic
        // clinic.isFull is passed once as is and once negated, so those two arguments always
        // disagree. Card clicks and book clicks both go to the same urgent-care handler with this
        // clinic.
        ClinicCard(
            Modifier.padding(horizontal = dimensionResource(2131166151), vertical = legacyDimens().cardPadding),
            clinic.image,
            clinic.name,
            clinic.address,
            clinic.distance,
            clinic.rating,
            clinic.reviewCount,
            false,
            clinic.openingHours,
            clinic.price,
            clinic.waitingTime,
            clinic.tags,
            imageLoader,
            clinicCardColors(legacyColors().surface, legacyColors().outline, legacyColors().surface, legacyColors().surface),
            clinic.isFull,
            clinic.badge,
            !clinic.isFull,
            onClick = { onPremiumUrgentCareClick(clinic) },
            onBookClick = { onPremiumUrgentCareClick(clinic) },
        )
    }

    else -> false
}
