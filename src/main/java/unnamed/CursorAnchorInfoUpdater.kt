/*
 * Builds an Android CursorAnchorInfo from the current text field state and layout, then passes it
 * to the input connection listener. Callers first set the nullable state fields and the enable
 * flags, then call updateCursorAnchorInfo. That method returns early while the listener is
 * detached. Otherwise it throws if any of the five state fields is still null. The block callback
 * receives a matrix built from freshly reset values, which is then shifted to the selection rect
 * origin and copied into an Android Matrix. The result carries the selection range, an optional
 * insertion marker, optional composing character bounds and, on API 33+, editor and character
 * bounds.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.TextRange

class CursorAnchorInfoUpdater(
    val block: (matrix: TransformMatrix) -> Unit,
    inputConnectionListener: InputConnectionListenerImpl,
) {
    /**
     * Cleared at the end of updateCursorAnchorInfo; nothing in this class sets it true.
     */
    var needsUpdate: Boolean = false
    /**
     * Each enable flag is read once per update and decides whether its optional section is added
     * to the builder.
     */
    var insertionMarkerEnabled: Boolean = false
    var characterBoundsEnabled: Boolean = false
    var editorBoundsEnabled: Boolean = false

    /**
     * These must all be set before updateCursorAnchorInfo runs while attached, since each is
     * dereferenced with !!.
     */
    var textFieldValue: TextFieldValue? = null
    var composingEnabled: Boolean = false
    var selectionVisible: Boolean = false
    var layoutResult: TextLayoutResult? = null
    var textLayout: IntMapping? = null
    var visibleBounds: Rect2? = null
    var selectionRect: Rect2? = null

    val layoutCoordinates: InputConnectionListener2 = inputConnectionListener
    val lock = Any()
    /**
     * Reused across updates, so it is reset before each build.
     */
    val builder = CursorAnchorInfo.Builder()
    /**
     * Reused buffer for the transform; it is reset to identity at the start of every update.
     */
    val matrixValues: FloatArray = TransformMatrix.identity()
    val matrix = Matrix()

    fun updateCursorAnchorInfo() {
        if (!layoutCoordinates.isAttached) {
            return
        }

        // Without this reset, the previous call's translation would stay in the buffer and offsets
        // would pile up.
        TransformMatrix.resetMatrix(matrixValues)
        val topLeftRelativeToRoot = TransformMatrix(matrixValues)
        block(topLeftRelativeToRoot)

        // Move the origin to the top-left corner of selectionRect.
        val textTopLeftToTextOffsetMatrix =
            matrixValues.apply {
                // For example, a selectionRect at left 20, top 100 applies a translation of (-20,
                // -100, 0).
                TransformMatrix.translate(this, -selectionRect!!.left, -selectionRect!!.top, 0f)
            }

        // ClinicDataAutomation.setFrom fills the Android matrix from the values array, and that
        // matrix is what setMatrix receives below.
        ClinicDataAutomation.setFrom(matrix, textTopLeftToTextOffsetMatrix)

        // Immutable bits.
        val textFieldValue = textFieldValue!!
        // Reading each field once into a local keeps the whole build on one consistent snapshot.
        val textLayout = textLayout!!
        val layoutResult = layoutResult!!
        val visibleBounds = visibleBounds!!
        val selectionRect = selectionRect!!
        val insertionMarkerEnabled = insertionMarkerEnabled
        val composingEnabled = composingEnabled
        val editorBoundsEnabled = editorBoundsEnabled
        val characterBoundsEnabled = characterBoundsEnabled

        builder.apply {
            // Clears everything from the previous build so no stale bounds or marker carry over.
            reset()
            setMatrix(matrix)

            val selection = textFieldValue.selection
            // Using min and max keeps start <= end for a reversed selection; a selection from 8
            // back to 3 yields 3 and 8.
            val selectionStart = selection.min
            val selectionEnd = selection.max
            setSelectionRange(selectionStart, selectionEnd)

            if (insertionMarkerEnabled && selectionStart >= 0) {
                // Insertion marker.
                val bidiRunStart = textLayout.originalToTransformed(selectionStart)
                val anchor = layoutResult.getBoundingBox(bidiRunStart)
                val lineRight = layoutResult.size.width.toFloat()
                // Clamped to the layout width; with width 300, a box left of 305 becomes 300 and a
                // negative left becomes 0.
                val x = anchor.left.coerceIn(0f, lineRight)
                val topInside = visibleBounds.isInside(x, anchor.top)
                val bottomInside = visibleBounds.isInside(x, anchor.bottom)
                val isRtl = layoutResult.getParagraphDirection(bidiRunStart) == TextDirection.Rtl

                val flags = run {
                    var result = 0
                    // Both region flags can be set together when one end of the marker is inside
                    // the visible bounds and the other is outside.
                    if (topInside || bottomInside) {
                        result = result or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                    }
                    if (!topInside || !bottomInside) {
                        result = result or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                    }
                    if (isRtl) {
                        result = result or CursorAnchorInfo.FLAG_IS_RTL
                    }
                    result
                }

                // anchor.bottom is passed as both the baseline and the bottom of the marker.
                setInsertionMarkerLocation(x, anchor.top, anchor.bottom, anchor.bottom, flags)
            }

            if (composingEnabled) {
                // Composing text bounds
                val compositionStart = textFieldValue.composition?.start ?: -1
                val compositionEnd = textFieldValue.composition?.end ?: -1
                // Only a non-empty composition with start < end gets bounds; start equal to end
                // adds nothing.
                if (compositionStart in 0..<compositionEnd) {
                    setComposingText(
                        compositionStart,
                        textFieldValue.annotatedString.text.subSequence(compositionStart, compositionEnd)
                    )
                    // Four floats (left, top, right, bottom) per transformed character.
                    val transformedStart = textLayout.originalToTransformed(compositionStart)
                    val transformedEnd = textLayout.originalToTransformed(compositionEnd)
                    // For example, a transformed range 5..8 gives 3 characters and 12 floats.
                    val charBoxes = FloatArray(4 * (transformedEnd - transformedStart))
                    val range = TextRange(transformedStart, transformedEnd)
                    layoutResult.multiParagraph.fillBoundingBoxes(range, charBoxes)

                    (compositionStart..<compositionEnd).forEach { offset ->
                        val bidiRunStart = textLayout.originalToTransformed(offset)
                        // For example, an offset that maps to 6 with transformedStart 5 reads
                        // floats 4 through 7.
                        val start = 4 * (bidiRunStart - transformedStart)
                        val left = charBoxes[start]
                        val top = charBoxes[start + 1]
                        val right = charBoxes[start + 2]
                        val bottom = charBoxes[start + 3]
                        // isIntersect is true for any overlap with the visible bounds, while
                        // isVisible needs both corners inside, so a partly clipped character gets
                        // both region flags.
                        val isIntersect =
                            right > visibleBounds.left && left < visibleBounds.right && bottom > visibleBounds.top && top < visibleBounds.bottom
                        val isVisible =
                            visibleBounds.isInside(left, top) && visibleBounds.isInside(right, bottom)
                        val isRtl = layoutResult.getParagraphDirection(bidiRunStart) == TextDirection.Rtl
                        val flags = run {
                            var result = 0
                            if (isIntersect) {
                                result = result or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                            }
                            if (!isVisible) {
                                result = result or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                            }
                            if (isRtl) {
                                result = result or CursorAnchorInfo.FLAG_IS_RTL
                            }
                            result
                        }
                        addCharacterBounds(offset, left, top, right, bottom, flags)
                    }
                }
            }

            // Editor bounds need API 33, and character bounds additionally need API 34.
            if (Build.VERSION.SDK_INT >= 33) {
                if (editorBoundsEnabled) {
                    CursorAnchorApi33.setSelectionRect(builder, selectionRect)
                }
                if (characterBoundsEnabled && Build.VERSION.SDK_INT >= 34) {
                    CursorAnchorHelper.buildCursorAnchorInfo(builder, layoutResult, visibleBounds)
                }
            }
        }
        // The listener gets the built info before needsUpdate is cleared.
        layoutCoordinates.onCursorAnchorInfo(builder.build())
        this.needsUpdate = false
    }
}
