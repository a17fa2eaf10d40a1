package unnamed

/**
 * Event for when the user selected a category manually after a type-ahead search.
 */
data class CategorySelectedManuallyEvent(
    val categoryId: Int,
    val triedSearch: String
) : NamedAttributes("type_ahead_category_selected_manually") {

    /**
     * Uses a shorter name than the class, without the Event suffix.
     */
    override fun toString(): String = "CategorySelectedManually(categoryId=$categoryId, triedSearch=$triedSearch)"
}
