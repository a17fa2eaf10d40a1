/*
 * Drives an automated listing flow inside a WebView. Each action passed to handleAction runs in
 * its own main-thread coroutine and does one of four things: it has automatedListing load a page,
 * posts listing data, reads a signing result, or records the final outcome. A stored boolean
 * preference marks the flow as in progress from StartAuthentication until UserIsListed or
 * UserListingFailed clears it. The outcome reaches the screen as a dialog in state. One-shot
 * events on eventFlow tell it to start signing or to close once a dialog is dismissed. The stopped
 * flag and listingJob together make a newer ListUser replace an earlier pending post, and stop any
 * post after the user is listed.
 */
package unnamed

import android.webkit.WebView
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignRequest

class AutomatedListingViewModel(
    private val automatedListing: AutomatedListingService,
    private val listingApi: ListingApi,
    private val storage: ChildRegistrationPreferences,
    private val analytics: ErrorHandler,
) : ViewModel() {

    /**
     * Inputs to handleAction. Every action that drives the page carries the WebView to act on, and
     * callers may override the default URLs.
     */
    sealed class Action {
        data class StartAuthentication(
            val webView: WebView,
            val startFlowUrl: String = "https://e-tjanster.1177.se/mvk/login/login.xhtml"
        ) : Action()

        data class Authenticate(
            val webView: WebView,
            val authenticationUrl: String
        ) : Action()

        data class Authorized(
            val webView: WebView,
            val listingUrl: String = "https://listning.1177.se"
        ) : Action()

        data class ListUser(
            val webView: WebView,
            val listingUrl: String = "https://listning.1177.se/api/listing/listings",
            val listingData: Listing1177PostData
        ) : Action()

        data class Sign(val webView: WebView, val clinicId: String) : Action()

        data class UserIsListed(
            val webView: WebView,
            val logoutUrl: String = "https://e-tjanster.1177.se/mvk/logout",
            val clinicId: String,
            val patientId: String,
            val patientType: PatientType,
            val ignoredProfiles: Int,
        ) : Action()

        data class UserListingFailed(
            val throwable: Throwable,
            val clinicId: String,
            val ignoredProfiles: Int,
        ) : Action()

        data object UserClickedFailureDialog : Action()
        data object UserClickedSuccessDialog : Action()
    }

    /**
     * Starts as InSigningFlow and moves to one of the dialog states when UserIsListed or
     * UserListingFailed is handled. Nothing in this class moves it back to InSigningFlow.
     */
    sealed class ListingState {
        data object InSigningFlow : ListingState()
        data class ListingFailure(val dialog: CommonDialogData) : ListingState()
        data class ListingSuccess(val dialog: CommonDialogData) : ListingState()
    }

    /**
     * One-shot signals for the screen, sent through eventFlow rather than kept in state.
     */
    sealed class ListingEvent {
        data class BankIdSignFailed(val exception: Throwable) : ListingEvent()
        data class StartBankId(val bankIdStartToken: String) : ListingEvent()
        data object ListingComplete : ListingEvent()
        data object ListingFailed : ListingEvent()
    }

    /**
     * Mutable only inside the class, assigned in init, and exposed read-only as state.
     */
    private val stateFlow: MutableStateFlow<ListingState>
    internal val eventFlow = EventChannel<ListingEvent>()
    val events = eventFlow.flow

    init {
        stateFlow = MutableStateFlow(ListingState.InSigningFlow)
    }

    val state: StateFlow<ListingState> = stateFlow

    /**
     * listingJob holds the delayed post from the most recent ListUser. stopped is set only by
     * UserIsListed and never reset, so every later ListUser is ignored for the rest of this
     * ViewModel's life.
     */
    private var listingJob: Job? = null
    private var stopped = false

    fun handleAction(action: Action) {
        // Each action gets its own coroutine, so actions do not wait for one another; while
        // UserIsListed is suspended in signListing, later actions still run. Dispatchers.Main
        // keeps every WebView call on the UI thread.
        viewModelScope.launch(Dispatchers.Main) {
            when (action) {
                is Action.StartAuthentication -> {
                    // Set before the start page loads; both the success branch and the failure
                    // branch clear it.
                    storage.preferences.edit { putBoolean("automated_listing_in_progress", true) }
                    automatedListing.loadStartUrl(action.webView, action.startFlowUrl)
                }
                is Action.Authenticate -> {
                    automatedListing.loadAuthUrl(action.webView, action.authenticationUrl)
                }
                is Action.Authorized -> {
                    automatedListing.loadListingPage(action.webView, action.listingUrl)
                }
                is Action.ListUser -> {
                    if (!stopped) {
                        // The new job is launched before the old one is cancelled. Example: two
                        // ListUser actions 500 ms apart cancel the first during its delay, so only
                        // the second posts, 2000 ms after it arrived.
                        val newListingJob = viewModelScope.launch(Dispatchers.Main) {
                            // Wait a moment before posting the listing.
                            delay(2000)
                            yield()
                            // Checked again after the delay because UserIsListed may have set
                            // stopped while this job was waiting.
                            if (!stopped) {
                                automatedListing.postListingData(
                                    action.webView,
                                    action.listingUrl,
                                    action.listingData
                                )
                            }
                        }
                        listingJob?.cancel()
                        listingJob = newListingJob
                    }
                }
                is Action.Sign -> {
                    // The callback is not suspending, so each send runs in a fresh coroutine. A
                    // successful read yields the start token; a failure is also reported with the
                    // clinic id.
                    automatedListing.readPageResult(action.webView) { result ->
                        result.onSuccess {
                            viewModelScope.launch {
                                eventFlow.send(ListingEvent.StartBankId(bankIdStartToken = it))
                            }
                        }
                        result.onFailure {
                            viewModelScope.launch {
                                eventFlow.send(ListingEvent.BankIdSignFailed(exception = it))
                            }
                            analytics.queryError(
                                action.clinicId
                            )
                        }
                    }
                }
                is Action.UserIsListed -> {
                    // Set first so that any post still waiting in its delay sees it and skips
                    // postListingData.
                    stopped = true
                    storage.preferences.edit { putBoolean("automated_listing_in_progress", false) }
                    // The success dialog is shown before the backend call, so it appears whatever
                    // signListing returns.
                    stateFlow.update {
                        ListingState.ListingSuccess(
                            CommonDialogData(
                                title = UiText.ResourceText(R.string.success),
                                description = UiText.ResourceText(R.string.listed_description, ""),
                                icon = R.drawable.ic_done
                            )
                        )
                    }
                    analytics.listingStatus(
                        enabled = true,
                        listingFlow = ListingType.PROGRAMMATIC_LISTING,
                        clinicId = action.clinicId,
                        originalVaccines = 1,
                        selectedVaccines = action.ignoredProfiles,
                    )
                    // Suspends until the backend answers. A Failure is logged with its message and
                    // error and reported with enabled false. A Success is reported with an empty
                    // message and enabled true. Any other result type reports nothing.
                    val result =
                        listingApi.signListing(
                            SignRequest(
                                action.clinicId,
                                action.patientId,
                                action.patientType
                            )
                        )
                    if (result is Result2.Failure) {
                        Logger.error("Failed to send list user to backend, message: ${result.message} (${result.error})")
                        analytics.verified(
                            action.clinicId,
                            result.message,
                            enabled = false
                        )
                    } else if (result is Result2.Success<*>) {
                        analytics.verified(
                            action.clinicId,
                            "",
                            enabled = true
                        )
                    }
                    // Reached after signListing returns, on either outcome.
                    automatedListing.loadLogoutUrl(action.webView, action.logoutUrl)
                }
                is Action.UserListingFailed -> {
                    // This branch leaves stopped and listingJob untouched, so a pending or later
                    // ListUser can still post.
                    storage.preferences.edit { putBoolean("automated_listing_in_progress", false) }
                    analytics.listingStatus(
                        enabled = false,
                        listingFlow = ListingType.PROGRAMMATIC_LISTING,
                        clinicId = action.clinicId,
                        originalVaccines = 1,
                        selectedVaccines = action.ignoredProfiles,
                    )
                    // Unlike the success dialog, the failure dialog has an empty description, and
                    // the throwable is not used here.
                    stateFlow.update {
                        ListingState.ListingFailure(
                            CommonDialogData(
                                title = UiText.ResourceText(R.string.failure),
                                description = UiText.PlainText.EMPTY,
                                icon = R.drawable.ic_close
                            )
                        )
                    }
                }
                // Dialog clicks only emit an event; state keeps showing the dialog.
                Action.UserClickedFailureDialog -> {
                    eventFlow.send(ListingEvent.ListingFailed)
                }
                Action.UserClickedSuccessDialog -> {
                    eventFlow.send(ListingEvent.ListingComplete)
                }
            }
        }
    }
}
