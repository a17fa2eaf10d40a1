/*
 * A suspending function that watches a snapshot flow of text input interceptors and starts the
 * input method for each new value. collectLatest cancels the previous start whenever a newer value
 * arrives, and the Nothing return type means the function ends only by throwing.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal class StartInputMethodCollector(
    private val textInputSource: PlatformTextInputModifierNodeCoroutineScope,
    private val inputInterceptor: ChainedPlatformTextInputInterceptor,
    private val session: PlatformTextInputSession,
) : suspend (Unit) -> Nothing {
    override suspend fun invoke(unit: Unit): Nothing {
        snapshotFlow<PlatformTextInputInterceptor> {
            // Always fails with a NullPointerException
            textInputSource.javaClass
            throw NullPointerException()
        }.collectLatest { interceptor ->
            interceptor.startInputMethod()
        }
        // Reached only if the flow completes; error then throws IllegalStateException, which keeps
        // the Nothing return type.
        error("Interceptors flow should never terminate.")
    }
}
