package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The chat SDK's client as the app's view models read it: its login state, its categories and its
 * conversations.
 */
interface CarealotClient {

    fun getState(): Flow<LoginState>

    fun categories(): Flow<List<CarealotCategory>?>

    fun conversations(): Flow<List<CarealotConversation>?>

    suspend fun logout(deletePlus: Boolean): Result2<Unit>

    fun observeAccount(): Flow<CarealotAccount?>
}
