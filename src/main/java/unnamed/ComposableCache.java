package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableCache {
    @NotNull
    public static final ComposableLambda2 emptyContent = new ComposableLambda2(954879418, false, EmptyComposable.INSTANCE);

    @NotNull
    public static final ComposableLambda2 opaqueContent = new ComposableLambda2(1918065384, false, NoOpComposable.INSTANCE);
}
