/*
 * Computes selection ranges that reach forward or backward from an offset by the node's visible
 * height, using its window bounds and the text layout. Both lateinit fields must be set before
 * either range method runs. Each method returns null for empty text, an out-of-range offset or
 * unreadable bounds, and otherwise passes the range to setRange.
 */
package unnamed

import kotlin.math.roundToInt

internal class SelectableTextCursorMapper : TextSelection() {
    lateinit var node: SemanticsNode

    lateinit var layoutResult: TextLayoutResult

    /**
     * Returns the line's start when its paragraph direction differs from the requested one, and
     * otherwise the line's last offset, counting trailing whitespace because visibleEnd is false.
     */
    fun findLineEndOffset(line: Int, direction: ResolvedTextDirection): Int {
        val lineStart = layoutResult.getLineStart(line)
        val dir = layoutResult.getParagraphDirection(lineStart)
        return if (direction != dir) {
            layoutResult.getLineStart(line)
        } else {
            layoutResult.getLineEnd(line, false) - 1
        }
    }

    override fun computeRangeTo(startOffset: Int): IntArray? {
        if (text.length <= 0) return null
        if (startOffset >= text.length) return null

        val startOffsetYCoordinate =
            try {
                node.boundsInWindow.height.roundToInt()
            } catch (e: IllegalStateException) {
                return null
            }
        val offset = (startOffset).coerceAtLeast(0)
        val line = layoutResult.getLineForOffset(offset)
        // Shifted down by the node's visible height, e.g. line top 40 plus height 300 gives 340.
        val top = layoutResult.multiParagraph.getLineTop(line) + startOffsetYCoordinate

        // If the shifted top is above the last line's top, the line just before the one at that
        // position is used, which is the last fully covered line, and otherwise the last line is
        // used.
        val endLine =
            (
                if (top < layoutResult.multiParagraph.getLineTop(layoutResult.multiParagraph.lineCount - 1)) {
                    layoutResult.multiParagraph.getLineForVerticalPosition(top)
                } else {
                    layoutResult.multiParagraph.lineCount
                }
            ) - 1

        val endOffset = findLineEndOffset(endLine, ResolvedTextDirection.Ltr)

        return setRange(offset, endOffset + 1)
    }

    companion object {
        var instance: SelectableTextCursorMapper? = null
    }

    override fun computeRangeFrom(endOffset: Int): IntArray? {
        if (text.length <= 0) return null
        if (endOffset <= 0) return null

        val endOffsetYCoordinate =
            try {
                node.boundsInWindow.height.roundToInt()
            } catch (e: IllegalStateException) {
                return null
            }
        val offset = endOffset.coerceAtMost(text.length)
        val line = layoutResult.getLineForOffset(offset)
        val top = layoutResult.multiParagraph.getLineTop(line) - endOffsetYCoordinate

        val startLine =
            (
                if (top > 0f) {
                    layoutResult.multiParagraph.getLineForVerticalPosition(top)
                } else {
                    0
                }
            ).let {
                // When selecting back from the very end of the text, the start moves down one line
                // if it lies above the offset's line.
                if (offset == text.length && it < line) it + 1
                else it
            }

        val startOffset = findLineEndOffset(startLine, ResolvedTextDirection.Rtl)

        return setRange(startOffset, offset)
    }
}
