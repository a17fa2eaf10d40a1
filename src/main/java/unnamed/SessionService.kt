/*
 * Drives the SDK's login state from app lifecycle, token, maintenance and socket events,
 * publishing each result into the API's stateFlow. init registers process, activity and
 * configuration callbacks and starts long-lived collectors for socket messages, staff assignments,
 * call state and reconnects. prepareSdk is the central entry: it checks the SDK version and
 * maintenance, refreshes auth, then calls fetchAllResources, and toSessionState turns the fetch
 * result into a LoginState. updateSessionState is the single writer of stateFlow; it drops
 * non-error states while the SDK is outdated or in maintenance, and it replays an intent held by
 * intent() once the state becomes Ready. The mutable fields refreshTimer, lastLanguage and
 * resourcesFetched are shared across these paths.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.maintenance.DowntimeEvent
import se.elnefen.carealot.internal.maintenance.DowntimeService
import se.elnefen.carealot.internal.util.Interval

/**
 * A KoinComponent whose getKoin resolves from ChatKoinContext, so every `by inject()` delegate
 * below is looked up lazily in that container on first access rather than in a global Koin
 * instance.
 */
class SessionService(internal val context: Context) : KoinComponent {

    // Koin injected properties
    val sessionStore: TokenProvider by inject()
    internal val statusHelper: CategoryRepository by inject()
    private val resourceFetcher: AccountRepository by inject()
    internal val dataSync: ConversationRepository by inject()
    private val chatSync: BookingRepository by inject()
    internal val sessionCache: ConversationSocketManager by inject()
    private val analytics: CallStatePrefs by inject()
    private val uiState: CallSessionService by inject()
    private val authRepository: AuthRepository by inject()
    private val errorMapper: ErrorMapper by inject()
    private val waitingIntentHolder: WaitingIntentHolder by inject()
    private val sdkManager: CarealotApi by inject()
    private val workScheduler: WorkScheduler by inject()
    /**
     * Each launch in this class builds a fresh CoroutineScope on one of these dispatchers, so
     * those coroutines share no parent job and are not cancelled together.
     */
    private val ioScope: CoroutineDispatcher by inject(qualifier = named("IO_DISPATCHER"))
    private val mainScope: CoroutineDispatcher by inject(qualifier = named("MAIN_DISPATCHER"))
    private val defaultScope: CoroutineDispatcher by inject(qualifier = named("DEFAULT_DISPATCHER"))
    private val sdkSettings: SdkSettings by inject()
    internal val sdkVersionChecker: SdkPreferences by inject()
    internal val downtimeRepository: DowntimeRepository by inject()
    private val maintenanceStatus: DowntimeService by inject()
    private val socketClient: SocketClient by inject()
    private val reactiveStore: ReactiveStore by inject()
    private val socketMessageMapping: FactoryResult by inject()
    private val callStateSynchronizer: CallStateSynchronizer by inject()

    // Internal state
    private var refreshTimer: Timer? = null
    private var sessionJob: Job? = null
    /**
     * Language recorded by the last fetchAllResources; it stays null until the first fetch, so
     * reloadOnLanguageChange does nothing before then.
     */
    private var lastLanguage: String? = null

    @Volatile
    private var busy = false
    /**
     * True once fetchAllResources has run; toSessionState on an error and an active maintenance
     * window set it back to false, and prepareSdk uses it to choose between a background refetch
     * and the Preparing path.
     */
    private var resourcesFetched = false
    internal var sdkVersionCheckInProgress = false

    val lifecycleListener: AppLifecycleListener = AppLifecycleListener()
    val emptyHolder: EmptyHolder = EmptyHolder()

    val getUiState: CallSessionService
        get() = uiState

    val getSdkManager: CarealotApi
        get() = sdkManager

    val getIoScope: CoroutineDispatcher
        get() = ioScope

    val getSessionStore: TokenProvider
        get() = sessionStore

    val getMainScope: CoroutineDispatcher
        get() = mainScope

    override fun getKoin(): Koin {
        return ChatKoinContext.get()
    }

