/*
 * Positions a dropdown popup next to its anchor while keeping it inside the window.
 * calculatePosition builds ordered lists of candidate x and y offsets, takes the first candidate
 * that fits entirely, and falls back to a fixed choice when none does. It then reports the anchor
 * bounds and the resulting popup rectangle through onPositionCalculated before returning the
 * offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.MenuVerticalMargin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.PopupPositionProvider

internal data class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        // Compute horizontal position.
        val x =
            with(density) { contentOffset.x.roundToPx() } * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1)
        // The horizontal offset x is negated in RTL, so an offset of 8px shifts the menu 8px left
        // there.
        val leftToAnchorAlignedX = anchorBounds.left + x
        val rightToAnchorAlignedX = anchorBounds.right - popupContentSize.width + x
        // Pins the menu's right edge to the window's right edge; leftToWindowX pins its left edge
        // to zero.
        val rightToWindowX = windowSize.width - popupContentSize.width
        val leftToWindowX = 0
        // The last candidate keeps the menu near the anchor when the anchor leaves the window.
        val screenAlignedX = if (layoutDirection == LayoutDirection.Ltr) {
            // LTR tries left-edge alignment first, then right-edge alignment, then a window edge.
            listOf(
                leftToAnchorAlignedX,
                rightToAnchorAlignedX,
                if (anchorBounds.left < 0) leftToWindowX else rightToWindowX
            )
        } else {
            // RTL reverses the preference, trying right-edge alignment before left-edge alignment.
            listOf(
                rightToAnchorAlignedX,
                leftToAnchorAlignedX,
                if (anchorBounds.right <= windowSize.width) leftToWindowX else rightToWindowX
            )
        }
        // Takes the first x whose span lies within 0..windowWidth, otherwise right-aligns even if
        // it overflows; e.g. window 1000, popup 300, anchor 800..900: 800 ends at 1100 and fails,
        // so 600 is used.
        val x2 = screenAlignedX
            .find { it >= 0 && it + popupContentSize.width <= windowSize.width }
            ?: rightToAnchorAlignedX

        // Compute vertical position.
        val y = with(density) { contentOffset.y.roundToPx() }
        // Below the anchor, but never closer to the top than verticalMargin.
        val topToAnchorY =
            maxOf(anchorBounds.bottom + y, verticalMargin)
        // Above the anchor, with the menu's bottom touching the anchor's top.
        val bottomToAnchorY = anchorBounds.top - popupContentSize.height + y
        // Centres the menu vertically on the anchor's top edge.
        val centerToAnchorY = anchorBounds.top - popupContentSize.height / 2 + y
        val bottomToWindowY = windowSize.height - popupContentSize.height - verticalMargin
        val screenAlignedY =
            listOf(topToAnchorY, bottomToAnchorY, centerToAnchorY, bottomToWindowY)
        // A y fits only if the whole menu stays between both margins; with none fitting, the menu
        // goes above the anchor.
        val screenAlignedY2 = screenAlignedY
            .find { it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin }
            ?: bottomToAnchorY

        val rect = IntRect(
            x2, screenAlignedY2, x2 + popupContentSize.width, screenAlignedY2 + popupContentSize
                .height
        )
        // Receives both rectangles in the same coordinates as anchorBounds before the offset is
        // returned.
        onPositionCalculated(anchorBounds, rect)
        return IntOffset(x2, screenAlignedY2)
    }
}
