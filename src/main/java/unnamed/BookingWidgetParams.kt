package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix

/**
 * All seven values take part in equals, hashCode and copy.
 */
public data class BookingWidgetParams(val cardBackgroundColor: Color, val cardTimeBackgroundColor: Color, val categoryIconBackgroundColor: Color, val categoryIconColor: Color, val titleColor: Color, val textTimeColor: Color, val staffAvatarFilter: ColorMatrix) {
    /** The card's background, as the booking card reads it while composing. */
    @Composable
    fun cardColor(): State<Color> = rememberUpdatedState(cardBackgroundColor)
}

/**
 * The booking card's colours for a card drawn on a plain surface: its container behind the card,
 * the selected container behind its time, the disabled one behind its picture, and one content
 * colour for its texts and picture; the staff avatar keeps its own colours.
 */
object MessageCardDefaults {
    fun colors(
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color,
        selectedContainerColor: Color,
    ) = BookingWidgetParams(
        cardBackgroundColor = containerColor,
        cardTimeBackgroundColor = selectedContainerColor,
        categoryIconBackgroundColor = disabledContainerColor,
        categoryIconColor = contentColor,
        titleColor = contentColor,
        textTimeColor = contentColor,
        staffAvatarFilter = ColorMatrix(),
    )
}
