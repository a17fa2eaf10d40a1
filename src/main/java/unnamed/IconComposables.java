package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Two shared action row blocks, built once when the class loads.
 */
public final class IconComposables {
    @NotNull
    public static final ComposableBlock lambda1;
    @NotNull
    public static final ComposableBlock lambda2;

    static {
        lambda1 = new ComposableBlock(1995009835, false,
                FirstActionRowLambda.INSTANCE);
        lambda2 = new ComposableBlock(-1767006157, false,
                SecondActionRowLambda.INSTANCE);

    }
}
