package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LoadingLambdas {

    /**
     * Both are shared and created once on class load; emptyLambda draws nothing.
     */
    @NotNull
    public static final ComposableLambda2 loadingIcon = new ComposableLambda2(-419162773, false, LoadingIcon.INSTANCE);

    @NotNull
    public static final ComposableLambda2 emptyLambda = new ComposableLambda2(1418005862, false, EmptyLambda.INSTANCE);
}
