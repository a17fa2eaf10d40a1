/*
 * Koin factory that builds ConversationDependencies by resolving each of its fifteen dependencies
 * from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryFactory : (Scope, ParametersHolder) -> ConversationDependencies {
    companion object {
        val instance = RepositoryFactory()
    }

    /**
     * Every call resolves everything again and ignores args. Only the dispatcher is looked up by
     * the IO_DISPATCHER name; the others go by type alone, so each of those types needs a binding
     * without a qualifier.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): ConversationDependencies =
        ConversationDependencies(
            contextDelegate = scope.get(),
            analyticsTracker = scope.get(),
            callStatusUseCase = scope.get(),
            sessionCache = scope.get(),
            loadingIndicatorUseCase = scope.get(),
            sessionService = scope.get(),
            bookingRepository = scope.get(),
            diskCache = scope.get(),
            conversationRepository = scope.get(),
            reactiveStore = scope.get(),
            ioDispatcher = scope.get(qualifier = named("IO_DISPATCHER")),
            workScheduler = scope.get(),
            waitingIntentHolder = scope.get(),
            callHelper = scope.get(),
            detailDefinition = scope.get()
        )
}
