package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The session over the chat SDK: its token state (null once logged out) and its login state,
 * ready once the SDK reports Ready.
 */
class TokenSessionStore(
    private val tokenProvider: TokenProvider,
    private val carealot: CarealotClient,
) : SessionStateStore {

    override fun flow(): Flow<TokenState> = tokenProvider.tokenState

    override suspend fun waitUntilReady() {
        carealot.getState().first { it == LoginState.Ready }
    }
}
