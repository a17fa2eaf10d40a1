package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun BookingCard(
    modifier: Modifier = Modifier,
    primaryText: UiText?,
    secondaryText: UiText?,
    locationName: String?,
    bookingId: String?,
    isCompact: Boolean,
    showAction: Boolean,
    isAnimated: Boolean,
    bookingDate: String,
    bookingTime: UiText,
    bookingTitle: UiText,
    icon: BookingIcon?,
    imageLoader: ImageLoader,
    bookingWidgetParams: BookingWidgetParams,
    isActive: Boolean,
    isDateShown: Boolean,
    showIcon: Boolean,
    isClickable: Boolean = true,
    isElevated: Boolean = true,
    onEditClicked: () -> Unit,
    onCardClicked: () -> Unit,
) {
    // The card and the icon row share this Box; the icon row is the later child, so it is drawn
    // over the card.
    Box(modifier) {
        // With isClickable false the card ignores clicks; with isElevated false it has no
        // elevation.
        KeyedListGroupView(
            onClick = onCardClicked,
            modifier = Modifier.fillMaxWidth(),
            enabled = isClickable,
            RoundedCornerShape(dimensionResource(2131166153)),
            bookingWidgetParams.cardColor().value,
            if (isElevated) CardElevation else 0.dp,
        ) {
            Box {
                Column(Modifier.padding(LocalSpacing.current.cardPadding)) {
                    ConstraintLayout(Modifier.fillMaxWidth()) {
                        // All text, icon and edit action content is passed through unchanged.
                        BookingCardContent(
                            primaryText = primaryText,
                            bookingTitle = bookingTitle,
                            bookingTime = bookingTime,
                            locationName = locationName,
                            bookingDate = bookingDate,
                            isCompact = isCompact,
                            showAction = showAction,
                            onEditClicked = onEditClicked,
                            isActive = isActive,
                            isDateShown = isDateShown,
                            secondaryText = secondaryText,
                            icon = icon,
                            imageLoader = imageLoader,
                            bookingId = bookingId,
                            bookingWidgetParams = bookingWidgetParams,
                            showIcon = showIcon,
                        )
                    }
                }
            }
        }
        // Pinned to the card's top end, then shifted right by badgeOffset and up by the same
        // amount, so the row sits across the corner.
        AnimatedIconRow(
            isAnimated = isAnimated,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(LocalSpacing.current.badgeOffset, -LocalSpacing.current.badgeOffset),
        )
    }
}
