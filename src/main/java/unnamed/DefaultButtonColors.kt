package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and content colors used in a button in different states.
 *
 * @param containerColor the container color of this Button when enabled.
 * @param contentColor the content color of this Button when enabled.
 * @param disabledContainerColor the container color of this Button when not enabled.
 * @param disabledContentColor the content color of this Button when not enabled.
 */
@Stable
class DefaultButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    @Composable
    public fun containerColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) containerColor else disabledContainerColor
        // rememberUpdatedState keeps one State across recompositions and updates its value when
        // enabled changes.
        return rememberUpdatedState(targetValue)
    }

    @Composable
    public fun contentColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) contentColor else disabledContentColor
        return rememberUpdatedState(targetValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a base instance, which keeps
        // equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as DefaultButtonColors

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, so equal instances always hash equally.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
