/*
 * Koin definition lambda whose variant picks what it builds from the Scope. Variant 0 builds
 * ChatBotHelper from three resolved services, variant 1 builds a plain ChatStore, and any other
 * value builds CallStatePrefs from the scope's Context. The ParametersHolder is never read.
 */
package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DiModuleFactory(
    parameterCount: Int,
    private val variant: Int
) : ArityLambda(parameterCount), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (variant) {
            0 -> {
                // Each lookup passes no qualifier and no parameters.
                val chatRepository = p1.get<ChatRepository>(ChatRepository::class, null, null)
                val chatBotRepository = p1.get<ChatBotService>(ChatBotService::class, null, null)
                val chatMessageFactory = p1.get<ChatMessageFactory>(ChatMessageFactory::class, null, null)

                ChatBotHelper(chatRepository, chatBotRepository, chatMessageFactory)
            }
            1 -> {
                ChatStore()
            }
            else -> {
                val ctx = p1.get<Context>(Context::class, null, null)

                CallStatePrefs(ctx)
            }
        }
    }
}
