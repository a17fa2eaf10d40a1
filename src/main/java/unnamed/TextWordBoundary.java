/*
 * Picks a text range for an offset from a layout result, branching on whether that offset's line
 * also holds a neighbouring character.
 */
package unnamed;

public final class TextWordBoundary {

    public static final TextRange wordRangeAt(TextLayoutResult layoutResult, int offset) {
        // Empty text goes straight to getWordRange.
        if (layoutResult.input.text.length() != 0) {
            int lineStartByOffset = layoutResult.getLineStart(offset);
            // Compares the line start at the offset with those of the previous and next offsets;
            // offset 0 and the end offset skip the neighbour that lies outside the text.
            if ((offset != 0 && lineStartByOffset == layoutResult.getLineStart(offset - 1))
                    || (offset != layoutResult.input.text.text.length()
                    && lineStartByOffset == layoutResult.getLineStart(offset + 1))) {
                return layoutResult.getBidiRunDirection(offset);
            }
        }
        return layoutResult.getWordRange(offset);
    }
}
