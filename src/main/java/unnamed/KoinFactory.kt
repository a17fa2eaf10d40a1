/*
 * Packs several two-argument functions into one class, picking the body from a variant number
 * fixed at construction. Variants 0 to 2 are plain value operations shared through the companion.
 * Variants 3 and up treat the first argument as a Koin Scope and build objects from dependencies
 * resolved in it.
 */
package unnamed

import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope

/**
 * Two-argument lambdas that share one class; [variant] selects which body runs.
 */
public class KoinFactory(arity: Int, @JvmField public val variant: Int) : ArityLambda(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            // Variant 0 ignores the first argument.
            0 -> return (second as SnapshotHolder).source.snapshot.value
            1 -> {
                val holder = first as UpdatableHolder
                // Returns Unit because a Function2 must produce a value.
                holder.current = second as HeldValue
                return Unit
            }
            // Example: (null, "b") gives "b", and ("a", "b") gives "a".
            2 -> return first ?: second
            3 -> {
                val scope = first as Scope
                // Each dependency is looked up by class with no qualifier and no parameters.
                return ChatMessageMapper(scope.get(Json::class, null, null))
            }
            4 -> {
                val scope = first as Scope
                return ChatBotRepository(scope.get(ChatBotApi::class, null, null))
            }
            else -> {
                val scope = first as Scope
                return IncomingCallUseCase(
                    scope.get(CallRepository::class, null, null),
                    scope.get(CallStateSynchronizer::class, null, null),
                    scope.get(ChatMessageMapper::class, null, null),
                    scope.get(SdkPreferences::class, null, null),
                    scope.get(CallStatePrefs::class, null, null)
                )
            }
        }
    }

    /**
     * Shared instances exist only for variants 0 to 2.
     */
    public companion object {
        @JvmField
        public val READ_SNAPSHOT: KoinFactory = KoinFactory(2, 0)

        @JvmField
        public val UPDATE_CURRENT: KoinFactory = KoinFactory(2, 1)

        @JvmField
        public val FIRST_NON_NULL: KoinFactory = KoinFactory(2, 2)
    }
}
