/*
 * Exposes one shared DefaultInstanceHolder, created when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstanceHolder extends HolderBase {
    @NotNull
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
