/*
 * Paints a sweep gradient from the theme's gradient colours behind the given content and places
 * that content in the top start corner. It also writes the box's measured size into remembered
 * state each time the box is positioned.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

@Composable
fun GradientBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // With neverEqualPolicy, every write of the measured size counts as a state change, even when
    // the new size equals the old one.
    var size by remember { mutableStateOf(IntSize(0, 0), neverEqualPolicy()) }
    // The colour list starts and ends with gradientPrimary, so the sweep has no visible seam where
    // the angle wraps around. Because propagateMinConstraints is false, the content may be smaller
    // than the box.
    Box(
        modifier = modifier
            .background(
                Brush.sweepGradient(
                    listOf(
                        AppTheme.colors.gradientPrimary,
                        AppTheme.colors.gradientSecondary,
                        AppTheme.colors.gradientPrimary,
                        AppTheme.colors.gradientTertiary,
                        AppTheme.colors.gradientSecondary,
                        AppTheme.colors.gradientPrimary,
                    )
                )
            )
            .onGloballyPositioned { coordinates ->
                size = coordinates.size
            },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false,
    ) {
        content()
    }
}
