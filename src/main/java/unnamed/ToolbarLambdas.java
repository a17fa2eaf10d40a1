package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ToolbarLambdas {

    @NotNull
    public static final ComposableLambda healthScreenLambda = new ComposableLambdaImpl(1516184576, false, HealthScreenLambda.INSTANCE);

    /**
     * Its body passes healthScreenLambda to the app theme, so the two are used together.
     */
    @NotNull
    public static final ComposableLambda buttonLambda = new ComposableLambdaImpl(1381583227, false, ButtonLambda.INSTANCE);
}
