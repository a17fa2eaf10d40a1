package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The chat SDK's login state as CarealotImpl.getLoginState hands it out: the states of the
 * wrapped flow, unchanged.
 */
class Session2(private val states: Flow<LoginState>) : Flow<LoginState> by states
