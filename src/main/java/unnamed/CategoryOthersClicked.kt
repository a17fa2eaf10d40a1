/*
 * Pairs a query string with the fixed name type_ahead_click_on_others.
 */
package unnamed

data class CategoryOthersClicked(
    val query: String
) : NamedAttributes("type_ahead_click_on_others")
