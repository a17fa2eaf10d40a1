package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Equality and hashing use all four colors, so instances with the same colors are interchangeable
 * as keys.
 */
public class DefaultButtonColors(
    private val enabledContainer: Color,
    private val enabledContent: Color,
    private val disabledContainer: Color,
    private val disabledContent: Color,
) {

    @Composable
    public fun containerColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) enabledContainer else disabledContainer
        // rememberUpdatedState keeps one State across recompositions and updates its value when
        // enabled changes.
        return rememberUpdatedState(targetValue)
    }

    @Composable
    public fun contentColor(enabled: Boolean): State<Color> {
        val targetValue = if (enabled) enabledContent else disabledContent
        return rememberUpdatedState(targetValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing classes means a subclass instance never equals this class.
        if (other == null || this::class != other::class) return false

        other as DefaultButtonColors

        if (enabledContainer != other.enabledContainer) return false
        if (enabledContent != other.enabledContent) return false
        if (disabledContainer != other.disabledContainer) return false
        if (disabledContent != other.disabledContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order equals compares them.
        var result = enabledContainer.hashCode()
        result = 31 * result + enabledContent.hashCode()
        result = 31 * result + disabledContainer.hashCode()
        result = 31 * result + disabledContent.hashCode()
        return result
    }
}
