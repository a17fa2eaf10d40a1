/*
 * Shows a cursor handle in a popup, drawn as a square rotated 45 degrees in the current text
 * selection handle colour. The handle's position is exposed through semantics. Spinner sets up the
 * semantics, the popup and the optional minimum size, and SpinnerSlot does the sizing and drawing.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object SpinnerDefaults {
    /**
     * Side of the drawn square, also used as the slot's height in dp.
     */
    val BASE_SIZE = 25f

    /**
     * Slot width in dp, derived from the base size: 25 * 2 / 2.4142137 ≈ 20.71.
     */
    val SCALED_SIZE = BASE_SIZE * 2f / 2.4142137f

    /**
     * A cursor handle shown in a popup at the provided position.
     *
     * @param offsetProvider Provides the position of the handle.
     * @param modifier [Modifier] applied to the layout.
     * @param size Minimum size of the handle bounds.
     */
    @Composable
    fun Spinner(
        offsetProvider: OffsetProvider,
        modifier: Modifier,
        size: DpSize = DpSize.Unspecified,
    ) {
        // The semantics record a cursor handle at the provider's current position, anchored in the
        // middle and flagged true, and they do not merge child semantics.
        var modifier =
            modifier.semantics(mergeDescendants = false) {
                this[SelectionHandleInfoKey] =
                    SelectionHandleInfo(
                        Handle.Cursor,
                        offsetProvider.provide(),
                        SelectionHandleAnchor.Middle,
                        true,
                    )
            }

        HandlePopup(offsetProvider, Alignment.TopCenter) {
            // With an explicit size, the semantics modifier goes on an outer Box that is at least
            // that size, and the slot sits at its top centre. Otherwise the slot carries the
            // modifier itself.
            if (size != DpSize.Unspecified) {
                Box(
                    modifier =
                        modifier.requiredSizeIn(
                            minWidth = size.width,
                            minHeight = size.height,
                        ),
                    contentAlignment = Alignment.TopCenter,
                    propagateMinConstraints = false,
                ) {
                    SpinnerSlot()
                }
            } else {
                SpinnerSlot(modifier)
            }
        }
    }

    @Composable
    fun SpinnerSlot(modifier: Modifier = Modifier) {
        Spacer(
            modifier =
                modifier
                    .size(
                        width = SCALED_SIZE.dp,
                        height = BASE_SIZE.dp,
                    ).composed {
                        // The colour is read inside composed, so it comes from the composition
                        // where the modifier is used.
                        val color = LocalTextSelectionColors.current.handleColor
                        drawBehind {
                            // By default rotate pivots on the centre of the draw area. The rect's
                            // offset and size are pixel values in the draw scope, not dp.
                            rotate(45f) {
                                drawRect(
                                    color = color,
                                    topLeft = Offset(SCALED_SIZE, 0f),
                                    size = Size(BASE_SIZE, BASE_SIZE),
                                )
                            }
                        }
                    },
        )
    }
}
