/*
 * A suspend lambda, written out as a state machine, reads target values from a channel until it
 * closes and launches a separate animation coroutine in the captured scope for each one. The
 * fields label, iterator and scope carry its progress across suspensions. label is 0 before the
 * first step and 1 while waiting on hasNext. create copies the captured states into a fresh
 * instance and stores the scope, and invoke builds one and runs its first step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator

@Suppress("UNCHECKED_CAST")
class AnimateValueCollector(
  val targetState: Channel<Any?>,
  val animatable: Animatable<Any?, Any?>,
  val animationSpecState: State<AnimationSpec<Any?>>,
  val onFinishedState: State<((Any?) -> Unit)?>,
  completion: Continuation<in AnimateValueCollector>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  /**
   * 0 means the first step has not run and 1 means the machine is waiting on hasNext; any other
   * value makes invokeSuspend throw.
   */
  var label = 0
  var iterator: ChannelIterator<Any?>? = null
  var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val collector = AnimateValueCollector(
      targetState,
      animatable,
      animationSpecState,
      onFinishedState,
      completion as Continuation<in AnimateValueCollector>
    )
    collector.scope = value
    return collector as Continuation<Unit>
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation<*>) as AnimateValueCollector).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any): Any {
    var outcome: Any? = result
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    val channel: ReceiveChannel<Any?> = targetState
    val channelIterator: ChannelIterator<Any?>
    val coroutineScope: CoroutineScope
    // A resume lands here with label 1, and result then holds the Boolean that the suspended
    // hasNext produced.
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      channelIterator = iterator!!
      coroutineScope = scope as CoroutineScope
      ResultUtils.throwOnFailure(outcome)
    } else {
      ResultUtils.throwOnFailure(outcome)
      coroutineScope = scope as CoroutineScope
      channelIterator = channel.iterator()
      scope = coroutineScope
      iterator = channelIterator
      label = 1
      // If hasNext answers at once, the Boolean flows into the loop below; otherwise
      // COROUTINE_SUSPENDED is returned and the resume re-enters with label 1.
      outcome = channelIterator.hasNext(this)
      if (outcome === suspended) {
        return suspended
      }
    }
    do {
      // A false hasNext means the channel is closed, so the collector completes.
      if (!(outcome as Boolean)) {
        return Unit
      }
      val received = channelIterator.next()
      // When current() gives a ChannelResult.Value, that object is passed on; otherwise the
      // element from next() is used.
      var target = channel.current()
      if (target !is ChannelResult.Value) {
        target = null
      }
      // Each target gets its own launched job, and nothing here cancels the jobs started for
      // earlier targets.
      CoroutineBuilders.launch(
        coroutineScope,
        null,
        null,
        AnimateValueCollectorTask(
          value = target ?: received,
          animatable = animatable,
          animationSpecState = animationSpecState,
          onFinishedState = onFinishedState,
          completion = null
        ),
        3
      )
      // State is saved before every hasNext so that a suspension can resume the loop; the loop
      // keeps going while hasNext answers without suspending.
      scope = coroutineScope
      iterator = channelIterator
      label = 1
      outcome = channelIterator.hasNext(this)
    } while (outcome !== suspended)
    return suspended
  }
}
