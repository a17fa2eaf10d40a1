package unnamed

import androidx.compose.ui.text.font.Typeface as FontTypeface

/**
 * Wraps one typeface as a FontFamilies variant; equality compares the typeface.
 */
data class LoadedFontFamily(
    val typeface: FontTypeface,
) : FontFamilies()
