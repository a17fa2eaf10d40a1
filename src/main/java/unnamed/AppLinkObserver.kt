package unnamed

class AppLinkObserver(private val fragment: DoktorOverviewFragment) {

    /**
     * Suspends for as long as appLinks keeps emitting. Each link resets navigation to the root
     * first, so the action is handled from the root screen.
     */
    suspend fun observe() {
        fragment.intentActionResolver.appLinkState.appLinks.collect {
            when (it) {
                is AppLink.Selected -> {
                    fragment.intentActionResolver.navigator.resetToRoot()
                    fragment.viewModel.value.handleAction(
                        DoktorOverviewViewModel.Action.ConversationSelected(
                            code = it.code
                        )
                    )
                }
                is AppLink.Reset -> {
                    fragment.intentActionResolver.navigator.resetToRoot()
                    fragment.viewModel.value.handleAction(
                        DoktorOverviewViewModel.Action.AppLinkNavigateToChat()
                    )
                }
            }
        }
    }
}
