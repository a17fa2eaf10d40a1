/*
 * Renders a booking as a Material card. BookingCard sets the card's click handling, shape,
 * background colour and elevation, passes every content parameter straight to BookingCardContent,
 * and overlays the corner badge from AnimatedIconRow. Colours come from bookingWidgetParams, and
 * sizes come from LocalSpacing, LocalCardTheme and AppTheme. Every UiText is resolved against the
 * current Context. Clicks leave only through onCardClicked and onEditClicked, and none of these
 * composables keeps state of its own.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * The opt-in is needed for the Material Card overload that takes onClick. The card receives
 * isClickable as its enabled flag, so with false it stops calling onCardClicked.
 */
@OptIn(ExperimentalMaterialApi::class)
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
    // The outer Box holds the card and the badge as siblings, so the badge draws on top of the
    // card and can be aligned to the card's corner.
    Box(modifier) {
        // With isElevated false the elevation is zero and the card lies flat; otherwise it takes
        // the theme's card elevation.
        Card(
            onClick = onCardClicked,
            modifier = Modifier.fillMaxWidth(),
            enabled = isClickable,
            shape = RoundedCornerShape(dimensionResource(2131166153)),
            backgroundColor = bookingWidgetParams.cardColor().value,
            elevation = if (isElevated) LocalCardTheme.current.cardElevation else 0.dp,
        ) {
            Box {
                Column(Modifier.padding(LocalSpacing.current.cardPadding)) {
                    ConstraintLayout(Modifier.fillMaxWidth()) {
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
        // The badge is aligned to the top-end corner, then moved right by badgeOffset and up by
        // the same amount through the negative y, so a 4 dp offset puts it 4 dp outside the corner
        // on both axes.
        AnimatedIconRow(
            isAnimated = isAnimated,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(LocalSpacing.current.badgeOffset, -LocalSpacing.current.badgeOffset),
        )
    }
}

/**
 * The booking card's body: the category picture with the title and subtitle beside it, then the
 * status, date and time (and place) on the time background, with the edit button while the booking
 * can be changed. A compact card leaves out the gap between the two.
 */
@Composable
fun BookingCardContent(
    primaryText: UiText?,
    bookingTitle: UiText,
    bookingTime: UiText,
    locationName: String?,
    bookingDate: String,
    isCompact: Boolean,
    showAction: Boolean,
    onEditClicked: () -> Unit,
    isActive: Boolean,
    isDateShown: Boolean,
    secondaryText: UiText?,
    icon: BookingIcon?,
    imageLoader: ImageLoader,
    bookingId: String?,
    bookingWidgetParams: BookingWidgetParams,
    showIcon: Boolean,
) {
    // Read once here because each UiText becomes a String through asString(context).
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both conditions must hold; when showIcon is true but icon is null, neither the
            // picture nor its spacer is drawn, and the texts start at the left edge.
            if (showIcon && icon != null) {
                Surface(Modifier.size(40.dp).clip(CircleShape), shape = CircleShape, color = bookingWidgetParams.categoryIconBackgroundColor) {
                    // The booking id is passed as the picture's content description.
                    OverviewIcon(icon, imageLoader, Modifier, contentDescription = bookingId)
                }
                Spacer(Modifier.width(AppTheme.dimensions.contentPadding))
            }
            Column {
                // A null primary or secondary text drops that line; when both are null the column
                // is empty but the row still holds the picture.
                primaryText?.let { Text(text = it.asString(context), color = bookingWidgetParams.titleColor, style = AppTheme.typography.titleS) }
                secondaryText?.let { Text(text = it.asString(context), color = bookingWidgetParams.titleColor, style = AppTheme.typography.bodyS) }
            }
        }
        if (!isCompact) Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
        // The Int overload of RoundedCornerShape takes a percentage, so the corners round by 8
        // percent of the box's size, not 8 dp.
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8), color = bookingWidgetParams.cardTimeBackgroundColor) {
            Row(Modifier.padding(AppTheme.dimensions.timeCardPadding), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the texts all the width the edit button leaves, so the button
                // keeps its natural size at the end of the row.
                Column(Modifier.weight(1f)) {
                    BookingTexts(bookingTitle.asString(context), bookingWidgetParams, bookingTime.asString(context), isActive)
                    // The date appears only when isDateShown is true, and the place only when
                    // locationName is not null.
                    if (isDateShown) Text(text = bookingDate, color = bookingWidgetParams.textTimeColor, style = AppTheme.typography.bodyS)
                    locationName?.let { Text(text = it, color = bookingWidgetParams.textTimeColor, style = AppTheme.typography.bodyS) }
                }
                if (showAction) {
                    TextButton(onClick = onEditClicked) { Text(text = stringResource(R.string.common_edit), color = bookingWidgetParams.titleColor) }
                }
            }
        }
    }
}

/**
 * The badge across the card's corner: it shows while [isAnimated] and shrinks away when it turns
 * off. The badge is a plain dot (placeholder art).
 */
@Composable
private fun AnimatedIconRow(isAnimated: Boolean, modifier: Modifier = Modifier) {
    // Entering uses a plain fade; leaving scales the badge to zero with a spring that has no
    // bounce and medium-low stiffness.
    AnimatedVisibility(
        visible = isAnimated,
        modifier = modifier,
        enter = fadeIn(),
        exit = scaleOut(spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow), 0f),
    ) {
        // Twelve dp across, clipped to a circle and filled with the theme's badge background
        // colour.
        Box(Modifier.size(12.dp).clip(CircleShape).background(AppTheme.colors.badgeBackground))
    }
}
