package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started for one view event. Only Acknowledge has an effect; it always finishes
 * without suspending.
 */
internal class MaintenanceEarlyActionContinuation(
    val action: MaintenanceEarlyViewModel.ViewEvent,
    val viewModel: MaintenanceEarlyViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each start gets a fresh instance that holds the same action and view model.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MaintenanceEarlyActionContinuation(action, viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as MaintenanceEarlyActionContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (action == MaintenanceEarlyViewModel.ViewEvent.Acknowledge) {
            // Acknowledging removes the early-warning banner by its id.
            viewModel.bannerManager.removeBanner(BannerManager.MaintenanceEarlyWarning.id)
        }

        return Unit
    }
}
