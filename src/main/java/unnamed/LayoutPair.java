/*
 * Immutable pair of a LayoutEntry and a SnackbarHostState, both required to be non-null at
 * construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LayoutPair
{
    @NotNull
    public final LayoutEntry first;
    @NotNull
    public final SnackbarHostState second;

    public LayoutPair(@NotNull LayoutEntry entry, @NotNull SnackbarHostState state)
    {
        this.first = entry;
        this.second = state;
    }
}
