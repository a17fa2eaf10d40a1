/*
 * Holds one composable lambda under a fixed key that shows a snackbar host for the given state.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableKeys {

    @NotNull
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(239945703, false, ComposableKeysLambda.INSTANCE);
}
