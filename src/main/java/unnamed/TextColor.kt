package unnamed

import androidx.compose.ui.text.TextStyle

/** The Compose text style under the name the app's text-style classes use. */
typealias TextColor = TextStyle
