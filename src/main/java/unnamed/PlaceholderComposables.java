package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Both blocks are built once at class load; lambda2's content uses lambda1.
 */
public final class PlaceholderComposables {
    @NotNull
    public static final ComposableBlock lambda1;
    @NotNull
    public static final ComposableBlock lambda2;

    static {
        lambda1 = new ComposableBlock(1501631431, false,
                CallVideoPlaceholderLambda.INSTANCE);
        lambda2 = new ComposableBlock(-1668467796, false,
                ProgressPlaceholderLambda.INSTANCE
        );
    }
}
