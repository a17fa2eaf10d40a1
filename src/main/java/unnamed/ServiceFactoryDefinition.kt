/*
 * Koin definition that builds CallSessionService by pulling each dependency from the scope, plus
 * the Android context and two dispatchers chosen by qualifier name. If any of these is not
 * registered, scope.get throws and no service is created. The arguments are passed positionally,
 * so their order must match the CallSessionService constructor.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, CallSessionService> {
    override fun invoke(scope: Scope, params: ParametersHolder): CallSessionService {
        val ctx = scope.androidContext()
        val engine = scope.get<CallStateMachine>()
        val sync = scope.get<CallStateSynchronizer>()
        val calls = scope.get<TelecomCalls>()
        val api = scope.get<CarealotImpl>()
        val callRepo = scope.get<CallRepository>()
        val convRepo = scope.get<ConversationRepository>()
        val bookingRepo = scope.get<DetailDefinition>()
        val prefs = scope.get<CallStatePrefs>()
        // Both dispatchers have type CoroutineDispatcher, so only the qualifier name tells them apart.
        val main = scope.get<CoroutineDispatcher>(named("MAIN_DISPATCHER"), null)
        val io = scope.get<CoroutineDispatcher>(named("DEFAULT_DISPATCHER"), null)
        // main and io share one type, so swapping their positions here would still compile.
        return CallSessionService(
            ctx,
            engine,
            sync,
            calls,
            api,
            callRepo,
            convRepo,
            bookingRepo,
            prefs,
            main,
            io
        )
    }
}
