package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The style of a chip; the chat's choice chips are secondary.
 */
enum class ButtonType {
    SECONDARY,
}

/**
 * A chip of one choice: [selected] marks it picked, a click calls [onClick].
 */
@Composable
fun ChoiceChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    type: ButtonType,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = text) },
    )
}
