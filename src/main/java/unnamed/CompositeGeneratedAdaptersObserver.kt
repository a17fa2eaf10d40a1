/*
 * Fans one lifecycle event out to several generated adapters.
 */
package unnamed

import androidx.lifecycle.GeneratedAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MethodCallsLogger

public class CompositeGeneratedAdaptersObserver(public val generatedAdapters: Array<GeneratedAdapter>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // One logger per event is shared by every adapter and both passes, so the calls made for
        // this event are recorded in one place.
        val methodCallsLogger = MethodCallsLogger()
        // Every adapter is called in two passes.
        for (adapter in generatedAdapters) adapter.callMethods(source, event, false, methodCallsLogger)
        // The second pass, with the flag set to true, starts only after every adapter has finished
        // the first pass.
        for (adapter in generatedAdapters) adapter.callMethods(source, event, true, methodCallsLogger)
    }
}
