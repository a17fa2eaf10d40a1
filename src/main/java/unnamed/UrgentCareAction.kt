package unnamed

import se.elnefen.booking.models.AppointmentSource

/** What the user does on the urgent care clinic list; UrgentCareViewModel.handleAction takes these. */
sealed class UrgentCareAction {
    data object ErrorDialogDismissed : UrgentCareAction()
    data object CloseClicked : UrgentCareAction()
    data class ClinicClicked(val id: String, val name: String, val source: AppointmentSource) : UrgentCareAction()
}
