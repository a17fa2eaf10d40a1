/*
 * Waits until the analytics core's readyState completes, then flushes queued events if the
 * configuration asks for it. invoke creates a fresh instance and starts it, label 0 suspends on
 * the await, and label 1 resumes after it.
 */
package unnamed

class OnExitForegroundCoroutine(
    @JvmField val amplitude: AndroidAmplitude,
    completion: ContinuationRef<in OnExitForegroundCoroutine>?,
) : SuspendBlock(2, completion as ContinuationRef<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val state = label
        val core: AmplitudeCore = amplitude
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val ready = core.readyState
            // The label is set before the await so that a resume continues at the flush check
            // instead of waiting again.
            label = 1
            if (ready.await(this) === suspended) {
                return suspended
            }
        }
        // With shouldFlush false, the coroutine ends without flushing.
        if (core.config.shouldFlush) {
            core.flush()
        }
        return Unit
    }

    /**
     * Only the analytics instance is carried over; each created instance starts at label 0.
     */
    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        return OnExitForegroundCoroutine(
            amplitude,
            completion as ContinuationRef<in OnExitForegroundCoroutine>,
        ) as ContinuationRef<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AppCoroutineScope, p2 as ContinuationRef<*>) as OnExitForegroundCoroutine).invokeSuspend(Unit)
    }

}
