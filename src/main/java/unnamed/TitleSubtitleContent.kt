package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

@Composable
fun TitleSubtitleContent(title: String, subtitle: String?) {
    val spacing = CompositionLocals.spacing.current
    Column(Modifier.padding(spacing.contentPadding)) {
        Text(title)

        // Only null skips the line; an empty subtitle still adds an Text.
        if (subtitle != null) {
            Text(subtitle)
        }
    }
}
