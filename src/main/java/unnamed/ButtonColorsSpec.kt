/*
 * Each lookup is composable, so it can only be called during composition, and it returns a State
 * so that a reader recomposes when the colour changes. Only the border and container lookups also
 * receive the interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * The colours a button reads by its enabled and pressed state, as ButtonColors gives them.
 */
internal interface ButtonColorsSpec {
    @Composable
    fun borderColor(enabled: Boolean, isPressed: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun containerColor(enabled: Boolean, isPressed: Boolean, interactionSource: InteractionSource): State<Color>

    @Composable
    fun leadingIconColor(enabled: Boolean, isPressed: Boolean): State<Color>

    /**
     * This lookup takes no arguments, so its colour does not follow the enabled or pressed state.
     */
    @Composable
    fun defaultIconColor(): State<Color>

    @Composable
    fun outlineColor(enabled: Boolean): State<Color>

    @Composable
    fun trackColor(enabled: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean, isPressed: Boolean): State<Color>

    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>
}
