package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HandleActionLambda2(
    private val action: ProfileAction,
    private val viewModel: ProfileVaccinationsSelectionViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only Select sends a navigation event, carrying the chosen profile. Every other action does
     * nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is ProfileAction.Select -> {
                viewModel.navigation.send(VaccineNavigation2.Select(action.profile))
            }
            else -> {}
        }
    }
}
