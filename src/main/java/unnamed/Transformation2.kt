/*
 * Sealed type whose one case, Pending, bundles a suspend transform, a CompletableDeferred, an
 * optional TaggedBase state and the caller's context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

internal sealed class Transformation2<T> {
    class Pending<T>(
        val transform: suspend (T) -> T,
        val ack: CompletableDeferred<T>,
        val state: TaggedBase<T>?,
        val callerContext: CoroutineContext,
    ) : Transformation2<T>()
}
