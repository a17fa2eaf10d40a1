package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix

/**
 * All seven values take part in equals, hashCode and copy.
 */
public data class BookingWidgetParams(val cardBackgroundColor: Color, val cardTimeBackgroundColor: Color, val categoryIconBackgroundColor: Color, val categoryIconColor: Color, val titleColor: Color, val textTimeColor: Color, val staffAvatarFilter: ColorMatrix)
