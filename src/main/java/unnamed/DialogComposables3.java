package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DialogComposables3 {
    /**
     * Single shared wrapper around the alert icon lambda, built once.
     */
    @NotNull
    public static final ComposableLambda2 ICON_TOKEN = new ComposableLambda2(15417691, false, ComposableIconLambda.INSTANCE);
}
