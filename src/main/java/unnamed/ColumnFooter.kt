package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The space that closes a scrolling column below its last item.
 */
@Composable
fun ColumnFooter() {
    Spacer(Modifier.height(LocalSpacing.current.vertical))
}
