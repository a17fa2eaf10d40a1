package unnamed

import java.util.HashMap

public class CompositeGeneratedAdaptersObserver(public val generatedAdapters: Array<GeneratedAdapter>) : LifecycleEventObserver {
    /**
     * Adapters run in array order; an empty array makes every event a no-op.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val methodCallsLogger = HashMap<Any, Any>()
        // Every adapter is called in two passes.
        for (adapter in generatedAdapters) adapter.Code()
        for (adapter in generatedAdapters) adapter.Code()
    }
}
