package unnamed

/** Orderings of the type-ahead's results. */
object ListUtil {
    /** Higher score first. */
    fun compare(a: SearchState.Result, b: SearchState.Result): Int = b.score.compareTo(a.score)

    /** Higher score of the result first, whatever the category. */
    fun compare(
        a: Pair<SearchState.Result, SearchCategory>,
        b: Pair<SearchState.Result, SearchCategory>,
    ): Int = compare(a.first, b.first)
}
