@file:JvmName("WorkManagerBootstrap")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The booking card's colours as the bookings list picks them (MessageComposable): the default
 * card on the surface, each colour given as its packed value, and the alternate card on the
 * primary container.
 */
@Composable
@JvmName("rememberDefaultColors")
fun rememberDefaultBookingColors(
    containerColor: Long = AppTheme.colors.surface.value.toLong(),
    contentColor: Long = AppTheme.colors.onSurface.value.toLong(),
    disabledContainerColor: Long = AppTheme.colors.surfaceVariant.value.toLong(),
    selectedContainerColor: Long = AppTheme.colors.primaryContainer.value.toLong(),
): BookingWidgetParams = MessageCardDefaults.colors(
    Color(containerColor.toULong()), Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(selectedContainerColor.toULong()),
)

@Composable
@JvmName("rememberAlternateColors")
fun rememberAlternateBookingColors(): BookingWidgetParams = MessageCardDefaults.colors(
    AppTheme.colors.primaryContainer, AppTheme.colors.onPrimaryContainer,
    AppTheme.colors.surfaceVariant, AppTheme.colors.surface,
)
