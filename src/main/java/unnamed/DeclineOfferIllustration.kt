package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for the declined listing offer: one solid block in the theme's primary colour.
 */
@Composable
fun DeclineOfferIllustration(modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(200.dp).background(AppTheme.colors.primary))
}
