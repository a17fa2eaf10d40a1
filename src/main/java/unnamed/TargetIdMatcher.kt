/*
 * Predicate that accepts only listing categories whose categoryId equals the fixed matchId.
 */
package unnamed

private class TargetIdMatcher(private val matchId: Int): (ListingCategory) -> Boolean {
    override fun invoke(category: ListingCategory): Boolean = (category.categoryId == matchId)
}
