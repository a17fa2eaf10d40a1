/*
 * Contract that pairs a rectangle transform with a suspending fetch of a FetchRequest.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface ChannelWrapper {
    @NotNull
    Rect2 transform(@NotNull Rect2 rect);

    Object fetch(@NotNull FetchRequest request, @NotNull Continuation continuation);
}
