package unnamed

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The screens' top bar: a title, a navigation icon and the screen's background colour, with the
 * elevation given in dp.
 */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    backgroundColor: Color,
    elevation: Int,
) {
    TopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        backgroundColor = backgroundColor,
        elevation = elevation.dp,
    )
}
