package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The material TopAppBar under plain JVM names, for code in compiled Compose form: the title,
 * modifier, navigation icon, actions, background and content colours and elevation, then the
 * composer with its changed and default masks.
 */
object Scaffold {
    @JvmStatic
    @JvmName("create")
    @Composable
    fun create(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        navigationIcon: @Composable (() -> Unit)? = null,
        actions: @Composable RowScope.() -> Unit = {},
        backgroundColor: Color = MaterialTheme.colors.primarySurface,
        contentColor: Color = contentColorFor(backgroundColor),
        elevation: Dp = AppBarDefaults.TopAppBarElevation,
    ) = TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation)
}
