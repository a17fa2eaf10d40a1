package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextRange

/**
 * A paragraph together with its character range, line range and vertical bounds.
 */
internal class ParagraphInfo(
    paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
) {
    val paragraph: Paragraph = paragraph

    /**
     * Converts a local range within this paragraph to a global range in the text.
     * When [coerce] is set, [TextRange.Zero] is returned unchanged.
     */
    fun toGlobalRange(range: TextRange, coerce: Boolean = true): TextRange {
        if (coerce) {
            // TextRange.Zero is kept unshifted; other ranges move by startIndex, so with
            // startIndex 10 the range 2..5 becomes 12..15.
            if (range == TextRange.Zero) return TextRange.Zero
        }

        return TextRange(
            range.start + startIndex,
            range.end + startIndex
        )
    }

    /**
     * Converts a global index to a local index within this paragraph.
     */
    fun toLocalIndex(index: Int): Int {
        // The index is clamped to this paragraph first; with startIndex 10 and endIndex 20, 25
        // maps to 10 and 3 maps to 0.
        return index.coerceIn(startIndex, endIndex) - startIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphInfo) return false

        if (paragraph != other.paragraph) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (startLineIndex != other.startLineIndex) return false
        if (endLineIndex != other.endLineIndex) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        if (top.compareTo(other.top) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    /**
     * Fields are combined in the same order and with the same float semantics as equals, so equal
     * objects hash equally.
     */
    override fun hashCode(): Int {
        var result = paragraph.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        result = 31 * result + startLineIndex
        result = 31 * result + endLineIndex
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphInfo(" +
            "paragraph=$paragraph, " +
            "startIndex=$startIndex, " +
            "endIndex=$endIndex, " +
            "startLineIndex=$startLineIndex, " +
            "endLineIndex=$endLineIndex, " +
            "top=$top, " +
            "bottom=$bottom" +
            ")"
    }
}
