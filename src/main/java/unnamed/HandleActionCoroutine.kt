/*
 * Maps each UserAction3 to view-model side effects. A refresh sends a reload event. A vaccine
 * press first sends an analytics event, then an open event that carries the patient info and the
 * pressed code.
 */
package unnamed

suspend fun handleAction(action: UserAction3, viewModel: VaccinesViewModel) {
    when (action) {
        is UserAction3.Refresh -> {
            viewModel.eventChannel.send(VaccineAction.Reload)
        }

        is UserAction3.VaccinePressed -> {
            viewModel.analytics.send(
                AnalyticsEvent3.Pressed(
                    action.code
                )
            )
            val patientInfo = viewModel.params.patientInfo
            viewModel.eventChannel.send(
                VaccineAction.Open(
                    patientInfo,
                    action.code
                )
            )
        }
    }
}
