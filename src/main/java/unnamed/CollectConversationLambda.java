/*
 * Suspend lambda that takes a list and returns a flow emitting the list's items in order.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "se.elnefen.carealot.internal.data.storage.ReactiveStore$collectConversation$1",
   f = "ReactiveStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CollectConversationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the argument between create and invokeSuspend; only the copy made by create has it set.
   public Object L$0;

   // Not meant to be called; always throws.
   public CollectConversationLambda() {
      super(0, null);
      throw null;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
      // Each call gets a fresh instance with arity 2, bound to the caller's continuation, so the
      // stored argument is never shared between calls.
      CollectConversationLambda lambda = new CollectConversationLambda(2, completion);
      lambda.L$0 = value;
      return (Continuation<Unit>)(Continuation)lambda;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument is cast to List, so a non-list argument fails here with
      // ClassCastException.
      return ((CollectConversationLambda)(Object)this.create((List)o, (Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before the list is read.
      ResultKt.throwOnFailure(result);
      List conversations = (List)this.L$0;
      // This body never suspends. The received list is returned as a flow of its items,
      // directly.
      return FlowKt.asFlow((Iterable)conversations);
   }

   // Constructor used by create; arity is the number of parameters the lambda takes.
   public CollectConversationLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
