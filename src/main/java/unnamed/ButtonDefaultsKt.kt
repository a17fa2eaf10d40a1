/*
 * Composable factories that build button color sets from the current app palette, a fixed
 * elevation set, and a padding spec chosen by size. Every color set fills its four slots in the
 * same order: container, content, disabled container, disabled content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val DefaultBorderWidth = 2f

@Composable
fun transparentColors(
    contentColor: Long = LocalAppColors.current.primary,
): DefaultButtonColors =
    DefaultButtonColors(
        LocalAppColors.current.primary.withAlpha(0f),
        contentColor,
        Color.Transparent,
        LocalAppColors.current.onSurface.withAlpha(0.38f)
    )

@Composable
fun defaultElevation(): ButtonElevation {
    val elevation = ElevationTokens.Default
    return remember(elevation, 0f, 0f, elevation, elevation) {
        ButtonElevation(elevation, 0f, 0f, elevation, elevation)
    }
}

/**
 * Works like transparentColors, except that the container color can also be overridden.
 */
@Composable
fun colors(
    containerColor: Long = LocalAppColors.current.primary.withAlpha(0f),
    contentColor: Long = LocalAppColors.current.primary,
): DefaultButtonColors =
    DefaultButtonColors(
        containerColor,
        contentColor,
        Color.Transparent,
        LocalAppColors.current.onSurface.withAlpha(0.38f)
    )

/**
 * The content color defaults to one derived from whatever container color is passed, so overriding
 * only the container still gives a matching content color.
 */
@Composable
fun colorsWithDefaults(
    containerColor: Long = LocalAppColors.current.primary,
    contentColor: Long = contentColorFor(containerColor),
    disabledContainerColor: Long = LocalAppColors.current.onSurfaceVariant.withAlpha(0.12f),
): DefaultButtonColors =
    DefaultButtonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        LocalAppColors.current.onSurfaceVariant.withAlpha(0.38f)
    )

@Composable
fun shapeForSize(size: ButtonSize): ButtonSpec {
    return remember(size) {
        // Only Normal maps to the default spec; any other size falls back to the compact one.
        when (size) {
            ButtonSize.Normal -> DefaultPaddingSpec
            else -> CompactPaddingSpec
        }
    }
}
