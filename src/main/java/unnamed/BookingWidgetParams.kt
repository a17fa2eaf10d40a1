package unnamed

/**
 * All seven values take part in equals, hashCode and copy.
 */
public data class BookingWidgetParams(val cardBackgroundColor: Color, val cardTimeBackgroundColor: Color, val categoryIconBackgroundColor: Color, val categoryIconColor: Color, val titleColor: Color, val textTimeColor: Color, val staffAvatarFilter: ColorMatrix)
