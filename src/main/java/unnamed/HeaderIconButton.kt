package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable

/**
 * The phone button in a card's header row: a round touch target holding the phone icon, which
 * calls onClick.
 */
@Composable
fun HeaderIconButton(onClick: () -> Unit) {
    CircleButton(onClick = onClick) {
        Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
    }
}
