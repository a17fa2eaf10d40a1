/*
 * Finds the word nearest a position using the assigned BreakIterator's boundaries together with
 * letter-or-digit checks on the text. impl must be assigned and initialize called before either
 * compute method, because initialize gives both this object and the iterator the same text.
 * computeRangeTo looks forward from a position and computeRangeFrom looks backward, and each
 * returns setRange's result or null.
 */
package unnamed

import java.text.BreakIterator

class WordBoundaryIterator : TextSelection() {
    /**
     * Reading this before it is assigned throws, so set it before initialize.
     */
    lateinit var impl: BreakIterator
    fun initialize(text: String) {
        this.text = text
        impl.setText(text)
    }

    /**
     * True when the previous char is a letter or digit and the next is not or is past the end; in
     * "ab c", position 2 is a word end.
     */
    fun isWordEnd(at: Int) = at > 0 &&
            isLetterOrDigitAt(at - 1) && (at == text.length || !isLetterOrDigitAt(at))

    override fun computeRangeTo(at: Int): IntArray? {
        var currentAtPosition = at
        if (text.isEmpty()) return null
        if (currentAtPosition >= text.length) return null
        // Negative positions are clamped to the text start.
        if (currentAtPosition < 0) currentAtPosition = 0

        // Move forward to the beginning of a word, i.e. a letter or digit.
        while (!isLetterOrDigitAt(currentAtPosition)) {
            // Jumps boundary to boundary until a letter or digit starts; DONE means no word
            // follows.
            currentAtPosition = impl.following(currentAtPosition)
            if (currentAtPosition == BreakIterator.DONE) {
                return null
            }
        }

        // The text after a cursor is selected, up to and not including the first whitespace
        // following that.
        val end = impl.following(currentAtPosition)
        // The next boundary must close a word, or no range is returned.
        if (end == BreakIterator.DONE || !isWordEnd(end)) return null
        return setRange(currentAtPosition, end)
    }

    override fun computeRangeFrom(from: Int): IntArray? {
        val textLength = text.length
        if (textLength <= 0) return null
        if (from <= 0) return null

        var currentFrom = from
        if (currentFrom > textLength) {
            // Positions past the end are clamped to the length.
            currentFrom = textLength
        }

        while (currentFrom > 0) {
            // Move cursor back to the end of a word.
            if (isLetterOrDigitAt(currentFrom - 1) || isWordEnd(currentFrom)) {
                break
            }
            currentFrom = impl.preceding(currentFrom)
            if (currentFrom == BreakIterator.DONE) {
                return null
            }
        }

        val start = impl.preceding(currentFrom)
        // The start must be a letter or digit with no letter or digit before it, so only a whole
        // word is taken.
        if (start == BreakIterator.DONE || !isLetterOrDigitAt(start)
            || (start > 0 && isLetterOrDigitAt(start - 1))
        ) {
            return null
        }

        return setRange(start, currentFrom)
    }

    fun isLetterOrDigitAt(at: Int) =
        at in text.indices && Character.isLetterOrDigit(text.codePointAt(at))

    companion object {
        var instance: WordBoundaryIterator? = null
    }
}
