package unnamed

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The my-health screen's top bar: the screen's title on its background colour.
 */
@Composable
fun MyHealthTopBar() {
    TopAppBar(
        title = { Text(text = stringResource(R.string.my_health_title)) },
        backgroundColor = LocalColors.current.background,
        elevation = 0.dp,
    )
}
