/*
 * Holds the suspended state of AnchoredDraggableState.anchoredDrag so that call can resume: it
 * keeps the state object and, when resumed, stores the result and calls anchoredDrag again with
 * itself as continuation.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.material.AnchoredDraggableState", f = "AnchoredDraggable.kt", l = 575, m = "anchoredDrag")
public final class AnchoredDragContinuation extends ContinuationImpl {
   public int continuationState;
   public Object result;
   public AnchoredDraggableState draggableState;
   public final AnchoredDraggableState<Object> anchoredState;

   public AnchoredDragContinuation(AnchoredDraggableState<Object> state, Continuation<? super AnchoredDragContinuation> completion) {
      super((Continuation) completion);
      this.anchoredState = state;
   }

   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of the state field marks this as a resumption, which anchoredDrag
      // checks to continue from its saved point.
      this.continuationState |= -2147483648;
      return this.anchoredState.anchoredDrag(null, null, null, this);
   }
}
