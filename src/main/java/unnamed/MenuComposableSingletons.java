/*
 * Holds two static composable lambdas, each wrapping a stateless singleton block under a fixed
 * key, so callers reuse one instance instead of allocating per composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

public final class MenuComposableSingletons {
    @NotNull
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-2019409069, false, PrimaryLambda.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1658690417, false, SecondaryLambda.INSTANCE);
}
