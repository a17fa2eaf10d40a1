package unnamed

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject

/**
 * The chat SDK as the app sees it; CarealotImpl implements it. Base URLs come from
 * CarealotConfig (zoneUrl), not from here.
 */
interface CarealotApi {

    fun getConfigValue(): String

    suspend fun syncConversation(s: String)

    suspend fun loginDebugWithPassword(emailAddress: String, password: String): LoginResult

    suspend fun refreshSession()

    fun getUnreadCount(): Int?

    suspend fun updateConversation(s: String, s1: String)

    fun handlePushMessage(remoteMessage: RemoteMessage): Boolean

    fun updatePushToken(newToken: String)

    fun handleIntent(intent: Intent?): Boolean

    fun conversation(conversationId: String, videoEnabled: Boolean, autoStart: Boolean): Fragment

    fun bookingConversationDialog(bookingId: String, conversationId: String, allowHealthCards: Boolean): DialogFragment

    suspend fun dispatchEvent(uw: ChatEvent)

    fun getEvents(): Flow<ChatEvent>

    fun getState(): StateFlow<LoginState>

    /**
     * The SDK's login state; the session service sets it and getState hands it out read-only.
     */
    val stateFlow: MutableStateFlow<LoginState>

    val callIntent: Intent

    val config: CarealotConfig

    fun getLoginState(): Session2

    fun createFeedbackHandle(): FeedbackHandle

    suspend fun getAvailableBookingSlots(s: String): Result2<List<CarealotBookingSlot>>

    suspend fun getConversation(s: String): Result2<CarealotConversation>

    /** The conversations the SDK holds now, one by one; the flow completes after the last. */
    fun conversationFlow(): Flow<CarealotConversation>

    suspend fun loadConversation(conversationId: String): Result2<CarealotConversation>

    fun categories(): Flow<List<CarealotCategory>?>

    fun callEvents(): Flow<CarealotCall>

    /**
     * The current call with its missed-call flag and both video states, one value per change.
     */
    fun callStates(): Flow<ClinicCall>

    fun cancelNotification(notificationType: NotificationType)

    fun getBlockedChannelsList(): ArrayList<NotificationChannelType>

    fun getMaintenanceStatus(): Flow<List<AvailabilityState>>

    suspend fun logout(deletePlus: Boolean): Result2<Unit>

    fun observeAccount(): Flow<CarealotAccount?>

    /**
     * Opens a conversation in the agent's category for the profile (null: the selected profile is
     * none); a failure comes back as ConversationOutcome.Error.
     */
    suspend fun createConversation(
        agentId: Int,
        name: String,
        patientProfileId: String?,
        isVideo: Boolean,
        metadata: JsonObject?,
    ): ConversationOutcome

    /** Adds a profile under the name to the account; the new profile, or the failure. */
    suspend fun addProfile(name: String): ProfileResult

    /** Answers the bot's profile widget with the profile. */
    suspend fun bindProfile(widgetId: Int, profileId: String)

    /** The business hours as a reminder, one value per fetch; null when they could not be had. */
    fun getCalendarView(): Flow<BusinessHoursReminder?>

    /** Changes the account's own e-mail and phone number; the server's validation of them. */
    suspend fun changeAccountLegacy(change: LegacyAccountChange): ValidationResult

    /** Sends the account's acceptance of the terms. */
    suspend fun acceptTerms()

    /** Saves a child's profile (body: its JSON); no body back. */
    suspend fun updateChild(childId: String, body: String): Result2<Unit>

    /** Deletes a child's profile from the account. */
    suspend fun deleteChild(childId: String): Result2<Unit>
}
