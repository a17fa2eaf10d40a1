/*
 * Holds composable content for an AnimatedVisibilityScope: a circular button with an upward caret
 * icon and the "hide" description, which calls the supplied onClearText callback when clicked.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal class AnimatedVisibilityContent(
    private val onClearText: () -> Unit
) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val theme = LocalCardTheme.current
        CircleButton(onClick = onClearText, modifier = Modifier.padding(end = theme.padding)) {
            Icon(
                painterResource(id = R.drawable.ic_caret_up_24_line),
                contentDescription = stringResource(id = R.string.hide)
            )
        }
    }
}
