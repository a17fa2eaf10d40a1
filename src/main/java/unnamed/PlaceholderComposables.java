/*
 * Two composable lambdas built once at class initialisation: lambda1 draws the call video widget,
 * and lambda2 draws lambda1 inside PatientTheme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

public final class PlaceholderComposables {
    @NotNull
    public static final ComposableLambdaImpl lambda1;
    @NotNull
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(1501631431, false,
                CallVideoPlaceholderLambda.INSTANCE);
        lambda2 = new ComposableLambdaImpl(-1668467796, false,
                ProgressPlaceholderLambda.INSTANCE
        );
    }
}
