/*
 * Builds the CallStateMapper service for a Koin definition. invoke takes three things from the
 * scope: the OkHttpClient qualified OKHTTP_UNAUTHENTICATED, the Json instance and the
 * CarealotConfigProvider. It passes them with a fixed base URL to ResolverRegistry.create, then
 * asks the resulting factory for CallStateMapper. INSTANCE is a shared arity-2 instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ApiServiceCreator(arity: Int) : Lambda<CallStateMapper>(arity),
    Function2<Scope, ParametersHolder, CallStateMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CallStateMapper {
        val qualifier = named("OKHTTP_UNAUTHENTICATED")
        val factory = ResolverRegistry.create(
            "http://localhost/",
            (p1.get<Any?>(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), qualifier, null)) as OkHttpClient,
            (p1.get<Any?>(Reflection.getOrCreateKotlinClass(Json::class.java), null, null)) as Json,
            p1.get<Any?>(Reflection.getOrCreateKotlinClass(CarealotConfigProvider::class.java), null, null) as CarealotConfigProvider,
        )
        return factory.create(CallStateMapper::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = ApiServiceCreator(2)
    }
}
