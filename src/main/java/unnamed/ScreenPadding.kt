package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pads a screen's content by the theme's screen padding on every side.
 */
@Composable
fun Modifier.screenPadding(): Modifier = padding(AppTheme.spacing.screenPadding)
