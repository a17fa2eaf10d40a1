package unnamed

/**
 * Wraps one typeface as a FontFamilies variant; equality compares the typeface.
 */
data class LoadedFontFamily(
    val typeface: FontTypeface,
) : FontFamilies()
