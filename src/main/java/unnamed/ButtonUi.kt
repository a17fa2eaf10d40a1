package unnamed

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows name as the button's only content. The modifier defaults to the plain Modifier.
 */
@Composable
fun ButtonUi(
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = name)
    }
}
