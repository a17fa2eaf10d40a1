/*
 * Renders one tappable conversation card in Compose. ItemCard first picks the title, subtitle,
 * logo, avatar icon and icon description from one of three cases: a closed conversation, a
 * conversation with its own non-empty title, or one described only by its booking. It packs these
 * into an ItemDetailsData and hands it to ItemDetails inside a clickable rounded Surface.
 * ItemDetails lays out the avatar beside a column holding the title, an optional subtitle, a
 * divider and a status row that ends in a small logo. A StatusIndicator is drawn over the card's
 * top-end corner, and all colors, text styles and per-case icons come from CardParameters.
 */
package unnamed

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The cases are checked in order: CLOSED wins over any title, and a non-empty conversation title
 * wins over booking data. Every branch assigns all five display vals, so each one is definitely
 * assigned before the layout reads it. onCardClick runs on each tap of the Surface.
 */
@Composable
fun ItemCard(
    item: CommonConversationDisplayItem,
    imageLoader: oC0,
    cardParameters: CardParameters,
    modifier: Modifier = Modifier,
    onCardClick: () -> Unit
) {
    val details: CoveredConversationItem = item.conversation
    val logoUri = item.logoUri
    val title: String
    val subtitle: String
    val logo: ImageSource.Uri?
    val icon: ImageSource?
    val iconContentDescription: String?
    if (details.state == ConversationState.CLOSED) {
        title = stringResource(2131951970)
        // The item's label is resolved against the current context before it is formatted into the
        // subtitle string.
        subtitle = stringResource(2131952880, item.label.asString(LocalContext.current))
        logo = logoUri?.let { ImageSource.Uri(it) }
        icon = cardParameters.closedIcon().value
        iconContentDescription = null
    } else if (!details.title.isNullOrEmpty()) {
        title = details.title ?: ""
        subtitle = details.subtitle ?: ""
        logo = logoUri?.let { ImageSource.Uri(it) }
        val iconUrl = details.iconUrl
        // The created icon is used only when the state is CREATED and CardParameters supplies a
        // non-null one. Otherwise a non-null iconUrl is parsed into a Uri, and if there is none
        // the icon is null. For example, a CREATED item with a null createdIcon and an iconUrl set
        // gets the parsed Uri.
        icon = if (details.state == ConversationState.CREATED && cardParameters.createdIcon().value != null) {
            cardParameters.createdIcon().value
        } else if (iconUrl != null) {
            ImageSource.Uri(Uri.parse(iconUrl))
        } else {
            null
        }
        val currentTitle = details.title
        iconContentDescription =
            if (FeatureFlags.value(FeatureKey.TITLE_ICONS) as Boolean && iconUrl == null && currentTitle != null) {
                titleIconDescription(currentTitle)
            } else {
                null
            }
    } else {
        // Title and subtitle built from the booking's date, party size and children
        val context = LocalContext.current
        val booking = details.booking
        val dateTime = booking?.dateTime
        val partySize = booking?.partySize
        val childrenCount = booking?.childrenCount
        // A present dateTime decides the texts even when partySize is also set. Without a date, a
        // null partySize gives status plus children text, and a non-null partySize gives status
        // plus party text.
        val texts: Pair<String, String> = if (dateTime != null) {
            val dateText = if (isToday(dateTime)) {
                formatTime(dateTime)
            } else {
                val applicationLocales = AppCompatDelegate.getApplicationLocales()
                // The first per-app locale set through AppCompatDelegate is preferred; otherwise
                // the first default locale is used. The `!!` throws if that list yields no first
                // element.
                val locale = if (!applicationLocales.isEmpty) {
                    applicationLocales[0]!!
                } else {
                    LocaleListCompat.getDefault()[0]!!
                }
                val dayText = if (isToday(dateTime)) {
                    context.getString(2131952813)
                } else if (isTomorrow(dateTime)) {
                    context.getString(2131952883)
                } else if (isYesterday(dateTime)) {
                    context.getString(2131951858)
                } else if (ZonedDateTime.now().toLocalDate().minusDays(7L) <
                    dateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() &&
                    dateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate() <
                    ZonedDateTime.now().toLocalDate().plusDays(7L)
                ) {
                    recentDateFormatter.withLocale(locale).format(dateTime)
                } else {
                    dateFormatter.withLocale(locale).format(dateTime)
                }
                "$dayText ${formatTime(dateTime)}"
            }
            val dateTitle = context.getString(2131952236, dateText)
            val quantityText = context.resources
                .getQuantityString(2131820546, pluralCount(dateTime), pluralCount(dateTime))
                .replaceFirstChar { it.uppercase() }
            dateTitle to quantityText
        } else if (partySize == null) {
            // A null childrenCount leaves the subtitle empty, and ItemDetails then omits both the
            // subtitle and its spacer.
            val childrenText = if (childrenCount != null) {
                context.resources
                    .getQuantityString(2131820547, childrenCount, childrenCount)
                    .replaceFirstChar { it.uppercase() }
            } else {
                ""
            }
            // A null booking takes the same branch as an unconfirmed one.
            val statusText = if (booking != null && booking.isConfirmed) {
                context.getString(2131952873)
            } else {
                context.getString(2131952872)
            }
            statusText to childrenText
        } else {
            // When a children count exists, both numbers go into one format string; otherwise the
            // plural form is chosen by partySize alone.
            val partyText = if (childrenCount != null) {
                context.getString(2131951817, partySize, childrenCount)
                    .replaceFirstChar { it.uppercase() }
            } else {
                context.resources
                    .getQuantityString(2131820548, partySize, partySize)
                    .replaceFirstChar { it.uppercase() }
            }
            val statusText = if (booking != null && booking.isConfirmed) {
                context.getString(2131952873)
            } else {
                context.getString(2131952872)
            }
            statusText to partyText
        }
        title = texts.first
        subtitle = texts.second
        logo = logoUri?.let { ImageSource.Uri(it) }
        icon = cardParameters.bookingIcon().value
        iconContentDescription = null
    }

    // The Box padding leaves room around the Surface for the indicator's outward offset.
    Box(
        modifier = modifier.padding(
            horizontal = LocalSpacing.current.cardHorizontalPadding,
            vertical = LocalSpacing.current.cardVerticalPadding
        )
    ) {
        Surface(
            onClick = { onCardClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131166153)),
            color = cardParameters.containerColor().value,
            elevation = cardElevation
        ) {
            // ItemDetailsData takes its arguments by position, so their order must match its
            // constructor. The status is read from item.conversation directly.
            ItemDetails(
                ItemDetailsData(
                    title,
                    subtitle,
                    item.conversation.status,
                    icon,
                    iE.S,
                    logo,
                    iconContentDescription
                ),
                imageLoader,
                cardParameters
            )
        }
        // The badge is requested only for non-closed conversations whose showBadge is true. The
        // offset moves it right by the vertical padding and up by the same amount, so it straddles
        // the Surface's top-end corner.
        StatusIndicator(
            details.state != ConversationState.CLOSED && details.showBadge,
            Modifier
                .align(Alignment.TopEnd)
                .offset(
                    x = LocalSpacing.current.cardVerticalPadding,
                    y = -LocalSpacing.current.cardVerticalPadding
                )
        )
    }
}

