/*
 * Finds the earliest position at or after a start index where any of the delimiters occurs and
 * returns that index with the matched delimiter's length. A single case-sensitive delimiter uses
 * indexOf. Every other case scans each index and tries the delimiters in list order.
 */
package unnamed

private class AnyOfFinder(val delimiters: List<String>, val ignoreCase: Boolean) :
    (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? =
        findAnyOf(input, startIndex, ignoreCase = ignoreCase)?.let { it.first to it.second.length }

    private fun findAnyOf(
        input: CharSequence,
        startIndex: Int,
        ignoreCase: Boolean,
    ): Pair<Int, String>? {
        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val index = input.indexOf(delimiter, startIndex = startIndex, ignoreCase = false)
            return if (index < 0) null else index to delimiter
        }

        // A negative start is clamped to 0. The range includes input.length, so an empty delimiter
        // can still match at the very end.
        val indices = startIndex.coerceAtLeast(0)..input.length
        for (index in indices) {
            for (string in delimiters) {
                // At each index, the first matching delimiter in list order wins. For example,
                // ["ab", "a"] on "xab" gives (1, 2).
                if (input.regionMatches(index, string, 0, string.length, ignoreCase)) {
                    return index to string
                }
            }
        }
        return null
    }
}
