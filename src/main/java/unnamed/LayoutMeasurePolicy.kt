/*
 * Measures a text field's text, then stores the layout result and the minimum height in the shared
 * TextFieldState. measure first reads the previous result without subscribing to it. It then
 * reuses the cached multi-paragraph when every layout-affecting input matches, or else lays the
 * text out again. When the result differs from the previous one, it publishes the new result,
 * calls onLayoutResult and reports the focused rect. Finally it lays out at the packed size with
 * first and last baseline alignment lines.
 */
package unnamed

import kotlin.Pair
import kotlin.Unit
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutInput

private class LayoutMeasurePolicy(
    val state: TextFieldState,
    val onLayoutResult: (TextLayoutResult) -> Unit,
    val textFieldValue: TextFieldValue,
    val textRange: OffsetMapping,
    val density: Density,
    val maxLines: Int,
) : IntrinsicSizeCalculator {

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        // measureIntrinsics has to run before layoutIntrinsics is read; if layoutIntrinsics is
        // still null afterwards, the measurement stops with an IllegalStateException.
        state.textDelegate.measureIntrinsics(scope.layoutNode.layoutDirection)
        val intrinsics = state.textDelegate.layoutIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextDelegateUtils.ceilToIntPx(intrinsics.maxIntrinsicWidth())
    }

    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Read the previous layout result without observing it
        val snapshot = Snapshot.currentThreadSnapshot()
        // The read observer is saved so it can be put back later; the finally block restores it
        // even if layoutResult() throws. This matters because this method later writes
        // layoutResultState, and an observed read of it would make that write invalidate this same
        // measurement.
        val readObserver = snapshot?.readObserver()
        val previousSnapshot = Snapshot.makeCurrentNonObservable(snapshot)
        val result = try {
            state.layoutResult()
        } finally {
            Snapshot.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        val layoutResult = result?.textLayoutResult
        val layoutInput = state.textDelegate
        val newDirection = scope.layoutDirection
        // Names are kept as they are: textDirection holds the overflow setting, and minLines holds
        // the delegate's maxLines.
        val textDirection = layoutInput.overflow
        val softWrap = layoutInput.softWrap
        val minLines = layoutInput.maxLines

        val cachedMultiParagraph = layoutResult?.multiParagraph
        val cachedInput = layoutResult?.layoutInput

        // Fast path: same inputs as cached, just reuse cache
        val textLayoutResult = if (
            cachedMultiParagraph != null && cachedInput != null &&
            !cachedMultiParagraph.intrinsics.hasStaleResolvedFonts() &&
            cachedInput.text == layoutInput.text &&
            cachedInput.style.hasSameLayoutAffectingAttributes(layoutInput.style) &&
            cachedInput.placeholders == layoutInput.placeholders &&
            cachedInput.maxLines == minLines &&
            cachedInput.softWrap == softWrap &&
            TextOverflows.isSame(cachedInput.overflow, textDirection) &&
            cachedInput.density == layoutInput.density &&
            cachedInput.layoutDirection == newDirection &&
            cachedInput.fontFamilyResolver == layoutInput.fontFamilyResolver &&
            Constraints.minWidth(constraints) == Constraints.minWidth(cachedInput.constraints) &&
            (!softWrap && !TextOverflows.isSame(textDirection, 2) ||
                    Constraints.maxWidth(constraints) == Constraints.maxWidth(cachedInput.constraints) &&
                    Constraints.maxHeight(constraints) == Constraints.maxHeight(cachedInput.constraints))
        ) {
            // On the fast path everything except style and constraints comes from the cached
            // input. Style only had to match in its layout-affecting attributes, so taking the
            // current style keeps any other style changes. The new constraints are stored so the
            // next comparison uses them.
            val updatedInput = TextLayoutInput(
                cachedInput.text,
                layoutInput.style,
                cachedInput.placeholders,
                cachedInput.maxLines,
                cachedInput.softWrap,
                cachedInput.overflow,
                cachedInput.density,
                cachedInput.layoutDirection,
                cachedInput.fontFamilyResolver,
                constraints
            )
            // The cached paragraph size is rounded up and clamped into the new constraints,
            // because the constraints can differ from the cached ones (for example in max width
            // when the wrapping condition was false).
            TextLayoutResult(
                updatedInput,
                cachedMultiParagraph,
                ConstraintsUtils.constrain(
                    constraints,
                    IntSizeUtils.intSize(
                        TextDelegateUtils.ceilToIntPx(cachedMultiParagraph.width),
                        TextDelegateUtils.ceilToIntPx(cachedMultiParagraph.height)
                    )
                )
            )
        } else {
            // Slow path: need fresh measurement
            layoutInput.measureIntrinsics(newDirection)

            // maxLinesVal holds a width here, not a line count. It is the constraint's max width
            // only when the text wraps, or the overflow matches value 2, and the width is bounded;
            // otherwise it is Int.MAX_VALUE.
            val minWidth = Constraints.minWidth(constraints)
            // Width only matters when the text wraps or is ellipsized
            var maxLinesVal: Int = if ((softWrap || TextOverflows.isSame(textDirection, 2)) &&
                Constraints.hasBoundedWidth(constraints)
            ) {
                Constraints.maxWidth(constraints)
            } else Int.MAX_VALUE

            // Without soft wrap and with overflow value 2, the text is limited to 1 line;
            // otherwise the delegate's maxLines is used.
            val overflow = if (!softWrap && TextOverflows.isSame(textDirection, 2)) 1 else minLines

            // Shrink the width to the text's max intrinsic width within the constraints
            if (minWidth != maxLinesVal) {
                val longestWordWidth = layoutInput.layoutIntrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")

                // Example: min width 0, max width 300 and a max intrinsic width of 180.4 round up
                // to 181, which is inside 0..300, so the text is laid out 181 wide instead of 300.
                maxLinesVal = TextDelegateUtils.ceilToIntPx(longestWordWidth.maxIntrinsicWidth())
                    .coerceIn(minWidth, maxLinesVal)
            }

            val intrinsics = layoutInput.layoutIntrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")

            // Build the paragraph constraints, keeping width and height within the packable range
            val constraintsMaxWidth = Constraints.maxHeight(constraints)
            // Math.min(0, 262142) is always 0, so the minimum width bound is 0.
            val minWidthBound = Math.min(0, 262142)
            // An unbounded width stays Int.MAX_VALUE; any other width is capped at 262142.
            val maxWidthBound = if (maxLinesVal == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxLinesVal, 262142)
            val minWidthConstraint = ConstraintsUtils.maxAllowedForSize(
                if (maxWidthBound == Int.MAX_VALUE) minWidthBound else maxWidthBound
            )
            // The cap from maxAllowedForSize is combined with the incoming max height, unless that
            // height is unbounded.
            val maxWidthConstrained = if (constraintsMaxWidth != Int.MAX_VALUE)
                Math.min(minWidthConstraint, constraintsMaxWidth) else Int.MAX_VALUE

            val constraintInput = ConstraintsUtils.createConstraints(
                minWidthBound,
                maxWidthBound,
                Math.min(minWidthConstraint, 0),
                maxWidthConstrained
            )

            // The laid-out paragraph's size is rounded up and clamped into the incoming
            // constraints to give the node's size.
            val newMultiParagraph = MultiParagraphLayout(
                intrinsics,
                constraintInput,
                overflow,
                TextOverflows.isSame(textDirection, 2)
            )
            val newSize = ConstraintsUtils.constrain(
                constraints,
                IntSizeUtils.intSize(
                    TextDelegateUtils.ceilToIntPx(newMultiParagraph.width),
                    TextDelegateUtils.ceilToIntPx(newMultiParagraph.height)
                )
            )

            // The fresh input records the current direction and constraints, so the next measure
            // can compare against them on the fast path.
            val newInput = TextLayoutInput(
                layoutInput.text,
                layoutInput.style,
                layoutInput.placeholders,
                layoutInput.maxLines,
                layoutInput.softWrap,
                layoutInput.overflow,
                layoutInput.density,
                newDirection,
                layoutInput.fontFamilyResolver,
                constraints
            )
            TextLayoutResult(newInput, newMultiParagraph, newSize)
        }

        val packedSize = textLayoutResult.size
        // The size is packed into one long, with the width in the upper 32 bits and the height in
        // the lower 32. Example: (120 shl 32) or 40 unpacks to width 120 and height 40.
        val packedWidth = (packedSize shr 32).toInt()
        val packedHeight = packedSize.toInt()

        // Notify callback if result changed
        if (layoutResult != textLayoutResult) {
            // The inner coordinates of the previous proxy are carried over, because only the text
            // layout changed here.
            val newResult = TextLayoutResultProxy(
                textLayoutResult,
                result?.innerCoordinates
            )
            state.layoutResultState.value = newResult
            // The result is stored before onLayoutResult and the focused-rect update run, so both
            // see the new layout.
            state.isLayoutResultStale = false
            onLayoutResult(textLayoutResult)

            TextFieldHelpers.notifyFocusedRect(state, textFieldValue, textRange)
        }

        // Bottom of the first line, used as minimum height for single-line fields
        val baselineHeight = if (maxLines == 1) {
            // This uses the policy's own maxLines, not the delegate's. For any other value the
            // minimum height is 0.
            TextDelegateUtils.ceilToIntPx(textLayoutResult.multiParagraph.getLineBottom(0))
        } else 0
        val heightDp = density.toDp(baselineHeight)

        val newHeight = Dp(heightDp)
        // The minimum height is written on every measure, not only when the layout result changed.
        state.minHeightState.value = newHeight

        // The baselines are rounded to whole pixels for the alignment lines; the placement block
        // is empty, so no measurable is placed.
        return scope.layout(
            packedWidth,
            packedHeight,
            PairMaps.mapOf(
                arrayOf(
                    Pair(TextBaselines.first, Math.round(textLayoutResult.firstBaseline)),
                    Pair(TextBaselines.last, Math.round(textLayoutResult.lastBaseline))
                )
            )
        ) {

        }
    }
}
