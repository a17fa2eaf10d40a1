package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Shared composable lambdas built once; the secondary one renders the primary one inside a widget.
 */
public final class ComposableContents {

    @NotNull
    public static final ComposableLambda2 primaryContent =
            new ComposableLambda2(766925025, false, PrimaryContent.INSTANCE);

    @NotNull
    public static final ComposableLambda2 secondaryContent =
            new ComposableLambda2(-1041786938, false, SecondaryContent.INSTANCE);
}
