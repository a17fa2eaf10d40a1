package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import java.util.Optional

/**
 * The queued banners over the home overview, on the theme's banner background: each banner kind
 * shows while the queue holds it.
 */
@Composable
fun BannerHost(bannerManager: BannerQueue, bannerComposeProvider: Optional<StateRenderer>, backgroundColor: Color) {
    val banners by bannerManager.bannerFlow.collectAsState()
    Column(Modifier.fillMaxWidth().background(backgroundColor)) {
        BannerHost(enabled = BannerTypes.MAINTENANCE in banners)
        NotificationsDisabledBanner(visible = BannerTypes.NOTIFICATIONS_DISABLED in banners)
        BusinessHoursBanner(visible = BannerTypes.BUSINESS_HOURS in banners)
        EmergencyCallBanner(visible = EmergencyCallBanner.BANNER in banners)
        EmailVerificationBanner(visible = BannerTypes.EMAIL_VERIFICATION in banners)
    }
}

/**
 * The overview's error dialog, and its prompt (the closed hours dialog, whose confirm sets a
 * reminder for the opening time).
 */
@Composable
fun OverviewDialogs(
    onHideError: () -> Unit,
    onConfirmPrompt: () -> Unit,
    onDismissPrompt: () -> Unit,
    errorDialog: VisibilityState,
    promptDialog: VisibilityState,
) {
    ActionDialog(errorDialog, onHideError, onHideError)
    ActionDialog(promptDialog, onDismissPrompt, onConfirmPrompt)
}

@Composable
fun OverviewTopBar() {
    TopAppBar(
        title = { Text(text = stringResource(R.string.app_name)) },
        backgroundColor = AppTheme.colors.background,
    )
}

/**
 * The notices over the overview list: the login issues banner, which shows while its view model
 * has a notice.
 */
@Composable
fun OverviewNotices() {
    LoginIssuesBanner()
}

/**
 * The overview list with a progress bar over it while the overview is refreshing.
 */
@Composable
fun PullRefreshContainer(isRefreshing: Boolean, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        if (isRefreshing) {
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/**
 * The overview items in a list that is pulled down to refresh; [mapProperties] is its scroll
 * state, so the screen can scroll to an item. An item that [itemContent] draws no row for (it
 * returns false) gets the list's own: a plain booking's card, with its edit button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OverviewList(
    items: List<OverviewItem>,
    imageLoader: ImageLoader,
    onRefresh: () -> Unit,
    mapProperties: LazyListState,
    onBookingClick: (DisplayItem.BookingItem) -> Unit,
    onBookingEditClick: (DisplayItem.BookingItem) -> Unit,
    itemContent: @Composable (OverviewItem, Int) -> Boolean,
) {
    val refreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    LazyColumn(
        modifier = Modifier.fillMaxSize().pullRefresh(refreshState),
        state = mapProperties,
    ) {
        itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
            if (!itemContent(item, index) && item is DisplayItem.BookingItem) {
                OverviewCard { PremiumBookingCard(item, imageLoader, onBookingEditClick, onBookingClick) }
            }
        }
    }
}

@Composable
fun SubHeaderItem(item: DisplayItem.SubHeaderItem) {
    Text(
        text = item.title.asString(LocalContext.current),
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        style = AppTheme.typography.subtitle,
    )
}

@Composable
fun HeaderItem(item: DisplayItem.HeaderItem, imageLoader: ImageLoader) {
    Row(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item.icon?.let {
            OverviewIcon(it, imageLoader, Modifier.size(24.dp))
            Spacer(Modifier.width(AppTheme.spacing.small))
        }
        Text(text = item.title.asString(LocalContext.current), style = AppTheme.typography.title)
    }
}

/**
 * A header with a dotted line before it, except for the first row of the list.
 */
@Composable
fun DottedHeaderItem(item: DisplayItem.DottedHeaderItem, index: Int) {
    Column(Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)) {
        if (index > 0) {
            Text(text = "\u00B7 \u00B7 \u00B7", color = AppTheme.colors.textSecondary)
        }
        Text(text = item.title.asString(LocalContext.current), style = AppTheme.typography.subtitle)
    }
}

/**
 * A promoted category or service: its picture, its title and, when it has one, its badge text.
 */
@Composable
fun PromotedItem(
    title: UiText,
    imageLoader: ImageLoader,
    badgeText: UiText?,
    modifier: Modifier,
    image: BookingIcon?,
    onClick: () -> Unit,
) {
    OverviewCard(modifier.clickable(onClick = onClick)) {
        Row(Modifier.padding(AppTheme.spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            image?.let {
                OverviewIcon(it, imageLoader, Modifier.size(48.dp))
                Spacer(Modifier.width(AppTheme.spacing.medium))
            }
            Column(Modifier.weight(1f)) {
                Text(text = title.asString(LocalContext.current), style = AppTheme.typography.subtitle)
                badgeText?.let { Text(text = it.asString(LocalContext.current), style = AppTheme.typography.caption) }
            }
        }
    }
}

/**
 * An ongoing conversation: the staff member's picture, the category, the staff member and whether
 * there is something unread.
 */
@Composable
fun ConversationCard(
    item: CommonConversationDisplayItem,
    imageLoader: ImageLoader,
    style: CardColors,
    onClick: () -> Unit,
) {
    val conversation = item.conversation
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
            .clickable(onClick = onClick),
        colors = style,
    ) {
        Row(Modifier.padding(AppTheme.spacing.medium), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = conversation.staffAvatarUrl ?: item.categoryImageUri,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(AppTheme.spacing.medium))
            Column(Modifier.weight(1f)) {
                Text(text = conversation.categoryName.orEmpty(), style = AppTheme.typography.subtitle)
                Text(
                    text = listOfNotNull(item.staffTitle, conversation.staffName).joinToString(" "),
                    style = AppTheme.typography.body,
                )
                Text(text = item.hoursToDeletion.asString(LocalContext.current), style = AppTheme.typography.caption)
            }
            if (conversation.unread) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(AppTheme.colors.accent))
            }
        }
    }
}

