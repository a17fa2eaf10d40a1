/*
 * A FontFamilies variant holding a loaded Typeface, compared by value.
 */
package unnamed

import androidx.compose.ui.text.font.Typeface

data class LoadedFontFamily(
    val typeface: Typeface,
) : FontFamilies()
