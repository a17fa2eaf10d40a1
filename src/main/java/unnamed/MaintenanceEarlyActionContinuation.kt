package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started for one view event. Only CloseButtonClicked has an effect; it always
 * finishes without suspending.
 */
internal class MaintenanceEarlyActionContinuation(
    val action: MaintenanceEarlyViewModel.ViewEvent,
    val viewModel: MaintenanceEarlyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        if (action == MaintenanceEarlyViewModel.ViewEvent.CloseButtonClicked) {
            // Closing removes the early-warning banner.
            viewModel.bannerManager.removeBanner(BannerManager.Banner.MaintenanceEarlyWarning)
        }

        return Unit
    }
}
