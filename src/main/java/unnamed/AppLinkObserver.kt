/*
 * Listens for app-link events and turns each one into a view-model action. The navigator's stack
 * is cleared before the action is handled.
 */
package unnamed

internal class AppLinkObserver(private val fragment: SignatureFragment) {

    /**
     * Suspends for as long as the flow keeps emitting, so it must run in a coroutine scoped to the
     * fragment.
     */
    suspend fun observe() {
        fragment.intentActionResolver.appLinkState.appLinks.collect {
            when (it) {
                is AppLink.Selected -> {
                    fragment.intentActionResolver.navigator.popAll()
                    fragment.viewModel.handleAction(
                        DoktorOverviewViewModel.Action.AppLinkCreateConversation(
                            categoryId = it.code
                        )
                    )
                }
                is AppLink.Reset -> {
                    fragment.intentActionResolver.navigator.popAll()
                    fragment.viewModel.handleAction(
                        DoktorOverviewViewModel.Action.AppLinkNavigateToChat(it.id, it.isNew)
                    )
                }
            }
        }
    }
}
