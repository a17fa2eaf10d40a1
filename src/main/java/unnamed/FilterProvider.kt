/*
 * Returns the saved "filter" string, or the view model's booking filter when none is saved.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class FilterProvider(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: BookingViewModel
) : () -> String {
    override fun invoke(): String {
        return savedStateHandle.get<String>("filter") ?: viewModel.booking.filter
    }
}
