/*
 * Builds two ComposableLambdaImpl values once at class load: CONTENT_LAMBDA_1 wraps
 * TooYoungScreenLambda, and CONTENT_LAMBDA_2 wraps ComposeWidgetLambda, whose body passes
 * CONTENT_LAMBDA_1 to PatientTheme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class TooYoungScreenLambdas {

    @NotNull
    public static final ComposableLambdaImpl CONTENT_LAMBDA_1;
    @NotNull
    public static final ComposableLambdaImpl CONTENT_LAMBDA_2;

    static {
        CONTENT_LAMBDA_1 = new ComposableLambdaImpl(677925905, false, TooYoungScreenLambda.INSTANCE);
        CONTENT_LAMBDA_2 = new ComposableLambdaImpl(-1301964682, false, ComposeWidgetLambda.INSTANCE);
    }
}
