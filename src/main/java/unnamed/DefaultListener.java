/*
 * Stateless Listener implementation shared through the single INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultListener implements Listener {
    @NotNull
    public static final DefaultListener INSTANCE;

    static {
        INSTANCE = new DefaultListener();
    }
}
