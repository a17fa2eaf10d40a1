package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContentHolder {
    /**
     * Built once, at class load, so both content lambdas keep one identity.
     */
    @NotNull
    public static final ComposableLambda2 healthContent = new ComposableLambda2(1721139345, false, MyHealthComposable.INSTANCE);

    @NotNull
    public static final ComposableLambda2 scaffoldContent = new ComposableLambda2(1217420022, false, ProgressContentLambda.INSTANCE);
}
