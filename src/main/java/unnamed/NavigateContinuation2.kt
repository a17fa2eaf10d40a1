/*
 * Sends a navigation event on navigationChannel from viewModelScope, without suspending the
 * caller.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun BookingViewModel.navigateEvent(event: BookingViewModel.NavigationEvent) {
    viewModelScope.launch {
        navigationChannel.send(event)
    }
}
