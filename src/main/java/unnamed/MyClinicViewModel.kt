/*
 * On creation, loads the clinic screen once in viewModelScope. It takes the first account
 * snapshot, then the client and profile listing, then the patient listing, and updates state with
 * two tabs and a register flag. If there is no account or the first listing fails, it sends a
 * failed-to-initialize dialog event and state keeps its loading values.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.NavigationEvent2.NavigateToFailedToInitializeDialog

public class MyClinicViewModel(
    private val carealot: CarealotApi,
    private val modelMappers: ModelMappers,
    private val errorMessageFactory: ErrorMapper2,
    private val listingRepository: ListingRepository,
    private val analytics: CommonAnalytics
) : ViewModel() {

    /**
     * Starts with loading shown and no tabs. Only a successful listing fetch replaces this.
     */
    private val uiState = MutableStateFlow(
        ScreenState2(
            toolbarTitle = ResourceText(R.string.my_clinic_toolbar_title),
            tabs = emptyList(),
            showCanRegister = false,
            showLoading = true
        )
    )

    public val state: StateFlow<ScreenState2> = this.uiState.asStateFlow()

    public val eventChannel: EventChannel<NavigationEvent2> = EventChannel()

    init {
        viewModelScope.launch {
            this@MyClinicViewModel.loadClinics()
        }
    }

    private suspend fun loadClinics() {
        // The account's own entry and its profiles; no account gives null.
        val listingFlow = this.carealot.observeAccount().map { account -> account?.let { modelMappers(it) } }
        // Reads only the first emission; a flow that completes without emitting also gives null.
        val storage = listingFlow.firstOrNull()

        // A null result and an empty list both end the load with the default error.
        if (storage.isNullOrEmpty()) {
            this.eventChannel.send(
                NavigateToFailedToInitializeDialog(this.errorMessageFactory.buildDefaultError())
            )
            return
        }

        // True if at least one entry has the PROFILE type.
        val hasProfile = storage.any { 
            it.type == ProfileType.PROFILE 
        }

        val listingResult = this.listingRepository.fetchClientAndProfileListing(false)

        when (listingResult) {
            is Result2.Failure -> {
                this.eventChannel.send(
                    NavigateToFailedToInitializeDialog(this.errorMessageFactory.map(listingResult.error))
                )
            }
            is Result2.Success -> {
                val listing = listingResult.value

                val canRegister = listing.clientListing.isListed

                val patientListingResult = this.listingRepository.fetchPatientListing(false)
                // A failed patient listing is not fatal; it only makes adultPatient null, and then
                // isRegisteredSigned is false.
                val patientListing = if (patientListingResult is Result2.Failure) {
                    null
                } else {
                    when (patientListingResult) {
                        is Result2.Success -> patientListingResult.value
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                val adultPatient = if (patientListing != null) {
                    PatientListingMapper.findFirstAdult(patientListing)
                } else {
                    null
                }

                // Signed means the adult cannot be listed yet has at least one clinic; e.g.
                // listingPossible false with one clinic gives true.
                val isRegisteredSigned = if (adultPatient != null) {
                    !adultPatient.listingPossible && adultPatient.clinics.isNotEmpty()
                } else {
                    false
                }

                // Always false when canRegister is false. When canRegister is true and
                // profileListings is empty, all() gives true.
                val allSameClinic = canRegister && listing.profileListings.all { 
                    it.clinicId == listing.clientListing.clinicId 
                }

                val tabs = listOf(
                    ScreenState2.Tab(
                        title = ResourceText(R.string.my_clinic_tab_title),
                        content = when {
                            // Order matters: canRegister is tested before isRegisteredSigned, so a
                            // listed client never sees the signed tab.
                            canRegister -> ScreenState2.TabContent.UserClinic
                            isRegisteredSigned -> ScreenState2.TabContent.UserSigned
                            else -> ScreenState2.TabContent.UserNotListed
                        }
                    ),
                    ScreenState2.Tab(
                        title = ResourceText(R.string.my_clinic_user_unknown_day),
                        content = ScreenState2.TabContent.UserUnknown
                    )
                )

                // showCanRegister example: with a profile, canRegister true and one profile at
                // another clinic, allSameClinic is false, so it shows. With canRegister false, it
                // shows whenever a profile exists.
                this@MyClinicViewModel.uiState.update {
                    it.copy(
                        tabs = tabs,
                        showCanRegister = hasProfile && !allSameClinic,
                        showLoading = false
                    )
                }
            }
        }
    }

}
