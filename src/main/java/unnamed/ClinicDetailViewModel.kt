/*
 * Drives a clinic detail screen: handleAction turns each UI action into a State update, a one-shot
 * ViewEffect, or both. Loading runs on the injected work dispatcher and collects the use case's
 * clinic flow. Each emitted clinic goes to a ClinicDetailLoader that is built with this view
 * model. Dialogs stay in State until their matching action clears them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ClinicDetailViewModel(
		private val useCase: ClinicDetailLogic,
		private val analytics: CommonAnalytics,
		private val workDispatcher: CoroutineDispatcher,
) : ViewModel() {

	sealed class Action {
		data object Back : Action()
		data object ErrorDialog : Action()
		data class LoadData(val clinicId: String) : Action()
		data class EnlistToClinic(val clinicId: String) : Action()
		data class CallClinic(val clinicName: String) : Action()
		data class CallClinicDialog(val confirmed: Boolean, val phoneNumber: String) : Action()
	}

	sealed class ViewEffect {
		data object NavigateToEnlist : ViewEffect()
		data object NavigateBack : ViewEffect()
		data class CallClinic(val phoneNumber: String) : ViewEffect()
	}

	data class State(
			val clinicDetailData: ClinicDetailUiData? = null,
			val callDialog: CommonDialogData? = null,
			val errorDialog: CommonDialogData? = null
	)

	/**
	 * One-shot effects such as navigation and calling travel apart from State, which holds only
	 * what the screen renders.
	 */
	private val effectChannel = EventChannel<ViewEffect>()
	val effectFlow = effectChannel.flow

	private val mutableState = MutableStateFlow(State())
	val state = mutableState.asStateFlow()

	/**
	 * Holds the running load so the next LoadData can cancel it. It is read and written only in
	 * handleAction.
	 */
	private var job: Job? = null

	fun handleAction(action: Action) {
		when (action) {
			is Action.Back -> {
				viewModelScope.launch {
					effectChannel.send(ViewEffect.NavigateBack)
				}
			}
			is Action.ErrorDialog -> {
				// The error dialog is cleared before NavigateBack is sent, so dismissing the error
				// also leaves the screen.
				viewModelScope.launch {
					mutableState.update {
						it.copy(errorDialog = null)
					}

					effectChannel.send(ViewEffect.NavigateBack)
				}
			}
			is Action.LoadData -> {
				// The new job is launched before the old one is cancelled. Cancellation is
				// cooperative, so the old collect stops at its next suspension point.
				val newJob = viewModelScope.launch(workDispatcher) {
					loadClinicData(action.clinicId)
				}
				// Only one load runs at a time; the previous one is cancelled
				job?.cancel()
				job = newJob
			}
			is Action.EnlistToClinic -> {
				viewModelScope.launch {
					// A false result shows the error dialog and does not navigate.
					if (useCase.enlistToClinic(action.clinicId)) {
						effectChannel.send(ViewEffect.NavigateToEnlist)
					} else {
						Logger.error("Failed to set clinic")
						mutableState.update {
							it.copy(errorDialog = CommonDialogData(
									title = UiText.ResourceText(R.string.service_error_title),
									description = UiText.ResourceText(R.string.generic_error_message),
									positiveButtonText  = UiText.ResourceText(R.string.dismiss_button),
									negativeButtonText = UiText.ResourceText(R.string.app_settings)))
						}
					}
				}
			}
			is Action.CallClinic -> {
				viewModelScope.launch {
					mutableState.update {
						it.copy(callDialog = CommonDialogData(
								title = UiText.ResourceText(R.string.call_clinic_title, action.clinicName),
								positiveButtonText = UiText.ResourceText(R.string.yes_label),
								negativeButtonText = UiText.ResourceText(R.string.cancel),
								description = UiText.ResourceText(R.string.call_clinic_description)))
					}
				}
			}
			is Action.CallClinicDialog -> {
				viewModelScope.launch {
					// The call dialog is cleared whatever the answer. Only a confirmed answer
					// emits the call effect with the given number.
					mutableState.update {
						it.copy(callDialog = null)
					}

					if (action.confirmed) {
						effectChannel.send(ViewEffect.CallClinic(action.phoneNumber))
					}
				}
			}
		}
	}

	/**
	 * Replaces the state with transform's result; ClinicDetailLoader writes the loaded clinic through it.
	 */
	internal fun updateState(transform: (State) -> State) {
		mutableState.update(transform)
	}

	private suspend fun loadClinicData(clinicId: String) {
		// A retry clears the previous error before collecting, so the old dialog does not linger
		// during the new load.
		mutableState.update {
			it.copy(errorDialog = null)
		}

		// One loader serves the whole load and is invoked for every clinic the flow emits until
		// the job is cancelled.
		val loader = ClinicDetailLoader(this, clinicId)
		useCase.getClinic(clinicId).collect { clinic ->
			loader(clinic)
		}
	}
}
