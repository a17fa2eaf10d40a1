/*
 * Shows an icon, a title and a line of text in a rounded surface that flips between expanded and
 * collapsed when tapped anywhere. The line of text follows that state: collapsed shows the
 * caller's subtitle, expanded shows a fixed string resource. The column animates its size whenever
 * that text changes.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun SubtitledText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = true,
) {
    // remember keeps only the first value, so later changes to initiallyExpanded do not reset a
    // toggle the user has already made.
    var expanded: Boolean by remember { mutableStateOf(initiallyExpanded) }
    val interactionSource = remember { MutableInteractionSource() }
    // A custom interaction source with indication set to null removes the press ripple, while a
    // tap still flips expanded.
    Surface(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) { expanded = !expanded },
        shape = RoundedCornerShape(10),
        color = AppTheme.colors.surface,
    ) {
        // animateContentSize smooths the height change when the shown text changes between the two
        // states.
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.contentPadding)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is tinted with the content colour so that it matches the title and the text
            // below it.
            Image(
                painter = painterResource(2131231178),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimensions.iconSize),
                colorFilter = ColorFilter.tint(AppTheme.colors.content),
            )
            Text(
                text = title,
                color = AppTheme.colors.content,
                style = AppTheme.typography.title,
            )
            // The subtitle is shown while collapsed, otherwise a fixed text
            Text(
                text = (if (!expanded) subtitle else null) ?: stringResource(2131951952),
                color = AppTheme.colors.content,
                style = AppTheme.typography.body.copy(textAlign = TextAlign.Center),
            )
        }
    }
}
