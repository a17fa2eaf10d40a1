/*
 * Runs the screen where a patient listing is made through a PDF form: the form is requested and
 * saved to disk, signing is started, and the signed listing is then verified. Each action given to
 * handleAction runs in its own coroutine and either moves the single uiState flow or sends a
 * one-off ViewEffect on the event channel. The clinic, patients and origin come from the
 * Parameters stored under "params" in the SavedStateHandle, so the screen cannot be built without
 * them. The expected order is FetchPdfAction, then SignAction, which yields a signing url, then
 * VerifyAction carrying a status.
 */
package unnamed

import android.os.Parcelable
import java.io.File
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.elnefen.clinic.service.models.FormListingRequest
import se.elnefen.clinic.service.models.SignMode
import unnamed.UiText.ResourceText

/**
 * ViewModel for the PDF form listing flow.
 */
internal class ClinicListingFormViewModel(
    private val pdfFileHelper: PdfFileHelper,
    private val listingRepository: ListingRepository,
    private val signListingUseCase: SignListingUseCase,
    private val errorMessageFactory: ErrorMapper,
    private val analytics: Analytics,
    private val dataStorage: ChildRegistrationPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException while the ViewModel is being created if
     * "params" is absent, so a missing argument fails at once rather than on first use.
     */
    private val params = requireNotNull(savedStateHandle.get<Parameters>("params"))
    private val clinicId = params.clinicId
    private val patientIds = params.patientIds
    private val origin = params.origin

    private val uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiStateFlow = uiState

    private val events = EventChannel<ViewEffect>()
    val eventFlow = events.flow

    fun handleAction(action: ListingAction) {
        // Nothing cancels an earlier coroutine, so actions that overlap update uiState in whatever
        // order they finish.
        viewModelScope.launch {
            when (action) {
                is ListingAction.FetchPdfAction -> fetchPdf()
                is ListingAction.SignAction -> {
                    analytics.trackSignStarted()
                    sign()
                }
                is ListingAction.VerifyAction -> {
                    // Only status 0 leads to verification; any other value, for example 1, is
                    // tracked as a failure and shows the default error without calling the server.
                    when (action.status) {
                        0 -> {
                            analytics.trackVerifyStarted()
                            verify()
                        }
                        else -> {
                            analytics.trackFailure(clinicId, patientIds)
                            uiState.update { UiState.ErrorState(errorMessageFactory.buildDefaultError()) }
                        }
                    }
                }
                is ListingAction.ErrorAction -> {
                    analytics.trackFailure(clinicId, patientIds)
                    uiState.update { UiState.ErrorState(action.dialogData) }
                }
                is ListingAction.RefreshAction -> {
                    // Refresh only sends the effect and leaves uiState as it is.
                    events.send(ViewEffect.ViewEffectRefresh)
                }
                is ListingAction.Continue -> {
                    analytics.trackConsent(clinicId, patientIds, ConsentType.Listing)
                    // selectedCategory is passed on unchanged and may be null.
                    events.send(ViewEffect.ViewEffectNavigate(origin, params.selectedCategory))
                }
            }
        }
    }

    /**
     * Shows the loading dialog first, reads the listing to get the clinic name and the adult
     * check, and only then asks the use case to verify, so both values are ready for the success
     * dialog.
     */
    private suspend fun verify() {
        uiState.update {
            UiState.LoadingState(
                CommonDialogData(
                    title = ResourceText(R.string.loader_text_success),
                    description = UiText.PlainText.EMPTY,
                    icon = R.drawable.ic_dr_sign_light
                )
            )
        }
        // getOrNull turns a failed listing fetch into null, so verification still goes ahead and
        // the helpers receive a null listing.
        val listing = listingRepository.fetchPatientListing(false).toResult().getOrNull()
        val clinicName = PatientListingUtils.getClinicName(listing)
        val allMatchingAreAdults = PatientListingUtils.allMatchingAreAdults(listing, patientIds)
        val signingResult = signListingUseCase.verifyListing().toResult()
        signingResult.onSuccess {
            // Only a Completed result changes the state, so any other successful result leaves the
            // loading dialog showing.
            if (it is SignStatus.Completed) {
                // True only when the origin is AddChildren and every registered child is among
                // patientIds: registered [a, b] with patientIds [a, b, c] gives true, with [a] it
                // gives false.
                val childrenFlowEnabled = origin is ListingOrigin.AddChildren &&
                    patientIds.containsAll(origin.registeredChildren)

                if (childrenFlowEnabled) {
                    dataStorage.setChildRegisteredPopUpShown(false)
                }
                val childrenDummyFlowEnabled = FeatureFlags.get(FeatureToggles.addChildFlow)
                // Both branches show a success dialog; the dummy texts are used only when the
                // feature flag is on and all matching patients are adults, otherwise the no_child
                // texts are shown.
                if (childrenDummyFlowEnabled && allMatchingAreAdults) {
                    uiState.update {
                        UiState.DialogState(
                            CommonDialogData(
                                title = ResourceText(R.string.reg_listing_success_dialog_title),
                                description = ResourceText(
                                    R.string.reg_listing_success_dialog_description_dummy,
                                    clinicName
                                ),
                                icon = R.drawable.bg_checkbox_checked
                            )
                        )
                    }
                } else {
                    uiState.update {
                        UiState.DialogState(
                            CommonDialogData(
                                title = ResourceText(R.string.reg_listing_success_dialog_title_no_child),
                                description = ResourceText(
                                    R.string.reg_listing_success_dialog_description_no_child,
                                    clinicName
                                ),
                                icon = R.drawable.bg_checkbox_checked
                            )
                        )
                    }
                }
            }
        }
        // A failure is tracked as FailedToVerifyListing and mapped to the dialog data shown in
        // ErrorState.
        signingResult.onFailure { error ->
            analytics.trackEvent(clinicId, patientIds, ListingAnalyticsEvent.FailedToVerifyListing)
            uiState.update { UiState.ErrorState(errorMessageFactory.map(error)) }
        }
    }

    /**
     * Results are nested: the outer runCatching catches anything thrown while submitting the form
     * or writing the file, and the inner Result carries a failure reported by the write step.
     */
    private suspend fun fetchPdf() {
        // Resetting to Idle clears an earlier error or PdfReady before the new request.
        uiState.update { UiState.Idle }
        val runCatching = kotlin.runCatching {
            val response =
                listingRepository.submitForm(FormListingRequest(patientIds = patientIds, clinicId = clinicId))
            pdfFileHelper.writeResponseBodyToDisk(response, "listing_pdf_form.pdf").toResult()
        }
        // An outer failure is logged and shown but sends no analytics event, unlike an inner
        // failure, which is tracked as FailedToGetForm.
        runCatching
            .onSuccess { result ->
                result
                    .onSuccess { file ->
                        analytics.trackPdfLoaded()
                        uiState.update { UiState.PdfReady(pdfFile = file) }
                    }
                    .onFailure { error ->
                        Logger.logError(error, "Failed to get pdf")
                        uiState.update { UiState.ErrorState(errorMessageFactory.map(error)) }
                        analytics.trackEvent(
                            clinicId,
                            patientIds,
                            ListingAnalyticsEvent.FailedToGetForm
                        )
                    }
            }
            .onFailure { parsingError ->
                Logger.logErrorWithMessage("Failed to parse pdf file response body", parsingError)
                uiState.update { UiState.ErrorState(errorMessageFactory.map(parsingError)) }
            }
    }

    private suspend fun sign() {
        uiState.update { UiState.Idle }
        // A failed fetch gives a null listing here too, so signing goes on with only the selected
        // patients as flagged ids.
        val patientListing = listingRepository.fetchPatientListing(false).getOrNull()
        // Flagged ids and selected patients are joined and deduplicated in first-seen order:
        // flagged [p1, p2] with patientIds [p2, p3] gives [p1, p2, p3].
        val flaggedNotPresent =
            (PatientListingUtils.getFlaggedIds(patientListing) + patientIds).distinct()
        val signingResult = signListingUseCase.signListing(
            patientIds,
            flaggedNotPresent,
            ListingOrigin.Form,
            SignMode.Form
        )
        signingResult.toResult()
            .onSuccess {
                // A Listing1177 result is shown as the default error, while Start sends its url as
                // an effect and leaves uiState at Idle.
                when (it) {
                    is SignResult.Listing1177 -> uiState.update {
                        UiState.ErrorState(errorMessageFactory.buildDefaultError())
                    }
                    is SignResult.Start -> events.send(
                        ViewEffect.ViewEffectSigned(
                            it.entity.url
                        )
                    )
                }
            }.onFailure { error ->
                Logger.logException(error)
                // The failure is logged, shown through the mapper and tracked as
                // FailedToInitiateSigning.
                uiState.update {
                    UiState.ErrorState(errorMessageFactory.map(error))
                }
                analytics.trackEvent(
                    clinicId,
                    patientIds,
                    ListingAnalyticsEvent.FailedToInitiateSigning
                )
            }
    }

    /** The form screen: idle, loading or a dialog over it, an error, or the PDF to show. */
    sealed interface UiState {
        data object Idle : UiState

        /**
         * LoadingState and DialogState hold the same data; verify uses LoadingState while waiting
         * and DialogState for its success message.
         */
        data class LoadingState(val dialogData: CommonDialogData) : UiState

        data class DialogState(val dialogData: CommonDialogData) : UiState

        data class ErrorState(val dialogData: CommonDialogData) : UiState

        /**
         * Holds the file saved by fetchPdf under the name listing_pdf_form.pdf.
         */
        data class PdfReady(val pdfFile: File) : UiState
    }

    /** What the form screen does next: reload, leave to the origin, or sign with BankID at url. */
    sealed interface ViewEffect {
        data object ViewEffectRefresh : ViewEffect

        data class ViewEffectNavigate(val origin: ListingOrigin, val selectedCategory: ListingCategory?) : ViewEffect

        data class ViewEffectSigned(val url: String) : ViewEffect
    }

    /**
     * Parcelize makes the parameters Parcelable so they can be kept in the SavedStateHandle and
     * read back under "params" when the ViewModel is created.
     */
    @Parcelize
    data class Parameters(
        val clinicId: String,
        val patientIds: List<String>,
        val origin: ListingOrigin,
        val selectedCategory: ListingCategory?
    ) : Parcelable
}
