package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * The back arrow. With [onClick] it is a button of its own; without, it sits in the caller's
 * button.
 */
@Composable
fun BackArrowIcon(onClick: (() -> Unit)? = null) {
    if (onClick == null) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    } else {
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
