package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * One dot of a three-dot indicator: a small filled circle drawn at the given alpha.
 */
@Composable
fun FloatInputComposable(alpha: Float) {
    Box(Modifier.size(8.dp).alpha(alpha).background(AppTheme.colors.primary, CircleShape))
}
