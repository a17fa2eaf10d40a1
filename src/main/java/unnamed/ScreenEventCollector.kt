/*
 * Collects screen events: on Done it pops every screen off the navigator, and it ignores any other
 * event.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScreenEvent.Done

class ScreenEventCollector(
    val navigator: Navigator,
) : FlowCollector<ScreenEvent> {
    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is Done -> navigator.popAll()
            else -> Unit
        }
    }
}
