package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyComposableLambdas {

    @NotNull
    public static final ComposableLambda2 COMPOSABLE_LAMBDA;

    static {
        // Created once here, wrapping the shared EmptyComposableLambda.INSTANCE.
        COMPOSABLE_LAMBDA = new ComposableLambda2(-1131826196, false, EmptyComposableLambda.INSTANCE);
    }
}
