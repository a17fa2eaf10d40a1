package unnamed

internal class PromotedCategoryViewedCoroutine(
    private val storage: PromoCategoryStore,
    private val categoryId: Int,
) {
    suspend fun run(scope: PromoPreferencesScope) {
        // Marks the category as viewed under a key built from its id.
        scope[storage.key(categoryId.toString())] = true
    }
}
