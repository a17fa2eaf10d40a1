package unnamed

import kotlinx.coroutines.flow.update

/**
 * Collects the add-children use case's config for AddChildrenViewModel2 (StartObservers). Like
 * the use case's other flows, a config comes as its outcome: a failed one is shown as the
 * screen's error, with loading cleared; a loaded config changes nothing the state holds.
 */
internal class AddChildrenOnConfigFlowCollector(
    private val viewModel: AddChildrenViewModel2,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(config: Any?) {
        val error = (config as? kotlin.Result<*>)?.exceptionOrNull() ?: return
        Logger.e(error, "Failed to load the add children config")
        viewModel.stateFlow.update { state ->
            state.copy(
                localProfile = state.localProfile?.copy(loading = false),
                error = error
            )
        }
    }
}
