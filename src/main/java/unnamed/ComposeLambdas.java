package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Shared composable lambda for the icon content, built once when the class loads.
 */
public final class ComposeLambdas {
    public static final @NotNull ComposableLambda2 iconContent =
            new ComposableLambda2(841673872, false, IconContent.INSTANCE);
}
