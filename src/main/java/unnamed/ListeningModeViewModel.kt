/*
 * Runs a web-based listing flow: a WebView shows a start page, links with a bankid or frejaeid
 * scheme open an external identity app, and JSON-like messages from the page's JavaScript become
 * analytics results and one-shot view events. The UI sends ListeningAction values to handleAction,
 * which launches work on viewModelScope and reports back through the state StateFlow and
 * eventFlow. Authentication counts as complete when an external app was launched and the WebView
 * later loads the start URL again. StartListing should run first: the web callbacks and most
 * handlers read clinicId, startUrl and listeningData from state and do nothing useful until those
 * are present.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import java.net.URL
import se.elnefen.listing.listening.model.EventData
import se.elnefen.listing.listening.model.ListeningData

/**
 * Keeps per-session flags in plain private fields next to the StateFlow, so those flags are not
 * observable and are reset only by startListening.
 */
internal class ListeningModeViewModel(
    internal val useCase: SignListingApi,
    internal val analytics: SessionCallbacks,
) : ViewModel() {

    /**
     * Every input the screen or WebView can send; handleAction handles each case in one exhaustive
     * when.
     */
    sealed interface ListeningAction {
        data class StartListing(val clinicId: String) : ListeningAction

        data class JavaScriptInterfaceUpdate(val message: String) : ListeningAction

        data class UserWebAuthenticationComplete(
            val clinicId: String
        ) : ListeningAction

        data class SignListing(val clinicId: String) : ListeningAction

        data class Signed(val clinicId: String) : ListeningAction

        data object BackPressed : ListeningAction
    }

    /**
     * One-shot signals for the UI, delivered through events rather than through State so they are
     * not replayed as part of the current state.
     */
    sealed interface ViewEvent {

        data object NavigateBack : ViewEvent
        data object ListingSuccessful : ViewEvent
        data object MissingLocalClinicId : ViewEvent
        data object ListedToNonDoktorClinic : ViewEvent

        data object ExternalAuthenticationStarted : ViewEvent

        data object ExternalAuthenticationFinished : ViewEvent
    }

    /**
     * Every send in this class happens inside viewModelScope.launch, so callers such as the
     * WebView callbacks never suspend.
     */
    internal val events: EventChannel<ViewEvent> = EventChannel()

    val eventFlow: Flow<ViewEvent> = events.flow

    /**
     * loginCount counts completed web authentications since the last startListening, which resets
     * it to 0 together with getDataError.
     */
    data class State(
        val loginCount: Int = 0,
        val clinicId: String? = null,
        val startUrl: URL? = null,
        val listeningData: ListeningData? = null,
        val getDataError: ListingError.GetDataError? = null,
        val signFailError: ListingError.SignFailError? = null,
    )

    /**
     * Set only after an external identity app started without an exception; combined with a later
     * load of startUrl it marks authentication as complete.
     */
    private var userAuthenticated = false

    /**
     * Skips repeated load callbacks for the same URL: loads A, A, B, A run the handler for A, B
     * and A only, so the script is injected once per URL change.
     */
    private var lastUrl: String? = null

    /**
     * Holds the matched homeCountyCode from ListingRequestSent; a null value makes
     * ListingResponseSuccessful report a follow-up booking.
     */
    private var pendingClinicId: String? = null

    /**
     * Exposed internally because startListening hands this view model to ListeningClinicAction,
     * which writes loaded data into it.
     */
    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    val webBridge = WebAuthBridge(
        onPageLoaded = { view, url ->
            if (url != lastUrl) {
                Logger.log("Loaded url $url")

                val state = _state.value
                val startUrl = state.startUrl
                if (startUrl != null) {
                    // Emits MissingLocalClinicId as a side effect when state has a startUrl but no
                    // clinicId.
                    val currentClinicId = requireStateClinicId()
                    // The URL is compared as a string, so the loaded URL must match startUrl
                    // character for character, and only after an external app was launched.
                    if (currentClinicId != null && startUrl.toString() == url && userAuthenticated) {
                        Logger.log("User authenticated!")
                        handleAction(ListeningAction.UserWebAuthenticationComplete(clinicId = currentClinicId))
                    }
                }

                // Runs on every new URL, whether or not authentication matched; the null callback
                // discards the script's return value.
                state.listeningData?.script?.let { script ->
                    view.evaluateJavascript(script, null)
                }
                lastUrl = url
            }
        },
        onShouldOverrideUrlLoading = { view, request ->
            val shouldHandle = listOf("bankid", "frejaeid").contains(request.url.scheme)
            var wasHandled = false
            if (shouldHandle) {
                // Collects any exception from startActivity so a missing app is logged instead of
                // crashing the WebView callback.
                val result = kotlin.runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    view.context.startActivity(intent)
                }
                when (val exception = result.exceptionOrNull()) {
                    null -> {
                        // The URL counts as handled and authentication as started only when the
                        // activity launched.
                        wasHandled = true
                        userAuthenticated = true
                        viewModelScope.launch {
                            events.send(ViewEvent.ExternalAuthenticationStarted)
                        }
                    }

                    is ActivityNotFoundException -> Logger.exception(exception, "app not installed for: ${request.url}")
                    else -> Logger.exception(exception, "Error initiating auth id: ${request.url}")
                }
            }
            wasHandled
        }
    )

    /**
     * Resets session state before fetching so a restart, for example after signing, begins with no
     * login count, no load error and no remembered URL.
     */
    private suspend fun startListening(
        clinicId: String,
    ) {
        _state.update {
            it.copy(loginCount = 0, getDataError = null)
        }
        // Clearing lastUrl lets the first page load of the new session, even of the previous URL,
        // run the load handler.
        lastUrl = null
        userAuthenticated = false
        val configurationFlow = useCase.fetchConfiguration()
        val signsFlow = useCase.fetchSigns(clinicId)
        // zip pairs the n-th signs emission with the n-th configuration emission. State changes
        // only once both have emitted, and collection ends when either flow completes.
        // ListeningClinicAction stores both loaded values, or the load's failure as getDataError.
        signsFlow
            .zip(configurationFlow, ListeningClinicAction(this, clinicId)::invoke)
            .collect()
    }

    /**
     * Non-suspending entry point, also called from the WebView callbacks and from within itself;
     * each branch that suspends launches its own coroutine.
     */
    fun handleAction(action: ListeningAction) {
        when (action) {
            is ListeningAction.BackPressed -> {
                viewModelScope.launch {
                    events.send(ViewEvent.NavigateBack)
                }
            }

            is ListeningAction.StartListing -> {
                viewModelScope.launch {
                    startListening(action.clinicId)
                }
            }

            is ListeningAction.JavaScriptInterfaceUpdate -> {
                Logger.log("JavaScriptInterfaceUpdate Action: ${action.message}")
                // The message is parsed synchronously on the caller's thread; the Result's failure
                // branch reports a parsing error for the current clinic.
                useCase.fetchSignListing(action.message)
                    .fold(
                        onSuccess = {
                            when (it) {
                                is EventData.CurrentListingStatus -> {
                                    viewModelScope.launch {
                                        analytics.onResult(
                                            it.createAnalyticsResultEvent(
                                                clinic = _state.value.listeningData?.clinicName ?: "",
                                                serviceName = _state.value.listeningData?.serviceName ?: "",
                                            )
                                        )
                                        events.send(ViewEvent.ListingSuccessful)
                                    }
                                }

                                is EventData.ListingRequestSent -> {
                                    // Cleared first so a clinic matched by an earlier request does
                                    // not carry over when this one does not match.
                                    pendingClinicId = null
                                    Logger.log("Got ListingRequestSent event: $it")
                                    _state.value.listeningData?.okClinics?.map { child ->
                                        child.clinicId
                                    }.orEmpty().let { clinicIds ->
                                        if (clinicIds.contains(it.homeCountyCode)) {
                                            pendingClinicId = it.homeCountyCode
                                        }
                                    }
                                }

                                is EventData.ListingResponseSuccessful -> {
                                    // A response with no created request is only logged and
                                    // produces no analytics result.
                                    if (!it.requestCreated) {
                                        Logger.warn("ListingResponseSuccessful listing not created: $it")
                                    } else {
                                        // No matching okClinics entry was seen, so the success is
                                        // reported with isFollowUpBooking true.
                                        if (pendingClinicId == null) {
                                            viewModelScope.launch {
                                                analytics.onResult(
                                                    PatientListingSuccess(
                                                        clinic = _state.value.listeningData?.clinicName ?: "",
                                                        service = _state.value.listeningData?.serviceName ?: "",
                                                        isFollowUpBooking = true,
                                                    )
                                                )
                                            }
                                        } else {
                                            // A matched clinic needs a clinicId in state; without
                                            // one, requireStateClinicId sends MissingLocalClinicId
                                            // and a warning is logged instead of analytics.
                                            requireStateClinicId()?.let { clinicId ->
                                                viewModelScope.launch {
                                                    analytics.onResult(
                                                        PatientListingSuccess(
                                                            clinic = _state.value.listeningData?.clinicName ?: "",
                                                            service = _state.value.listeningData?.serviceName ?: "",
                                                            isFollowUpBooking = false,
                                                        )
                                                    )
                                                }
                                            } ?: Logger.warn("ListingResponseSuccessful: Missing clinic id!")
                                        }
                                    }
                                }

                                is EventData.XhrRequest -> {
                                    Logger.log("Got XhrRequest event: $it")
                                }

                                is EventData.Error,
                                -> {
                                    // Error events go only to analytics and the log; no view event
                                    // is sent, so the screen stays where it is.
                                    viewModelScope.launch {
                                        analytics.onResult(
                                            it.createAnalyticsResultEvent(
                                                clinic = _state.value.listeningData?.clinicName ?: "",
                                                serviceName = _state.value.listeningData?.serviceName ?: "",
                                            )
                                        )
                                    }
                                    Logger.log("Got error event: $it")
                                }
                            }
                        },
                        onFailure = { error ->
                            Logger.exception(error, "Failed to parse event data status")
                            viewModelScope.launch {
                                // clinicId is read when the coroutine runs, not when the message
                                // arrived.
                                val currentClinicId = _state.value.clinicId
                                if (currentClinicId != null) {
                                    analytics.onError(
                                        ListingError.EventParsingFailed(
                                            clinic = currentClinicId,
                                            parsingError = error,
                                        )
                                    )
                                } else {
                                    Logger.warn("Unknown missing clinic id")
                                }
                            }
                        }
                    )
            }

            is ListeningAction.UserWebAuthenticationComplete -> {
                // Analytics start is reported before the UI is told the external step finished and
                // before loginCount is increased.
                viewModelScope.launch {
                    analytics.onStart(action.clinicId)

                    events.send(ViewEvent.ExternalAuthenticationFinished)
                    _state.update {
                        it.copy(loginCount = it.loginCount + 1)
                    }
                }
            }

            is ListeningAction.SignListing -> {
                viewModelScope.launch {
                    // A previous signing error is cleared before the new attempt, so the UI shows
                    // no stale failure while signListing runs.
                    _state.update {
                        it.copy(signFailError = null)
                    }
                    useCase.signListing(action.clinicId)
                        .fold(
                            onSuccess = {
                                handleAction(ListeningAction.StartListing(clinicId = action.clinicId))
                            },
                            onFailure = { error ->
                                Logger.error("Failed to sign listing", error)
                                _state.value = _state.value.copy(
                                    signFailError = ListingError.SignFailError(
                                        clinic = action.clinicId,
                                        signError = error,
                                    )
                                )
                            }
                        )
                }
            }

            is ListeningAction.Signed -> {
                // Only reports the start to analytics; state and events are left unchanged.
                viewModelScope.launch {
                    analytics.onStart(action.clinicId)
                }
            }
        }
    }

    /**
     * Returns the clinicId from state or null, and on null also sends MissingLocalClinicId, so
     * callers need only check for null.
     */
    private fun requireStateClinicId(): String? {
        val clinicId = _state.value.clinicId
        return if (clinicId != null) {
            clinicId
        } else {
            viewModelScope.launch {
                events.send(ViewEvent.MissingLocalClinicId)
            }
            null
        }
    }

    /**
     * Each error carries the clinic id it happened for; SignFailError and GetDataError are held in
     * State, while EventParsingFailed is sent to analytics.onError.
     */
    sealed class ListingError(open val clinic: String) {
        data class SignFailError(
            override val clinic: String,
            val signError: Throwable
        ) : ListingError(clinic)

        data class GetDataError(
            override val clinic: String,
            val loadingException: Throwable
        ) : ListingError(clinic)

        data class EventParsingFailed(
            override val clinic: String,
            val parsingError: Throwable
        ) : ListingError(clinic)

        data class ScriptError(
            override val clinic: String,
            val scriptError: IllegalStateException
        ) : ListingError(clinic)
    }

}
