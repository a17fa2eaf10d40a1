package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The category search field of a category list: whether it is open, its text, and the rows that
 * the type-ahead built for that text. The nested types are the type-ahead's working values.
 */
data class SearchState(
    val isOpen: Boolean = false,
    val text: String = "",
    val results: ImmutableList<ListingCategoryItem> = persistentListOf(),
    val isTypeAheadActive: Boolean = false,
) {
    /** The search keywords of one category, keyed by the category's key. */
    data class CategorySuggestions(val id: String?, val suggestions: List<String>)

    /** One scored keyword of a category, with the positions to show in bold. */
    data class Result(
        val categoryId: String?,
        val suggestion: String,
        val score: Double,
        val indices: List<Int>,
    )
}
