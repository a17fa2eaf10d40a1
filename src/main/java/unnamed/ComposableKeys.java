package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableKeys {

    @NotNull
    public static final ComposableLambda2 composableLambda = new ComposableLambda2(239945703, false, ComposableKeysLambda.INSTANCE);
}
