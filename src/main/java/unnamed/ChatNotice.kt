package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The notice line under the first chat's top bar: the text when there is one, nothing otherwise.
 */
@Composable
internal fun ChatNotice(state: UiText?, modifier: Modifier = Modifier) {
    if (state != null) {
        Text(
            text = state.resolve(LocalContext.current),
            modifier = modifier.fillMaxWidth().padding(AppTheme.spacing.small),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.caption,
        )
    }
}
