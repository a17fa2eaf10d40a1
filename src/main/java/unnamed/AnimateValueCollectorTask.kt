/*
 * A suspend lambda animates the shared Animatable to one value with the current spec and then
 * hands the final value to the optional finished callback. label 0 starts the animation, and label
 * 1 resumes after animateTo suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class AnimateValueCollectorTask(
  val value: Any?,
  val animatable: Animatable<Any?, Any?>,
  val animationSpecState: State<AnimationSpec<Any?>>,
  val onFinishedState: State<((Any?) -> Unit)?>,
  completion: Continuation<in AnimateValueCollectorTask>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

  var label = 0

  override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> =
    AnimateValueCollectorTask(
      value,
      animatable,
      animationSpecState,
      onFinishedState,
      completion as Continuation<in AnimateValueCollectorTask>
    ) as Continuation<Unit>

  override fun invoke(p1: Any?, p2: Any?): Any? =
    (create(p1 as CoroutineScope, p2 as Continuation<*>) as AnimateValueCollectorTask).invokeSuspend(Unit)

  override fun invokeSuspend(result: Any): Any {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    val animatable = animatable
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      ResultUtils.throwOnFailure(result)
    } else {
      ResultUtils.throwOnFailure(result)
      // A value equal to the Animatable's current target is skipped: no animation runs and the
      // callback is not called.
      if (value == animatable.targetState.value) return Unit
      // only read, the default spring spec is not used here
      AnimationDefaults.defaultSpring
      // The spec is read once, when the task starts, so later changes to animationSpecState do not
      // alter a running animation.
      val animationSpec = animationSpecState.value
      label = 1
      // label is set before the call so that a suspended animateTo resumes into the finishing step
      // below.
      if (Animatable.animateTo(this.animatable, value, animationSpec, null, this, 12) === suspended) {
        return suspended
      }
    }
    AnimationDefaults.defaultSpring
    // Both the immediate and the resumed path reach this point. The callback is read now, so its
    // latest value is used, and a null callback does nothing.
    onFinishedState.value?.invoke(animatable.currentValue())
    return Unit
  }
}
