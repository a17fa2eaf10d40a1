/*
 * Declares the sending side of a channel of E: send and selectSend deliver an element, close takes
 * a cause, and invokeOnClose registers a callback that receives a Throwable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface Channel<E> {
    boolean close(Throwable cause);

    void invokeOnClose(@NotNull Function1<? super Throwable, Unit> function1);

    boolean isClosedForSend();

    Object selectSend(@NotNull Continuation select, Object element);

    @NotNull
    Object send(E e);
}
