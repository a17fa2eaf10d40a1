/*
 * Draws a full-size scrim that dismisses on tap, for use as AnimatedVisibility content.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import unnamed.LocalAppColors as LocalColorKey

class AnimatedVisibilityContent3(val onDismiss: () -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembered so the same interaction source survives recomposition and click state is not
        // reset.
        val interactionSource = remember { MutableInteractionSource() }
        // With indication set to null, a tap shows no ripple and only calls onDismiss. The scrim
        // color comes from the current LocalAppColors value and covers the whole available area.
        Box(
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismiss,
                )
                .background(LocalColorKey.current.scrim, RectangleShape)
                .fillMaxSize(),
        )
    }
}
