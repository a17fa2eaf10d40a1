package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Chooses a colour set from the booking state, then delegates all layout to BookingContent.
 */
@Composable
fun BookingItemCard(
    staffName: String?,
    staffTitle: String?,
    imageUrl: String?,
    imageAlt: String?,
    isUriImage: Boolean,
    isCanceled: Boolean,
    bookingDate: String,
    bookingTime: String,
    bookingTitle: UiText,
    uri: Uri?,
    bookingState: BookingSlotType,
    isHighlighted: Boolean,
    showActions: Boolean,
    imageLoader: oC0,
    staffInfo: String?,
    extraInfo: String?,
    modifier: Modifier = Modifier,
    onEditBookingClicked: () -> Unit,
) {
    // The text is resolved with the current Context on every recomposition.
    val titleText = bookingTitle.asString(LocalContext.current)
    // CANCELLED is checked first, so a cancelled booking that is also highlighted gets the
    // cancelled colours.
    val widgetParams = when {
        bookingState == BookingSlotType.CANCELLED -> {
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.cancelledCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.cancelledTimeBackground,
                timeLineBackgroundColor = AppTheme.colors.cancelledTimeBackground,
                titleColor = AppTheme.colors.cancelledTitle,
                textTimeColor = AppTheme.colors.cancelledTextTime,
                staffNameColor = AppTheme.colors.cancelledTitle,
                // Saturation 0 renders the avatar in greyscale
                staffAvatarFilter = ColorMatrix().apply { setToSaturation(0f) },
            )
        }

        // Highlighted cards also draw the avatar in greyscale, the same as cancelled ones.
        isHighlighted -> {
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.highlightedCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.highlightedTimeBackground,
                timeLineBackgroundColor = AppTheme.colors.highlightedTimeBackground,
                titleColor = AppTheme.colors.highlightedTitle,
                textTimeColor = AppTheme.colors.highlightedTextTime,
                staffNameColor = AppTheme.colors.highlightedTitle,
                staffAvatarFilter = ColorMatrix().apply { setToSaturation(0f) },
            )
        }

        else -> {
            // Saturation 1 leaves the avatar's colours unchanged.
            val matrix = ColorMatrix().apply { setToSaturation(1f) }
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.bookingCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.bookingTimeBackground,
                timeLineBackgroundColor = AppTheme.colors.bookingTimeLine,
                titleColor = AppTheme.colors.bookingTitle,
                textTimeColor = AppTheme.colors.bookingTextTime,
                staffNameColor = AppTheme.colors.bookingStaffName,
                staffAvatarFilter = matrix,
            )
        }
    }
    // Colours depend only on bookingState, while isCanceled is passed on separately to
    // AvatarImage.
    BookingContent(
        staffName = staffName,
        staffTitle = staffTitle,
        imageUrl = imageUrl,
        imageAlt = imageAlt,
        isUriImage = isUriImage,
        isCanceled = isCanceled,
        bookingDate = bookingDate,
        bookingTime = bookingTime,
        titleText = titleText,
        uri = uri,
        bookingState = bookingState,
        widgetParams = widgetParams,
        showActions = showActions,
        imageLoader = imageLoader,
        staffInfo = staffInfo,
        extraInfo = extraInfo,
        modifier = modifier,
        onEdit = { onEditBookingClicked() }
    )
}

/**
 * Title and subtitle both use staffNameColor, and the style changes only when isEnabled is true.
 */
@Composable
fun BookingTexts(
    title: String,
    widgetParams: BookingWidgetParams,
    subtitle: String,
    isEnabled: Boolean,
) {
    Column {
        Text(
            text = title,
            color = widgetParams.staffNameColor,
            style = AppTheme.typography.labelL.modifyIf { isEnabled }
        )
        Spacer(modifier = Modifier.height(LocalCardTheme.current.textSpacing))
        Text(
            text = subtitle,
            color = widgetParams.staffNameColor,
            style = AppTheme.typography.labelS.modifyIf { isEnabled }
        )
    }
}

/**
 * Layout is an avatar row with the staff name and title, then a rounded card holding the booking
 * time.
 */
@Composable
fun BookingContent(
    staffName: String?,
    staffTitle: String?,
    imageUrl: String?,
    imageAlt: String?,
    isUriImage: Boolean,
    isCanceled: Boolean,
    bookingDate: String?,
    bookingTime: String?,
    titleText: String,
    uri: Uri?,
    imageLoader: oC0,
    bookingState: BookingSlotType,
    widgetParams: BookingWidgetParams,
    showActions: Boolean,
    staffInfo: String?,
    extraInfo: String?,
    modifier: Modifier = Modifier,
    onEdit: () -> Unit,
) {
    val theme = LocalCardTheme.current
    val cardShape = RoundedCornerShape(theme.cornerRadius)
    // Padding comes after fillMaxWidth in the modifier chain, so the top gap sits outside the
    // card's shape and background.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = theme.topPadding),
        shape = cardShape,
        color = widgetParams.cardBackgroundColor,
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.contentPadding)
        ) {
            Row {
                // A URI image goes through UriImageContent, and staffAvatarFilter is applied only
                // in the URL branch.
                if (isUriImage) {
                    Surface(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        shape = CircleShape,
                        color = widgetParams.timeLineBackgroundColor,
                    ) {
                        UriImageContent(
                            widgetParams = widgetParams,
                            uri = uri,
                            imageLoader = imageLoader
                        )
                    }
                } else {
                    val matrix = ColorFilter.colorMatrix(widgetParams.staffAvatarFilter)
                    // The background and content colours are fixed booking colours and do not
                    // follow the cancelled or highlighted state.
                    AvatarImage(
                        model = imageUrl,
                        isCanceled = isCanceled,
                        contentDescription = imageAlt,
                        backgroundColor = AppTheme.colors.bookingTimeLine,
                        contentColor = AppTheme.colors.bookingTitle,
                        colorFilter = matrix,
                        imageLoader = imageLoader,
                    )
                }
                Spacer(modifier = Modifier.width(AppTheme.dimensions.contentPadding))
                Column {
                    // A null staffName shows empty text, so the row keeps its first line.
                    Text(
                        text = staffName ?: "",
                        color = widgetParams.textTimeColor,
                        style = AppTheme.typography.titleS
                    )
                    // A null staffTitle omits the second line entirely.
                    staffTitle?.let {
                        Text(
                            text = it,
                            color = widgetParams.textTimeColor,
                            style = AppTheme.typography.bodyS
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sectionSpacing))
            Surface(
                modifier = Modifier
                    .padding(AppTheme.dimensions.timeCardPadding)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8),
                color = widgetParams.cardTimeBackgroundColor,
                content = {
                    BookingTimeContent(
                        showActions = showActions,
                        onEdit = onEdit,
                        bookingState = bookingState,
                        widgetParams = widgetParams,
                        titleText = titleText,
                        extraInfo = extraInfo,
                        staffInfo = staffInfo,
                        bookingDate = bookingDate,
                        bookingTime = bookingTime
                    )
                }
            )
        }

    }
}
