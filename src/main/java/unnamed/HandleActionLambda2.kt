package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HandleActionLambda2(
    private val action: ProfileAction,
    private val viewModel: ProfileVaccinationsViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only SelectPatient sends a navigation event, carrying the chosen patient. Every other action
     * does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is ProfileAction.SelectPatient -> {
                viewModel.eventChannel.send(ProfileVaccinationsEvent.OpenPatient(action.patientInfo))
            }
            else -> {}
        }
    }
}
