/*
 * Decides whether a patient must be listed: the repository must report the category available, and
 * its code must be absent from the comma-separated exempt list in feature flags.
 */
package unnamed

object ListingWallUseCase {
    suspend fun isPatientRequiredToBeListed(
        listingCategory: ListingCategory,
        isTest: Boolean,
        listingRepository: ListingRepository,
    ): Boolean {
        val availableForListing = listingRepository.isAvailable(listingCategory, isTest)
        val currentMethodExemptCategories =
            FeatureFlags
                .getString(FeatureKeys.EXEMPT_CATEGORIES)
                .split(",")
                .map { it.trim() }
        // Codes are compared as strings after trimming, so a flag value "3, 7" exempts codes 3 and
        // 7.
        val currentCategoryIsNotExemptFromListing =
            !currentMethodExemptCategories.contains(listingCategory.code.toString())
        return availableForListing && currentCategoryIsNotExemptFromListing
    }
}
