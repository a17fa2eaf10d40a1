package unnamed

import androidx.compose.material.Button as BaseButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2

/**
 * Shows name as the button's only content. The modifier defaults to the plain Modifier2.
 */
@Composable
fun ButtonUi(
    name: String,
    onClick: () -> Unit,
    modifier: Modifier2 = Modifier2
) {
    BaseButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(text = name)
    }
}
