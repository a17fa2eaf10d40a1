/*
 * Collects the listing form view model's state stream and reacts to two effects. Both first sync
 * listings; closing then navigates away from the fragment's origin, while going back publishes an
 * empty fragment result and pops everything. Any other value is ignored.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

internal class ObserveUiStateLambda(
    private val fragment: ListingFormFragment,
) {

    suspend operator fun invoke() {
        fragment.viewModel.state.collect { effect ->
            when (effect) {
                is ListingFormViewModel.ListingFormEffect.CloseListing -> {
                    fragment.dataSource.syncListings()
                    fragment.stateHolder.navigateFromOrigin(fragment.origin)
                }

                is ListingFormViewModel.ListingFormEffect.NavigateBack -> {
                    fragment.dataSource.syncListings()

                    fragment.setFragmentResult(
                        "onResultSigned1177",
                        Bundle.EMPTY
                    )
                    fragment.stateHolder.popAll()
                }

                else -> Unit
            }
        }
    }
}
