/*
 * Serves as one Koin factory body for three bindings, picking what to build by the variant number
 * it was constructed with. Each invoke resolves dependencies from the given scope and ignores the
 * parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions selected by [variant].
 */
internal class ChatDefinitionFactory(
    val variant: Int
) : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Variant 0 builds UiStateMapper, 1 builds RatingRepository, and any other value builds
        // ChatBotManager; every call creates a new instance.
        when (variant) {
            0 -> {
                return UiStateMapper();
            }
            1 -> {
                // RatingRepository takes its data source from the same scope. If none is bound
                // there, scope.get throws and no repository is built.
                return RatingRepository(scope.get(
                    clazz = RatingDataSource::class,
                    qualifier = null,
                    parameters = null
                ));
            }
            else -> {
                return ChatBotManager(scope.get(
                    clazz = AccountRepository::class,
                    qualifier = null,
                    parameters = null
                ) as AccountRepository,
                    scope.get(
                        clazz = ChatBotService::class,
                        qualifier = null,
                        parameters = null
                    ) as ChatBotService);
            }
        }
    }
}
