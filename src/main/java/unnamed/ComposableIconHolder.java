package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableIconHolder {
    /**
     * A single shared composable lambda with a fixed key that wraps IconComposable.INSTANCE.
     */
    @NotNull
    public static final ComposableLambda2 ICON_LAMBDA = new ComposableLambda2(-1936863247, false, IconComposable.INSTANCE);
}
