/*
 * Shows an uppercased unsaved-changes label, padded from the start edge, only while the booking
 * state holder reports it visible.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class ConnectionStatusLabel(private val stateHolder: BookingViewModel.Holder) : ComposableContent {
    @Composable
    override fun Content() {
        // When isVisible returns false, Content emits nothing, so neither text nor padding takes
        // up space.
        if (stateHolder.isVisible()) {
            val textStyle = ColorTheme.bodyM
            Text(
                text = stringResource(R.string.unsaved_changes).uppercase(),
                modifier = Modifier.padding(start = Dimension.current.start),
                color = AppColors.current.label,
                style = textStyle
            )
        }
    }
}
