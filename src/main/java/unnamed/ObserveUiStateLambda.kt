package unnamed

import android.os.Bundle

class ObserveUiStateLambda(
    private val fragment: ListingFormFragment,
) {

    suspend operator fun invoke() {
        fragment.viewModel.state.collect { effect ->
            when (effect) {
                is LegacyListingFormViewModel.Effect.NavigateToOriginEffect -> {
                    // Both navigation effects sync listings first; every other effect is ignored.
                    fragment.listingRepository.syncListings()
                    fragment.navigator.navigateFromOrigin(fragment.origin)
                }

                is LegacyListingFormViewModel.Effect.NavigateBackEffect -> {
                    fragment.listingRepository.syncListings()

                    // The key alone is the signal; Bundle.EMPTY carries no extras.
                    fragment.setFragmentResult(
                        "onResultSigned1177",
                        Bundle.EMPTY
                    )
                    fragment.navigator.popAll()
                }

                else -> Unit
            }
        }
    }
}