@Composable
fun rememberConversationCardStyle(): CardColors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)

@Composable
fun OverviewCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        content()
    }
}

/**
 * The latest article: its title and text, and its button.
 */
@Composable
fun LatestArticleItem(item: ListItem.LatestArticleItem, modifier: Modifier, onClick: () -> Unit) {
    OverviewCard(modifier) {
        Column(Modifier.padding(AppTheme.spacing.medium)) {
            Text(text = item.title.asString(LocalContext.current), style = AppTheme.typography.subtitle)
            Text(text = item.description.asString(LocalContext.current), style = AppTheme.typography.body)
            TertiaryTextButton(text = item.buttonText.asString(LocalContext.current), onClick = onClick)
        }
    }
}

/**
 * The two shortcuts side by side: the frequently asked questions and the diseases and symptoms.
 */
@Composable
fun NavigateToFAQSymptomsItem(
    item: ListItem.NavigateToFAQSymptomsItem,
    modifier: Modifier,
    onFaqClick: () -> Unit,
    onSymptomsClick: () -> Unit,
) {
    Row(modifier.padding(horizontal = AppTheme.spacing.medium)) {
        PremiumShortcutCard(item.faqHeader, null, Modifier.weight(1f), ImageSource.Resource(item.faqImage.id), onFaqClick)
        Spacer(Modifier.width(AppTheme.spacing.medium))
        PremiumShortcutCard(item.symptomsHeader, null, Modifier.weight(1f), ImageSource.Resource(item.symptomImage.id), onSymptomsClick)
    }
}

/**
 * A shortcut card: its picture, title and text; a click anywhere on it calls [onClick].
 */
@Composable
fun PremiumShortcutCard(
    title: UiText,
    text: UiText?,
    modifier: Modifier,
    image: ImageSource? = null,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        Column(Modifier.padding(AppTheme.spacing.medium)) {
            if (image is ImageSource.Resource) {
                AsyncImage(model = image.id, contentDescription = null, modifier = Modifier.size(32.dp))
            }
            Text(text = title.asString(LocalContext.current), style = AppTheme.typography.subtitle)
            text?.let { Text(text = it.asString(LocalContext.current), style = AppTheme.typography.body) }
        }
    }
}

/**
 * Why to list at a clinic: its points, and the button that starts the listing.
 */
@Composable
fun ListingUSPItem(item: ListItem.ListingUSPItem, onClick: () -> Unit) {
    OverviewCard {
        Column(Modifier.padding(AppTheme.spacing.medium)) {
            Text(text = item.header.asString(LocalContext.current), style = AppTheme.typography.subtitle)
            item.listingUSP.forEach { point ->
                Text(text = point.point.asString(LocalContext.current), style = AppTheme.typography.bodyBold)
                Text(text = point.description.asString(LocalContext.current), style = AppTheme.typography.body)
            }
            TertiaryTextButton(text = item.buttonText.asString(LocalContext.current), onClick = onClick)
        }
    }
}

/**
 * A booking: its category picture, title, time and date; a click opens it, and an editable one
 * has its edit button.
 */
@Composable
fun PremiumBookingCard(
    booking: DisplayItem.BookingItem,
    imageLoader: ImageLoader,
    onEditClick: (DisplayItem.BookingItem) -> Unit,
    onCardClick: (DisplayItem.BookingItem) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = booking.isEnabled) { onCardClick(booking) }
            .padding(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        booking.icon?.let {
            OverviewIcon(it, imageLoader, Modifier.size(40.dp))
            Spacer(Modifier.width(AppTheme.spacing.medium))
        }
        Column(Modifier.weight(1f)) {
            Text(text = booking.bookingTitle.asString(context), style = AppTheme.typography.subtitle)
            Text(text = "${booking.bookingTime.asString(context)} ${booking.bookingDate}", style = AppTheme.typography.body)
            booking.description?.let { Text(text = it.asString(context), style = AppTheme.typography.caption) }
        }
        if (booking.isEditable) {
            TertiaryTextButton(text = stringResource(R.string.common_edit), onClick = { onEditClick(booking) })
        }
    }
}

// A picture of the overview, from the app's drawables or from a web address
@Composable
internal fun OverviewIcon(icon: BookingIcon, imageLoader: ImageLoader, modifier: Modifier, contentDescription: String? = null) {
    AsyncImage(
        model = when (icon) {
            is BookingIcon.Resource -> icon.id
            is BookingIcon.Uri -> icon.uri
        },
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
    )
}
