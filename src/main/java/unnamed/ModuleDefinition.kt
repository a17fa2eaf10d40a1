/*
 * Packs four factory bodies into one two-argument function, and kind picks which body runs. Kind 0
 * pushes a string into a map value, while the other kinds resolve Koin dependencies from a Scope
 * and build a mapper result, a chat repository or call dependencies. The first argument is always
 * the receiver and the second is either the value or the ParametersHolder; each branch casts both
 * to the types it expects, so a wrong argument throws ClassCastException. INSTANCE is the shared
 * kind-0 object.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/* synthetic */ class ModuleDefinition(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as UpdateScope
                val value = p2 as String
                // Kind 0 takes an UpdateScope and a String and always returns Unit.
                try {
                    // A RemoteException from setValue is rethrown wrapped in RuntimeRemoteException;
                    // on success the block yields Unit.
                    scope.map.map.setValue(value)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            // Kind 1 resolves the definition that DaggerKoinContext.resolveClass returns for the
            // factory receiver and parameters, casts the result to ChatMessageMapper and wraps it
            // in FactoryResult.
            1 -> FactoryResult((p1 as Scope).resolve(DaggerKoinContext.resolveClass(p1, "\$this\$factory", p2 as ParametersHolder, "it", ChatMessageMapper::class.java), null, null) as ChatMessageMapper)
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Only this first dependency goes through resolveClass with the caller's
                // parameters. The six that follow are resolved by class alone, with no qualifier
                // and no parameters.
                val resolveClass = scope.resolve(
                    DaggerKoinContext.resolveClass(scope, "\$this\$single", params, "it", ConversationsApi::class.java),
                    null,
                    null
                )
                val messageSender = scope.resolve(MessageSender::class, null, null)
                val conversationStore = scope.resolve(ReactiveStore::class, null, null)
                val chatMessageMapper = scope.resolve(ChatMessageMapper::class, null, null)
                val bitmapHelper = scope.resolve(BitmapHelper::class, null, null)
                val appConfig = scope.resolve(AppConfig::class, null, null)
                val serviceApi = scope.resolve(ServiceApi::class, null, null) as ServiceApi
                // The seven resolved objects are passed in resolution order. A resolved object of
                // the wrong type fails here on its cast rather than at resolve time, except
                // serviceApi, which is cast when it is resolved.
                ChatRepository(
                    resolveClass as ConversationsApi,
                    messageSender as MessageSender,
                    conversationStore as ReactiveStore,
                    chatMessageMapper as ChatMessageMapper,
                    bitmapHelper as BitmapHelper,
                    appConfig as AppConfig,
                    serviceApi
                )
            }
            else -> {
                val scope = p1 as Scope
                // For the fallback kind, the DetailDefinition comes from resolveClass with the
                // parameters, and CallSource and CallConfig are resolved by class.
                val detailDefinition = scope.resolve(
                    DaggerKoinContext.resolveClass(
                        scope,
                        "\$this\$factory",
                        p2 as ParametersHolder,
                        "it",
                        DetailDefinition::class.java
                    ), null, null
                )
                val callSource = scope.resolve(CallSource::class, null, null)
                val callConfig = scope.resolve(CallConfig::class, null, null) as CallConfig
                CallDependencies(
                    detailDefinition as DetailDefinition,
                    callSource as CallSource,
                    callConfig
                )
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ModuleDefinition = ModuleDefinition(2, 0)
    }
}
