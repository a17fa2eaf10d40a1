package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Composable lambdas created once and shared: the first draws nothing, the second an icon.
 */
public final class MenuComposableSingletons {
    @NotNull
    public static final ComposableLambdaHolder lambda1 = new ComposableLambdaHolder(-2019409069, false, PrimaryLambda.INSTANCE);

    @NotNull
    public static final ComposableLambdaHolder lambda2 = new ComposableLambdaHolder(1658690417, false, SecondaryLambda.INSTANCE);
}
