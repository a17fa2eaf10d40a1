package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LambdaHolder {

    /**
     * Created once when the class loads; each wraps a shared lambda instance.
     */
    @NotNull
    public static final ComposableLambda2 emptyComposable = new ComposableLambda2(2043908693, false, EmptyComposable.INSTANCE);

    @NotNull
    public static final ComposableLambda2 titleLambda = new ComposableLambda2(-1921908745, false, TextLambda.INSTANCE);
}
