package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.maintenance.DowntimeService
import se.elnefen.carealot.internal.push.PushMessageService
import okhttp3.MediaType

/**
 * SDK entry point. Its dependencies are read from the static fields of the companion,
 * which have to be set before the instance is first created.
 */
class CarealotImpl : CarealotApi , CarealotClient, KoinComponent {

	companion object {

		@SuppressLint("StaticFieldLeak")
		lateinit var mutableContext: Context

		lateinit var mutableCarealotConfig: CarealotConfig

		lateinit var mutableMainActivityClass: Class<out Activity>

		var mutablePlatformBindings: PlatformBindings? = null

		lateinit var mutableCallActivityIntent : Intent

		lateinit var mutableCallParentActivityIntent : Intent

		var config_appConfig: CarealotAnalytics = NoOpListener2()
		
		var logger : CarealotLogger = NoOpCarealotLogger

		/**
		 * Lazy and synchronized by default, so the first access builds one instance, which then
		 * reads every companion field below.
		 */
		val instance by lazy { CarealotImpl() }

	}

	/**
	 * Each value is copied once at construction; later writes to the companion are not seen. An
	 * unset lateinit field throws here.
	 */
	val appContext : Context = mutableContext

	override val config : CarealotConfig = mutableCarealotConfig

	val mainActivityType : Class<out Activity> = mutableMainActivityClass

	private val networkFactory : CarealotAnalytics = config_appConfig

	/**
	 * The only nullable dependency; it may stay unset.
	 */
	val platformBindings : PlatformBindings? = mutablePlatformBindings

	override val callIntent : Intent = mutableCallActivityIntent

	val callParentActivityIntent : Intent = mutableCallParentActivityIntent

