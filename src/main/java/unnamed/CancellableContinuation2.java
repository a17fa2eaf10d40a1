/*
 * Continuation contract with cancellation and resumption in two steps: the try methods return a
 * SentinelValue and completeResume takes an Object token, while resume carries an onCancellation
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface CancellableContinuation2<T> extends Continuation<T> {
   boolean cancel(Throwable cause);

   void resume(T value, Function1<? super Throwable, Unit> onCancellation);

   boolean isCompleted();

   SentinelValue tryResume(Object value, Function1 onCancellation);

   SentinelValue tryResumeWithException(@NotNull Throwable exception);

   void resumeUndispatched(@NotNull CoroutineDispatcher dispatcher, Unit value);

   void completeResume(@NotNull Object token);
}
