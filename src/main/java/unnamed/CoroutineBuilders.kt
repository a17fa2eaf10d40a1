/*
 * Coroutine builders over this package's job classes: launchTask and asyncTask start a job in the
 * receiver scope's context, runBlockingTask parks the calling thread while draining an event loop
 * until its job ends, and withTaskContext runs a block in a merged context. The blocking and
 * context-switching builders unbox the final job state and rethrow the cause of a failed state.
 * Font, modifier, pointer-input and text-flag helpers sit alongside.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

val STYLE_SMALL: ResourceStyle = ResourceStyle(2131952497)

val STYLE_LARGE: ResourceStyle = ResourceStyle(2131952506)

fun CoroutineScope.launchTask(
	context: CoroutineContext = EmptyCoroutineContext,
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> Unit,
): StandaloneJob
{
	val newContext = ContextSupport.newContext(this, context)
	// A lazy start keeps the block in LazyJob so it runs only when the job is started later; other
	// modes start it at once, with the job as both receiver and completion.
	val coroutine: StandaloneJob = if (start == CoroutineStart.LAZY) {
		LazyJob(newContext, block)
	} else {
		StandaloneJob(newContext, true)
	}
	coroutine.start(start, coroutine, block)
	return coroutine
}

fun runBlockingTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any?
{
	val currentThread = Thread.currentThread()
	val interceptor = context[ContinuationInterceptor]
	val eventLoop: TaskEventLoop?
	var newContext: CoroutineContext
	// Without an interceptor the thread's event loop is obtained and added to the context; with
	// one, only this thread's existing loop is used, which may be null.
	if (interceptor == null)
	{
		val threadLoop = ThreadEventLoop.obtain()
		eventLoop = threadLoop
		newContext = ContextSupport.foldContexts(EmptyCoroutineContext, context + threadLoop, true)
	} else
	{
		eventLoop = ThreadEventLoop.current.get()
		newContext = ContextSupport.foldContexts(EmptyCoroutineContext, context, true)
	}
	val defaultScheduler = Schedulers.DEFAULT
	if (newContext !== defaultScheduler && newContext[ContinuationInterceptor] == null)
	{
		newContext = newContext + defaultScheduler
	}
	val coroutine = BlockingJob(newContext, currentThread, eventLoop)
	coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
	val loop = coroutine.eventLoop
	// The use count is raised before the wait and lowered in finally, so it stays balanced when an
	// interrupt throws.
	loop?.incrementUseCount(false)
	// parks the calling thread until the job completes, running queued events in between
	try
	{
		while (true)
		{
			if (Thread.interrupted())
			{
				val interrupted = InterruptedException()
				coroutine.cancelWith(interrupted)
				throw interrupted
			}
			// processNextEvent returns how long to park before the next event; with no loop the
			// park lasts Long.MAX_VALUE nanoseconds, ending only on unpark, interrupt or a
			// spurious wakeup.
			val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
			if (coroutine.isCompleted()) break
			LockSupport.parkNanos(coroutine, parkNanos)
		}
	} finally
	{
		loop?.decrementUseCount(false)
	}
	val state = JobStates.unbox(coroutine.currentState())
	if (state is FailedState) throw state.cause
	return state
}

fun createResourceFont(
	resourceId: Int,
	weight: FontWeight = FontWeight.Normal,
	style: Int = 0,
): ResourceFont
{
	return ResourceFont(resourceId, weight, style, VariationSettings(), 0)
}

suspend fun withTaskContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
	suspendCoroutineUninterceptedOrReturn { uCont ->
		val oldContext = uCont.context
		// Elements are folded with ContextSupport only when some element answers true to
		// HasCopyableFold; otherwise plain context addition is used.
		val newContext = if (!context.fold(false, HasCopyableFold)) {
			oldContext + context
		} else {
			ContextSupport.foldContexts(oldContext, context, false)
		}
		JobChecks.ensureActive(newContext)
		// Identical context: the block runs at once in the caller's frame with no dispatch.
		if (newContext === oldContext)
		{
			val coroutine = ScopeJob(uCont, newContext)
			return@suspendCoroutineUninterceptedOrReturn UndispatchedStart.run(coroutine, coroutine, block)
		}
		// Different interceptor: the block is dispatched, and DECISION settles the race between
		// this thread suspending and the block completing first.
		if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor])
		{
			val coroutine = DispatchedJob(uCont, newContext)
			CancellableStart.run(block, coroutine, coroutine)
			// decision: 0 undecided, 1 suspended, 2 already resumed
			while (true)
			{
				val updater = DispatchedJob.DECISION
				when (updater.get(coroutine))
				{
					0 -> if (updater.compareAndSet(coroutine, 0, 1)) return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
					2 ->
					{
						val state = JobStates.unbox(coroutine.currentState())
						if (state is FailedState) throw state.cause
						return@suspendCoroutineUninterceptedOrReturn state
					}
					else -> throw IllegalStateException("Already suspended")
				}
			}
		}
		// Same interceptor but other elements changed: runs undispatched with the new
		// thread-context values installed, restoring the old ones even if the block throws.
		val coroutine = UndispatchedJob(uCont, newContext)
		val jobContext = coroutine.jobContext
		val oldValue = ThreadContexts.update(jobContext, null)
		try
		{
			UndispatchedStart.run(coroutine, coroutine, block)
		} finally
		{
			ThreadContexts.restore(jobContext, oldValue)
		}
	}

/**
 * Builds a composed modifier whose element comes from ControlModifierFactory, with no inspector
 * information.
 */
fun controlModifier(
	value: Int,
	kind: ControlState.Kind,
	state: ControlState,
	source: ControlSource,
	config: ControlConfig,
	options: ControlOptions,
	handler: ControlHandler,
	enabled: Boolean,
	locked: Boolean,
): Modifier
{
	return ModifierComposition.composed(
		Modifier,
		Inspectors.NONE,
		ControlModifierFactory(value, kind, state, source, config, options, handler, enabled, locked),
	)
}

fun CoroutineScope.asyncTask(
	context: CoroutineContext = EmptyCoroutineContext,
	block: suspend CoroutineScope.() -> Any?,
): DeferredJob
{
	val newContext = ContextSupport.newContext(this, context)
	val coroutine = DeferredJob(newContext, true)
	coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
	return coroutine
}

fun runBlockingTask(block: suspend CoroutineScope.() -> Any?): Any?
{
	return runBlockingTask(EmptyCoroutineContext, block)
}

suspend fun PointerInputScope.awaitAllDown(): PointerChange
{
	while (true)
	{
		val event = awaitEvent(EventPass.Main)
		// only events carrying one of the flags in 0x42 are considered
		if ((event.flags and 0x42) != 0)
		{
			val changes = event.changes
			var allDown = true
			for (index in 0 until changes.size)
			{
				val change = changes[index]
				// One change that is consumed, was already down, or is not down now disqualifies
				// the whole event, and the loop waits for the next one.
				if (change.isConsumed() || change.wasDown || !change.isDown)
				{
					allDown = false
					break
				}
			}
			if (allDown) return changes[0]
		}
	}
}

/**
 * Encodes weight and style as bits: bold is 1 and style 1 is 2, so SemiBold or heavier with style
 * 1 gives 3, and lighter with style 0 gives 0.
 */
fun TextStartFlags(
	fontWeight: FontWeight,
	fontStyle: Int
): Int
{
	val isBold = fontWeight >= FontWeight.SemiBold
	val isStyled = FontStyleValue.isSame(fontStyle, 1)
	val both = isStyled && isBold
	return if (both) 3 else if (isBold) 1
	else if (isStyled) 2
	else 0
}
