/*
 * A view model for a screen that lists the account holder and their children as profiles, lets the
 * user toggle which ones to list at a clinic, and then starts signing. Loading starts at
 * construction and fills `_uiState`. Each action passed to `handleAction` runs in its own
 * coroutine; it updates that state or sends one-off navigation events through `_actions`. Signing
 * runs in three steps: `UserPressedGetListed` starts signing, `ProcessBankIdResult` verifies it
 * and shows a success dialog, and `OnSuccessDialogDismissed` closes the flow.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.data.toDoctorProfile

class SelectProfileToListViewModel(
    private val carealot: CarealotClient,
    private val listingRepository: ListingRepository,
    private val json: Json,
    private val errorMessageFactory: ErrorMapper,
    private val signListingUseCase: SignListingUseCase,
    private val analytics: AnalyticsTracker3,
    private val dataStorage: DataStorage,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * `requireNotNull` throws if the saved state has no "parameters" entry, so the view model
     * cannot be built without it.
     */
    private val parameters: ProfileSelectionFragment.Parameters =
        requireNotNull(savedStateHandle.get<ProfileSelectionFragment.Parameters>("parameters"))

    /**
     * The initial state has no patients and the confirm button disabled until `loadProfiles`
     * finishes.
     */
    private val _uiState = MutableStateFlow(
        ListingState(
            patients = listOf(),
            clinicName = "",
            clinicId = "",
            listingConfirmEnabled = false,
            isButtonInProgress = false,
            signProviderData = SignProviders.DEFAULT,
            signMode = SignMode.Plain,
            listingSuccessDialog = null
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Navigation goes through this channel instead of the state flow, so each event is sent as a
     * separate signal rather than kept as a state field.
     */
    private val _actions = EventChannel<NavigationEvent5>()
    val actions = _actions.flow

    init {
        // The first load passes false, so it skips the extra wait for the account before syncing
        // listings.
        viewModelScope.launch {
            loadProfiles(false)
        }
    }

    fun handleAction(action: SelectProfileToListAction) {
        // Each action gets its own coroutine, so two quick actions can interleave at their
        // suspension points.
        viewModelScope.launch {
            when (action) {
                is SelectProfileToListAction.UserSelectedProfile -> {
                    // The state's list is copied and then replaced as a whole through `update`,
                    // never edited in place.
                    val patientProfiles = _uiState.value.patients.toMutableList()
                    // `first` throws if the tapped profile's id is not in the current list.
                    val profile = patientProfiles.first { it.id == action.profile.id }
                    // Profiles that cannot be listed ignore taps and keep their selection.
                    if (!profile.shouldList) {
                        return@launch
                    }
                    val index = patientProfiles.indexOf(profile)
                    patientProfiles[index] = profile.copy(
                        isSelected = !profile.isSelected
                    )
                    // For example, if the account is the only listable profile and the user
                    // deselects it, no selected listable profile remains and confirm turns off.
                    val listingConfirmEnabled = patientProfiles.any { it.isSelected && it.shouldList }
                    _uiState.update {
                        it.copy(
                            patients = patientProfiles,
                            listingConfirmEnabled = listingConfirmEnabled
                        )
                    }
                }

                is SelectProfileToListAction.UserPressedGetListed -> {
                    analytics.trackGetListedPressed()
                    // The form route needs both the flag and a clinic whose loaded sign mode is
                    // `Form`. The ids come from the action, not from the state.
                    if (FeatureFlags.get(FeatureToggles.clinicPdfFormListing) && uiState.value.signMode == SignMode.Form) {
                        _actions.send(
                            NavigationEvent5.NavigateToClinicFormListing(
                                uiState.value.clinicId,
                                action.patientIdsToList.mapTo(ArrayList()) { it.id }
                            )
                        )
                    } else {
                        signSelectedProfiles(action.patientIdsToList, parameters.origin)
                    }
                }

                is SelectProfileToListAction.ProcessBankIdResult -> {
                    refreshAfterSign()
                }

                is SelectProfileToListAction.ForceUpdateProfiles -> {
                    loadProfiles(true)
                }

                is SelectProfileToListAction.OnSuccessDialogDismissed -> {
                    // The listing is fetched again so the close event carries the current clinic
                    // name. A failed fetch still closes, passing null to the mapper.
                    val patientListingResponse = listingRepository.fetchPatientListing(false)
                    val clinicName = handleListingResult(patientListingResponse)
                    _actions.send(
                        NavigationEvent5.CloseListing(
                            parameters.origin,
                            clinicName,
                            parameters.selectedCategory
                        )
                    )
                }

                is SelectProfileToListAction.AddChild -> {
                    analytics.trackAddChildPressed()
                    _actions.send(NavigationEvent5.NavigateToAddChild)
                }

                else -> {}
            }
        }
    }

    /**
     * A failure becomes null, and `getClinicName` gets null in that case.
     */
    private fun handleListingResult(result: Result2<PatientListingResponse>) =
        when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }.let { PatientListingMapper.getClinicName(it) }

    private suspend fun signSelectedProfiles(
        selectedProfiles: List<DoctorProfile>,
        origin: ListingOrigin
    ) {
        // The progress flag is set before any network call and cleared at the end of both the
        // success and the failure branch.
        _uiState.update { it.copy(isButtonInProgress = true) }
        val selectedIds = selectedProfiles.map { it.id }
        val result = listingRepository.fetchPatientListing(false)
        val patientListingResponse = when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
        // Ids that are already listed are combined with the newly selected ones. For example,
        // listed a plus selected b gives a and b.
        val allListedIds = PatientListingMapper.listedPatientIds(patientListingResponse) + selectedIds.toSet()
        // The sign mode here depends only on the flag, not on the clinic's `signMode` held in the
        // state.
        val signMode = if (FeatureFlags.get(FeatureToggles.automate1177Listing)) SignMode.Auto else SignMode.Plain
        when (val sign = signListingUseCase.signListing(selectedIds, allListedIds, origin, signMode)) {
            is Result2.Success -> {
                when (val signResult = sign.value) {
                    is SignResult.Listing1177 -> {
                        // The pending-listing marker is cleared on this branch only. The BankID
                        // branch leaves it for `refreshAfterSign`.
                        dataStorage.setListingPending(false)
                        _actions.send(
                            NavigationEvent5.NavigateTo1177ListingForm(
                                signResult.clinicName,
                                signResult.listingUrl,
                                signResult.numberOfListedPatients,
                                signResult.listingOrigin
                            )
                        )
                    }

                    is SignResult.Start -> {
                        // Once BankID signing is done, the result comes back as a
                        // `ProcessBankIdResult` action, which calls `refreshAfterSign`.
                        _actions.send(NavigationEvent5.NavigateToSignWithBankId(signResult.entity.url))
                    }

                }
            }

            is Result2.Failure -> {
                val error = errorMessageFactory.map(sign.error)
                _actions.send(NavigationEvent5.NavigateToErrorDialog(error))
            }
        }
        _uiState.update {
            it.copy(
                isButtonInProgress = false
            )
        }
    }

    /**
     * Runs after BankID signing. The listing is fetched before verification, so the clinic name in
     * the dialog comes from that fetch.
     */
    private suspend fun refreshAfterSign() {
        _uiState.update { it.copy(isButtonInProgress = true) }
        val listingRefreshResult = listingRepository.fetchPatientListing(false)
        val patientListingRefresh = when (listingRefreshResult) {
            is Result2.Success -> listingRefreshResult.value
            is Result2.Failure -> null
        }
        val clinicName = PatientListingMapper.getClinicName(patientListingRefresh)

        val verificationResult = signListingUseCase.verifyListing()
        // A successful result that isn't Completed shows neither a dialog nor an error. Only the
        // progress flag is reset.
        if (verificationResult is Result2.Success && verificationResult.value is SignStatus.Completed) {
            // The selected listable ids are read from the state as it stands now.
            val selectedIds = uiState.value.patients
                .filter { it.isSelected && it.shouldList }
                .map { it.id }
            val origin = parameters.origin
            // The marker is cleared only if every registered child is selected. For example,
            // registered c1 and c2 with only c1 selected leaves it set.
            if (origin is ListingOrigin.AddChildren && selectedIds.containsAll(origin.registeredChildren)) {
                dataStorage.setListingPending(false)
            }
            val synchronized =
                PatientListingMapper.isListedWithLocalFiles(patientListingRefresh, selectedIds)
            // The flag value is cast to Boolean. The local-files dialog is shown only when the
            // flag is on and the mapper reports the selected ids as listed with local files.
            val showSuccessDialog = FeatureFlags.get(Feature.LOCAL_FILES_SUCCESS_DIALOG) as Boolean && synchronized

            // Both dialogs use the success icon and the clinic name; they differ only in their
            // text resources.
            if (showSuccessDialog) {
                _uiState.update {
                    it.copy(
                        listingSuccessDialog = CommonDialogData(
                            title = UiText.ResourceText(R.string.clinic_listing_local_files_dialog_header),
                            description = UiText.ResourceText(
                                R.string.clinic_listing_local_files_dialog_description,
                                clinicName
                            ),
                            icon = R.drawable.img_success
                        )
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        listingSuccessDialog = CommonDialogData(
                            title = UiText.ResourceText(R.string.clinic_listing_success_dialog_header),
                            description = UiText.ResourceText(
                                R.string.clinic_listing_success_dialog_description,
                                clinicName
                            ),
                            icon = R.drawable.img_success
                        )
                    )
                }
            }
        } else if (verificationResult is Result2.Failure) {
            val error = errorMessageFactory.map(verificationResult.error)
            _actions.send(NavigationEvent5.NavigateToErrorDialog(error))
        }
        _uiState.update {
            it.copy(
                isButtonInProgress = false
            )
        }
    }

    /**
     * A refresh first waits for one account emission before syncing. The listing is fetched here
     * and again inside `createProfileListings`.
     */
    private suspend fun loadProfiles(refresh: Boolean) {
        if (refresh) {
            carealot.observeAccount().first()
        }
        listingRepository.syncListings()
        val patientListings = createProfileListings()
        // Despite the name, this value becomes `listingConfirmEnabled`, so confirm starts enabled
        // when any loaded profile is selected and listable.
        val editProfilesVisible = patientListings.any { it.isSelected && it.shouldList }
        val result = listingRepository.fetchPatientListing(false)
        val patientListingResponse = when (result) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }

        // The sign provider comes from the first clinic data the mapper finds. A missing response
        // leads to the default provider.
        val listingData = patientListingResponse?.let {
            PatientListingMapper.getFirstClinicData(it)
        }
        // Only the first sign type uses the alternate provider; everything else falls back to the default one
        val signType = when (listingData?.signType?.ordinal) {
            0 -> SignProviders.ALTERNATE
            else -> SignProviders.DEFAULT
        }

        // The clinic shown is the first clinic of the first listing that allows listing. If there
        // is none, the name and id are empty and the mode is `Plain`.
        val clinic = patientListingResponse?.listings
            ?.filter { it.listingPossible }
            ?.flatMap { it.clinics }
            ?.firstOrNull()

        _uiState.update {
            it.copy(
                patients = patientListings,
                clinicName = clinic?.clinicName.orEmpty(),
                clinicId = clinic?.id.orEmpty(),
                listingConfirmEnabled = editProfilesVisible,
                signProviderData = signType,
                signMode = clinic?.signMode ?: SignMode.Plain
            )
        }

        analytics.trackProfilesLoaded()
    }

    /**
     * Builds the account profile first, then the children sorted with `SortKeyComparator(1)`.
     * Every profile starts selected.
     */
    private suspend fun createProfileListings() = buildList {
        val accountState = carealot.observeAccount().first()
        val response = listingRepository.fetchPatientListing(false).let {
            when (it) {
                is Result2.Success -> it.value
                is Result2.Failure -> null
            }
        }
        if (accountState != null && response != null) {
            add(
                DoctorProfile(
                    id = accountState.id,
                    name = accountState.name,
                    phone = accountState.phone,
                    email = accountState.email,
                    type = ProfileType.ACCOUNT,
                    shouldList = PatientListingMapper.findFirstAdult(response)?.listingPossible ?: false,
                    isSelected = true
                )
            )
            addAll(
                PatientListingMapper.getChildListings(response).mapNotNull { listing ->
                    accountState.profiles.firstOrNull { it.id == listing.patientId }?.let {
                        it.toDoctorProfile(
                            json = json,
                            shouldList = listing.listingPossible,
                            isSelected = true
                        )
                    }
                }.sortedWith(SortKeyComparator(1))
            )
        } else {
            // The list stays empty in this case, so loading leaves no patients and the confirm
            // button disabled.
            Logger.d("CarealotAccount or PatientListingResponse was null")
        }
    }
}
