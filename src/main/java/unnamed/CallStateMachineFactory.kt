/*
 * Builds a CallStateMachine from a Koin scope, resolving each constructor argument by type. The
 * two CoroutineDispatcher arguments are told apart by their named qualifiers, IO first and main
 * second.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CallStateMachineFactory: Function2<Scope, ParametersHolder, CallStateMachine> {


    override fun invoke(
        single: Scope,
        it: ParametersHolder
    ): CallStateMachine {
        // Argument order must match the CallStateMachine constructor. Swapping the two dispatcher
        // lookups would still compile but would hand it the wrong threads.
        return CallStateMachine(
            single.get(
                SdkPreferences::class, null, null
            ),
            single.get(
                CallRepository::class,
                null,
                null
            ),
            single.get(
                CoroutineDispatcher::class,
                LogHelper.newNamedDescriptor("IO_DISPATCHER"),
                null
            ),
            single.get(
                CoroutineDispatcher::class,
                LogHelper.newNamedDescriptor("MAIN_DISPATCHER"),
                null
            ),
            single.get(
                Analytics::class,
                null,
                null
            ),
            single.get(
                CallStatePrefs::class,
                null,
                null
            ),
        )
    }
}
