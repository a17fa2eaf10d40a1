package unnamed

/**
 * The overview's promoted categories section: a promoted category counts as new until the user
 * has opened it once.
 */
class PromotedCategoriesSectionUseCase(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val promotedCategoryViewedStorage: PromoCategoryStore,
) {
    suspend fun onCategoryViewed(categoryId: Int) {
        promotedCategoryViewedStorage.setViewed(categoryId)
    }
}
