/*
 * Turns each navigation effect from the journal note view model into a navigator call: a URL
 * effect opens the address outside the app, and the back effect navigates back.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.JournalNoteViewModel.NavigationEffect

class JournalNoteEffectCollector(private val navigator: AppNavigator) :
    FlowCollector<NavigationEffect> {
    override suspend fun emit(value: NavigationEffect) {
        when (value) {
            is NavigationEffect.NavigateToUrl -> navigator.openUrlExternally(url = value.url)
            NavigationEffect.NavigateBack -> navigator.navigateBack()
        }
    }
}
