package unnamed

suspend fun runSessionInit(dependencies: ListingDependencies) {
    // Emissions are handled one at a time.
    dependencies.sessionStateSource.flow().collect { session ->
        if (session.token == null) {
            dependencies.listingRepository.clearListings()
            if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
                dependencies.premiumHealthRepository.cachedUser = null
            }
            return@collect
        }

        val store = dependencies.repositoryProvider.get()
        // The store must be ready before listings are fetched.
        store.waitUntilReady()
        dependencies.listingRepository.fetchClientAndProfileListing(initiatingUser = true)
        dependencies.metadataPlugin.refresh()

        if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
            dependencies.premiumHealthRepository.refreshUser()
        }
    }
}
