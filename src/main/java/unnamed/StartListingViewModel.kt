/*
 * Runs the screen that offers listing at a clinic. On creation it loads the patient listing and
 * fills one ListeningViewState from the first clinic's data. If nothing comes back, it closes the
 * screen. Taps and results come in through handleAction, which fetches the listing again and then
 * signs, opens clinic details, declines or closes. signListing and listSinglePatient decide
 * between listening mode, profile selection, a form, BankID, manual or automated 1177 listing and
 * the 1177 form. Every destination is sent as a NavigationEvent3 on the effect channel, while
 * uiState holds everything the screen draws.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.Result
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.PostponeListingRequest
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

internal class StartListingViewModel(
  private val listingRepository: ListingRepository,
  private val commonAnalytics: CommonAnalytics,
  private val errorMessageFactory: ErrorMapper,
  private val signListingUseCase: SignListingUseCase,
  private val listingUseCase: ListingUseCase,
  private val automatedListingAnalytics: AutomatedListingAnalytics,
  private val listeningModeAnalytics: ListeningModeAnalytics,
  private val listingOfferAnalytics: ListingOfferAnalytics,
  private val createConversationUseCase: CreateConversationUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Read once at construction. requireNotNull throws IllegalArgumentException when "parameters" is
   * absent, so every way into this screen must supply them.
   */
  private val listingParameters = requireNotNull(savedStateHandle.get<ListingParameters>("parameters"))
  /**
   * One-off navigation goes through this channel instead of uiState, so each event is delivered as
   * sent and not replayed as state; effectFlow is the side collectors read.
   */
  private val effectChannel = EventChannel<NavigationEvent3>()
  val effectFlow = effectChannel.flow

  /**
   * Starts with every text empty and the loading indicator on, until loadListing fills it. Errors
   * and dialogs are nullable fields, and a non-null value is what the screen reacts to.
   */
  val uiState = MutableStateFlow(
    ListeningViewState(
      listingHeader = UiText.PlainText.EMPTY,
      listingDescription = UiText.PlainText.EMPTY,
      headerTitle = UiText.PlainText.EMPTY,
      clinicAddress = UiText.PlainText.EMPTY,
      subHeaderTitle = UiText.PlainText.EMPTY,
      uspHeader = UiText.PlainText.EMPTY,
      buttonDrawable = UiText.PlainText.EMPTY,
      listingBullets = persistentListOf(),
      showLoadingIndicator = true,
      signTypeIcon = 0,
      isButtonEnabled = true,
      isButtonInProgress = false,
      listingSuccessDialog = null,
      listingTermsData = ListingTermsData(),
      listeningFeatureFlagDisabled = null,
      closedHoursError = null,
      genericError = null,
    ),
  )
  /**
   * Read-only view of uiState; listSinglePatient also reads state.value to get showRegulations set
   * by loadListing.
   */
  val state = uiState.asStateFlow()

  init {
    // Launched in viewModelScope, so the first load is cancelled together with the ViewModel.
    viewModelScope.launch {
      loadListing()
    }
  }

  /**
   * Uses the first clinic found by PatientListingUtils.getFirstClinicData. A failed fetch and a
   * response without clinic data both end in CloseListing with no category, and the loading
   * indicator is then never cleared.
   */
  internal suspend fun loadListing() {
    val response = listingRepository.fetchPatientListing(forceRefresh = false).getOrNull()
    val data = response?.let { PatientListingUtils.getFirstClinicData(it) }
    if (response != null && data != null) {
      commonAnalytics.logEvent(ClinicViewed(data.clinicName))
      val signType = data.signType
      // Exhaustive over SignType, so adding a sign type stops this from compiling until it gets an
      // icon; getSignMethodName has the same rule.
      val signTypeIcon = when (signType) {
        SignType.BankId -> SignTypeIcon.BankId
        SignType.Sign1177 -> SignTypeIcon.Sign1177
      }
      val uniqueSellingPoints = data.uniqueSellingPoints
      // Each unique selling point becomes a bullet with its title, and an item without content
      // gets an empty description. A missing block or item list gives an empty list rather than
      // null.
      val listingBullets = uniqueSellingPoints?.items?.map { item ->
        ListingBullet(
          UiText.PlainText(item.title),
          item.content?.let { description -> UiText.PlainText(description) } ?: UiText.PlainText.EMPTY,
        )
      }?.toImmutableList() ?: persistentListOf()
      uiState.update {
        val regulations = data.listingRegulations
        // On a listing wall, the header title is blank and the address slot shows a resource text
        // instead of the clinic address. The button is enabled only when hasFlaggedListing holds
        // for the response. Regulations are shown only for Sign1177, and missing regulations give
        // an empty title and list.
        it.copy(
          listingHeader = UiText.PlainText(data.clinicName),
          listingDescription = UiText.PlainText(data.header),
          headerTitle = if (listingParameters.isListingWall) UiText.PlainText.EMPTY else UiText.PlainText(data.subHeader.orEmpty()),
          clinicAddress = if (listingParameters.isListingWall) {
            UiText.ResourceText(2131952315)
          } else {
            data.address?.let { address -> UiText.PlainText(address) } ?: UiText.PlainText.EMPTY
          },
          uspHeader = uniqueSellingPoints?.header?.let { title -> UiText.PlainText(title) } ?: UiText.PlainText.EMPTY,
          listingBullets = listingBullets,
          signTypeIcon = signTypeIcon.drawableRes,
          isButtonEnabled = PatientListingUtils.hasFlaggedListing(response),
          showLoadingIndicator = false,
          listingTermsData = ListingTermsData(
            showRegulations = signType == SignType.Sign1177,
            regulationsTitle = regulations?.header?.let { title -> UiText.PlainText(title) } ?: UiText.PlainText.EMPTY,
            regulations = (regulations?.items ?: emptyList()).map { regulation -> UiText.PlainText(regulation) },
          ),
        )
      }
    } else {
      // Nothing to show, so the screen closes with the origin it was opened from.
      effectChannel.send(NavigationEvent3.CloseListing(listingParameters.origin, null))
    }
  }

  /**
   * Handles the BankID return: it marks the button busy, reads the clinic name for the dialog
   * text, then verifies the listing with signListingUseCase.
   */
  private suspend fun loadPatientName() {
    uiState.update { it.copy(isButtonInProgress = true) }
    val response = listingRepository.fetchPatientListing(forceRefresh = false).toResult().getOrNull()
    val name = PatientListingUtils.getClinicName(response)
    val signResult = signListingUseCase.verifyListing()
    // A success whose status is not Completed changes nothing except clearing the progress flag. A
    // failure opens the error dialog with the mapped message.
    if (signResult is Result2.Success) {
      if (signResult.value is SignStatus.Completed) {
        uiState.update {
          it.copy(
            listingSuccessDialog = CommonDialogData(
              icon = R.drawable.ic_badge,
              title = UiText.ResourceText(R.string.i1177_disable_booking_interstitial_title),
              description = UiText.ResourceText(
                R.string.i1177_disable_booking_interstitial_description,
                arrayOf<Any?>(name),
              ),
            ),
          )
        }
      }
    } else if (signResult is Result2.Failure) {
      effectChannel.send(NavigationEvent3.NavigateToErrorDialog(errorMessageFactory.map(signResult.error)))
    }
    // Reached on every path, since no branch returns early, so the button never stays busy.
    uiState.update { it.copy(isButtonInProgress = false) }
  }

  private suspend fun postponeListing(
    clinicResponse: PatientListingResponse?,
    clinicId: String,
    clinicName: String,
  ) {
    // The postpone request is sent only when childListings returns ids and neither wall flag is
    // true. For example, two ids with listingWallAdult true send no request. Analytics and closing
    // happen in every case.
    val isInInCatchment = clinicResponse?.listingWallAdult == true || clinicResponse?.listingWallChild == true
    val walls = PatientListingUtils.childListings(clinicResponse)
    if (walls.isNotEmpty() && !isInInCatchment) {
      listingRepository.postponeListing(
        request = PostponeListingRequest(
          patientIds = walls,
          clinicId = clinicId,
        ),
      )
    }
    commonAnalytics.logEvent(ClinicPostponed(clinicName))
    effectChannel.send(NavigationEvent3.CloseListing(listingParameters.origin, null))
  }

  /**
   * Each action runs in its own coroutine and fetches the listing again with forceRefresh false.
   * The response may be null, and clinicName is computed even for branches that never use it.
   */
  fun handleAction(action: ListingOfferEvent) {
    viewModelScope.launch {
      val response = listingRepository.fetchPatientListing(forceRefresh = false).getOrNull()
      val clinicName = PatientListingUtils.getClinicName(response)
      when (action) {
        is ListingOfferEvent.UserPressedGetListed -> {
          // A missing clinic is put into genericError, and return@launch ends this action only.
          val clinicData = getClinicData(response).getOrElse { error ->
            uiState.update { it.copy(genericError = error) }
            return@launch
          }
          // A sign type and mode pair that ListingMethod.parse rejects is only logged; no state or
          // navigation changes, so the tap has no visible effect.
          val listingFlow = ListingMethod.parse(clinicData.signType, clinicData.signMode).getOrElse { error ->
            Logger.logError(error, "Failed to determine sign type")
            return@launch
          }
          listingOfferAnalytics.logOffer(ListingOfferEvent2.OfferAccepted(clinicData.id, listingFlow, action.origin))
          // getClinicData succeeding means response is non-null, but its listings can still be
          // null. checkNotNull then throws IllegalStateException inside the launched coroutine.
          val patients = checkNotNull(response?.listings) { "Required patients missing." }
          signListing(clinicData, patients)
        }
        is ListingOfferEvent.UserPressedClinicDetail -> {
          val clinicData = getClinicData(response).getOrElse { error ->
            Logger.logError(error, "Failed to get required listing patient clinic")
            uiState.update { it.copy(genericError = error) }
            return@launch
          }
          commonAnalytics.logEvent(ClinicIntentViewed)
          commonAnalytics.logEvent(ClinicViewed(clinicName))
          // Both analytics events are logged before navigating to the clinic detail with the first
          // clinic's id.
          effectChannel.send(NavigationEvent3.NavigateToClinicDetail(clinicData.id, listingParameters.origin))
        }
        is ListingOfferEvent.UserPressedNoThanks -> {
          val clinicData = getClinicData(response).getOrElse { error ->
            Logger.logError(error, "Missing required clinic")
            uiState.update { it.copy(genericError = error) }
            return@launch
          }
          listingOfferAnalytics.logOffer(ListingOfferEvent2.OfferDeclined(clinicData.id, action.origin))
          val origin = listingParameters.origin
          // Offers coming from a chat or a booking continue into a conversation instead of postponing
          if (origin == ListingOrigin.Chat || origin == ListingOrigin.Booking) {
            // A conversation needs the category chosen before the offer. Without one, an error is
            // shown instead of postponing.
            val category = listingParameters.selectedCategory
            if (category != null) {
              createConversation(category.id)
            } else {
              uiState.update { it.copy(genericError = IllegalStateException("Missing category id")) }
            }
          } else {
            postponeListing(
              clinicResponse = response,
              clinicId = clinicData.id,
              clinicName = clinicName,
            )
          }
        }
        is ListingOfferEvent.ProcessBankIdResult -> loadPatientName()
        is ListingOfferEvent.OnSuccessDialogDismissed -> {
          // Dismissing either dialog closes with the selected category kept, while back press at
          // 218 passes null.
          effectChannel.send(NavigationEvent3.CloseListing(listingParameters.origin, listingParameters.selectedCategory))
        }
        is ListingOfferEvent.ErrorDialogDismissed -> {
          effectChannel.send(NavigationEvent3.CloseListing(listingParameters.origin, listingParameters.selectedCategory))
        }
        is ListingOfferEvent.BackPressed -> {
          effectChannel.send(NavigationEvent3.CloseListing(listingParameters.origin, null))
        }
      }
    }
  }

  /**
   * Starts the listing for the clinic, or opens listening mode when the clinic uses it.
   */
  private suspend fun signListing(
    clinicData: ClinicData,
    patients: List<PatientListing>,
  ) {
    // Marks the button busy. Every path below clears the flag again, the listening return doing it
    // on its own line.
    uiState.update { it.copy(isButtonInProgress = true) }
    val signMode = clinicData.signMode
    // getOrNull here, so a pair that parse rejects simply counts as not listening.
    val listingFlow = ListingMethod.parse(clinicData.signType, signMode).getOrNull()
    val clinicId = clinicData.id

    // If listening mode, we do NOT sign for them, instead we navigate to listening mode.
    if (listingFlow == ListingMethod.Listening1177) {
      // onStartListening launches its own coroutine when the toggle is on, so the flag may be
      // cleared before the navigation event goes out.
      onStartListening(clinicId)
      uiState.update { it.copy(isButtonInProgress = false) }
      return
    }

    // On failure, the error is logged and shown as an error dialog, and no sign flow starts.
    val patientsResult = listingUseCase.getListingPatients(patients = patients, clinic = clinicData).toResult()
    val error = patientsResult.exceptionOrNull()
    if (error != null) {
      Logger.logException(error)
      effectChannel.send(NavigationEvent3.NavigateToErrorDialog(errorMessageFactory.map(error)))
    } else {
      // getOrThrow cannot throw here, because a null exceptionOrNull was checked just above.
      when (val listingPatients = patientsResult.getOrThrow()) {
        is ListingPatients.Multiple -> {
          // More than one patient to list goes to profile selection, and SignStarted is logged
          // after the event is sent.
          effectChannel.send(
            NavigationEvent3.NavigateToSelectProfileToList(listingParameters.origin, listingParameters.selectedCategory, clinicId),
          )
          commonAnalytics.logEvent(SignStarted(getSignMethodName(clinicData.signType), clinicData.clinicName))
        }
        is ListingPatients.Single -> {
          // Stores how many other patients there are, for the terms shown with the listing.
          uiState.update {
            it.copy(listingTermsData = it.listingTermsData.copy(otherPatientCount = listingPatients.otherPatientCount))
          }
          // The form path needs both the PDF form toggle and SignMode.Form. Otherwise signing goes
          // through listSinglePatient.
          if (FeatureFlags.get(FeatureToggles.clinicPdfFormListing) && signMode == SignMode.Form) {
            effectChannel.send(
              NavigationEvent3.NavigateToListWithForm(
                clinicId,
                listOf(listingPatients.patient.patientId),
                listingParameters.origin,
                listingParameters.selectedCategory,
              ),
            )
            commonAnalytics.logEvent(SignStarted(getSignMethodName(clinicData.signType), clinicData.clinicName))
          } else {
            // The full id list is the ids from childListings plus this patient's id. For example,
            // two ids and patient "p" give three, passed as allChildren.
            val patientListing = listingRepository.fetchPatientListing(forceRefresh = false).getOrNull()
            val patientIds = PatientListingUtils.childListings(patientListing) + listingPatients.patient.patientId
            listSinglePatient(listingParameters.origin, listingPatients.patient, patientIds, listingPatients.clinic)
          }
        }
      }
    }
    uiState.update { it.copy(isButtonInProgress = false) }
  }

  /**
   * Both callers pass a clinic id here. With the toggle off, listeningFeatureFlagDisabled is set
   * at once and nothing is sent on the channel.
   */
  fun onStartListening(clinicUrl: String) {
    if (FeatureFlags.get(FeatureToggles.enableListingListeningMode)) {
      viewModelScope.launch {
        listeningModeAnalytics.trackOpen(clinicName = clinicUrl)
        effectChannel.send(NavigationEvent3.NavigateToListeningMode(clinicId = clinicUrl))
      }
    } else {
      Logger.logInfo("Listening mode feature toggle not enabled!")
      uiState.update { it.copy(listeningFeatureFlagDisabled = IllegalStateException("Listening feature flag disabled")) }
    }
  }

  /**
   * Names used as the sign method in SignStarted analytics events.
   */
  private fun getSignMethodName(signType: SignType): String = when (signType) {
    SignType.BankId -> "bank_id"
    SignType.Sign1177 -> "1177"
  }

  private suspend fun listSinglePatient(
    origin: ListingOrigin,
    patient: PatientListing,
    allChildren: List<String>,
    clinicData: ClinicData,
  ) {
    // The mode sent depends only on the automate toggle: Auto when on, Plain when off, whatever
    // the clinic's own signMode.
    val signMode = if (FeatureFlags.get(FeatureToggles.automate1177Listing)) SignMode.Auto else SignMode.Plain
    val signListing = signListingUseCase.signListing(listOf(patient.patientId), allChildren, origin, signMode)
    // A result that is neither Success nor Failure returns without any feedback.
    if (signListing !is Result2.Success) {
      if (signListing is Result2.Failure) {
        effectChannel.send(NavigationEvent3.NavigateToErrorDialog(errorMessageFactory.map(signListing.error)))
      }
      return
    }
    val skipSignAnalytics = listingParameters.skipSignAnalytics
    val signListingResult = signListing.value
    // BankID navigates with the order's auto start token and stops; only a Listing1177 result goes on
    // to the steps below.
    if (signListingResult is SignResult.Start) {
      if (!skipSignAnalytics) {
        commonAnalytics.logEvent(SignStarted(getSignMethodName(clinicData.signType), clinicData.clinicName))
      }
      effectChannel.send(NavigationEvent3.NavigateToSignWithBankId(signListingResult.entity.url))
      return
    }
    if (signListingResult !is SignResult.Listing1177) {
      return
    }
    // The manual 1177 flow navigates with the listing URL and also hides the loading indicator.
    if (ListingMethod.parse(clinicData.signType, clinicData.signMode).getOrNull() == ListingMethod.Manual1177) {
      if (!skipSignAnalytics) {
        commonAnalytics.logEvent(SignStarted(getSignMethodName(clinicData.signType), clinicData.clinicName))
      }
      effectChannel.send(NavigationEvent3.NavigateToManual1177(signListingResult.listingUrl))
      uiState.update { it.copy(showLoadingIndicator = false) }
      return
    }
    // Counts as adult only if the patient type is Adult and listingPossible is also true.
    val isAdult = patient.patientType == PatientType.Adult && patient.listingPossible
    val showRegulations = state.value.listingTermsData.showRegulations
    val automatedListing = FeatureFlags.get(FeatureToggles.automate1177Listing)
    if (isAdult && showRegulations && automatedListing) {
      // The regulations have to be accepted before the listing continues
      uiState.update {
        // Keeps the sign result, patient and clinic in the terms data, so the terms step has them.
        // No navigation is sent on this path.
        it.copy(
          listingTermsData = it.listingTermsData.copy(
            signResult = signListingResult,
            patient = patient,
            clinicData = clinicData,
            skipSignAnalytics = skipSignAnalytics,
          ),
        )
      }
    } else {
      // Listening is checked here through signMode directly, not through ListingMethod.parse.
      if (clinicData.signMode == SignMode.Listening) {
        onStartListening(clinicUrl = clinicData.id)
      } else {
        val signType = clinicData.signType
        if (!skipSignAnalytics) {
          commonAnalytics.logEvent(SignStarted(getSignMethodName(signType), clinicData.clinicName))
        }
        val postData = signListingResult.listing1177PostData
        // The automated flow needs all three: the use case says automated, post data exists, and
        // the toggle is on. Otherwise the plain 1177 form opens.
        if (
          listingUseCase.isAutomated1177Listing(clinic = clinicData) &&
          postData != null &&
          FeatureFlags.get(FeatureToggles.automate1177Listing)
        ) {
          effectChannel.send(
            NavigationEvent3.NavigateToAutomatedListing(
              clinicData.clinicName,
              clinicData.id,
              signListingResult.listingUrl,
              signListingResult.listingOrigin,
              postData,
              patient.patientId,
              patient.patientType,
            ),
          )
        } else {
          effectChannel.send(
            NavigationEvent3.NavigateTo1177ListingForm(
              signListingResult.clinicName,
              signListingResult.listingUrl,
              signListingResult.numberOfListedPatients,
              signListingResult.listingOrigin,
            ),
          )
        }
      }
    }
  }

  /**
   * Wraps the first clinic in a Result, so callers can use getOrElse. A null response and a
   * response without clinic data give the same failure.
   */
  private fun getClinicData(clinicResponse: PatientListingResponse?): Result<ClinicData> {
    val clinicData = clinicResponse?.let { PatientListingUtils.getFirstClinicData(it) }
    return if (clinicData != null) {
      Result.success(clinicData)
    } else {
      Result.failure(IllegalStateException("No listable patients found"))
    }
  }

  private suspend fun createConversation(
    categoryId: Int,
  ) {
    // The three outcomes map to a closed-hours error carrying business hours, a generic error, or
    // navigation to the conversation.
    when (val code = createConversationUseCase.execute(categoryId, null)) {
      is CreateConversationUseCase.Outcome.ErrorClosedHours -> {
        uiState.update {
          it.copy(
            closedHoursError = ClosedHoursException(code.businessHours),
          )
        }
      }
      is CreateConversationUseCase.Outcome.ErrorGeneric -> {
        // The outcome carries the error's texts, not its cause, so a generic exception stands for it.
        val throwable = IllegalStateException("Failed to create conversation")
        uiState.update {
          it.copy(genericError = throwable)
        }
      }
      is CreateConversationUseCase.Outcome.Success -> {
        // isNew comes from the outcome, which tells whether the conversation was created or
        // already existed.
        effectChannel.send(
          NavigationEvent3.NavigateToConversation(
            origin = listingParameters.origin,
            conversationId = code.conversationId,
            isNew = code.isNew,
          ),
        )
      }
    }
  }
}
