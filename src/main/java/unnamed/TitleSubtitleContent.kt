package unnamed

import androidx.compose.material.Text as AppText
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

@Composable
fun TitleSubtitleContent(title: String, subtitle: String?) {
    val spacing = CompositionLocals.spacing.current
    Column(Modifier.padding(spacing.contentPadding)) {
        AppText(title)

        // Only null skips the line; an empty subtitle still adds an AppText.
        if (subtitle != null) {
            AppText(subtitle)
        }
    }
}
