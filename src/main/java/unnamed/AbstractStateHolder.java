package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Element that exposes and replaces a node of type N; both directions are non-null.
 */
public abstract class AbstractStateHolder<N extends Modifier2.Node> implements Modifier2.Element {
    @NotNull
    public abstract N getState();

    public abstract void setState(@NotNull final N node);
}
