package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TooYoungScreenLambdas {

    @NotNull
    public static final ComposableLambda2 CONTENT_LAMBDA_1;
    @NotNull
    public static final ComposableLambda2 CONTENT_LAMBDA_2;

    static {
        CONTENT_LAMBDA_1 = new ComposableLambda2(677925905, false, TooYoungScreenLambda.INSTANCE);
        // CONTENT_LAMBDA_2's lambda reads CONTENT_LAMBDA_1 when invoked. Both are assigned once in
        // this block.
        CONTENT_LAMBDA_2 = new ComposableLambda2(-1301964682, false, ComposeWidgetLambda.INSTANCE);
    }
}
