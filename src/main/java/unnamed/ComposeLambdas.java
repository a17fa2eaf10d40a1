/*
 * Keeps a single composable lambda, created once at class load, that draws IconContent.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposeLambdas {
    public static final @NotNull ComposableLambdaImpl iconContent =
            new ComposableLambdaImpl(841673872, false, IconContent.INSTANCE);
}
