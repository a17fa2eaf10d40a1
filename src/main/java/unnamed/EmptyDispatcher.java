/*
 * Stateless DispatcherMarker, used through its single shared INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyDispatcher implements DispatcherMarker {

    @NotNull
    public static final EmptyDispatcher INSTANCE = new EmptyDispatcher();
}
