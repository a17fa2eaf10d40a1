/*
 * Koin definition function that builds a CallViewModel by resolving each of its fifteen
 * constructor dependencies from the given scope, ignoring the passed parameters.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConversationViewModelFactory: Function2<Scope, ParametersHolder, CallViewModel> {
    /**
     * Arguments are positional, so their order must match the CallViewModel constructor; a type
     * that cannot be resolved from the scope makes get throw rather than yield null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallViewModel = CallViewModel(
        scope.get<CallRepository>(),
        scope.get<ConversationRepository>(),
        scope.get<CallSessionFactory>(),
        scope.get<CallStateSynchronizer>(),
        scope.get<CallTimer>(),
        scope.get<OutgoingCallUseCase>(),
        scope.get<IncomingCallUseCase>(),
        scope.get<DetailDefinition>(),
        scope.get<CallDependencies>(),
        scope.get<CallStatePrefs>(),
        scope.get<ErrorMapper>(),
        scope.get<Analytics>(),
        scope.get<UiStateMapper>(),
        scope.get<CarealotConfig>(),
        scope.get<SavedStateHandle>()
    )
}
