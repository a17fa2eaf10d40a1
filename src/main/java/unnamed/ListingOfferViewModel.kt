/*
 * Drives a listing-offer screen: the UI sends Action values to handleAction, and each one runs in
 * its own coroutine on networkDispatcher. Each Action either records analytics, sends one-shot
 * Event values through events, or rewrites the UiState held in state. loadViewData keeps
 * collecting the combined offer and patient flows and hands each pair to OfferLoadSuspendLambda.
 * buildPresentation turns a sign option and a patient list into a ListingState. The
 * SignButtonClicked branch later reads that ListingState back to pick which patient ids go into
 * StartSigningProcess.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.UniqueSellingPoints.Item as SellingPoint
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * Dependencies come in through the constructor, and the coroutine work is tied to viewModelScope,
 * so it stops when the ViewModel is cleared.
 */
class ListingOfferViewModel(
    private val networkDispatcher: CoroutineDispatcher,
    private val useCase: ListingOfferUseCase,
    private val analytics: ListingOfferAnalytics
) : ViewModel() {

    /**
     * Holds the single source of screen state. Every branch changes it through update, so each
     * change is applied atomically as a copy of the current value.
     */
    val state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Refers to the same flow instance as state, not a copy, so a write through either name is
     * seen through both.
     */
    val uiState: MutableStateFlow<UiState> = state
    val events = EventChannel<Event>()

    /**
     * Collectors read one-shot navigation and exit signals here, separate from the persistent
     * UiState.
     */
    val eventFlow = events.flow

    /**
     * Each call launches a new coroutine, so actions sent in quick succession may overlap and are
     * not guaranteed to finish in the order they were sent.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch(networkDispatcher) {
            when (action) {
                is Action.LoadViewData -> loadViewData()

                is Action.ReadMoreClicked -> {
                    analytics.track(ListingOfferEvent2.ReadMore)
                    events.send(Event.OpenReadMore())
                }

                is Action.ChangeClinicClicked -> {
                    analytics.track(
                        ListingOfferEvent2.ChangeClinic(
                            origin = action.fromOrigin
                        )
                    )
                    events.send(Event.NavigateToClinicSelection)
                }

                is Action.DeselectPatient -> {
                    updateListeningMode(false)
                }

                is Action.SelectPatient -> {
                    updateListeningMode(true)
                }

                is Action.HasNoChildrenSelected -> {
                    analytics.track(ListingOfferEvent2.HasNoChildrenSelected)
                    // Leaving the listing happens before ExitListing is sent, so whoever handles
                    // the event sees the listing already left.
                    useCase.leaveListing()
                    events.send(Event.ExitListing)
                }

                is Action.BackPressed -> viewModelScope.launch {
                    analytics.track(
                        ListingOfferEvent2.OfferDeclined(
                            clinicId = action.clinicId ?: "",
                            origin = action.origin
                        )
                    )
                    events.send(Event.ExitListing)
                }

                is Action.AddChildren -> {
                    analytics.track(ListingOfferEvent2.AddChildren(origin = action.origin))
                    events.send(Event.NavigateToAddChild)
                }

                is Action.SignButtonClicked -> {
                    val origin = action.fromOrigin
                    val listingState = action.listingState
                    val clinicId = action.clinicId
                    val signOption = action.signOption

                    // An already listed adult cannot sign again. The click is re-dispatched as
                    // AddChildren, which starts another coroutine, and this one stops with nothing
                    // tracked as accepted.
                    val patients = if (listingState == ListingState.ListedAdult) {
                        Logger.info("Patient already listed, try listing children")
                        handleAction(Action.AddChildren(origin))
                        return@launch
                    } else when (listingState) {
                        is ListingState.Adult -> {
                            // A lone adult is taken whether or not its selected flag is set.
                            persistentListOf(listingState.patient.patient)
                        }

                        is ListingState.AdultAndChildren -> {
                            // Only the patients marked selected go on to signing. For example, [A
                            // selected, B not] yields [A].
                            selectedPatients(listingState.patients)
                        }

                        is ListingState.Children -> {
                            selectedPatients(listingState.patients)
                        }

                        else -> {
                            // Any other state, such as Empty, cannot be signed. It is reported
                            // through UiState.error and no event is sent.
                            state.update {
                                it.copy(error = IllegalStateException("Cannot handle"))
                            }
                            return@launch
                        }
                    }

                    if (patients.isEmpty()) {
                        // TODO: Inform user about a failure
                    }

                    // The listening method is refused unless its feature toggle is on, and the
                    // refusal is reported through UiState.error.
                    if (signOption == ListingMethod.Listening1177 && !FeatureFlags.get(FeatureToggles.enableListingListeningMode)) {
                        state.update {
                            it.copy(error = IllegalStateException("Listening mode not enabled"))
                        }
                        return@launch
                    }

                    // A children-only listing with the manual method opens the external child
                    // listing instead of signing, and no OfferAccepted is tracked.
                    if (signOption == ListingMethod.Manual1177 && listingState is ListingState.Children) {
                        events.send(Event.OpenChildListing())
                        return@launch
                    }

                    // OfferAccepted is tracked only on this path, right before signing starts with
                    // the ids of the resolved patients.
                    analytics.track(
                        ListingOfferEvent2.OfferAccepted(
                            clinicId = clinicId,
                            listingMethod = signOption,
                            origin = origin
                        )
                    )
                    events.send(
                        Event.StartSigningProcess(
                            clinicId,
                            patients.map { it.id }.toImmutableList(),
                            signOption
                        )
                    )
                }
                is Action.CloseListingClicked -> viewModelScope.launch {
                    // A close without an origin is ignored entirely: nothing is tracked and no
                    // event is sent.
                    val origin = action.origin ?: return@launch
                    analytics.track(
                        ListingOfferEvent2.ListingClosed(
                            clinicId = action.clinicId ?: "",
                            origin = origin
                        )
                    )
                }
            }
        }
    }

    private suspend fun loadViewData() {
        // Drops the previous presentation before loading, so old clinic data is not kept while the
        // new data arrives.
        state.update {
            it.copy(presentation = null)
        }

        val patientList = useCase.loadPatientList()
        val offer = useCase.loadOffer()

        // This suspends for as long as both flows keep emitting. Each emission replaces the
        // presentation with the offered clinic's and resets the patient selection.
        val onLoaded = OfferLoadSuspendLambda(this)
        // A NoClinicsException becomes the NoClinicsInRegion event and ends collection. Any other
        // exception is rethrown out of this coroutine.
        combine(offer, patientList) { listingInfo, patients ->
            onLoaded(kotlin.Result.success(listingInfo.clinic), kotlin.Result.success(patients))
        }.catch { if (it !is NoClinicsException) throw it; events.send(Event.NoClinicsInRegion) }.collect()
    }

    // Replaces the presentation with the patient selection switched on or off
    private fun updateListeningMode(selected: Boolean) {
        state.update {
            it.copy(presentation = PatientFilterReducer(selected)(it.presentation))
        }
    }

    /**
     * Receives the state to extend rather than reading the state field, and returns a new copy.
     * The caller is responsible for storing it.
     */
    internal suspend fun buildPresentation(
        state: UiState,
        signOption: ListingMethod,
        patients: List<Patient>
    ): UiState {
        // Only the two methods named here may list children. For every other method, children are
        // dropped. For example, [adult A, child C] with NavetDoctor1177 leaves [A].
        val listableListingState = when (signOption) {
            ListingMethod.Listening1177,
            ListingMethod.Manual1177 -> {
                patients
            }

            ListingMethod.NavetDoctor1177,
            ListingMethod.NavetDoctorOtto1177,
            ListingMethod.Unknown1177 -> {
                patients.filter { it.type == PatientType.Adult }
            }
        }

        val adult = listableListingState
            .find { it.type == PatientType.Adult }
        val children = listableListingState
            .filter { it.type == PatientType.Child }

        // This is true only when children exist but the chosen method dropped them. A
        // children-only list with such a method then still reaches the Children branch, with an
        // empty list.
        val hasChild = if (patients.any { it.type == PatientType.Child }) {
            when (signOption) {
                ListingMethod.Listening1177,
                ListingMethod.Manual1177 -> false

                ListingMethod.NavetDoctor1177,
                ListingMethod.NavetDoctorOtto1177,
                ListingMethod.Unknown1177 -> true
            }
        } else {
            false
        }

        // Children come first and the adult last. For example, Manual1177 with [A, C] gives
        // AdultAndChildren([C, A]), with all entries pre-selected.
        val elist = if (adult != null && children.isNotEmpty()) {
            ListingState.AdultAndChildren(
                (children + adult).map {
                    SelectablePatient(it, true)
                }.toImmutableList()
            )
        } else if (adult != null) {
            ListingState.Adult(SelectablePatient(adult, true))
        } else if (hasChild || children.isNotEmpty()) {
            ListingState.Children(children.map { SelectablePatient(it, true) }.toImmutableList())
        } else if (useCase.isListingAllowed()) {
            events.send(Event.ExitListing)
            return state
        } else {
            ListingState.ListedAdult
        }

        // Other presentation fields are kept. A default Presentation is created only when none has
        // been loaded yet.
        return state.copy(
            presentation = (state.presentation ?: Presentation()).copy(
                listingState = elist
            )
        )
    }

    // Patients that are marked as selected
    private fun selectedPatients(
        patients: List<SelectablePatient>
    ) = patients.filter { it.selected }.map { it.patient }.toImmutableList()

    /**
     * A null presentation is the state before anything has loaded, and also the state right after
     * loadViewData resets it.
     */
    data class UiState(
        val presentation: Presentation? = null,

        val error: Throwable? = null
    )

    data class Presentation(
        val sellingPointsTitle: String = "",
        val sellingPoints: List<SellingPoint> = persistentListOf(),

        val clinicName: String = "",
        val clinicId: String = "",

        val region: Region2 = Region2.Unknown,

        val signOption: ListingMethod? = null,

        val listingState: ListingState = ListingState.Empty,

        val signingPossible: Boolean = false
    )

    /**
     * Each state carries its own icon, title and button resource ids, so the screen can render any
     * of them from the state alone.
     */
    sealed class ListingState(
        val iconRes: Int,
        val titleRes: Int,
        val buttonRes: Int
    ) {
        data object ListedAdult : ListingState(
            iconRes = R.drawable.ic_done_circle_green,
            titleRes = R.string.listing_you_are_listed_header,
            buttonRes = R.string.listing_have_no_children_button
        )

        data object Empty : ListingState(
            iconRes = R.drawable.ic_success_notification,
            titleRes = R.string.listing_you_are_listed_descr,
            buttonRes = R.string.listing_you_are_listed_descr
        )

        // The title is chosen once, when the state is built, from the region of the wrapped
        // patient: Region2.Z gets its own title, and every other region gets the join title.
        data class Adult(
            val patient: SelectablePatient
        ) : ListingState(
            iconRes = R.drawable.ic_success_notification,
            titleRes = when (patient.patient.region) {
                Region2.Z -> R.string.listing_your_region
                else -> R.string.listing_join_title
            },
            buttonRes = R.string.listing_join_button
        )

        data class AdultAndChildren(
            val patients: List<SelectablePatient>
        ) : ListingState(
            iconRes = R.drawable.ic_success_notification,
            titleRes = R.string.listing_join_title,
            buttonRes = R.string.listing_join_button_children
        )

        // Uses the same three resources as ListedAdult.
        data class Children(
            val patients: List<SelectablePatient>
        ) : ListingState(
            iconRes = R.drawable.ic_done_circle_green,
            titleRes = R.string.listing_you_are_listed_header,
            buttonRes = R.string.listing_have_no_children_button
        )
    }

    sealed interface Action {
        data object LoadViewData : Action

        data object ReadMoreClicked : Action
        data class ChangeClinicClicked(
            val fromOrigin: ListingOfferOrigin
        ) : Action

        /**
         * The patientId is optional. handleAction does not read it: selection is toggled for the
         * whole presentation.
         */
        data class SelectPatient(
            val patientId: String? = null
        ) : Action

        data class DeselectPatient(
            val patientId: String? = null
        ) : Action

        data object HasNoChildrenSelected : Action
        data class CloseListingClicked(
            val clinicId: String? = null,
            val origin: ListingOfferOrigin? = null
        ) : Action
        data class BackPressed(
            val clinicId: String?,
            val origin: ListingOfferOrigin
        ) : Action

        data class AddChildren(
            val origin: ListingOfferOrigin
        ) : Action

        /**
         * Carries the listing state the UI is showing, so signing uses that snapshot rather than
         * re-reading state.
         */
        data class SignButtonClicked(
            val fromOrigin: ListingOfferOrigin,
            val clinicId: String,
            val listingState: ListingState,
            val signOption: ListingMethod
        ) : Action
    }

    sealed interface Event {
        data object ExitListing : Event
        data object NoClinicsInRegion : Event
        data object NavigateToClinicSelection : Event
        /**
         * The link has a default value, so senders normally create this event with no arguments.
         */
        data class OpenReadMore(
            val url: String = "https://clinic.example/sa-fungerar-listning"
        ) : Event

        data class OpenChildListing(
            val link: String = "https://e-tjanster.1177.se/mvk/"
        ) : Event

        data object NavigateToAddChild : Event
        /**
         * Holds only patient ids, listed in the order the patients had in the resolved list.
         */
        data class StartSigningProcess(
            val clinicId: String,
            val listPatients: List<String>,
            val signingOption: ListingMethod
        ) : Event
    }

}
