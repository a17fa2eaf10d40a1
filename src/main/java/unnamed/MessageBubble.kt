/*
 * Draws the given content and, when isMe is true, covers it with a half-transparent scrim that
 * takes every click and shows message in a full-width surface strip. When isMe is false the
 * content is shown bare and stays usable.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign

@Composable
fun MessageBubble(
    message: String,
    isMe: Boolean,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recomposition; it exists only so clickable can be
    // given a null indication, which means no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // A Box draws its children in order, so the overlay added after content is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        content()

        if (isMe) {
            // Dimmed overlay that swallows clicks so the content below can't be used
            Box(
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.scrim.copy(alpha = 0.5f), RectangleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {}
                    ),
            ) {
                // The strip fills the width but only wraps its height, and the overlay Box uses
                // the default top-start alignment, so the strip sits at the overlay's top.
                Column(
                    Modifier.fillMaxWidth(1f).background(AppTheme.colors.surface, RectangleShape),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The message is centred and padded with the theme's content padding.
                    Text(
                        text = message,
                        modifier = Modifier.padding(
                            AppTheme.spacing.contentPadding
                        ),
                        color = AppTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
    }
}
