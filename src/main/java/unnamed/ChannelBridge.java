/*
 * Describes a sink that accepts items either at once, reporting success, or by suspending through
 * the caller's continuation, and that can say whether it is ready.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface ChannelBridge
{

    boolean offer(Object item);

    void push(Object source);

    Object sendSuspend(@NotNull Continuation continuation, Object item);

    boolean isReady();

}
