/*
 * A Compose loading indicator of three static dots in the theme's primary colour; nothing here
 * animates them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Three dots in a row, shown while a screen loads.
 */
@Composable
fun DotsProgressIndicator(modifier: Modifier = Modifier) {
    // Each dot is an 8 dp circle and the dots are 6 dp apart, so the row is 3 × 8 + 2 × 6 = 36 dp
    // wide.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(3) {
            Box(Modifier.size(8.dp).background(AppTheme.colors.primary, CircleShape))
        }
    }
}
