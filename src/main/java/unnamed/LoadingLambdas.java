package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two shared ComposableLambdaImpl wrappers, loadingIcon around LoadingIcon and emptyLambda
 * around EmptyLambda, each created once at class load with its own fixed key.
 */
public final class LoadingLambdas {

    @NotNull
    public static final ComposableLambdaImpl loadingIcon = new ComposableLambdaImpl(-419162773, false, LoadingIcon.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl emptyLambda = new ComposableLambdaImpl(1418005862, false, EmptyLambda.INSTANCE);
}
