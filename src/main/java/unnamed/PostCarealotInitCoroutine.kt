/*
 * Collects the session's login state and reruns the application initialiser on each LoggedOut
 * value; typed Nothing, it never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CommonConfig.collectLoginState(): Nothing {
    val state = SessionProvider.instance.session().state
    state.collect(object : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            if (value is LoginState.LoggedOut) {
                applicationInitialiser.get().initialize()
            }
        }
    })
}
