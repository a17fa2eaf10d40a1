package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ToolbarLambdas {

    @NotNull
    public static final ComposableLambda2 healthScreenLambda = new ComposableLambda2(1516184576, false, HealthScreenLambda.INSTANCE);

    /**
     * Its body passes healthScreenLambda to TutorialIcon, so the two are used together.
     */
    @NotNull
    public static final ComposableLambda2 buttonLambda = new ComposableLambda2(1381583227, false, ButtonLambda.INSTANCE);
}
