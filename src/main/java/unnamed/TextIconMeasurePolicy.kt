/*
 * Measures and places optional text and icon children, found by the layout ids "text" and "icon",
 * inside a fixed-height surface. The width is the wider child, and the height is one of two preset
 * heights depending on whether both children are present. With both present, the text is placed
 * from its baselines and the icon is stacked above it. A single child is placed at the left edge
 * and centred vertically.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

class TextIconMeasurePolicy(
    val textContent: @Composable() (() -> Unit)?,
    val iconContent: @Composable() (() -> Unit)?,
) : IntrinsicSizeCalculator {
    override fun measure(
        measureScope: SurfaceFactory,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // The text is measured with a minimum height of 0, so it keeps its own height and does not
        // stretch to the incoming minimum.
        val textPlaceable = textContent?.let { textContent ->
            measurables.first { it.layoutId == "text" }
                .measure(
                    constraints.copyConstraints(
                        minHeight = 0
                    )
                )
        }
        // first throws NoSuchElementException when content is given but no child has the matching
        // layout id.
        val iconPlaceable = iconContent?.let { iconContent ->
            measurables.first { it.layoutId == "icon" }
                .measure(constraints)
        }
        val surfaceWidth = maxOf(
            textPlaceable?.layoutWidth ?: 0,
            iconPlaceable?.layoutWidth ?: 0
        )
        val surfaceHeight = measureScope.roundToPx(
            when {
                textPlaceable != null && iconPlaceable != null -> TextIconDefaults.TextAndIconHeight
                else -> TextIconDefaults.SingleContentHeight
            }
        )
        val firstBaseline = textPlaceable?.get(AlignmentLines.FirstBaseline)
        val lastBaseline = textPlaceable?.get(AlignmentLines.LastBaseline)
        return measureScope.createSurfaceDefault(width = surfaceWidth, height = surfaceHeight) {
            if (iconPlaceable != null && textPlaceable != null && firstBaseline != null && lastBaseline != null) {
                val pad = when (firstBaseline) {
                    // Equal first and last baselines mean a single line of text, which takes the
                    // single-line offset.
                    lastBaseline -> TextIconDefaults.SingleLineBaselineOffset
                    else -> TextIconDefaults.MultiLineBaselineOffset
                }
                val firstPad = measureScope.roundToPx(pad)
                // With pixel values surfaceHeight 64, both baselines 14 and padBelow 16, the
                // text's y is 64 - 14 - 16 = 34, so its last baseline sits 16 px above the bottom.
                val padBelow = measureScope.roundToPx(LayoutTokens.BottomInset) + firstPad
                // With icon height 24 and IconDistanceFromBaseline 12, midpoint is 24 + 12 - 14 =
                // 22, so the icon's y is 34 - 22 = 12. Its bottom at 36 then sits 12 px above the
                // text's first baseline at 48.
                val midpoint = iconPlaceable.layoutHeight + measureScope.roundToPx(
                    TextIconDefaults.IconDistanceFromBaseline
                ) - firstBaseline
                textPlaceable.place(x = (surfaceWidth - textPlaceable.layoutWidth) / 2, y = surfaceHeight - lastBaseline - padBelow)
                iconPlaceable.place(x = (surfaceWidth - iconPlaceable.layoutWidth) / 2, y = surfaceHeight - lastBaseline - padBelow - midpoint)
            } else if (textPlaceable != null) {
                // With only one child, the horizontal position is 0, not centred as in the
                // two-child case.
                textPlaceable.place(x = 0, y = (surfaceHeight - textPlaceable.layoutHeight) / 2)
            } else if (iconPlaceable != null) {
                iconPlaceable.place(x = 0, y = (surfaceHeight - iconPlaceable.layoutHeight) / 2)
            }
        }
    }
}
