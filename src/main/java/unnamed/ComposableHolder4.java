/*
 * Holds one shared ComposableLambdaImpl that wraps the ComposableHolderLambda singleton, whose
 * body draws nothing and only skips when allowed.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableHolder4 {
    public static final @NotNull ComposableLambdaImpl lambda =
            new ComposableLambdaImpl(
                    -1741544742, false, ComposableHolderLambda.Instance);
}
