/*
 * Shows content in a Box and draws dashed connectors between the items that content registers.
 * content runs with the remembered ConnectorItems as its ConnectorScope receiver, while drawBehind
 * reads that object's items list and the root coordinates saved by onGloballyPositioned. Nothing
 * is drawn until the root has been positioned and no list entry is null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue

@Composable
internal fun ConnectorLines(
    modifier: Modifier = Modifier,
    color: Color = ColorTheme.current.outline,
    strokeWidth: Dp = CardTheme.current.strokeWidth,
    content: @Composable ConnectorScope.() -> Unit,
) {
    val items = remember { ConnectorItems() }
    val itemList = remember { items.items }
    var rootLayout: LayoutCoordinates? = remember { null }
    Box(
        modifier =
            modifier
                .onGloballyPositioned { rootLayout = it }
                // Draws a dashed vertical line from each item down to the next one.
                .drawBehind {
                    val root = rootLayout ?: return@drawBehind
                    if (itemList.any { it == null }) return@drawBehind
                    itemList.forEachIndexed { index, start ->
                        if (index != 0 && index >= itemList.size - 1) return@forEachIndexed
                        val end = itemList.getOrNull(index + 1)
                        if (start != null && end != null) {
                            val startLayout = start.layout
                            val endLayout = end.layout
                            // localPositionOf gives the root origin in the item's own coordinates,
                            // so an item 100px down yields -100, which absoluteValue turns back
                            // into 100.
                            val startLayoutPosition = startLayout.localPositionOf(root, Offset.Zero)
                            val startLayoutBottom = startLayoutPosition.y.absoluteValue + startLayout.boundsInRoot().height
                            // Starts at the upper item's horizontal centre, one strokeWidth below
                            // its bottom edge.
                            val lineStart = Offset(
                                startLayoutPosition.x.absoluteValue + startLayout.boundsInRoot().width / 2,
                                startLayoutBottom + strokeWidth.toPx(),
                            )

                            val endLayoutPosition = endLayout.localPositionOf(root, Offset.Zero)
                            // Stops one strokeWidth above the next item; x reuses the upper item's
                            // centre, so the line stays vertical even when the items differ in
                            // width.
                            val endLayoutTop = endLayoutPosition.y.absoluteValue - strokeWidth.toPx()
                            val lineEnd = Offset(
                                startLayoutPosition.x.absoluteValue + startLayout.boundsInRoot().width / 2,
                                endLayoutTop,
                            )
                            // The 1dp width and the 2dp dash with 3dp gap are fixed; strokeWidth
                            // only sets the gap left at each end.
                            drawLine(
                                color = color,
                                strokeWidth = 1.dp.toPx(),
                                start = lineStart,
                                end = lineEnd,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 3.dp.toPx()), 0f),
                            )
                        }
                    }
                },
    ) {
        content.invoke(items)
    }
}
