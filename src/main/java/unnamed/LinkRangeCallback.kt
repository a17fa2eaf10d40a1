@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.roundToIntRect

/**
 * Measures a link's box over the laid-out text: the bounds of the text from [start] to [end], or
 * nothing while [state] holds no layout.
 */
class LinkRangeCallback(
    private val state: SelectionOverlayState,
    private val start: Int,
    private val end: Int,
) : TextRangeScopeMeasurePolicy {
    override fun TextRangeLayoutMeasureScope.measure(): TextRangeLayoutMeasureResult {
        val layout = state.layoutState.value as TextLayoutResult?
            ?: return layout(0, 0) { IntOffset.Zero }
        val bounds = layout.getPathForRange(start, end).getBounds().roundToIntRect()
        return layout(bounds.width, bounds.height) { bounds.topLeft }
    }
}
