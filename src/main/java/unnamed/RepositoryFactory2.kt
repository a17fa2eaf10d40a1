package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal class RepositoryFactory2 : (Scope2, FactoryArgs) -> AppJavascriptInterface {
    override fun invoke(scope: Scope2, params: FactoryArgs): AppJavascriptInterface {
        // Resolves every dependency from the scope on each call; the dispatcher comes from the
        // IO_DISPATCHER binding.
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
