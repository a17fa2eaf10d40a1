/*
 * Holds one ComposableLambdaImpl around EmptyComposableLambda.INSTANCE, built once in the static
 * initializer with a fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class EmptyComposableLambdas {

    @NotNull
    public static final ComposableLambdaImpl COMPOSABLE_LAMBDA;

    static {
        COMPOSABLE_LAMBDA = new ComposableLambdaImpl(-1131826196, false, EmptyComposableLambda.INSTANCE);
    }
}
