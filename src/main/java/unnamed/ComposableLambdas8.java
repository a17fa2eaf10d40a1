package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas8 {
    /**
     * Shared singletons, created once, each pairing a fixed key with one lambda.
     */
    @NotNull
    public static final ComposableLambda2 BUTTON_TOKEN = new ComposableLambda2(-138489465, false, ComposableDefaultLambda.INSTANCE);
    @NotNull
    public static final ComposableLambda2 TITLE_TOKEN = new ComposableLambda2(873360229, false, ComposableTextLambda.INSTANCE);
}
