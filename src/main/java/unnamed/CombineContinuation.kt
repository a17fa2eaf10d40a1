package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies [transform] to the three combined values in [args] and emits the result.
 */
internal suspend fun <T1, T2, T3, R> FlowCollector<R>.combineTransform(
    args: Array<*>,
    transform: suspend (T1, T2, T3) -> R
) {
    // These casts are unchecked, so a wrongly typed entry in args only fails later, inside
    // transform.
    @Suppress("UNCHECKED_CAST")
    emit(
        transform(
          args[0] as T1,
          args[1] as T2, args[2] as T3
        )
    )
}
