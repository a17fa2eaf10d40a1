/*
 * Drives an add-child screen: each UI action passed to handleAction runs in viewModelScope and
 * either updates one MutableStateFlow of State or sends an Effect to the event channel after
 * passing it through analytics. Looking a child up by personal number streams results from the
 * session provider into AddChildrenOnGetChildCoroutine. Submitting names validates the fields,
 * then registerChild writes success or failure back into State. StartObservers begins collecting
 * configuration into AddChildrenOnConfigFlowCollector.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddChildrenViewModel2(
	private val addChildrenUseCase: SessionProvider,
	private val analytics: Analytics,
) : ViewModel() {
	private val effects = EventChannel<Effect>()
	val effectFlow = effects.flow
	
	/**
	 * Kept internal, so code in the same module, such as the helper objects given this view model,
	 * can update it; state exposes a read-only view.
	 */
	internal val stateFlow = MutableStateFlow(State())
	val state = stateFlow.asStateFlow()
	
	fun handleAction(action: Action) {
		when (action) {
			is Action.AddChild -> {
				viewModelScope.launch {
					// Replaces any current draft with a fresh EditableAddChildItem, discarding
					// earlier input.
					stateFlow.update { it.copy(localProfile = EditableAddChildItem()) }
				}
			}
			
			is Action.GetChildBy -> {
				viewModelScope.launch {
					val personalNumber = action.personalNumber
					// Marks the draft as loading before the lookup; if there is no draft,
					// localProfile stays null.
					stateFlow.update { it.copy(localProfile = it.localProfile?.copy(loading = true)) }
					
					// collectLatest cancels handling of an emission when a newer one arrives; each
					// result is handed to AddChildrenOnGetChildCoroutine along with the personal
					// number.
					addChildrenUseCase.getByName(personalNumber)
						.collectLatest { AddChildrenOnGetChildCoroutine(this@AddChildrenViewModel2, personalNumber, it) }
				}
			}
			
			is Action.IntegrityPolicy -> {
				viewModelScope.launch {
					val policy = addChildrenUseCase.getIntegrityPolicyLink()
					
					// The effect goes through analytics.reportOrThrow, and whatever that returns
					// is what gets sent.
					Effect.NavigateToIntegrityPolicy(policy)
						.let(analytics::reportOrThrow)
						.let { effects.send(it) }
				}
			}
			
			Action.DismissDialog -> {
				viewModelScope.launch {
					// Clearing error dismisses the dialog that shows it.
					stateFlow.update { it.copy(error = null) }
				}
			}
			
			is Action.UpdateSupplementInformation -> {
				viewModelScope.launch {
					val (supplement, personalNumber, patientId) = action
					
					// Only FirstLastSupplement is handled; any other supplement leaves state
					// unchanged.
					when (supplement) {
						is Supplement.FirstLastSupplement -> {
							val (firstName, lastName) = supplement
							
							// Checks run in order and only the first failure is reported; an empty
							// last name plus an empty patient id yields only the name error.
							when {
								firstName.isEmpty() || lastName.isEmpty() -> {
									stateFlow.update { it.copy(error = IllegalStateException("Cannot handle empty first or last name")) }
								}
								
								personalNumber.isEmpty() -> {
									stateFlow.update { it.copy(error = IllegalStateException("Cannot handle empty personal number")) }
								}
								
								patientId.isEmpty() -> {
									stateFlow.update { it.copy(error = IllegalStateException("Cannot handle empty patient id")) }
								}
								
								else -> {
									registerChild(
										ChildRegistrationRequest(
											id = patientId,
											name = "$firstName $lastName",
											personalNumber = personalNumber,
										)
									)
								}
							}
						}
						
						else -> {}
					}
				}
			}
			
			is Action.BackClicked -> {
				viewModelScope.launch {
					Effect.OnBackPressed
						.let(analytics::reportOrThrow)
						.let { effects.send(it) }
				}
			}
			
			is Action.DoneClicked -> {
				viewModelScope.launch {
					Effect.AddChildComplete
						.let(analytics::reportOrThrow)
						.let { effects.send(it) }
				}
			}
			
			Action.StartObservers -> {
				viewModelScope.launch {
					// Each StartObservers launches another collection, which runs until
					// viewModelScope is cancelled.
					addChildrenUseCase.getConfig().collectLatest(AddChildrenOnConfigFlowCollector(this@AddChildrenViewModel2))
				}
			}
		}
	}
	
	private suspend fun registerChild(request: ChildRegistrationRequest) {
		// Only the first emission is used, and its Result decides success or failure.
		val result = addChildrenUseCase.getByKind(request).first()
		val error = result.exceptionOrNull()
		
		if (error == null) {
			// On success the draft is dropped and canProceed lets the screen move on.
			stateFlow.update { it.copy(localProfile = null, canProceed = true) }
		} else {
			Logger.logError(error, "Failed to register child")
			
			// On failure the draft is kept with loading cleared, and the error is surfaced in
			// State.
			stateFlow.update {
				it.copy(
					localProfile = it.localProfile?.copy(loading = false),
					error = error
				)
			}
		}
	}
	
	data class State(
		val localProfile: EditableAddChildItem? = null,
		val canProceed: Boolean = false,
		val registeredProfiles: ImmutableList<ChildRegistrationRequest>? = null,
		val error: Throwable? = null,
	)
	
	sealed interface Effect : AnalyticsEvent3 {
		data object OnBackPressed : Effect
		data object AddChildComplete : Effect
		
		data class NavigateToIntegrityPolicy(
			val link: String,
		) : Effect
	}
	
	sealed class Action {
		data object StartObservers : Action()
		data object IntegrityPolicy : Action()
		data object DismissDialog : Action()
		data object BackClicked : Action()
		data object DoneClicked : Action()
		
		/**
		 * Destructured positionally in handleAction, so reordering these parameters changes which
		 * value is which.
		 */
		data class UpdateSupplementInformation(val supplement: Supplement, val personalNumber: String, val patientId: String) : Action()
		
		data class GetChildBy(val personalNumber: String) : Action()
		
		data object AddChild : Action()
	}
}
