package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas5 {
    @NotNull
    public static final ComposableLambda2 exerciseCategoriesLambda = new ComposableLambda2(-615623301, false, ExerciseCategoriesLambda.instance);
    @NotNull
    public static final ComposableLambda2 bottomSheetHostLambda = new ComposableLambda2(-1107141883, false, BottomBarLambda.instance);
}
