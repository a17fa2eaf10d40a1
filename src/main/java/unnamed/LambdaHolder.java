package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two shared ComposableLambdaImpl wrappers, one around EmptyComposable and one around
 * TextLambda, each created once at class load with its own fixed key.
 */
public final class LambdaHolder {

    @NotNull
    public static final ComposableLambdaImpl emptyComposable = new ComposableLambdaImpl(2043908693, false, EmptyComposable.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl titleLambda = new ComposableLambdaImpl(-1921908745, false, TextLambda.INSTANCE);
}
