/*
 * Drives the e-mail verification banner through one state flow and two channels. onEvent launches
 * each UI event in viewModelScope, and the event changes the state either through setState, which
 * replaces it, or through emit, which rebuilds it and keeps the text and date flag.
 * showIfUnverified decides whether the banner appears by checking the account and a stored flag,
 * and keeps BannerQueue in step with that choice. verifyEmail reaches EmailVerificationApi through
 * Koin and reports a failure as an error dialog in the state. Actions meant for the host go out
 * once each through effectChannel, while the public effects channel is drained by the init
 * collector.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The e-mail verification banner's view model as the app graph builds it.
 */
class EmailVerificationViewModel(
    private val errorMapper: ErrorMapper,
    private val dataStorage: DataStorage,
    private val carealot: CarealotApi,
    private val accountHolder: AccountHolder,
    private val modelMappers: ModelMappers,
    private val bannerQueue: BannerQueue,
    private val analytics: EventDispatcher,
) : ViewModel() {

    /**
     * onEvent sets SENDING while the request runs and puts SEND back on failure; on success the
     * row is swapped for EventWithResult.
     */
    enum class EmailStatus { SEND, SENDING, SENT, RESEND }

    /** What the banner shows: the send row with its status, the open-mail action, or nothing. */
    sealed interface BannerContent {
        data class EventWithStatus(val status: EmailStatus) : BannerContent

        data object EventWithResult : BannerContent

        data object Empty : BannerContent
    }

    /** The banner's state; Default shows nothing. */
    open class State(
        val text: String = "",
        val event: BannerContent = BannerContent.Empty,
        val isDateShown: Boolean = false,
        val dialog: VisibilityState = VisibilityState.Hidden,
    ) {
        /**
         * State is not a data class, so only this object equals Default; a State built with the
         * same default values is not equal to it.
         */
        data object Default : State()
    }

    sealed interface Update {
        data class Event(val status: EmailStatus) : Update

        data object Result : Update

        data class Dialog(val dialog: VisibilityState) : Update
    }

    sealed interface Event {
        data class VisibilityChanged(val visible: Boolean) : Event

        data object SendEmail : Event

        data object SendAgain : Event

        data object OpenEmailApp : Event

        data object Dismiss : Event

        data object DialogConfirmed : Event

        data object SelectDefault : Event
    }

    /** What the banner's host does: navigate, open the e-mail app or leave. */
    sealed interface EmailVerificationEffect {
        data class Navigate(val destination: ScreenRoute) : EmailVerificationEffect

        data object OpenEmailApp : EmailVerificationEffect

        data object Exit : EmailVerificationEffect
    }

    /** Work the view model hands itself: the verification e-mail to send. */
    sealed interface Effect {
        data object SendVerificationEmail : Effect
    }

    /**
     * Written only through setState and emit, and read back by showIfUnverified to decide whether
     * the banner is already shown.
     */
    private val mutableState = MutableStateFlow<State>(State.Default)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Buffered, so an effect sent while the host is not collecting waits, and each effect reaches
     * one collector once.
     */
    private val effectChannel = EventChannel<EmailVerificationEffect>()
    val effect: Flow<EmailVerificationEffect> = effectChannel.flow

    /**
     * The init collector takes each effect in turn and discards verifyEmail's result, so a send
     * queued here changes the state only through the failure dialog.
     */
    val effects = Channel<Effect>(Channel.BUFFERED)

    init {
        viewModelScope.launch {
            // The collector lives as long as viewModelScope and handles one effect at a time, so a
            // second send waits until the first verifyEmail returns.
            effects.receiveAsFlow().collect { effect ->
                when (effect) {
                    Effect.SendVerificationEmail -> verifyEmail()
                }
            }
        }
    }

    fun setState(state: State) {
        mutableState.value = state
    }

    /** Applies an update to the shown state; the texts stay. */
    fun emit(update: Update) {
        // The update is atomic, so events in separate coroutines don't lose each other's changes;
        // for example, Update.Result on State("a@b", EventWithStatus(SEND)) gives State("a@b",
        // EventWithResult). The result is always a new State and never Default.
        mutableState.update { state ->
            when (update) {
                is Update.Event -> State(state.text, BannerContent.EventWithStatus(update.status), state.isDateShown, state.dialog)
                Update.Result -> State(state.text, BannerContent.EventWithResult, state.isDateShown, state.dialog)
                is Update.Dialog -> State(state.text, state.event, state.isDateShown, update.dialog)
            }
        }
    }

    fun onEvent(event: Event) {
        // Each event runs in its own coroutine, so two quick SendEmail taps start two requests.
        viewModelScope.launch {
            when (event) {
                is Event.VisibilityChanged -> if (event.visible) showIfUnverified()
                Event.SendEmail -> {
                    emit(Update.Event(EmailStatus.SENDING))
                    analytics.track(unnamed.Event.EmailVerificationSendEmailClicked)
                    if (verifyEmail()) emit(Update.Result) else emit(Update.Event(EmailStatus.SEND))
                }
                Event.SendAgain -> sendVerificationEmail(this@EmailVerificationViewModel)
                Event.OpenEmailApp -> effectChannel.send(EmailVerificationEffect.OpenEmailApp)
                Event.Dismiss -> {
                    analytics.track(unnamed.Event.EmailVerificationCloseBannerClicked)
                    setState(State.Default)
                    // The banner type is removed after the state is reset, so the queue stops
                    // listing a banner that no longer shows.
                    bannerQueue.removeBannerType(BannerTypes.EMAIL_VERIFICATION)
                }
                Event.DialogConfirmed -> emit(Update.Dialog(VisibilityState.Hidden))
                Event.SelectDefault -> setState(State.Default)
            }
        }
    }

    /** Shows the send row while the signed-in account's e-mail is not verified; a verified one takes it down. */
    private suspend fun showIfUnverified() {
        // If the flow ends empty or its first value is null, the state is left as it is.
        val account = carealot.observeAccount().firstOrNull() ?: return
        // Either flag counts: the server's flag or the local "email_verified" preference, which
        // defaults to false.
        val verified = account.currentEmailVerified || dataStorage.preferences.getBoolean("email_verified", false)
        // Only two changes happen here. A verified account clears a shown banner, and an
        // unverified one fills an empty banner. A banner already showing for an unverified account
        // keeps its status, and the shown event is not tracked again.
        if (verified && state.value != State.Default) {
            setState(State.Default)
            bannerQueue.removeBannerType(BannerTypes.EMAIL_VERIFICATION)
        } else if (!verified && state.value == State.Default) {
            setState(State(account.email, BannerContent.EventWithStatus(EmailStatus.SEND)))
            bannerQueue.addBannerType(BannerTypes.EMAIL_VERIFICATION)
            analytics.track(unnamed.Event.EmailVerificationBannerShowed)
        }
    }

    /** Asks the server (/account/email/verify) to send the e-mail; a failure shows its dialog. */
    private suspend fun verifyEmail(): Boolean {
        // Any throw, including from the cast or from the Koin lookup, becomes a failed result
        // instead of escaping.
        val result = runCatching { (carealot as KoinComponent).get<EmailVerificationApi>().verifyEmail() }
        val response = result.getOrNull()
        // Success needs a response whose isSuccessful is true, that is, a Retrofit response with a
        // 2xx code.
        if (response != null && response.isSuccessful) {
            analytics.track(unnamed.Event.EmailVerificationSent)
            return true
        }
        // Without an exception the call returned a response that was not successful, so that
        // response is non-null here and is wrapped as an HttpException.
        val error = result.exceptionOrNull() ?: retrofit2.HttpException(response!!)
        // errorMapper turns the error into the dialog content, and returning false lets SendEmail
        // reset the row to SEND.
        emit(Update.Dialog(VisibilityState.Visible(errorMapper.map(error))))
        return false
    }
}
