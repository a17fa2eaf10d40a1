/*
 * Holds state for a suspended animateWithTarget call, with the fields keeping the scope,
 * velocities, fling behaviour and label between suspensions. On resume it stores the result, sets
 * the label's sign bit and calls animateWithTarget again, passing itself as the continuation and
 * null or zero for every other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(
   c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt",
   f = "SnapFlingBehavior.kt",
   l = 368,
   m = "animateWithTarget"
)
public final class AnimateWithTargetContinuation extends ContextContinuation {

   public AnimationState scope;
   public int continuationLabel;
   public Object result;
   public float initialVelocity;
   public float lastVelocity;
   public FloatHolder flingBehavior;


   public AnimateWithTargetContinuation() {
      super(null);
      throw null;
   }

   public AnimateWithTargetContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      this.continuationLabel |= Integer.MIN_VALUE;
      return SnapFlingBehaviorKt.animateWithTarget(null, 0.0F, 0.0F, null, null, null, this);
   }
}
