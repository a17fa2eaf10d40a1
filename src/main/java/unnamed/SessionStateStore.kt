package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session as the app's start follows it: each change of the user's token, and the
 * chat SDK being ready for the user's requests.
 */
interface SessionStateStore {

    fun flow(): Flow<TokenState>

    suspend fun waitUntilReady()
}
