/*
 * Single suspend-style operation on a Rect2 that completes with Unit through the continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SuspendAction {
    Object perform(Rect2 rect, @NotNull Continuation<? super Unit> continuation);
}
