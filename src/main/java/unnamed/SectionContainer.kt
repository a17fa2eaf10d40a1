/*
 * Lays out content in a fixed-size Row whose width and height come from the given DpSize, with
 * children centred horizontally and vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
fun SectionContainer(
    state: DpSize,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) = with(state) {
    // size is applied before padding, so the padding takes space out of the fixed DpSize rather
    // than enlarging the Row.
    Row(
        modifier = Modifier
            .size(width, height)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
