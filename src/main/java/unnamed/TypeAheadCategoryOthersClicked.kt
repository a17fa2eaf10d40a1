/*
 * Named attributes for a click on the others category, carrying the search query.
 */
package unnamed

data class TypeAheadCategoryOthersClicked(val query: String) : NamedAttributes(
    "category.search.click_on_others",
    mapOf(
        "query" to query
    )
)
