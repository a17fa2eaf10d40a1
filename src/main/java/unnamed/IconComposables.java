/*
 * Two composable lambdas built once at class initialisation: urgentCare draws through
 * FirstActionRowLambda, skinCare through SecondActionRowLambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

public final class IconComposables {
    @NotNull
    public static final ComposableLambda urgentCare;
    @NotNull
    public static final ComposableLambda skinCare;

    static {
        // The int is a fixed key and false makes the lambda untracked.
        urgentCare = new ComposableLambdaImpl(1995009835, false,
                FirstActionRowLambda.INSTANCE);
        skinCare = new ComposableLambdaImpl(-1767006157, false,
                SecondActionRowLambda.INSTANCE);

    }
}
