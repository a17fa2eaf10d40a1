package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** The library's clickable modifier for Java callers, which cannot reach its Role-typed form. */
object LinkClickable {
    /** A click on the element calls [onClick]; presses go to [interactionSource], with no indication. */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
