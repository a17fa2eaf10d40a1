package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {

    private val finalElement: Int= last.code
    private var hasNext: Boolean= if (step > 0) first <= last else first >= last
    /**
     * When the range is empty, next starts at finalElement, so the first nextChar throws.
     */
    private var next: Int= if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value: Int= next
        // Iteration ends only on reaching last exactly. With first 'a', last 'e' and step 2, this
        // yields a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext= false
        } else {
            next += step
        }
        return value.toChar()
    }
}
