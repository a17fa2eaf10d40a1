/*
 * Draws a card whose corner radius comes from the small spacing and whose background is the
 * surface color. Inside is a full-width column, padded by the medium spacing, that shows a
 * heading-styled title above the caller's content.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.material.Card
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable fun TitledSection(title: String, modifier: Modifier = Modifier,
                              content: @Composable ColumnScope.()->Unit
) {
    // The arguments are positional: modifier, shape and background color.
    Card(modifier, RoundedCornerShape(LocalAppSpacing.current.small), LocalAppColors.current.surface) {
        Column(Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium)) {
            Text(title, Modifier.fillMaxWidth().padding(bottom = LocalAppSpacing.current.small),
                    style = LocalAppTypography.current.heading3, color = LocalAppColors.current.onSurface)
            // The content runs in ColumnScope, so its children stack below the title.
            content()
        }
    }
}
