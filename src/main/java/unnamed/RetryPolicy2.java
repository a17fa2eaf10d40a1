/*
 * Declares a min and a max count, each an Integer that may be null, a one-shot suspend runner, a
 * FlowBuilder getter, and a retrying suspend runner whose block also receives a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface RetryPolicy2 {
   Integer getMaxCount();

   Integer getMinCount();

   <T> Object runOnce(@NotNull Function1<? super Continuation<? super T>, ? extends Object> tryBlock, @NotNull Continuation<? super T> completion);

   @NotNull
   FlowBuilder getFlow();

   <T> Object runWithRetry(@NotNull Function2<? super Boolean, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> completion);
}
