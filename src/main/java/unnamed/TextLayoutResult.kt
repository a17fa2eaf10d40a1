package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection
import java.util.ArrayList
import androidx.compose.ui.geometry.Offset

/**
 * Result of laying out [layoutInput] into [multiParagraph] with the given [size].
 *
 * @param layoutInput The input parameters used to compute this [TextLayoutResult].
 * @param multiParagraph The root object for the computed paragraph information.
 * @param size The size of the computed text block, width in the high and height in the low 32 bits.
 */
class TextLayoutResult(
    val layoutInput: TextLayoutInput,
    val multiParagraph: ParagraphLayout,
    val size: Long,
) {

    /**
     * The distance of the first baseline from the top of the text block.
     */
    val firstBaseline: Float

    /**
     * The distance of the last baseline from the top of the text block.
     */
    val lastBaseline: Float

    /**
     * The rectangle location of each placeholder in order.
     */
    val placeholderRects: ArrayList<*>

    init {
        val paragraphs = multiParagraph.paragraphInfoList
        // With no paragraphs both baselines are 0. The first baseline is used as is, while the
        // last is shifted by its paragraph's top so it is measured from the top of the whole
        // block.
        firstBaseline = if (paragraphs.isEmpty()) 0.0f else paragraphs[0].paragraph.firstBaseline()
        var last = 0.0f
        if (!paragraphs.isEmpty()) {
            val info = paragraphs.last()
            last = info.paragraph.lastBaseline() + info.top
        }
        lastBaseline = last
        placeholderRects = multiParagraph.placeholderRects
    }

    /**
     * True if the text overflows the laid-out width or height.
     */
    fun hasVisualOverflow(): Boolean =
        ((size shr 32).toInt() < multiParagraph.width || didOverflowHeight())

    /**
     * The line number of the line containing the character at [offset].
     */
    fun getLineForOffset(offset: Int): Int {
        val paragraphs = multiParagraph
        val length = paragraphs.intrinsics.source.text.length
        val list = paragraphs.paragraphInfoList
        // Offsets are clamped rather than checked: offset >= length maps to the last paragraph and
        // a negative offset maps to the first.
        val info = list[
            if (offset >= length) ListUtils.lastIndex(list)
            else if (offset < 0) 0
            else ParagraphLookup.findParagraphByIndex(offset, list)
        ]
        // The paragraph-local line is turned into a global one by adding the paragraph's first
        // line index.
        return info.paragraph.getLineForOffset(info.toLocalIndex(offset)) + info.startLineIndex
    }

    /**
     * The bounding box of the character at [offset].
     */
    fun getBoundingBox(offset: Int): RectBounds {
        val paragraphs = multiParagraph
        // Here offset must lie in [0, length); the paragraph-local box is then moved down by the
        // paragraph's top.
        paragraphs.requireIndexInRange(offset)
        val list = paragraphs.paragraphInfoList
        val info = list[ParagraphLookup.findParagraphByIndex(offset, list)]
        return info.paragraph.getBoundingBox(info.toLocalIndex(offset)).translate(Offset(0.0f, info.top))
    }

    /**
     * Returns the path for the text content in the given range.
     *
     * @param start The inclusive start text offset of the text range.
     * @param end The exclusive end text offset of the text range.
     */
    fun getPathForRange(start: Int, end: Int): DrawPath {
        val paragraphs = multiParagraph
        val intrinsics = paragraphs.intrinsics
        // A range is valid when 0 <= start <= end <= length. For length 5, (5, 5) is accepted and
        // returns an empty path, while (2, 6) throws.
        if (start < 0 || start > end || end > intrinsics.source.text.length) {
            val message = "Start($start) or End($end) is out of range [0.." +
                intrinsics.source.text.length + "), or start > end!"
            throw IllegalArgumentException(message)
        }
        val path: DrawPath
        if (start == end) {
            path = DrawPaths.create()
        } else {
            path = DrawPaths.create()
            ParagraphLookup.findParagraphsByRange(
                paragraphs.paragraphInfoList,
                TextRanges.of(start, end),
                PathRangeAppender(path, start, end),
            )
        }
        return path
    }

    /**
     * The start text offset of the line. For the line end use [getLineEnd].
     *
     * @param lineIndex The line number.
     */
    fun getLineStart(lineIndex: Int): Int {
        val paragraphs = multiParagraph
        paragraphs.requireLineIndexInRange(lineIndex)
        val list = paragraphs.paragraphInfoList
        val info = list[ParagraphLookup.findParagraphByLineIndex(lineIndex, list)]
        return info.paragraph.getLineStart(lineIndex - info.startLineIndex) + info.startIndex
    }

    /**
     * The end text offset (exclusive) of the given line.
     *
     * @param lineIndex The line number.
     * @param visibleEnd Whether only the visible end of the line is returned.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean): Int {
        val paragraphs = multiParagraph
        paragraphs.requireLineIndexInRange(lineIndex)
        val list = paragraphs.paragraphInfoList
        val info = list[ParagraphLookup.findParagraphByLineIndex(lineIndex, list)]
        return info.paragraph.getLineEnd(lineIndex - info.startLineIndex, visibleEnd) + info.startIndex
    }

    /**
     * The left x coordinate of the given [lineIndex].
     *
     * @param lineIndex The line number.
     */
    fun getLineLeft(lineIndex: Int): Float {
        val paragraphs = multiParagraph
        paragraphs.requireLineIndexInRange(lineIndex)
        val list = paragraphs.paragraphInfoList
        val info = list[ParagraphLookup.findParagraphByLineIndex(lineIndex, list)]
        // No horizontal shift is added; paragraphs are only offset vertically by their top.
        return info.paragraph.getLineLeft(lineIndex - info.startLineIndex)
    }

    /**
     * The right x coordinate of the given [lineIndex].
     *
     * @param lineIndex The line number.
     */
    fun getLineRight(lineIndex: Int): Float {
        val paragraphs = multiParagraph
        paragraphs.requireLineIndexInRange(lineIndex)
        val list = paragraphs.paragraphInfoList
        val info = list[ParagraphLookup.findParagraphByLineIndex(lineIndex, list)]
        return info.paragraph.getLineRight(lineIndex - info.startLineIndex)
    }

    /**
     * Returns the text direction of the paragraph containing [offset].
     */
    fun getParagraphDirection(offset: Int): ResolvedTextDirection {
        val paragraphs = multiParagraph
        paragraphs.requireIndexInRangeInclusiveEnd(offset)
        val length = paragraphs.intrinsics.source.text.length
        val list = paragraphs.paragraphInfoList
        // An offset equal to the text length, the position after the last character, maps straight
        // to the last paragraph.
        val info = list[if (offset == length) ListUtils.lastIndex(list) else ParagraphLookup.findParagraphByIndex(offset, list)]
        return info.paragraph.getParagraphDirection(info.toLocalIndex(offset))
    }

    /**
     * Returns the text direction of the bidi run at [offset].
     */
    fun getBidiRunDirection(offset: Int): ResolvedTextDirection {
        val paragraphs = multiParagraph
        paragraphs.requireIndexInRangeInclusiveEnd(offset)
        val length = paragraphs.intrinsics.source.text.length
        val list = paragraphs.paragraphInfoList
        val info = list[if (offset == length) ListUtils.lastIndex(list) else ParagraphLookup.findParagraphByIndex(offset, list)]
        return info.paragraph.getBidiRunDirection(info.toLocalIndex(offset))
    }

    /**
     * Returns the cursor rectangle for the character at [offset]; [offset] may equal the text length.
     *
     * @param offset The given character offset.
     */
    fun getCursorRect(offset: Int): RectBounds {
        val paragraphs = multiParagraph
        paragraphs.requireIndexInRangeInclusiveEnd(offset)
        val length = paragraphs.intrinsics.source.text.length
        val list = paragraphs.paragraphInfoList
        val info = list[if (offset == length) ListUtils.lastIndex(list) else ParagraphLookup.findParagraphByIndex(offset, list)]
        return info.paragraph.getCursorRect(info.toLocalIndex(offset)).translate(Offset(0.0f, info.top))
    }

    /**
     * Returns the word boundary around [offset] as a packed text range.
     */
    fun getWordBoundary(offset: Int): Long {
        val paragraphs = multiParagraph
        paragraphs.requireIndexInRangeInclusiveEnd(offset)
        val length = paragraphs.intrinsics.source.text.length
        val list = paragraphs.paragraphInfoList
        val info = list[if (offset == length) ListUtils.lastIndex(list) else ParagraphLookup.findParagraphByIndex(offset, list)]
        // The word range is found in paragraph-local offsets and converted back to global offsets.
        return info.toGlobal(info.paragraph.getWordBoundary(info.toLocalIndex(offset)), false)
    }

    /**
     * Height is the low 32 bits of size, compared as an Int. Hitting the line limit counts as
     * overflow even when the height fits.
     */
    fun didOverflowHeight(): Boolean =
        multiParagraph.didExceedMaxLines || (size and 0xffffffffL).toInt() < multiParagraph.height

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false

        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        // Packed sizes are compared with PackedSizes rather than as raw longs.
        if (!PackedSizes.sizesEqual(size, other.size)) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        return placeholderRects == other.placeholderRects
    }

    override fun hashCode(): Int {
        // The hash combines the same fields that equals compares, in the same order.
        var result = layoutInput.hashCode() * 31
        result = (multiParagraph.hashCode() + result) * 31
        result = LongHashing.combine(size, result, 31)
        result = FloatHashing.combine(firstBaseline, result, 31)
        result = FloatHashing.combine(lastBaseline, result, 31)
        return placeholderRects.hashCode() + result
    }

    override fun toString(): String =
        "TextLayoutResult(" +
                "layoutInput=$layoutInput, " +
                "multiParagraph=$multiParagraph, " +
                "size=${PackedSizes.sizeToString(size)}" +
                ", firstBaseline=$firstBaseline" +
                ", lastBaseline=$lastBaseline" +
                ", placeholderRects=$placeholderRects" +
                ")"

}
