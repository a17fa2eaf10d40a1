package unnamed

import kotlinx.serialization.json.Json

/**
 * The category search's input, read from the category list: each category of the app's language
 * with the search keys and search header of its metadata, and the category that is always offered
 * below the results.
 */
class Router(
    private val categoryFilter: CategoryLocaleFilter,
    private val json: Json,
) {
    fun categories(categoryList: List<CarealotCategory>?): List<SearchCategory> =
        categoryFilter.transform(categoryList.orEmpty())
            .filter { !it.disabled }
            .map { category ->
                val metadata = category.categoryMetadata(json).conversationCategoryMetadata
                SearchCategory(
                    category = category,
                    keywords = metadata.searchKeys.split(",").map { it.trim() }.filter { it.isNotBlank() },
                    headerKey = metadata.searchHeader,
                )
            }

    // The category whose metadata keeps it visible in every search, else none
    fun selectedCategory(categoryList: List<CarealotCategory>?): CarealotCategory? =
        categoryFilter.transform(categoryList.orEmpty())
            .firstOrNull { !it.disabled && it.categoryMetadata(json).conversationCategoryMetadata.visibleInSearch }
}
