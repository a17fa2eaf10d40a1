/*
 * Builds a CursorAnchorInfo for the input method from the current text field state and pushes it
 * through the input connection listener. Callers store the text value, offset mapping, layout
 * result and both bounds rectangles in the mutable fields and set the include flags. sendUpdate
 * then checks that the listener has a cursor update pending, lets onUpdateSuccess fill the shared
 * matrix values, hands them to the connection handle and copies them into the Android Matrix.
 * buildCursorAnchorInfo2 reuses one builder and that matrix, so it depends on sendUpdate doing
 * those steps first. Insertion marker, composing character bounds, visible line bounds and text
 * bounds are each added only when their flag is set.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.TextRange

class CursorAnchorUpdater(
    val inputConnectionHandle: InputConnectionHandle,
    inputSessionSender: InputConnectionListenerImpl
) {
    /**
     * The constructor argument is kept and used only through the InputConnectionListener type.
     */
    val inputSessionSender: InputConnectionListener = inputSessionSender

    /**
     * Set back to false at the end of each sendUpdate that gets past the pending check.
     */
    var updatePending: Boolean = false

    var insertionMarkerEnabled: Boolean = false
    var includeTextBounds: Boolean = false
    var includeVisibleLines: Boolean = false
    /**
     * Read with !! in sendUpdate, so this, offsetMapping, layoutResult, visibleBounds and
     * handleBounds must all be non-null before an update is sent, or a NullPointerException is
     * thrown.
     */
    var textFieldValue: TextFieldValue? = null
    var composingTextEnabled: Boolean = false
    var selectionEnabled: Boolean = false
    var layoutResult: TextLayoutResult? = null
    var offsetMapping: IntMapping? = null
    var visibleBounds: Rect? = null
    var handleBounds: Rect? = null
    val lock = Any()
    /**
     * Called with matrixValues before each update; whatever it writes there becomes the matrix
     * given to the builder.
     */
    var onUpdateSuccess: (MatrixValues) -> Unit = TagLookupFunction.FLOAT_ARRAY_CONSUMER

    /**
     * Shared across builds and reset at the start of each one, so nothing from the previous info
     * carries over.
     */
    val builder = CursorAnchorInfo.Builder()
    val matrixValues = MatrixValues.newValues()
    val matrix = Matrix()

    fun sendUpdate() {
        val localInputSessionSender = inputSessionSender
        val localImm = inputConnectionHandle

        // When the listener reports no pending cursor update, nothing is built or sent and
        // updatePending is left as it was.
        if (!localInputSessionSender.isCursorUpdatePending()) return

        val localMatrixValues = matrixValues
        onUpdateSuccess(localMatrixValues)
        localImm.updateMatrix(localMatrixValues)
        // setValues copies the filled values into the Matrix that buildCursorAnchorInfo2 passes to
        // the builder, so this must come before the build.
        matrix.setValues(localMatrixValues)
        localInputSessionSender.updateCursorAnchorInfo2(
            buildCursorAnchorInfo2(
                textFieldValue!!,
                offsetMapping!!,
                layoutResult!!,
                visibleBounds!!,
                handleBounds!!,
                insertionMarkerEnabled,
                composingTextEnabled,
                includeTextBounds,
                includeVisibleLines,
            )
        )
        updatePending = false
    }

    /**
     * Builds a CursorAnchorInfo from the given data.
     */
    private fun buildCursorAnchorInfo2(
        value: TextFieldValue,
        offsetMapping: IntMapping,
        layoutResult: TextLayoutResult,
        visibleBounds: Rect,
        handleBounds: Rect,
        updateInsertionMarker: Boolean,
        updateComposingText: Boolean,
        updateTextBounds: Boolean,
        updateVisibleLines: Boolean,
    ): CursorAnchorInfo {
        builder.reset()
        builder.setMatrix(matrix)

        val selection = value.selection
        // min and max put a reversed selection in order, e.g. a selection of 8..3 is reported as
        // 3..8.
        val selectionStart = selection.min
        val selectionEnd = selection.max
        builder.setSelectionRange(selectionStart, selectionEnd)

        val rtl = ResolvedTextDirection.Rtl
        if (updateInsertionMarker && selectionStart >= 0) {
            // Layout queries below use this mapped index, not the raw selection offset.
            val insertionIndex = offsetMapping.inverse(selectionStart)
            val cursorRect = layoutResult.getBoundingBox(insertionIndex)
            // Keeps the marker within the layout width: with width 200, a left of 205 becomes 200
            // and -3 becomes 0.
            val clampedCursorLeft =
                cursorRect.left.coerceIn(0f, layoutResult.size.width.toFloat())
            val cursorTopVisible = visibleBounds.contains(clampedCursorLeft, cursorRect.top)
            val cursorBottomVisible = visibleBounds.contains(clampedCursorLeft, cursorRect.bottom)
            // A marker whose top is visible but bottom is not gets both the visible and invisible
            // flags; a fully visible one gets only the visible flag.
            var insertionMarkerFlags = 0
            if (cursorTopVisible || cursorBottomVisible) {
                insertionMarkerFlags = insertionMarkerFlags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            if (!cursorTopVisible || !cursorBottomVisible) {
                insertionMarkerFlags = insertionMarkerFlags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (layoutResult.getParagraphDirection(insertionIndex) == rtl) {
                insertionMarkerFlags =
                    insertionMarkerFlags or CursorAnchorInfo.FLAG_IS_RTL
            }

            builder.setInsertionMarkerLocation(
                clampedCursorLeft, cursorRect.top, cursorRect.bottom, cursorRect.bottom,
                insertionMarkerFlags
            )
        }

        if (updateComposingText) {
            val compositionStart: Int
            val compositionEnd: Int
            val composition = value.composition
            // A missing composition becomes -1..-1, which fails the range check below, so no
            // composing text or bounds are set.
            if (composition != null) {
                compositionStart = composition.min
                compositionEnd = composition.max
            } else {
                compositionStart = -1
                compositionEnd = -1
            }

            // Also skips an empty composition, where start equals end.
            if (compositionStart in 0..<compositionEnd) {
                builder.setComposingText(
                    compositionStart,
                    value.annotatedText.text.subSequence(compositionStart, compositionEnd)
                )

                val startIndex = offsetMapping.inverse(compositionStart)
                val endIndex = offsetMapping.inverse(compositionEnd)
                // Rect count is the span in mapped offsets, e.g. composition 3..6 mapped to 5..8
                // gives 3 rects and 12 floats.
                val numberOfRects = endIndex - startIndex

                // Four floats (left, top, right, bottom) per character
                val tmpCharBoundsArray = FloatArray(numberOfRects * 4)
                val packedRangeInt = TextRange(startIndex, endIndex)
                with(layoutResult.multiParagraph) {
                    fillCharacterBounds(packedRangeInt, tmpCharBoundsArray)
                }

                var startOffset = compositionStart
                while (startOffset < compositionEnd) {
                    val offsetIndex = offsetMapping.inverse(startOffset)
                    // Each raw offset is mapped again and its bounds read relative to startIndex;
                    // mapped offset 7 with startIndex 5 reads floats 8 to 11.
                    val boundsStartIndex = (offsetIndex - startIndex) * 4

                    val left = tmpCharBoundsArray[boundsStartIndex + 0]
                    val top = tmpCharBoundsArray[boundsStartIndex + 1]
                    val right = tmpCharBoundsArray[boundsStartIndex + 2]
                    val bottom = tmpCharBoundsArray[boundsStartIndex + 3]

                    var flags = 0
                    // The character box overlaps the visible bounds
                    if (visibleBounds.right > left && right > visibleBounds.left &&
                        visibleBounds.bottom > top && bottom > visibleBounds.top
                    ) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    // Marked invisible when either the top-left or bottom-right corner lies
                    // outside visibleBounds, even if the box overlaps them.
                    val start = visibleBounds.contains(left, top)
                    val end = visibleBounds.contains(right, bottom)
                    if (!start || !end) {
                        flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (layoutResult.getParagraphDirection(offsetIndex) == rtl) {
                        flags =
                            flags or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    builder.addCharacterBounds(
                        startOffset, left, top, right, bottom,
                        flags
                    )
                    startOffset++
                }
            }
        }

        // Visible line bounds are added only on API 33 and later, text bounds only on API 34 and
        // later, each only when its flag is set.
        if (Build.VERSION.SDK_INT >= 33) {
            if (updateVisibleLines) {
                // Visible lines are computed from handleBounds, not visibleBounds.
                VisibleLinesApi.setVisibleLineBounds(builder, handleBounds)
            }
        }
        if (Build.VERSION.SDK_INT >= 34) {
            if (updateTextBounds) {
                TextBoundsApi.setTextBounds(builder, layoutResult, visibleBounds)
            }
        }

        return builder.build()
    }

}
