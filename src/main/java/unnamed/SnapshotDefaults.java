package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one shared LazyProvider built from NullLambda, whose function returns null.
 */
public final class SnapshotDefaults {

    @NotNull
    public static final LazyProvider DEFAULT = new LazyProvider(NullLambda.INSTANCE);
}
