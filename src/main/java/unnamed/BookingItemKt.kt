/*
 * Renders one booking card in Compose. BookingItemCard resolves the title text and picks a colour
 * set and avatar filter from the booking state, then hands everything to BookingContent.
 * BookingContent draws a header row with either a tinted category image from a Uri or the staff
 * avatar, followed by the staff name and title. Below that it draws a time card through
 * BookingTimeContent, which arranges the text columns with BookingTexts. Colours reach every
 * composable through the single BookingWidgetParams value, and sizes and spacing come from
 * AppTheme and the LocalCardTheme composition local.
 */
@file:JvmName("BookingItemKt")

package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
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
import coil.ImageLoader
import unnamed.ChatHelpers.Companion.modifyIf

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
    bookingState: AppointmentFilter,
    isHighlighted: Boolean,
    showActions: Boolean,
    imageLoader: ImageLoader,
    staffInfo: String?,
    extraInfo: String?,
    modifier: Modifier = Modifier,
    onEditBookingClicked: () -> Unit,
) {
    // The UiText is resolved against the current Context here, so everything below this point
    // works with a plain String.
    val titleText = bookingTitle.asString(LocalContext.current)
    // The branches are checked in order, so a booking that is both cancelled and highlighted gets
    // the cancelled colours.
    val widgetParams = when {
        bookingState == AppointmentFilter.CANCELLED -> {
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.cancelledCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.cancelledTimeBackground,
                categoryIconBackgroundColor = AppTheme.colors.cancelledTimeBackground,
                titleColor = AppTheme.colors.cancelledTitle,
                textTimeColor = AppTheme.colors.cancelledTextTime,
                categoryIconColor = AppTheme.colors.cancelledTitle,
                // Saturation 0 renders the avatar in greyscale
                staffAvatarFilter = ColorMatrix().apply { setToSaturation(0f) },
            )
        }

        // This branch is reached only for bookings whose state is not CANCELLED, and its avatar
        // filter is also fully desaturated.
        isHighlighted -> {
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.highlightedCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.highlightedTimeBackground,
                categoryIconBackgroundColor = AppTheme.colors.highlightedTimeBackground,
                titleColor = AppTheme.colors.highlightedTitle,
                textTimeColor = AppTheme.colors.highlightedTextTime,
                categoryIconColor = AppTheme.colors.highlightedTitle,
                staffAvatarFilter = ColorMatrix().apply { setToSaturation(0f) },
            )
        }

        else -> {
            // A saturation of 1 leaves colours unchanged, so normal bookings show the avatar in
            // its own colours.
            val matrix = ColorMatrix().apply { setToSaturation(1f) }
            BookingWidgetParams(
                cardBackgroundColor = AppTheme.colors.bookingCardBackground,
                cardTimeBackgroundColor = AppTheme.colors.bookingTimeBackground,
                categoryIconBackgroundColor = AppTheme.colors.bookingTimeLine,
                titleColor = AppTheme.colors.bookingTitle,
                textTimeColor = AppTheme.colors.bookingTextTime,
                categoryIconColor = AppTheme.colors.bookingStaffName,
                staffAvatarFilter = matrix,
            )
        }
    }
    // The caller's callback is wrapped in a new lambda, so a click reaches onEditBookingClicked
    // only through BookingContent's onEdit.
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
 * Title and subtitle both use categoryIconColor, and the style changes only when isEnabled is true.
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
            color = widgetParams.categoryIconColor,
            style = AppTheme.typography.labelL.modifyIf { isEnabled }
        )
        // The gap between title and subtitle comes from the ambient card theme rather than
        // AppTheme, so the enclosing LocalCardTheme provider controls it.
        Spacer(modifier = Modifier.height(LocalCardTheme.current.textSpacing))
        Text(
            text = subtitle,
            color = widgetParams.categoryIconColor,
            style = AppTheme.typography.labelS.modifyIf { isEnabled }
        )
    }
}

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
    imageLoader: ImageLoader,
    bookingState: AppointmentFilter,
    widgetParams: BookingWidgetParams,
    showActions: Boolean,
    staffInfo: String?,
    extraInfo: String?,
    modifier: Modifier = Modifier,
    onEdit: () -> Unit,
) {
    // The card theme is read once and supplies both the corner radius of the outer shape and the
    // top padding above the card.
    val theme = LocalCardTheme.current
    val cardShape = RoundedCornerShape(theme.cornerRadius)
    // The top padding sits before the Surface's own background in the modifier chain, so the gap
    // appears outside the coloured rounded card.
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
                // A URI image goes through UriImage, and staffAvatarFilter is applied only
                // in the URL branch.
                if (isUriImage) {
                    // The 40 dp circle uses categoryIconBackgroundColor as a backdrop behind the
                    // 36 dp category image drawn by UriImage.
                    Surface(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        shape = CircleShape,
                        color = widgetParams.categoryIconBackgroundColor,
                    ) {
                        UriImage(widgetParams = widgetParams, uri = uri, imageLoader = imageLoader)
                    }
                } else {
                    // The avatar's ColorMatrix is wrapped as a ColorFilter only here, in the URL
                    // branch.
                    val matrix = ColorFilter.colorMatrix(widgetParams.staffAvatarFilter)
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
                    // A null staff name still produces an empty Text line, while the staff title
                    // line is left out entirely when it is null.
                    Text(
                        text = staffName ?: "",
                        color = widgetParams.textTimeColor,
                        style = AppTheme.typography.titleS
                    )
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
            // The Int overload of RoundedCornerShape takes a percentage, so the corners are 8% of
            // the time card's shorter side rather than 8 dp.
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

/**
 * The staff member's round avatar: the image, filtered as the booking state asks, or the initials
 * (contentDescription) on the booking colours when the initials are asked for (isCanceled) or
 * there is no image.
 */
@Composable
private fun AvatarImage(
    model: String?,
    isCanceled: Boolean,
    contentDescription: String?,
    backgroundColor: Color,
    contentColor: Color,
    colorFilter: ColorFilter,
    imageLoader: ImageLoader,
) {
    val modifier = Modifier.size(40.dp).clip(CircleShape)
    // For example, a URL with isCanceled true, or a null URL, shows the initials circle instead of
    // loading the image.
    if (model != null && !isCanceled) {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter,
        )
    } else {
        Box(modifier = modifier.background(backgroundColor), contentAlignment = Alignment.Center) {
            // A null contentDescription leaves the circle empty, because orEmpty turns it into an
            // empty string.
            Text(text = contentDescription.orEmpty(), color = contentColor, style = AppTheme.typography.labelL)
        }
    }
}

/**
 * The booking's time card: its title, the date and time (struck through when cancelled), the
 * earlier date and time beside them when the booking was moved, and the edit button when the
 * booking may be changed.
 */
@Composable
private fun BookingTimeContent(
    showActions: Boolean,
    onEdit: () -> Unit,
    bookingState: AppointmentFilter,
    widgetParams: BookingWidgetParams,
    titleText: String,
    extraInfo: String?,
    staffInfo: String?,
    bookingDate: String?,
    bookingTime: String?,
) {
    // This flag comes from bookingState, not from the isCanceled argument that BookingContent
    // passes to the avatar.
    val isCancelled = bookingState == AppointmentFilter.CANCELLED
    Row(
        modifier = Modifier.padding(AppTheme.dimensions.contentPadding),
        verticalAlignment = Alignment.Top,
    ) {
        // The weight gives the text column all width the edit button does not use, which pushes
        // the button to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = titleText,
                color = widgetParams.titleColor,
                style = AppTheme.typography.labelL.modifyIf { isCancelled },
            )
            Spacer(modifier = Modifier.height(LocalCardTheme.current.textSpacing))
            // Two columns appear only for bookings that are not cancelled and have both extraInfo
            // and staffInfo non-empty. For example, an empty extraInfo falls back to the single
            // date and time column. The isNullOrEmpty contract smart-casts both values to String
            // for the call below.
            if (!isCancelled && !extraInfo.isNullOrEmpty() && !staffInfo.isNullOrEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentPadding)) {
                    BookingTexts(title = extraInfo, widgetParams = widgetParams, subtitle = staffInfo, isEnabled = true)
                    BookingTexts(title = bookingDate.orEmpty(), widgetParams = widgetParams, subtitle = bookingTime.orEmpty(), isEnabled = false)
                }
            } else {
                // In the single-column case, isEnabled is true only for a cancelled booking.
                BookingTexts(title = bookingDate.orEmpty(), widgetParams = widgetParams, subtitle = bookingTime.orEmpty(), isEnabled = isCancelled)
            }
        }
        // Only showActions decides whether the edit button appears; the booking state is not
        // checked here.
        if (showActions) {
            TextButton(onClick = onEdit) {
                Text(text = stringResource(R.string.common_edit), color = widgetParams.titleColor)
            }
        }
    }
}

/**
 * The booking category's image at uri, cropped to 36 dp and tinted with the category icon colour
 * (the drawing of UriImageContent, the compiled form of this content).
 */
@Composable
private fun UriImage(widgetParams: BookingWidgetParams, uri: Uri?, imageLoader: ImageLoader) {
    // A null contentDescription marks the image as decorative for accessibility. SrcIn keeps the
    // image's alpha but replaces its colours with categoryIconColor.
    AsyncImage(
        model = uri,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = Modifier.size(36.dp),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(widgetParams.categoryIconColor, BlendMode.SrcIn),
    )
}