/**
 * ItemDetails holds no state of its own and only lays out the data it is given, with colors and
 * styles read from cardParameters.
 */
@Composable
fun ItemDetails(
    data: ItemDetailsData,
    imageLoader: oC0,
    cardParameters: CardParameters,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth().padding(AppTheme.dimens.large)) {
        val tint = data.tint
        val iconContentDescription = data.iconDescription.orEmpty()
        // Only the presence of a description sets this flag; the description itself falls back to
        // an empty string when null.
        val shouldShowIcon = data.iconDescription != null
        Avatar(
            Modifier.padding(end = 10.dp),
            data.icon,
            shouldShowIcon,
            iconContentDescription,
            48,
            tint,
            AppTheme.dimens.medium,
            variant = cardParameters.avatarVariant().value,
            imageLoader = imageLoader
        )
        Column {
            val titleStyle = cardParameters.titleStyle().value
            // The title may wrap to two lines before it is ellipsized, while the subtitle and
            // status are each limited to one line.
            Text(
                text = data.title,
                color = cardParameters.titleColor().value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = titleStyle
            )
            if (data.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.extraSmall))
                val subtitleStyle = AppTheme.typography.subtitle
                Text(
                    text = data.subtitle,
                    color = cardParameters.subtitleColor().value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleStyle
                )
            }
            Divider(
                modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
                color = cardParameters.dividerColor().value
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status is formatted as an empty string rather than skipping the row, so
                // the status row and logo always render.
                val statusText = stringResource(2131952237, data.status ?: "")
                val statusStyle = AppTheme.typography.caption
                val statusTextColor = cardParameters.statusColor().value
                // weight(1f) lets the status text take the width left over after the fixed 24dp
                // logo, so a long status is ellipsized instead of pushing the logo off the row.
                Text(
                    text = statusText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = AppTheme.dimens.small),
                    color = statusTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = statusStyle
                )
                // A null logo passes a null model to NetworkImage. The image gets no content
                // description and is tinted with iconTint.
                ImagePainterUi.NetworkImage(
                    data.logo?.let(ImageUtils::toModel),
                    imageLoader,
                    Modifier.size(24.dp),
                    null,
                    ColorFilter.tint(cardParameters.iconTint().value)
                )
            }
        }
    }
}
