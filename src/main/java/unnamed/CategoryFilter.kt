package unnamed

/**
 * What a deep link narrows the categories to.
 */
sealed class CategoryFilter {
    data class Category(val categoryId: Int) : CategoryFilter()
}
