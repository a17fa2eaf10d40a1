/*
 * Serves as a Koin definition that builds the ConversationApi. It looks up the environment base
 * URL, an OkHttpClient, Json and CarealotConfigProvider in the scope and passes them to
 * ResolverRegistry.createResolver. The resolver then creates the ConversationApi implementation
 * from the interface class.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OkHttpServiceDefinition : Function2<Scope, ParametersHolder, ConversationApi> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ConversationApi {
        // The OkHttpClient is taken under the OKHTTP_AUTHENTICATED qualifier; the other three are
        // looked up by type alone.
        val resolver = ResolverRegistry.createResolver(
            baseUrl = ((p1.get(EnvironmentConfig::class, null, null as Function0<DefinitionParameters>?) as EnvironmentConfig).configValue), 
            clientConfig = (p1.get(OkHttpClient::class, newNamedDescriptor("OKHTTP_AUTHENTICATED"), null as Function0<DefinitionParameters>?) as OkHttpClient), 
            serializer = (p1.get(Json::class, null, null as Function0<DefinitionParameters>?) as Json), 
            service = (p1.get(CarealotConfigProvider::class, null, null as Function0<DefinitionParameters>?) as CarealotConfigProvider)
        )
        return (resolver.create(ConversationApi::class.java) as ConversationApi)
    }

}
