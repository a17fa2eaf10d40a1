/*
 * Reacts to each session emission: with no token it clears listings and, if the premium-health
 * flag is on, the cached user. Otherwise it waits until the store is ready, force-refreshes
 * listings, preheats metadata and, behind the same flag, refreshes the user.
 */
package unnamed

internal suspend fun runSessionInit(dependencies: ListingDependencies) {
    dependencies.doktorSeRepositoryProvider.get().flow().collect { session ->
        if (session.token == null) {
            dependencies.listingRepository.clearListings()
            if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
                dependencies.premiumHealthRepository.cachedUser = null
            }
            return@collect
        }

        val store = dependencies.doktorSeRepositoryProvider.get()
        // The refreshes below run only after the store reports ready.
        store.waitUntilReady()
        dependencies.listingRepository.fetchClientAndProfileListing(forceRefresh = true)
        dependencies.metadataPlugin.preHeatMetadata()

        if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
            dependencies.premiumHealthRepository.refreshUser()
        }
    }
}
