package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ToolbarLambdas {

    @NotNull
    public static final ComposableLambdaImpl healthScreenLambda = new ComposableLambdaImpl(1516184576, false, HealthScreenLambda.INSTANCE);

    /**
     * Its body passes healthScreenLambda to TutorialIcon, so the two are used together.
     */
    @NotNull
    public static final ComposableLambdaImpl buttonLambda = new ComposableLambdaImpl(1381583227, false, ButtonLambda.INSTANCE);
}
