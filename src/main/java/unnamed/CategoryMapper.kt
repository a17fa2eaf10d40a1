/*
 * Pairs a suggestion with the first category, in list order, whose item id equals the suggestion's
 * id. An empty or non-matching list throws NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class CategoryMapper(
    private val categories: List<SearchCategory>,
) : (SuggestionItem) -> Pair<SuggestionItem, SearchCategory> {
    override fun invoke(searchResult: SuggestionItem): Pair<SuggestionItem, SearchCategory> {
        categories.forEach { category ->
            if (category.item.id == searchResult.id) {
                return searchResult to category
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
