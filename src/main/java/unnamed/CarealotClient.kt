package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The chat SDK's client as the app's view models read it: its login state, its categories, its
 * conversations and bookings.
 */
interface CarealotClient {

    fun getState(): Flow<LoginState>

    fun categories(): Flow<List<CarealotCategory>?>

    fun conversations(): Flow<List<CarealotConversation>?>

    /** The finished conversations of the history, each with its journal note; a failed fetch gives none. */
    fun conversationHistory(): Flow<List<ArchivedConversation2>>

    suspend fun logout(deletePlus: Boolean): Result2<Unit>

    fun observeAccount(): Flow<CarealotAccount?>

    /** The patient's bookings, each with its staff member as mapBookings makes it. */
    fun prescriptionFlow(): Flow<List<UrgentCareRequest>>

    /** Hours a closed conversation is kept before it is deleted; null when the client config gives none. */
    suspend fun hoursToDeletion(): Long?

    /** The business hours as a reminder, one value per fetch; null when they could not be had. */
    fun getCalendarView(): Flow<BusinessHoursReminder?>

    /** Adds a child to the account under its name and personal number. */
    suspend fun addChild(fullName: String, personalNumber: String): kotlin.Result<Unit>

    /** Adds a child to the account by personal number alone. */
    suspend fun addChild(personalNumber: String): kotlin.Result<Unit>

    /** Adds a profile from its JSON request body; the new profile, or the failure with the server's validation of it. */
    suspend fun fetch(body: String): ProfileResult
}
