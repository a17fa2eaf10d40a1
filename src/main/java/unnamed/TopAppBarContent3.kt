package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The web screen's top bar actions: a small progress indicator while the page loads, then, when
 * the screen shows its refresh button, the button that reloads the page.
 */
@Composable
fun TopAppBarContent3(
    showNavigationIcon: Boolean,
    onReload: () -> Unit,
    isLoading: MutableState<Boolean>,
) {
    if (isLoading.value) {
        CircularProgressIndicator(
            modifier = Modifier.padding(end = 16.dp).size(24.dp),
            color = LocalAppColors.current.primary,
            strokeWidth = 2.dp,
        )
    } else if (showNavigationIcon) {
        IconButton(onClick = onReload) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
}
