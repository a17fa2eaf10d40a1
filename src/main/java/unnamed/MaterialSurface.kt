@file:JvmName("MaterialSurface")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/*
 * The served material Surface, its colours and shape, for compiled-form Java callers
 * (SurfaceComposables): the served functions' JVM names are mangled for their Color and Dp
 * parameters, so colours pass here as their long value and elevations as float.
 */

@Composable
fun surface(
    modifier: Modifier,
    shape: Shape,
    color: Long,
    contentColor: Long,
    border: BorderStroke?,
    elevation: Float,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), border, Dp(elevation), content)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun clickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Long,
    contentColor: Long,
    border: BorderStroke?,
    elevation: Float,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) = Surface(
    onClick, modifier, enabled, shape, Color(color.toULong()), Color(contentColor.toULong()), border, Dp(elevation),
    interactionSource, content,
)

/** The content colour the theme gives for the colour. */
@Composable
fun contentColorFor(color: Long): Long =
    androidx.compose.material.contentColorFor(Color(color.toULong())).value.toLong()

/** The theme's surface colour. */
@Composable
fun surfaceColor(): Long = MaterialTheme.colors.surface.value.toLong()

/** The theme's shape for a surface that names none. */
@Composable
fun defaultShape(): Shape = MaterialTheme.shapes.small
