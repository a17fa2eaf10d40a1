package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas2 {
    @NotNull
    public static final ComposableLambda2 firstComposable;
    @NotNull
    public static final ComposableLambda2 secondComposable;

    static {
        firstComposable = new ComposableLambda2(453712521, false, BookingListLambda.INSTANCE);
        secondComposable = new ComposableLambda2(75770350, false, ComposableLambdaTwo.INSTANCE);
    }
}
