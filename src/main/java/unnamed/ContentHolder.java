/*
 * Holds two shared composable lambdas under fixed keys. One draws MyHealthScreen with its default
 * arguments; the other wraps ProgressContentLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ContentHolder {
    @NotNull
    public static final ComposableLambda healthContent = new ComposableLambdaImpl(1721139345, false, MyHealthComposable.INSTANCE);

    @NotNull
    public static final ComposableLambda scaffoldContent = new ComposableLambdaImpl(1217420022, false, ProgressContentLambda.INSTANCE);
}
