package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Two shared action row blocks, built once when the class loads.
 */
public final class IconComposables {
    @NotNull
    public static final ComposableLambdaImpl lambda1;
    @NotNull
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(1995009835, false,
                FirstActionRowLambda.INSTANCE);
        lambda2 = new ComposableLambdaImpl(-1767006157, false,
                SecondActionRowLambda.INSTANCE);

    }
}
