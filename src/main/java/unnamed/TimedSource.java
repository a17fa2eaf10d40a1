/*
 * Exposes elapsed time, a ratio and an enabled flag, plus a flush that takes a Continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TimedSource {
  kotlin.time.Code getElapsed();

  Double getRatio();

  Boolean isEnabled();

  Object flush(@NotNull Continuation<? super Unit> continuation);
}
