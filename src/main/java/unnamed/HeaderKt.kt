/*
 * Stacks a small overline caption above a larger h5 title, left-aligned, using the shared
 * AppColors and AppTypography.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun Header(
    headerTitle: String,
    headerSmallTitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The small title is drawn first, even though headerTitle comes first in the parameter
        // list.
        Text(
            text = headerSmallTitle,
            color = AppColors.current.onSurfaceVariant,
            style = AppTypography.overline
        )
        Text(
            text = headerTitle,
            modifier = Modifier.padding(top = AppMargins.dp4),
            style = AppTypography.h5,
            color = AppColors.current.onSurface
        )
    }
}
