/*
 * Carries out one action from the appointment detail screen against its view model, and runs once
 * per action in the coroutine that onAction launches. Each action either rewrites viewState
 * (showing or hiding the cancel or reschedule alert, clearing the loading error) or sends an Event
 * for the screen to act on. Some do both, and then the state changes first. The calendar and map
 * actions read the view model's loaded data and do nothing while it is still null; the confirm
 * actions send an empty link instead.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.TakeCareDetailViewModel.Action
import unnamed.TakeCareDetailViewModel.AlertState
import unnamed.TakeCareDetailViewModel.AlertType
import unnamed.TakeCareDetailViewModel.Event
import unnamed.TakeCareDetailViewModel.LoadingState

/**
 * Holds one action and the view model it acts on; onAction builds a new instance for every action.
 */
class TakeCareHandleActionCoroutine(
    private val action: Action,
    private val viewModel: TakeCareDetailViewModel
) {
    suspend operator fun invoke() {
        when (action) {
            is Action.AddToCalendarClick -> {
                // appointment stays null until load succeeds, so a click before that, or after a
                // failed load, sends nothing.
                val state = viewModel.appointment
                if (state?.startTime == null) return
                // The end time is passed as host, and a missing room name becomes the
                // room_name_default resource. hours and minutes are the zero-padded strings, so a
                // 9:05 start gives "09" and "05".
                viewModel.events.send(
                    Event.AddToCalendar(
                        bookingDateTime = state.startTime!!,
                        host = state.endTime,
                        roomName = state.roomName?.let { UiText.PlainText(it) } ?: UiText.ResourceText(R.string.room_name_default),
                        hours = UiText.PlainText(state.hours),
                        minutes = UiText.PlainText(state.minutes)
                    )
                )
            }
            is Action.AlertDismiss -> viewModel.viewState.update { it.copy(showAlert = false) }
            is Action.ClinicLocationClick -> {
                // clinicInformation is null until loaded and stays null when the clinic fetch
                // failed; then the click is ignored.
                val clinic = viewModel.clinicInformation ?: return
                // Latitude is sent as latLng and longitude as currentLocation.
                viewModel.events.send(Event.ShowClinicOnMap(
                    clinicName = clinic.name,
                    latLng = clinic.location.latitude,
                    currentLocation = clinic.location.longitude
                ))
            }
            is Action.BackClick -> viewModel.events.send(Event.NavigateBack)
            is Action.CancelClick -> viewModel.viewState.update { it.copy(showAlert = true, alertState = AlertState(alertType = AlertType.CANCEL, topText = UiText.ResourceText(R.string.alert_cancel_title), bottomText = UiText.ResourceText(R.string.alert_cancel_message), okButton = UiText.ResourceText(R.string.handled_ok_button))) }
            is Action.RescheduleClick -> viewModel.viewState.update { it.copy(showAlert = true, alertState = AlertState(alertType = AlertType.RESCHEDULE, topText = UiText.ResourceText(R.string.alert_reschedule_title), bottomText = UiText.ResourceText(R.string.alert_cancel_message), okButton = UiText.ResourceText(R.string.handled_ok_button))) }
            is Action.ErrorDismiss -> {
                // The error state is replaced by Gone before the back navigation is sent.
                viewModel.viewState.update {
                    it.copy(loadingState = LoadingState.Gone)
                }
                viewModel.events.send(Event.NavigateBack)
            }
            is Action.CancelConfirm -> {
                // When takeCareMetaData is null, the empty-string fallback is sent instead.
                val weblink = viewModel.takeCareMetaData?.cancelBookingUrl ?: ""
                // Only showAlert is cleared; alertState keeps the last alert's texts.
                viewModel.viewState.update { it.copy(showAlert = false) }
                viewModel.events.send(Event.OpenWebLink(weblink))
            }
            is Action.RescheduleConfirm -> {
                // When takeCareMetaData is null, the empty-string fallback is sent instead.
                val weblink = viewModel.takeCareMetaData?.rescheduleBookingUrl ?: ""
                viewModel.viewState.update { it.copy(showAlert = false) }
                viewModel.events.send(Event.OpenWebLink(weblink))
            }
        }
    }
}
