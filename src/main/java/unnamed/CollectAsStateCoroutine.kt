/*
 * Copies every value a flow emits into a produceState value, collecting in the caller's context or
 * in a given one.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Any?>.collectAsStateCoroutine(
    context: CoroutineContext,
    flow: Flow<Any?>
) {
    // An empty context adds nothing to the caller's context, so withContext is skipped.
    if (context == EmptyCoroutineContext) {
        flow.collect { value = it }
    } else {
        withContext(context) {
            flow.collect { value = it }
        }
    }
}
