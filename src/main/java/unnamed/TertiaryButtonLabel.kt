package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Content of a tertiary button: the given [text] as a styled label. */
internal fun TertiaryButtonLabel(
  text: String,
): @Composable RowScope.() -> Unit = {
  styledText(text = text)
}
