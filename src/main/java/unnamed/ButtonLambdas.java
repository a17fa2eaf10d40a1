package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ButtonLambdas {
    @NotNull
    public static final ComposableLambda2 instance = new ComposableLambda2(996639038, false, MessageBannerLambda.instance);
}