    /**
     * The SDK's session follows the app's process lifecycle (prepareSdk on each start), its
     * activities and its configuration (a language change reloads the SDK's data).
     */
    fun init(application: Application) {
        // Lifecycle observers must be added on the main thread, so the registrations run on the
        // main dispatcher.
        CoroutineScope(mainScope).launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
            application.registerComponentCallbacks(ConfigurationCallbacks())
        }
        // The socket's messages reach the chat store as chat models; a call state change moves
        // the call first.
        CoroutineScope(ioScope).launch {
            socketClient.connectionEvents.collect(SocketMessageMapper(FlowCollector<Timestamped> { message ->
                if (message is CallStateChangeMessage) {
                    callStateSynchronizer.updateCallState(message.callState, message.conversationId, message.id)
                }
                reactiveStore.applyMessage(message)
            }, socketMessageMapping))
        }
        // A staff member assigned to a conversation whose profile isn't known yet is fetched.
        CoroutineScope(ioScope).launch {
            reactiveStore.messageStream.filterIsInstance<AssignmentChange>()
                .collect(AssignmentChangeCollector(FlowCollector<Unit> { }, this@SessionService))
        }
        // The call state machine's calls start the call's service, notification and screen.
        CoroutineScope(mainScope).launch { uiState.collectCallState() }
        // After the socket reconnects, the conversations are fetched anew and each is followed again.
        CoroutineScope(ioScope).launch {
            // Each Reconnected event starts a child coroutine, so a slow observer does not hold
            // back later events; the scope handed to observe is that child's own scope.
            socketClient.connectionEvents.filterIsInstance<IncomingSocketMessage.Reconnected>().collect {
                launch { SessionReconnectObserver(this@SessionService).observe(this) }
            }
        }
    }

    // A missing or failed status counts as enabled; only an explicit false disables.
    suspend fun fetchSdkEnabled(): Result2<Boolean> {
        val enabled = when (val result = downtimeRepository.fetchSdkStatus()) {
            is Result2.Failure -> null
            is Result2.Success -> result.value
        }
        // Example: Failure gives null and so true, Success(false) gives false, and Success(true)
        // gives true. A Failure is never returned, so this slot never makes fetchAllResources end
        // in ErrorState.
        return if (enabled == false) Result2.Success(false) else Result2.Success(true)
    }

    /**
     * Runs on configuration changes and, below API 33, on each activity creation. It only compares
     * languages; lastLanguage is updated inside fetchAllResources, so a change triggers a single
     * non-forced reload whose state is published.
     */
    private fun reloadOnLanguageChange() {
        val currentLang = sdkManager.config.language.getCurrentLanguage()
        val prevLang = lastLanguage
        if (prevLang != null && prevLang != currentLang) {
            CommonUtils.logDebug("Language change detected ($lastLanguage -> $currentLang) - reloading SDK data")
            CoroutineScope(mainScope).launch {
                updateSessionState(toSessionState(fetchAllResources(false)))
            }
        }
    }

    /**
     * Returns true only when now is inside a valid window. Cases: null cancels the timer; before
     * the start, a refresh is scheduled at the start; an end not after the start is logged; inside
     * the window, a refresh is scheduled at the end and an error state is published; after the
     * end, nothing happens. Example: start 10:00, end 12:00, now 11:00 gives a refresh at 12:00
     * and true.
     */
    internal suspend fun processMaintenanceEvent(maintenance: DowntimeEvent.Maintenance?): Boolean {
        if (maintenance == null) {
            refreshTimer?.cancel()
            refreshTimer = null
            return false
        } else {
            val now = ZonedDateTime.now()
            // The start check comes before the validity check, so a future window with a bad end
            // still schedules a refresh at its start.
            if (now.isBefore(maintenance.start)) {
                scheduleSdkRefresh(maintenance.start)
                return false
            } else {
                if (!maintenance.end.isAfter(maintenance.start)) {
                    CommonUtils.logErrorMessage("Maintenance invalid time - ${maintenance.end} should be after ${maintenance.start}")
                    return false
                } else {
                    val interval = Interval(maintenance.start, maintenance.end)
                    if (interval.isWithin(ZonedDateTime.now())) {
                        scheduleSdkRefresh(maintenance.end)
                        // Cleared so the prepareSdk fired at the window's end takes the Preparing
                        // path with a forced fetch.
                        resourcesFetched = false
                        val maintenanceResult = UiResult.MaintenanceWindow(maintenance.start, maintenance.end)
                        val isInFuture = DateFormatUtils.isInFuture(maintenance.end)
                        // Only the time is shown when the end is in the future by
                        // DateFormatUtils.isInFuture, otherwise the short date and time; both use
                        // the system zone and the app locale.
                        val endDateFormatter =
                            if (isInFuture) {
                                DateTimeFormatter.ofLocalizedTime(
                                    FormatStyle.SHORT
                                ).withZone(ZoneId.systemDefault())
                            } else {
                                DateTimeFormatter.ofLocalizedDateTime(
                                    FormatStyle.SHORT
                                ).withZone(ZoneId.systemDefault())
                            }
                        val endText = maintenance.end.format(endDateFormatter.withLocale(appLocaleList()))
                        val message = context.getString(R.string.sdk_maintenance_in_progress, endText)
                        // An Error state passes the maintenance gate in updateSessionState, so
                        // this message is shown while other states are dropped.
                        updateSessionState(LoginState.Error(maintenanceResult, message))
                        return true
                    } else {
                        return false
                    }
                }
            }
        }
    }

    /**
     * Uses the first per-app locale, or the first entry of LocaleListCompat.getDefault() when none is set.
     * Throws if the chosen list has no first entry.
     */
    private fun appLocaleList(): Locale {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        return if (appLocales.isEmpty) {
            // The first entry of LocaleListCompat.getDefault() is the fallback when no per-app locale is
            // set.
            LocaleListCompat.getDefault()[0]!!
        } else {
            appLocales[0]!!
        }
    }

    /**
     * Marks the resources as fetched and records the language before fetching. combineTransform
     * emits only after each of the five flows has produced a value, and first() takes the first
     * SessionState and cancels the collection, so later emissions of the observing flows are
     * ignored.
     */
    suspend fun fetchAllResources(isForced: Boolean): SessionState {
        resourcesFetched = true
        lastLanguage = sdkManager.config.language.getCurrentLanguage()
        CoroutineScope(mainScope).launch {
            dataSync.observeConversations(isForced).first()
        }
        val fetchFlow = flow { emit(fetchSdkEnabled()) }
        val accountFlow = resourceFetcher.observeAccount(isForced)
        val conversationFlow = dataSync.observeConversations(isForced)
        val chatSyncFlow =
            if (FeatureFlags.get(FeatureFlags.booking) as Boolean) {
                chatSync.observeChats(isForced)
            } else {
                flow { emit(Result2.Success(Unit)) }
            }
        val categoryFlow = flow<Any?> { refreshCategoriesCoroutine(this@SessionService) }
        // The first failed result wins; otherwise the account and the conversations sit in slots 1 and 2.
        return combineTransform<Any?, SessionState>(
            fetchFlow,
            accountFlow,
            conversationFlow,
            chatSyncFlow,
            categoryFlow
        ) { results ->
            val error = results.firstOrNull { it is Result2.Failure }
            // fetchFlow's value is always a Success, so an SDK status of false never produces an
            // ErrorState here.
            if (error != null) {
                emit(SessionState.ErrorState(error as Result2.Failure))
                return@combineTransform
            }
            // These casts depend on the argument order fetchFlow, accountFlow, conversationFlow,
            // chatSyncFlow, categoryFlow.
            val account = results[1] as Result2.Success<AccountEntity>
            val conversations = results[2] as Result2.Success<List<Conversation>>
            // Every conversation is tracked by the socket manager and the account is registered
            // for push before SuccessState is emitted.
            for (conversation in conversations.value) {
                sessionCache.trackConversation(conversation.id)
            }
            (sdkManager as CarealotImpl).pushHandler.register(account.value)
            emit(SessionState.SuccessState(account.value, conversations.value))
        }.first()
    }

    /**
     * Starts the auth refresh without waiting for it; it runs on resume and after a first login.
     */
    fun scheduleRefresh() {
        CoroutineScope(mainScope).launch {
            authRepository.refresh()
        }
    }

    /**
     * The single writer of stateFlow. An Error always passes; any other state is dropped while the
     * SDK version is disabled or now lies inside the current valid maintenance window. Example:
     * during maintenance a Ready from a background fetch is logged and ignored, while the
     * maintenance Error from processMaintenanceEvent is published.
     */
    suspend fun updateSessionState(state: LoginState) {
        return if (sdkVersionChecker.isSdkVersionDisabled() && state !is LoginState.Error) {
            CommonUtils.logDebug("Ignoring state change to $state - the SDK is outdated")
        } else {
            val maintenance = findCurrentMaintenance(maintenanceStatus.events.value)
            val interval =
                maintenance?.let { maintenance ->
                    if (maintenance.end.isAfter(maintenance.start)) {
                        Interval(maintenance.start, maintenance.end).isWithin(ZonedDateTime.now())
                    } else {
                        CommonUtils.logErrorMessage("Maintenance invalid time - ${maintenance.end} should be after ${maintenance.start}")
                        false
                    }
                } ?: false
            if (interval && state !is LoginState.Error) {
                CommonUtils.logDebug("Ignoring state change to $state - Carealot is in maintenance")
            } else {
                val carealotApi = sdkManager
                val currentState = carealotApi.stateFlow.value
                CommonUtils.logWithPriority(2, null, "SDK state changed from ${currentState.javaClass.simpleName} to ${state.javaClass.simpleName}")
                carealotApi.stateFlow.value = state
                // Runs after the state is written, so a held intent is handled only once the
                // published state is Ready.
                processWaitingIntentAction(state)
            }
        }
    }

    /**
     * SessionState has only two subclasses, so every non-success result is an ErrorState. An error
     * clears resourcesFetched so the next prepareSdk shows Preparing and fetches with force; the
     * message comes from errorMapper and is resolved against the context.
     */
    fun toSessionState(result: SessionState): LoginState {
        if (result is SessionState.SuccessState) {
            return LoginState.Ready
        } else {
            resourcesFetched = false
            val error = (result as SessionState.ErrorState).cause.exception
            val userMessage = errorMapper.map(error)
            val description = userMessage.description.asString(context)
            return LoginState.Error(UiResult.GeneralError(error), description)
        }
    }

    /**
     * The SDK's own intents: the business-hours reminder's tap and a message notification's tap
     * become the chat events for them. Until the SDK is ready the intent waits, and
     * processWaitingIntentAction hands it back once Ready. Any other intent is not the SDK's.
     */
    fun intent(intent: Intent?): Boolean {
        // A null intent or any other action returns false. The new-message action needs a
        // conversation_id extra; without it the !! throws.
        val event = when (intent?.action) {
            "doktor.action.businessHoursReminder" -> ChatEvent.OnBusinessHoursOpenNotificationClicked
            "doktor.action.newMessage" ->
                ChatEvent.OnConversationNotificationClicked(intent.getStringExtra("conversation_id")!!)
            else -> return false
        }
        // Only the latest waiting intent is kept; a second one before Ready replaces the first.
        if (sdkManager.stateFlow.value !is LoginState.Ready) {
            waitingIntentHolder.value = intent
            return true
        }
        CoroutineScope(mainScope).launch {
            sdkManager.dispatchEvent(event)
        }
        return true
    }

    /**
     * Clears the holder only after handleIntent returns, so an intent whose handling throws stays
     * held.
     */
    private suspend fun processWaitingIntentAction(state: LoginState) {
        val intent = waitingIntentHolder.value
        if (intent != null && state is LoginState.Ready) {
            sdkManager.handleIntent(intent)
            waitingIntentHolder.value = null
        }
    }

    /** A logout stops the session's scheduled refresh. */
    fun clearSession() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Each call creates a new Timer with its own thread; the delay is the milliseconds from now to
     * time, so a time 30 minutes ahead gives 1,800,000 ms. The task only posts prepareSdk onto the
     * main dispatcher.
     */
    private fun scheduleSdkRefresh(time: ZonedDateTime) {
        refreshTimer?.cancel()
        refreshTimer = null
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(mainScope).launch {
                    prepareSdk(false)
                }
            }
        }, Duration.between(ZonedDateTime.now(), time).toMillis())
        refreshTimer = timer
    }

    /**
     * When a token is already stored and the new token's subject differs, ignoring case, the
     * current user is logged out before the new tokens are saved. Pending scheduled work is
     * cancelled on every call; only a first login, with no existing token, starts the auth
     * refresh.
     */
    suspend fun setSessionToken(token: String, previousToken: String?) {
        val existingToken = sessionStore.currentToken()
        val jwtToken = JwtToken(token)
        if (existingToken != null && !jwtToken.sub.equals(existingToken.sub, false)) {
            CommonUtils.logInfo("A different user is already logged in - logging out first")
            sdkManager.logout(true)
        }
        sessionStore.saveTokens(token, previousToken)
        workScheduler.cancel()
        if (existingToken == null) {
            CommonUtils.logInfo("Successfully logged in")
            scheduleRefresh()
        }
        CoroutineScope(mainScope).launch {
            if (!token.equals(existingToken)) {
                prepareSdk(false)
            }
        }
    }

    /**
     * The order matters: the version gate, then maintenance, then auth refresh, then the token
     * check, then the fetch. The maintenance refresh is launched without waiting, so the check
     * below uses the events already held; newer events reach processMaintenanceEvent through the
     * collector in onCreateInternal.
     */
    suspend fun prepareSdk(isAuthenticated: Boolean) {
        if (sdkVersionChecker.isSdkVersionDisabled()) {
            CommonUtils.logWarning("Outdated SDK, skipping prepareSdk")
            return
        }
        CoroutineScope(ioScope).launch {
            maintenanceStatus.refreshMaintenanceHours()
        }
        val maintenance = findCurrentMaintenance(maintenanceStatus.events.value)
        if (processMaintenanceEvent(maintenance)) {
            return
        }
        authRepository.refresh()
        val token = sessionStore.currentToken()
        if (token == null) {
            updateSessionState(LoginState.LoggedOut)
            return
        }
        // After a first fetch, later calls refetch in a background coroutine without showing
        // Preparing, forcing only when isAuthenticated; the first fetch shows Preparing, is forced
        // and is awaited.
        if (resourcesFetched) {
            CoroutineScope(mainScope).launch {
                val result = fetchAllResources(isAuthenticated)
                updateSessionState(toSessionState(result))
            }
            return
        }
        updateSessionState(LoginState.Preparing)
        val fetchResult = fetchAllResources(true)
        updateSessionState(toSessionState(fetchResult))
    }

    /**
     * Pauses and resumes the call's video controller with each activity. Below API 33 the language
     * is rechecked on every activity creation; on all levels ConfigurationCallbacks also rechecks
     * it.
     */
    inner class ActivityCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            if (Build.VERSION.SDK_INT < 33) {
                reloadOnLanguageChange()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            getUiState.openTok.openTokController.pause()
        }

        override fun onActivityResumed(activity: Activity) {
            getUiState.openTok.openTokController.resumeSession()
        }
    }

    /**
     * lifecycleJob holds the delayed cache reset started in onStop; onResume cancels it, so
     * returning within 30 seconds keeps the cache.
     */
    inner class AppLifecycleListener : DefaultLifecycleObserver {
        var lifecycleJob: Job? = null

        /**
         * Starts two collectors whose scopes are not stored: every maintenance event list goes
         * through processMaintenanceEvent, and each downtime status emission reruns prepareSdk.
         */
        fun onCreateInternal() {
            CoroutineScope(mainScope).launch {
                maintenanceStatus.events.collect { events ->
                    processMaintenanceEvent(findCurrentMaintenance(events))
                }
            }
            CoroutineScope(mainScope).launch {
                downtimeRepository.observeStatus().collect {
                    prepareSdk(false)
                }
            }
        }

        /**
         * The version check is launched on IO without waiting, and the collectors are set up only
         * if the stored version flag is not disabled when this line reads it.
         */
        override fun onCreate(owner: LifecycleOwner) {
            CoroutineScope(ioScope).launch {
                withContext(ioScope) {
                    runSdkVersionCheck()
                }
            }
            if (!sdkVersionChecker.isSdkVersionDisabled()) {
                onCreateInternal()
            }
        }

        /**
         * Each return to the foreground reruns the version check and prepareSdk; prepareSdk also
         * reschedules any maintenance timer that onStop cancelled.
         */
        override fun onStart(owner: LifecycleOwner) {
            CoroutineScope(ioScope).launch {
                withContext(ioScope) {
                    runSdkVersionCheck()
                }
            }
            CoroutineScope(mainScope).launch {
                prepareSdk(false)
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            lifecycleJob?.cancel()
            scheduleRefresh()
        }

        /**
         * No cache reset is scheduled during an active call. The maintenance timer is cancelled,
         * so no refresh fires while the app is in the background.
         */
        override fun onStop(owner: LifecycleOwner) {
            // Clear the session cache once the app has stayed in the background for 30 seconds.
            if (!getUiState.callStateMachine.isCallActive()) {
                lifecycleJob = CoroutineScope(mainScope).launch {
                    delay(30000L)
                    sessionCache.reset()
                }
            }
            refreshTimer?.cancel()
            refreshTimer = null
        }
    }

    inner class ConfigurationCallbacks : ComponentCallbacks {
        override fun onConfigurationChanged(configuration: Configuration) {
            reloadOnLanguageChange()
        }

        override fun onLowMemory() {
        }
    }

    inner class EmptyHolder

    /**
     * Result of fetchAllResources, which toSessionState turns into a LoginState; ErrorState
     * carries the first failed result of the combined fetch.
     */
    sealed class SessionState {
        class SuccessState(account: AccountEntity, val conversations: List<Conversation>) :
            SessionState()

        class ErrorState(val cause: Result2.Failure) : SessionState()
    }
}
