/*
 * Supplies Koin factory functions that build services on request. The call timer needs no
 * dependencies. The notification ID store takes its Context and Json serializer from the resolving
 * scope, so both must be registered there.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ServiceFactory {
    class CallTimerFactory : (Scope, ParametersHolder) -> CallTimer {
        override fun invoke(scope: Scope, args: ParametersHolder): CallTimer {
            val callTimer: CallTimer = CallTimer()
            return callTimer
        }
    }

    class NotificationIdStoreFactory : (Scope, ParametersHolder) -> NotificationIdStore {
        override fun invoke(scope: Scope, args: ParametersHolder): NotificationIdStore {
            val context: Any = scope.get(Context::class, null, null)
            val serializer: Json = scope.get(Json::class, null, null) as Json
            val store: NotificationIdStore = NotificationIdStore(context as Context, serializer)
            return store
        }
    }

}
