package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A card whose whole surface is one click target, filled with the given colour.
 */
@Composable
fun ClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: Color,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.clickable(onClick = onClick),
        backgroundColor = colors,
        content = content,
    )
}
