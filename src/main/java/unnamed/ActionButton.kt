/*
 * Wraps any content in a centered box that acts as a button for accessibility, is padded up to the
 * minimum touch size, shows an unbounded ripple and dims its content when disabled.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Used as the ripple radius in dp. Because the ripple is unbounded, it can spread past the edge of
 * the box.
 */
private const val ActionButtonSize = 24f

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // When disabled, the caller's alpha is replaced rather than scaled, so the content draws at
    // the standard disabled alpha.
    val contentAlpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled

    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = ActionButtonSize.dp),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Provided inside the box so that content reading LocalContentAlpha picks up the dimmed
        // value.
        CompositionLocalProvider(LocalContentAlpha provides contentAlpha) {
            content()
        }
    }
}
