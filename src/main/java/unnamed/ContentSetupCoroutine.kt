/*
 * Runs one suspend lambda as a hand-written state machine that starts at label 0, awaits
 * holder.view.pendingFrames and finishes with Unit. create builds a fresh instance for each
 * completion, and invoke creates one and runs it at once, so no two calls share a label.
 */
package unnamed

@CoroutineDebugInfo(
    c = "androidx.compose.ui.platform.WrappedComposition\$setContent\$1\$1\$2\$1",
    f = "Wrapper.android.kt",
    l = [151],
    m = "invokeSuspend"
)
class ContentSetupCoroutine(
    @JvmField val holder: ComposeViewOwner,
    continuation: ResumeContinuation<in ContentSetupCoroutine>?
) : SuspendLambdaBase(2, continuation), Function2<ScopeHandle, ResumeContinuation<in Unit>, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: ResumeContinuation<*>): ResumeContinuation<Unit> {
        return ContentSetupCoroutine(holder, completion as ResumeContinuation<in ContentSetupCoroutine>) as ResumeContinuation<Unit>
    }

    override fun invoke(p1: ScopeHandle, p2: ResumeContinuation<in Unit>): Any? {
        return (create(p1, p2) as ContentSetupCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val hostView = holder.view
                // label is set to 1 before awaiting, so a later resume enters branch 1, which only
                // rethrows a failed result.
                label = 1
                val awaitResult = hostView.pendingFrames.await(this)
                if ((if (awaitResult !== suspended) Unit else awaitResult) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
