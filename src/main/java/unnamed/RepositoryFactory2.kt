/*
 * Koin factory that builds an AppJavascriptInterface from the scope's ManagerImpl,
 * ConversationRepository and the CoroutineDispatcher qualified by the "IO_DISPATCHER" descriptor,
 * ignoring its parameters; the companion holds one shared factory.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryFactory2 : (Scope, ParametersHolder) -> AppJavascriptInterface {
    override fun invoke(scope: Scope, params: ParametersHolder): AppJavascriptInterface {
        return AppJavascriptInterface(
            manager = scope.get<ManagerImpl>(),
            repository = scope.get<ConversationRepository>(),
            io = scope.get<CoroutineDispatcher>(LogHelper.newNamedDescriptor("IO_DISPATCHER"))
        )
    }

    companion object {
        val instance = RepositoryFactory2()
    }

}
