package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableConstants {
    @NotNull
    public static final ComposableLambda2 actionRowContent = new ComposableLambda2(763359846, false, ActionRowContent.INSTANCE);
}
