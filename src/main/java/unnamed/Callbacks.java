/*
 * Exposes one shared NoOpEventCallback instance for callers that need a do-nothing callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Callbacks {
    @NotNull
    public static final NoOpEventCallback NO_OP = NoOpEventCallback.INSTANCE;
}