	/**
	 * Koin lookups are deferred until first use, so Koin only has to be started before a member
	 * that needs them is called.
	 */
	private val categoryRepository by lazy { get<CategoryRepository>() }
	val auth = lazy { get<AuthRepository>() }
	private val authRepository by auth
	internal val accountRepository by lazy { get<AccountRepository>() }
	private val bookingRepository by lazy { get<BookingRepository>() }
	private val bookingApi by lazy { get<BookingApi>() }
	private val conversationRepository by lazy { get<ConversationRepository>() }
	internal val tokenProvider by lazy { get<TokenProvider>() }
	private val sdkPreferences by lazy { get<SdkPreferences>() }
	/**
	 * The business-hours reminder's scheduler, which the reminder reads as preferences.value.
	 */
	internal val preferences = lazy { get<AlarmScheduler>() }
	private val clientConfig by lazy { get<OkHttpClient>() }
	private val businessHoursService by lazy { get<BusinessHoursService>() }
	private val maintenance by lazy { get<DowntimeService>() }
	internal val sessionService by lazy { get<SessionService>() }
	private val pushNotificationCoroutine by lazy { PushMessageService(appContext) }
	internal val callStateMachine by lazy { get<CallStateMachine>() }
	private val callDetails by lazy { get<DetailDefinition>() }
	internal val callStatePrefs by lazy { get<CallStatePrefs>() }
	private val callTimer by lazy { get<CallTimer>() }
	internal val socketManager by lazy { get<ConversationSocketManager>() }
	private val workScheduler by lazy { get<WorkScheduler>() }
	/** What the logout (DoLogoutCoroutine) clears and reports through. */
	internal val reactiveStore get() = conversationRepository.reactiveStore
	internal val ioDispatcher by lazy { get<CoroutineDispatcher>(named("IO_DISPATCHER")) }
	internal val notificationManager: NotificationManager get() = appContext.getSystemService(NotificationManager::class.java)
	internal val analytics get() = networkFactory
	/**
	 * The staff members' profiles, as mapBookings reads them for each booking.
	 */
	internal val staffProfileRepository = lazy { get<StaffProfileRepository>() }
	internal val authenticatedConversationService: OkHttpClient get() = get(named("OKHTTP_AUTHENTICATED"))
	private val unauthenticatedConversationService by lazy { get<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")) }

	/**
	 * CONFLATED keeps only the latest element: dispatchEvent never waits, and a command not yet
	 * collected is dropped when another arrives.
	 */
	private val commandChannel = Channel<ChatEvent>(Channel.Factory.CONFLATED)
	override val stateFlow = MutableStateFlow<LoginState>(LoginState.Preparing)
	/**
	 * Receives this instance during construction; it only reads authenticatedConversationService
	 * later, on demand.
	 */
	private val conversationAccess = ConversationStateAccess(this)

	/**
	 * The content hooks the chat's repositories run message text and file bytes through.
	 */
	val messageProcessor = ContentProcessor()

	/**
	 * The event hook the store hands each conversation event to.
	 */
	val chatStore = ChatStore()

	/**
	 * How long a bot's reply shows as typed; no setting gives these, so they are plain values.
	 */
	val typingSettings = TypingSettings(wordsPerMinute = 40, minimumDelay = 1000L)

	override fun getConfigValue(): String {
		return config.patApiUrl
	}

	override suspend fun loginDebugWithPassword(emailAddress: String, password: String): LoginResult {
		return get<LoginCoreService>().loginDebugWithPassword(emailAddress, password)
	}

	override suspend fun syncConversation(s: String) {
		sessionManager.setSessionToken(s, null)
	}

	override fun getLoginState(): Session2 {
		return Session2(stateFlow)
	}

	override fun createFeedbackHandle(): FeedbackHandle = FeedbackHandle()

	val pushHandler: PushMessageService
		get() {
			return pushNotificationCoroutine
		}

	val sessionManager: SessionService get() = sessionService

	override suspend fun dispatchEvent(uw: ChatEvent) {
		commandChannel.send(uw)
	}

	override suspend fun getAvailableBookingSlots(s: String): Result2<List<CarealotBookingSlot>> {
		// JsonObject handles escaping; the body is {"kind_id": s}.
		val body = JsonObject(mapOf("kind_id" to JsonPrimitive(s))).toString()
        // A Failure is passed through unchanged; only start and end of each slot are kept on
        // success.
        return when (val base = bookingApi.getAvailableSlots(null, null, body)) {
			is Result2.Success -> Result2.Success(
				base.value.slots.map { kind -> CarealotBookingSlot(kind.start, kind.end) },
			)

			is Result2.Failure -> base
		}
	}

	override fun getCalendarView(): BookingsFlowLambda = BookingsFlowLambda(
		businessHoursService.hours,
		this,
	)

	override suspend fun refreshSession() {
		sessionManager.prepareSdk(false)
	}

	override fun getMaintenanceStatus(): DowntimeEventFlow = DowntimeEventFlow(maintenance.events)

	override suspend fun getConversation(s: String): Result2<CarealotConversation> {
		return when (val base = conversationRepository.getConversation(s)) {
			is Result2.Success ->
				Result2.Success(
					ChatStateMapper.toCarealotConversation(base.value),
				)

			is Result2.Failure -> base
		}
	}

	override fun conversationFlow(): Flow<CarealotConversation> =
		conversationRepository.reactiveStore.conversationsState.value.map(ChatStateMapper::toCarealotConversation).asFlow()

	override fun getState(): StateFlow<LoginState> {
		return stateFlow.asStateFlow()
	}

	override fun getUnreadCount(): Int? {
		return conversationRepository.conversationCount
	}

	override fun categories(): Flow<List<CarealotCategory>?> {
		return categoryRepository.categoryFlow
	}

	fun createConversationFragment(
		conversationId: String,
		z: Boolean,
		z1: Boolean,
	): ChatContainerFragment {
		val fragment = ChatContainerFragment()
		// These keys must match what the fragment reads. The custom theme is always off here,
		// unlike createEditBookingFragment.
		fragment.arguments = bundleOf(
			"conversationId" to conversationId,
			"isNewConversation" to z,
			"use_custom_theme" to false,
			"close_when_booked" to z1,
		)
		return fragment
	}

	/**
	 * The conversation screen as the app's navigators ask for it: autoStart opens it as a new
	 * conversation, videoEnabled is handed on as the fragment's second flag.
	 */
	override fun conversation(
		conversationId: String,
		videoEnabled: Boolean,
		autoStart: Boolean,
	): ChatContainerFragment = createConversationFragment(conversationId, autoStart, videoEnabled)

	override suspend fun updateConversation(s: String, s1: String) {
		sessionManager.setSessionToken(s, s1)
	}

	override fun handlePushMessage(remoteMessage: RemoteMessage): Boolean {
		return pushHandler.handleRemoteMessage(remoteMessage)
	}

	override fun cancelNotification(notificationType: NotificationType) {
		pushHandler.cancelNotification(notificationType)
	}

	override fun getBlockedChannelsList(): ArrayList<NotificationChannelType> {
		val flowHolder = tokenProvider
		val list = ArrayList<NotificationChannelType>()
		// getNotificationChannel returns null for a channel that was never created, which counts
		// as not blocked.
		val callChannel = flowHolder.context.getSystemService(NotificationManager::class.java)
			.getNotificationChannel("doktorse_calls")
		// The list holds at most one entry: a blocked call channel wins, and the chat channel is
		// only checked when calls are not blocked.
		if (callChannel != null && callChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
			list.add(NotificationChannelType.CALL)
		} else {
			val chatChannel = flowHolder.context.getSystemService(NotificationManager::class.java)
				.getNotificationChannel("doktorse_chat_messages")
			if (chatChannel != null && chatChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
				list.add(NotificationChannelType.CHAT)
			}
		}

		return list
	}

	fun getMessagesPager(): ConversationPagerFlow = conversationRepository.let {
		ConversationPagerFlow(ArchiveFilteringFlow(ConversationListFlow(it.reactiveStore.conversationsState, it), false), 1)
	}

	/**
	 * The conversation list as CarealotClient hands it to the app: the same flow as getMessagesPager.
	 */
	override fun conversations(): Flow<List<CarealotConversation>?> = getMessagesPager()

	/**
	 * The finished conversations of GET /conversations/history (stored until a conversation's state
	 * changes), each with its journal note; a failed fetch is logged and gives an empty list.
	 */
	override fun conversationHistory(): Flow<List<ArchivedConversation2>> =
		kotlinx.coroutines.flow.flow { GetConversationHistoryCollector(conversationRepository, false).invoke(this) }.map { result ->
			when (result) {
				is Result2.Success -> result.value.map { entity ->
					val note = entity.journalNote?.let { LogHelper.toNote(get<ChatMessageMapper>().toJournalNote(it, entity.id)) }
					ArchivedConversation2(entity.id, java.time.ZonedDateTime.parse(entity.created), entity.profileId, note, entity.categoryId)
				}
				is Result2.Failure -> emptyList<ArchivedConversation2>().also { Logger.logError(result.error, "fetchArchivedConversations failed") }
			}
		}

	override fun updatePushToken(newToken: String) {
		pushHandler.onNewToken(newToken)
	}

	fun getConversationAccess(): ConversationStateAccess {
		return conversationAccess
	}

	fun createEditBookingFragment(
		bookingId: String,
		conversationId: String,
		z: Boolean,
	): BookingDialogFragment {
		val fragment = BookingDialogFragment()
		fragment.arguments = bundleOf(
			"booking_mode" to BookingViewModel.BookingMode.EDIT,
			"conversationId" to conversationId,
			"booking" to bookingId,
			"use_custom_theme" to z,
		)
		return fragment
	}

	/**
	 * The booking dialog as the app's navigators ask for it: the edit dialog for that booking.
	 */
	override fun bookingConversationDialog(
		bookingId: String,
		conversationId: String,
		allowHealthCards: Boolean,
	): BookingDialogFragment = createEditBookingFragment(bookingId, conversationId, allowHealthCards)

	/**
	 * One conversation as the app's view models load it: the same lookup as getConversation.
	 */
	override suspend fun loadConversation(conversationId: String): Result2<CarealotConversation> =
		getConversation(conversationId)

	override fun handleIntent(intent: Intent?): Boolean {
		return sessionManager.intent(intent)
	}

	/**
	 * The signed-in account as the app reads it, or null while nobody is signed in.
	 */
	override fun observeAccount(): Flow<CarealotAccount?> =
		accountRepository.accountFlow.map { account -> account?.let { CommonUtils.toAccountModel(it) } }

	/**
	 * receiveAsFlow hands each command to one collector only; several collectors split the
	 * commands between them.
	 */
	override fun getEvents(): Flow<ChatEvent> = commandChannel.receiveAsFlow()

	/**
	 * Each state of the call state machine, with the conversation it belongs to. A connected call
	 * reports when it started, from the seconds the call timer has counted.
	 */
	override fun callEvents(): Flow<CarealotCall> = callStateMachine.callStateFlow.map { event ->
		CarealotCall(
			callState = when (event.state) {
				is CallState2.Idle -> CarealotCallState.Inactive
				is CallState2.DeclinedState -> CarealotCallState.Incoming
				is CallState2.NoAnswerState -> CarealotCallState.Outgoing
				is CallState2.Connected -> CarealotCallState.Active(connectedSince())
			},
			conversationId = event.conversationId,
		)
	}

	/**
	 * Each state of the call state machine with the video session's details and the stored missed
	 * call, as the call-state step (CallStateCoroutine) maps them: a connected call is Connecting
	 * until its video session has connected.
	 */
	override fun callStates(): Flow<ClinicCall> = combine(
		callStateMachine.callStateFlow,
		callDetails.state,
		callStatePrefs.missedCallFlow,
	) { event, details, missedCall ->
		suspendCoroutineUninterceptedOrReturn<ClinicCall> { CallStateCoroutine(4, null).apply(event, details, missedCall, it) }
	}

	private fun connectedSince(): Long = System.currentTimeMillis() - callTimer.state.value * 1000L

	/**
	 * Signs out of the SDK: the tokens and the socket's conversations are dropped and the state is
	 * LoggedOut. With deletePlus the device's push subscription is removed as well, by the logout
	 * worker, which does so once nobody is signed in.
	 */
	override suspend fun logout(deletePlus: Boolean): Result2<Unit> {
		tokenProvider.saveTokens(null, null)
		DoLogoutCoroutine(this)()
		if (deletePlus) {
			workScheduler.scheduleLogout()
		}
		stateFlow.value = LoginState.LoggedOut
		return Result2.Success(Unit)
	}

	/** Adds a profile to the account: the callers hand in its JSON body (name, personal number). */
	override suspend fun addProfile(name: String): ProfileResult =
		ProfileRepository(accountRepository, get(), this).addProfile(name)

	/** A child is a profile on the account: added with its name and personal number. */
	override suspend fun addChild(fullName: String, personalNumber: String): kotlin.Result<Unit> =
		addChildProfile(JsonObject(mapOf("name" to JsonPrimitive(fullName), "security_number" to JsonPrimitive(personalNumber))))

	/** A child added by personal number alone. */
	override suspend fun addChild(personalNumber: String): kotlin.Result<Unit> =
		addChildProfile(JsonObject(mapOf("security_number" to JsonPrimitive(personalNumber))))

	override suspend fun fetch(body: String): ProfileResult =
		ProfileRepository(accountRepository, get(), this).addProfile(body)

	override suspend fun changeAccountLegacy(change: LegacyAccountChange): ValidationResult =
		accountRepository.changeAccountLegacy(change)

	override suspend fun acceptTerms() = accountRepository.acceptTerms()

	/** A child's profile saved from its JSON body; once saved, the account is fetched again with it. */
	override suspend fun updateChild(childId: String, body: String): Result2<Unit> =
		get<ProfileApi>().updateChild(childId, body.toRequestBody("application/json".toMediaType()))
			.also { if (it is Result2.Success) accountRepository.observeAccount(true).first() }

	override suspend fun deleteChild(childId: String): Result2<Unit> =
		ProfileRepository(accountRepository, get(), this).deleteProfile(childId)

	private suspend fun addChildProfile(body: JsonObject): kotlin.Result<Unit> =
		when (val result = ProfileRepository(accountRepository, get(), this).addProfile(body.toString())) {
			is ProfileResult.Success -> kotlin.Result.success(Unit)
			is ProfileResult.Failure -> kotlin.Result.failure(result.error)
		}

	/**
	 * Answers the bot's profile widget (the message widgetId) with the profile: the reply goes to
	 * the conversation that holds the widget, under the profile's name on the account. A widget in
	 * no known conversation is left unanswered.
	 */
	override suspend fun bindProfile(widgetId: Int, profileId: String) {
		val conversationId = conversationRepository.reactiveStore.conversationCache.conversations.values
			.firstOrNull { conversation -> conversation.messages.any { it.id == widgetId } }?.id ?: return
		// A profile just added may not be in the cached account yet: then the account is fetched again
		val profileName = (accountRepository.accountFlow.value?.profiles?.firstOrNull { it.id == profileId }
			?: (accountRepository.observeAccount(true).first() as? Result2.Success)?.value?.profiles?.firstOrNull { it.id == profileId })?.name.orEmpty()
		get<ChatBotService>().sendProfileInput(
			ChatReply.ProfileInputReply(conversationId, profileId, profileName, parentId = widgetId)
		)
	}

	/**
	 * Opens a conversation in the agent's category for the patient's profile, the account holder's
	 * own when none is given. isVideo has no field in the request.
	 */
	override suspend fun createConversation(
		agentId: Int,
		name: String,
		patientProfileId: String?,
		isVideo: Boolean,
		metadata: JsonObject?,
	): ConversationOutcome {
		val profileId = patientProfileId ?: accountRepository.accountFlow.value?.id.orEmpty()
		return when (val result = conversationRepository.createConversation(profileId, agentId to name, metadata)) {
			is Result2.Success -> ConversationOutcome.Conversation(result.value, true)
			is Result2.Failure -> ConversationOutcome.Error.from(result.error)
		}
	}

	/**
	 * The patient's bookings, each with its conversation and staff member, again on each change
	 * of either list.
	 */
	override fun prescriptionFlow(): Flow<List<UrgentCareRequest>> = combine(
		conversationRepository.reactiveStore.conversationsState,
		bookingRepository.bookings,
	) { conversations, bookings ->
		mapBookings(conversations, bookings, this)
	}

	/**
	 * No setting of the SDK gives how long a closed conversation is kept, so callers use their own.
	 */
	override suspend fun hoursToDeletion(): Long? = null

}
