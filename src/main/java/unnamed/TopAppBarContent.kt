/*
 * Returns row content for a top app bar that shows a 24 dp ProfileCard, end-padded by the current
 * card theme's spacing, only while visibleState holds true.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TopAppBarContent(
    visibleState: State<Boolean>,
): @Composable RowScope.() -> Unit = {

    if (visibleState.value) ProfileCard(modifier = Modifier.padding(
        end = LocalCardTheme.current.spacing
    ).size(24.dp),24.dp)
}
